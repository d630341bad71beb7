package unnamed;

import android.app.DatePickerDialog;
import android.content.ContextWrapper;
import android.view.View;

import app.accident.edition.forms.BirthDateListener;
import app.accident.edition.forms.SearchNationalCitizenContinuation;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewPassengerPedestrianFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.PersonViewModel;

import java.util.Calendar;
import java.util.Objects;

/**
 * Click handler on the pedestrian passenger form. Kind 0 searches a citizen by document number,
 * kind 1 opens a birth date picker, and kind 2 goes back.
 */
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
            s0.b.h.k documentNumberField = AccidentNewPassengerPedestrianFragment.requireBinding((AccidentNewPassengerPedestrianFragment) this.fragment).edtDocumentNumber;
            v0.l.c.j.d(documentNumberField, "binding.edtDocumentNumber");
            // String.valueOf never returns null, so the search always gets a string, even when the
            // field is empty.
            String documentNumber = String.valueOf(documentNumberField.getText());
            Objects.requireNonNull(personViewModel);
            v0.l.c.j.e(documentNumber, "dni");
            // The typed number goes to SearchNationalCitizenContinuation as it is, with no length
            // or format check here.
            m0.d.a.b.a.k0(s0.h.b.e.y(personViewModel), null, null, new SearchNationalCitizenContinuation(personViewModel, documentNumber, null), 3, null);
        } else if (i == 1) {
            AccidentNewPassengerPedestrianFragment pedestrianFragment = (AccidentNewPassengerPedestrianFragment) this.fragment;
            int defaultValue = AccidentNewPassengerPedestrianFragment.DEFAULT_VALUE;
            ContextWrapper contextWrapper = pedestrianFragment.contextWrapper;
            // Without a context wrapper, the click does nothing.
            if (contextWrapper != null) {
                Calendar calendar = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today. MONTH is zero-based, as DatePickerDialog expects. The chosen date goes
                // to BirthDateListener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(contextWrapper, new BirthDateListener(pedestrianFragment), calendar.get(1), calendar.get(2), calendar.get(5));
                datePickerDialog.show();
            }
        } else if (i == 2) {
            s0.h.b.e.s((AccidentNewPassengerPedestrianFragment) this.fragment).k();
        } else {
            throw null;
        }
    }
}
