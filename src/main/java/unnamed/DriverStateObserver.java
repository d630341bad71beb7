/*
 * Observes a Resource stream for a driver form and maps each state onto the fragment. Loading
 * shows a progress indicator. Failure logs the error, toasts it and dismisses the indicator.
 * Success dismisses the indicator and reads an integer result. Selector 0 covers registering a new
 * driver and selector 1 updating one, and they differ only in their toast texts. A nonzero result
 * counts as success and navigates up, while zero keeps the user on the form with a failure toast.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.core.result.Resource;
import app.core.util.AppHelpers;
import timber.log.Timber;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment;

public final class DriverStateObserver<T> implements Observer<T> {

    public final int selector;

    public final Object fragment;

    @Override
    public final void onChanged(T value) {


        Resource state;
        switch (this.selector) {

            case 0:

                state = (Resource) value;

                // A null value or a Resource subtype other than these three matches no branch and
                // is ignored.
                if (state instanceof Resource.Success) {

                    ((AccidentNewDriverFragment) fragment).dismissLoading();

                    // data is cast to Number and narrowed with intValue. For example, a Long 5
                    // gives 5 and navigates up, while 0 shows the failure toast.
                    int result = ((Number) ((Resource.Success) state).data).intValue();
                    if (result != 0) {

                        AppHelpers.showToast(((AccidentNewDriverFragment) fragment), "Se registró conductor exitosamente");
                        NavHostFragment.findNavController((AccidentNewDriverFragment) fragment).navigateUp();
                    } else {
                        AppHelpers.showToast(((AccidentNewDriverFragment) fragment), "No se pudo insertar nuevo conductor");
                    }

                } else if (state instanceof Resource.Loading) {
                    ((AccidentNewDriverFragment) fragment).showLoading();
                } else if (state instanceof Resource.Failure) {

                    Timber.d("Error: " + ((Resource.Failure) state).error);
                    // The error's string form is both logged and shown to the user as it is.
                    AppHelpers.showToast(((AccidentNewDriverFragment) fragment), "Error: " + ((Resource.Failure) state).error);
                    ((AccidentNewDriverFragment) fragment).dismissLoading();
                }
                break;

            case 1:

                state = (Resource) value;
                if (state instanceof Resource.Success) {
                    ((AccidentNewDriverFragment) fragment).dismissLoading();

                    int result = ((Number) ((Resource.Success) state).data).intValue();
                    if (result != 0) {
                        AppHelpers.showToast(((AccidentNewDriverFragment) fragment), "Se actualizó conductor exitosamente");
                        NavHostFragment.findNavController((AccidentNewDriverFragment) fragment).navigateUp();
                    } else {
                        AppHelpers.showToast(((AccidentNewDriverFragment) fragment), "No se pudo actualizar conductor");
                    }

                } else if (state instanceof Resource.Loading) {
                    ((AccidentNewDriverFragment) fragment).showLoading();
                } else if (state instanceof Resource.Failure) {

                    Timber.d("Error: " + ((Resource.Failure) state).error);
                    AppHelpers.showToast((AccidentNewDriverFragment) fragment, "Error: " + ((Resource.Failure) state).error);
                    ((AccidentNewDriverFragment) fragment).dismissLoading();
                }
                break;

            default:
                // Only selectors 0 and 1 are handled; any other throws NullPointerException.
                throw null;
        }

    }

    /**
     * fragment must be an AccidentNewDriverFragment; it is cast on each change, not here.
     */
    public DriverStateObserver(int selector, Object fragment) {

        this.selector = selector;
        this.fragment = fragment;
    }
}
