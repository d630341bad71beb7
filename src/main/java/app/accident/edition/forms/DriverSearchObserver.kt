/*
 * Handles the citizen lookup result for the driver form. Loading shows the fragment's loading
 * indicator. Success fills the first name and both last name fields, and Failure shows a toast and
 * clears those fields. Success and Failure both dismiss the indicator, so a Loading followed by
 * either outcome leaves it hidden.
 */
package app.accident.edition.forms

import androidx.lifecycle.Observer
import app.accident.edition.ReniecCitizenView
import app.core.result.Resource
import app.core.util.showToast
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment
import timber.log.Timber

class DriverSearchObserver constructor(private val fragment: AccidentNewDriverFragment) :
    Observer<Resource<ReniecCitizenView>> {
    override fun onChanged(value: Resource<ReniecCitizenView>?) {
        when (value) {
            is Resource.Success -> {
                Timber.d("Se encontró ciudadano nacional: ${value.data.name}")
                with(fragment) {
                    binding.edtNames.setText(value.data.name)
                    binding.edtLastName1.setText(value.data.lastName1)
                    binding.edtLastName2.setText(value.data.lastName2)
                    fragment.dismissLoading()
                }
            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            // A null value leaves the fields and the loading indicator as they are.
            null -> Unit
            is Resource.Failure -> {
                Timber.d("Error: ${value.error}")
                fragment.showToast("No se pudo encontrar ciudadano nacional")
                with(fragment) {
                    binding.edtNames.setText("")
                    binding.edtLastName1.setText("")
                    binding.edtLastName2.setText("")
                    fragment.dismissLoading()
                }
            }
        }
    }
}
