/*
 * Base fragment that keeps one ProgressDialogFragment in its child fragment manager. If the host
 * activity implements ToolbarHost, the fragment also passes it the layout's toolbar. The host is
 * captured in onAttach and cleared in onDetach. The dialog reference is dropped in onDestroyView.
 */
package app.picker

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zalteto.srat.R

open class BaseLoadingFragment : Fragment() {

    private var toolbarHost: ToolbarHost? = null
    private var loadingDialog: ProgressDialogFragment? = null


    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoading() {
        // Any dialog that is already showing is dismissed first, and the cached instance is then
        // shown again.
        dismissLoading()

        if (loadingDialog == null) {
            loadingDialog = ProgressDialogFragment()
        }

        loadingDialog?.show(childFragmentManager, "loading")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is ToolbarHost) {
            toolbarHost = context
        }
    }

    override fun onDestroyView() {
        // The dialog belongs to childFragmentManager, so it is closed and the reference dropped
        // with the view; the next showLoading creates a new one.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        toolbarHost = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis return skips setup when the layout has no R.id.toolbar view.
        toolbarHost?.setupToolbar(toolbar = view.findViewById(R.id.toolbar) ?: return)
    }
}
