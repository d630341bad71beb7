package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.accident.databinding.ProfileEditBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.AccidentFragment;
import com.zalteto.srat.presentation.ui.accident.AccidentViewModel;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.List;

/**
 * Search panel of AccidentFragment. Kind 0 runs the search and kind 1 opens the accident type
 * dialog.
 */
public final class AccidentSearchClickListener implements View.OnClickListener {
    // Selects between running the search and opening the type dialog.
    public final int kind;
    public final Object binding;
    public final Object fragment;

    public AccidentSearchClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.binding = obj;
        this.fragment = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // This stays null unless an end date has been typed.
        String endDate = null;
        if (i == 0) {
            AccidentFragment accidentFragment = (AccidentFragment) this.fragment;
            // When the panel is collapsed, only the accident code is used, with type 0 and no
            // dates, and the call returns straight after.
            if (!accidentFragment.expanded) {
                AccidentViewModel viewModel = (AccidentViewModel) accidentFragment.viewModelDelegate.getValue();
                s0.b.h.k codeField = AccidentFragment.getBinding((AccidentFragment) this.fragment).edtAccidentCode;
                v0.l.c.j.d(codeField, "binding.edtAccidentCode");
                AccidentViewModel.createAccident(viewModel, String.valueOf(codeField.getText()), 0, null, null, ((AccidentFragment) this.fragment).getPrefs().getUserId(), ((AccidentFragment) this.fragment).getPrefs().getInstitutionId(), 0, 78);
                return;
            }
            List<SpinnerView.Item> list = ((AccidentViewModel) accidentFragment.viewModelDelegate.getValue()).getSpinnerItems();
            s0.b.h.k typeField = ((ProfileEditBinding) this.binding).edtAccidentType;
            v0.l.c.j.d(typeField, "edtAccidentType");
            // The type id is derived from the spinner items and the text currently shown in the
            // type field.
            String typeIdText = m0.d.a.b.a.Z(list, typeField.getText());
            s0.b.h.k startDateField = ((ProfileEditBinding) this.binding).edtStartDate;
            v0.l.c.j.d(startDateField, "edtStartDate");
            String startDate;
            // An empty start date is passed on as null, not as an empty string; the end date below
            // follows the same rule.
            if (String.valueOf(startDateField.getText()).length() == 0) {
                startDate = null;
            } else {
                s0.b.h.k startDateInput = ((ProfileEditBinding) this.binding).edtStartDate;
                v0.l.c.j.d(startDateInput, "edtStartDate");
                // The text is passed with the source pattern dd/MM/yyyy and the target pattern
                // yyyy-MM-dd'T'HH:mm:ss.
                startDate = m0.d.a.b.a.e1(String.valueOf(startDateInput.getText()), "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
            }
            s0.b.h.k endDateField = ((ProfileEditBinding) this.binding).edtEndDate;
            v0.l.c.j.d(endDateField, "edtEndDate");
            if (String.valueOf(endDateField.getText()).length() != 0) {
                s0.b.h.k endDateInput = ((ProfileEditBinding) this.binding).edtEndDate;
                v0.l.c.j.d(endDateInput, "edtEndDate");
                endDate = m0.d.a.b.a.e1(String.valueOf(endDateInput.getText()), "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
            }
            AccidentViewModel searchViewModel = AccidentFragment.getViewModel((AccidentFragment) this.fragment);
            s0.b.h.k accidentCodeField = AccidentFragment.getBinding((AccidentFragment) this.fragment).edtAccidentCode;
            v0.l.c.j.d(accidentCodeField, "binding.edtAccidentCode");
            // The expanded search sends the code, the type id, both dates, the user id and the
            // institution id. User and institution always come from prefs, never from the form.
            AccidentViewModel.createAccident(searchViewModel, String.valueOf(accidentCodeField.getText()), m0.d.a.b.a.i1(typeIdText), startDate, endDate, ((AccidentFragment) this.fragment).getPrefs().getUserId(), ((AccidentFragment) this.fragment).getPrefs().getInstitutionId(), 0, 64);
        } else if (i == 1) {
            // Kind 1 logs the click before opening the type dialog.
            z0.a.a.a("click view accident type");
            List<SpinnerView.Item> typeItems = AccidentFragment.getViewModel((AccidentFragment) this.fragment).getSpinnerItems();
            Fragment typeFragment = (AccidentFragment) this.fragment;
            String title = typeFragment.A(R.string.accident_type_hint);
            v0.l.c.j.d(title, "getString(R.string.accident_type_hint)");
            TextInputEditText typeInput = ((ProfileEditBinding) this.binding).edtAccidentType;
            v0.l.c.j.d(typeInput, "edtAccidentType");
            m0.d.a.b.a.i(typeFragment, typeItems, title, typeInput, null, 8);
        } else {
            throw null;
        }
    }
}
