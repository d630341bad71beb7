/*
 * Bottom sheet that lists SpinnerView.Item options in a vertical RecyclerView. It reads the
 * options, title and state from its arguments under the keys "list", "title" and "state". Tapping
 * a row calls optionListener, if one is set, and then closes the sheet. The arguments must be in
 * place before onViewCreated, and optionListener is a plain field on the instance rather than part
 * of the arguments.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalteto.srat.R
import app.accident.databinding.DialogPickerBinding
import com.zalteto.srat.presentation.widget.SpinnerView

class PickerBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPickerBinding
    var optionListener: OnOptionSelectedListener? = null
    private lateinit var adapter: SpinnerOptionAdapter
    /**
     * Read from the arguments in onViewCreated and passed to the adapter; it is 0 when the bundle
     * or the key is missing.
     */
    var state: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Widget_App_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container parameters are not used.
        binding = DialogPickerBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.rvOptions.apply {
            layoutManager = LinearLayoutManager(this@PickerBottomSheet.context, RecyclerView.VERTICAL, false)
        }

        state = arguments?.getInt("state") ?: 0
        adapter = SpinnerOptionAdapter(state)

        binding.rvOptions.adapter = adapter
        arguments?.apply {
            getParcelableArrayList<SpinnerView.Item>("list")?.apply {
                adapter.submitList(toList())
                toList()
            }
            getString("title")?.let {
                binding.tvTitle.text = it
            }
            getParcelable<SpinnerView.Item>("default")
        }

        // Rows read clickListener when they are bound, so this assignment applies to rows bound
        // after it.
        adapter.clickListener = {
            optionListener?.onOptionSelected(it)
            dismiss()
        }
    }

    /**
     * Receives the tapped item just before the sheet dismisses itself.
     */
    interface OnOptionSelectedListener {
        fun onOptionSelected(item: SpinnerView.Item)
    }

    companion object
}
