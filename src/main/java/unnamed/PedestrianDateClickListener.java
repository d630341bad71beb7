/*
 * Click listener for the passenger or pedestrian form. Kind 0 looks up a citizen by the typed
 * document number through the person view model, kind 1 opens a date picker for the birth date,
 * and kind 2 navigates up. The picked date is handled by a BirthDateListener bound to the same
 * fragment.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.fragment.NavHostFragment;

import app.accident.edition.forms.BirthDateListener;
import app.accident.edition.forms.SearchNationalCitizenContinuationKt;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.PersonViewModel;

import java.util.Calendar;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PedestrianDateClickListener implements View.OnClickListener {
    // Selects document search, date picking or going back.
    public final int kind;
    public final Object fragment;

    public PedestrianDateClickListener(int kind, Object obj) {
        this.kind = kind;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AccidentNewPassengerPedestrianFragment pedestrianFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            PersonViewModel personViewModel = pedestrianFragment.getPersonViewModel();
            AppCompatEditText documentNumberField = ((AccidentNewPassengerPedestrianFragment) this.fragment).getBinding().edtDocumentNumber;
            Intrinsics.checkNotNullExpressionValue(documentNumberField, "binding.edtDocumentNumber");
            // String.valueOf turns a null text into the string "null" rather than failing, so the
            // search always receives a string.
            String documentNumber = String.valueOf(documentNumberField.getText());
            // Both checks throw before the search starts if the view model or the text is null.
            Objects.requireNonNull(personViewModel);
            Intrinsics.checkNotNullParameter(documentNumber, "dni");
            // The typed number goes to searchNationalCitizen as it is, with no length
            // or format check here.
            SearchNationalCitizenContinuationKt.searchNationalCitizen(personViewModel, documentNumber);
        } else if (i == 1) {
            AccidentNewPassengerPedestrianFragment pedestrianFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            ContextWrapper contextWrapper = pedestrianFragment.contextWrapper;
            // Without a context wrapper the click does nothing and no dialog is shown.
            if (contextWrapper != null) {
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are year, month and day of month, so the picker opens
                // on today. The month is zero-based, as DatePickerDialog expects.
                DatePickerDialog datePickerDialog = new DatePickerDialog(contextWrapper, new BirthDateListener(pedestrianFragment), calendar.get(1), calendar.get(2), calendar.get(5));
                datePickerDialog.show();
            }
        } else if (i == 2) {
            NavHostFragment.findNavController((AccidentNewPassengerPedestrianFragment) this.fragment).navigateUp();
        } else {
            // Kinds outside 0 to 2 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
