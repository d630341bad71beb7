/*
 * Inflates the step's binding, wires its four action buttons to numbered actions handled by
 * AccidentClickListener, and subscribes six observers, each given this fragment, to the view model
 * shared with the parent fragment. The binding must exist before onViewCreated runs, so
 * onCreateView assigns it first.
 */
package accident.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalteto.srat.presentation.ui.MainActivityViewModel
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import app.accident.databinding.FragmentNewAccidentStep4Binding
import unnamed.AccidentClickListener

class NewAccidentStep4Fragment : NewAccidentStep4FragmentBase() {

    /**
     * Assigned in onCreateView; reading it before then throws, since it is lateinit.
     */
    lateinit var binding: FragmentNewAccidentStep4Binding

    // Shared with the parent wizard fragment
    val viewModel by viewModels<NewAccidentViewModel>(ownerProducer = { requireParentFragment() })
    val mainViewModel by activityViewModels<MainActivityViewModel>()
    @JvmField var hasPendingRefresh = false
    companion object {
        const val DEFAULT_FLAG = 0

        // The step's actions, as AccidentClickListener numbers them.
        const val CLICK_EXIT = 0
        const val CLICK_EDIT_ACCIDENT = 1
        const val CLICK_EDIT_ADDRESS = 2
        const val CLICK_DONE = 3
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container here; the fragment manager adds the returned root view itself.
        binding = FragmentNewAccidentStep4Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button passes its own constant, and every click builds a fresh
        // AccidentClickListener through onClick.
        binding.cancelAction.setOnClickListener { onClick(CLICK_EXIT) }
        binding.editInfoAction.setOnClickListener { onClick(CLICK_EDIT_ACCIDENT) }
        binding.editLocationAction.setOnClickListener { onClick(CLICK_EDIT_ADDRESS) }
        binding.saveAction.setOnClickListener { onClick(CLICK_DONE) }

        // Tied to viewLifecycleOwner so the observers stop when the view is destroyed and are
        // registered again for each new view, rather than piling up over the fragment's longer
        // life.
        viewModel.carAccidentDetail.observe(viewLifecycleOwner, CoordinatesObserver(this))
        viewModel.placeResult.observe(viewLifecycleOwner, AddressObserver(this))
        viewModel.selectedAccident.observe(viewLifecycleOwner, AccidentDetailObserver(this))
        viewModel.addressResult.observe(viewLifecycleOwner, AccidentSaveObserver(this))
        viewModel.uploadResult.observe(viewLifecycleOwner, ImageUploadObserver(this))
        viewModel.mapDetailResult.observe(viewLifecycleOwner, AccidentDetailNavObserver(this))

    }

    /** Runs the step's action [kind]: exit, edit the data, edit the location or save. */
    private fun onClick(kind: Int) = AccidentClickListener(kind, this).onClick(binding.root)
}
