/*
 * Handles each state of an accident update. Loading shows the loader. A failure logs the error,
 * shows a retry message and hides the loader. Success hides the loader and shows an untitled
 * dialog whose OK button closes it and navigates up through DismissClickListener.
 */
package accident.flow

import app.core.result.Resource
import app.core.util.showToast
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import com.zalteto.srat.R
import timber.log.Timber

class UpdateResultHandler(private val fragment: AccidentInformationFragment) : (Resource<Int>) -> Unit {
    override fun invoke(result: Resource<Int>) {
        when(result) {
            is Resource.Success -> {
                fragment.dismissLoading()
                Dialog(fragment.requireContext()).apply {
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // requestWindowFeature has to come before setContentView, or Android throws
                    // when the feature is requested after content is added.
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // With cancel turned off, the back key and taps outside do not close the
                    // dialog, so the OK button is the way out.
                    setCancelable(false)
                    setContentView(R.layout.dialog_title_one_option)
                    (findViewById<View>(R.id.btnOk) as Button).setOnClickListener(DismissClickListener(fragment, this))
                    show()
                }
            }
            is Resource.Loading -> fragment.showLoading()
            is Resource.Failure -> {
                Timber.d("Error: ${result.error}")
                fragment.showToast("No se pudo actualizar el accidente. Intente nuevamente")
                fragment.dismissLoading()
            }
        }
    }
}
