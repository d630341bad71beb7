/*
 * Reacts to the Resource states of a national citizen lookup by filling or clearing the fragment's
 * name fields and showing or hiding its loading indicator. Loading shows the indicator. Success
 * copies the name and both last names from the ReniecCitizenView, then hides the indicator.
 * Failure shows a toast with the error, blanks the same three fields and hides the indicator.
 */
package app.accident.edition.forms

import androidx.lifecycle.Observer
import app.accident.edition.ReniecCitizenView
import app.core.result.Resource
import app.core.util.logDebug
import app.core.util.showToast
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment

class NationalCitizenObserver<T>(private val fragment: AccidentNewPassengerPedestrianFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        // This when has no else branch, so a value of any other type changes nothing on the form.
        when (value) {
            is Resource.Success<*> -> {
                // The as cast throws ClassCastException when the success data is not a
                // ReniecCitizenView.
                val reniec = (value.data as ReniecCitizenView)
                logDebug("Se encontró ciudadano nacional: ${reniec.name}")
                fragment.binding.edtNames.setText(reniec.name)
                fragment.binding.edtLastName1.setText(reniec.lastName1)
                fragment.binding.edtLastName2.setText(reniec.lastName2)
                fragment.dismissLoading()
            }

            is Resource.Loading -> {
                fragment.showLoading()
            }

            is Resource.Failure -> {
                logDebug("Error: ${value.error}")
                fragment.showToast("No se pudo encontrar ciudadano nacional: ${value.error}")
                // Blanking the fields means names from an earlier successful lookup do not stay on
                // the form after a failed one.
                fragment.binding.edtNames.setText("")
                fragment.binding.edtLastName1.setText("")
                fragment.binding.edtLastName2.setText("")
                fragment.dismissLoading()
            }
        }
    }

}
