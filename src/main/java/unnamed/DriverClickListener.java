/*
 * Turns taps on the driver form into actions on AccidentNewDriverFragment. Depending on the kind,
 * that is a coroutine in the view model's scope, a date dialog tied to the fragment, or one step
 * up in navigation.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.DriverViewModel;
import app.accident.edition.forms.DatePickerListener;
import app.accident.edition.forms.SearchNationalCitizenCoroutineKt;
import app.core.util.AppHelpers;

import java.util.Calendar;

/**
 * Click listener for the driver form. Kind 0 starts a citizen search, kind 1 opens a date picker,
 * kind 2 goes back. Any other kind throws.
 */
public final class DriverClickListener implements View.OnClickListener {
    public DriverClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        if (kind == 0) {
            AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
            int none = AccidentNewDriverFragment.NONE;
            DriverViewModel viewModel = accidentNewDriverFragment.getViewModel();
            AppCompatEditText documentNumberInput = ((AccidentNewDriverFragment) this.fragment).getBinding().edtDocumentNumber;
            // The document number is read once, at click time, and captured by the lambda, so
            // later edits to the input do not change a search that is already running.
            String dni = String.valueOf(documentNumberInput.getText());
            // The search is launched in viewModelScope, so it is cancelled when the view model is
            // cleared rather than when the fragment's view goes away.
            AppHelpers.launch(ViewModelKt.getViewModelScope(viewModel), (scope, continuation) -> SearchNationalCitizenCoroutineKt.searchNationalCitizenCoroutine(viewModel, dni, continuation));
        } else if (kind == 1) {
            AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
            int none = AccidentNewDriverFragment.NONE;
            ContextWrapper contextWrapper = accidentNewDriverFragment.contextWrapper;
            // Without a context wrapper the click does nothing: no dialog and no error.
            if (contextWrapper != null) {
                Calendar calendar = Calendar.getInstance();
                // The dialog opens on today's date in the device's default time zone.
                // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no offset is
                // needed. The picked date goes to a DatePickerListener holding the fragment.
                new DatePickerDialog(contextWrapper, new DatePickerListener(accidentNewDriverFragment), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        } else if (kind == 2) {
            // Moves up one level in the fragment's NavController.
            NavHostFragment.findNavController((AccidentNewDriverFragment) this.fragment).navigateUp();
        } else {
            throw null;
        }
    }
}
