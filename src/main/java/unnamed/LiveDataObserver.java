/*
 * Turns each Resource emitted while a person record is saved into fragment actions. Loading shows
 * the progress indicator. Success hides it and then, depending on the integer it carries, either
 * shows a toast and pops the navigation back stack or shows a toast and leaves the user on the
 * form. Failure logs the error, shows it in a toast and hides the progress. The selector only
 * chooses between the insert and update message texts; the fragment and the navigation path are
 * the same for both.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment;

import app.core.result.Resource;
import app.core.util.AppHelpers;
import timber.log.Timber;

/**
 * Result of saving a passenger / pedestrian / occupant: selector 0 observes the insert (count),
 * selector 1 the update (status). A non-zero result goes back to the list; zero or a failure is
 * shown and the form stays.
 */
public final class LiveDataObserver<T> implements Observer<T> {

    public final int selector;

    public final Object fragment;

    public LiveDataObserver(int selector, Object fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(T value) {
        // Checked before any cast, so a bad selector fails on the first emission even if the value
        // is not a Resource.
        if (selector != 0 && selector != 1) {
            throw new IllegalStateException("Unknown selector " + selector);
        }
        AccidentNewPassengerPedestrianFragment form = (AccidentNewPassengerPedestrianFragment) fragment;
        Resource state = (Resource) value;
        if (state instanceof Resource.Success) {
            form.dismissLoading();
            // The data is read as any Number and narrowed with intValue, so an Integer or a Long
            // result both work. A non-numeric payload throws ClassCastException here, after the
            // loading indicator has already been dismissed.
            int result = ((Number) ((Resource.Success) state).data).intValue();
            if (result != 0) {
                AppHelpers.showToast(form, selector == 0 ? "Se registró persona exitosamente" : "Se actualizó persona exitosamente");
                NavHostFragment.findNavController(form).navigateUp();
            } else {
                AppHelpers.showToast(form, selector == 0 ? "No se pudo insertar nueva persona" : "No se pudo actualizar persona");
            }
        } else if (state instanceof Resource.Loading) {
            form.showLoading();
        } else if (state instanceof Resource.Failure) {
            Timber.d("Error: " + ((Resource.Failure) state).error);
            AppHelpers.showToast(form, "Error: " + ((Resource.Failure) state).error);
            form.dismissLoading();
        }
    }
}
