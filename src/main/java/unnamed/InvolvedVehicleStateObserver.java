/*
 * Observes a Resource stream for an involved-vehicle form and drives the fragment's UI from it.
 * Loading logs and shows a progress indicator. Success navigates up without reading the data.
 * Failure logs the error, shows a fixed toast and dismisses the indicator. Selectors 0 and 1 run
 * identical branches.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.core.result.Resource;
import app.core.util.AppHelpers;
import timber.log.Timber;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment;

public final class InvolvedVehicleStateObserver<T> implements Observer<T> {

    /**
     * Untyped host; each branch casts it to AccidentNewInvolvedVehicleFragment before use.
     */
    public final Object fragment;
    public final int selector;

    @Override
    public final void onChanged(T value) {

        Resource state;

        switch (this.selector) {
            case 0:
                // A null value or another Resource subtype matches no branch and leaves the
                // indicator as it was.
                state = (Resource) value;
                // On success navigateUp() runs before dismissLoading, so the loading indicator is dismissed
                // only after that call returns.
                if (state instanceof Resource.Success) {
                    NavHostFragment.findNavController((AccidentNewInvolvedVehicleFragment) fragment).navigateUp();
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                } else if (state instanceof Resource.Loading) {
                    Timber.d("Loading...");
                    ((AccidentNewInvolvedVehicleFragment) fragment).showLoading();
                } else if (state instanceof Resource.Failure) {
                    Timber.d("Error: " + ((Resource.Failure) state).error);
                    // The user sees a fixed message, while the error detail goes only to the log.
                    AppHelpers.showToast(((AccidentNewInvolvedVehicleFragment) fragment), "Sucedi\u00f3 un error y no se pudo actualizar.");
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                }
                break;
            // Selector 1 repeats selector 0 line for line, including the same toast text.
            case 1:
                state = (Resource) value;
                if (state instanceof Resource.Success) {
                    NavHostFragment.findNavController((AccidentNewInvolvedVehicleFragment) fragment).navigateUp();
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                } else if (state instanceof Resource.Loading) {
                    Timber.d("Loading...");
                    ((AccidentNewInvolvedVehicleFragment) fragment).showLoading();
                } else if (state instanceof Resource.Failure) {
                    Timber.d("Error: " + ((Resource.Failure) state).error);
                    AppHelpers.showToast(((AccidentNewInvolvedVehicleFragment) fragment), "Sucedi\u00f3 un error y no se pudo actualizar.");
                    ((AccidentNewInvolvedVehicleFragment) fragment).dismissLoading();
                }
                break;
            default:
                // Selectors other than 0 and 1 throw NullPointerException from throw null.
                throw null;
        }

    }


    /**
     * fragment is stored as Object and cast on each change, so a wrong type fails there rather
     * than here.
     */
    public InvolvedVehicleStateObserver(int selector, Object fragment) {

        this.selector = selector;
        this.fragment = fragment;
    }
}
