/*
 * Click handler for the accident search screen, where kind 0 runs a search through
 * AccidentViewModel.searchAccidents and kind 1 opens a spinner picker for the accident type. When
 * the filter panel is collapsed, the search sends only the typed code. When it is expanded, the
 * search also sends the chosen type and the start and end dates taken from the bound form. The
 * type picker is handed the same input that the expanded search later reads back, so the two kinds
 * share that field.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.accident.databinding.ProfileEditBinding;
import app.core.util.AppHelpers;
import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.AccidentFragment;
import com.zalteto.srat.presentation.ui.accident.AccidentViewModel;
import com.zalteto.srat.presentation.widget.SpinnerView;

import timber.log.Timber;

import java.util.List;

public final class AccidentSearchClickListener implements View.OnClickListener {
    // Selects between running the search and opening the type dialog.
    public final int kind;
    /**
     * Bound form that holds the type and date inputs. It is cast to ProfileEditBinding in each
     * branch.
     */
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
        // Starts as null and stays null unless the end date input has text, so an empty field
        // sends no end date.
        String endDate = null;
        if (i == 0) {
            AccidentFragment accidentFragment = (AccidentFragment) this.fragment;
            // Collapsed panel: type 0 and null dates are sent with the cached last latitude and
            // longitude, and with 0 as the final argument.
            if (!accidentFragment.expanded) {
                AccidentViewModel viewModel = (AccidentViewModel) accidentFragment.viewModelDelegate.getValue();
                TextInputEditText codeField = AccidentFragment.getBinding((AccidentFragment) this.fragment).nameInput;
                viewModel.searchAccidents(String.valueOf(codeField.getText()), 0, null, null, ((AccidentFragment) this.fragment).getPrefs().getCachedUserLastLatitude(), ((AccidentFragment) this.fragment).getPrefs().getCachedUserLastLongitude(), 0);
                return;
            }
            List<SpinnerView.Item> list = ((AccidentViewModel) accidentFragment.viewModelDelegate.getValue()).getSpinnerItems();
            TextInputEditText typeField = ((ProfileEditBinding) this.binding).lastNameInput;
            // The shown type text is mapped back to its item code by description, then turned into
            // an int by toIntOrZero at the search call below.
            String typeIdText = AppHelpers.findCodeByDescription(list, typeField.getText());
            TextInputEditText startDateField = ((ProfileEditBinding) this.binding).contactEmailInput;
            String startDate;
            if (String.valueOf(startDateField.getText()).length() == 0) {
                startDate = null;
            } else {
                TextInputEditText startDateInput = ((ProfileEditBinding) this.binding).contactEmailInput;
                // Typed text is rewritten from dd/MM/yyyy to yyyy-MM-dd'T'HH:mm:ss before being
                // sent. An empty field gives null without calling convertDate.
                startDate = AppHelpers.convertDate(String.valueOf(startDateInput.getText()), "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
            }
            TextInputEditText endDateField = ((ProfileEditBinding) this.binding).phoneInput;
            if (String.valueOf(endDateField.getText()).length() != 0) {
                TextInputEditText endDateInput = ((ProfileEditBinding) this.binding).phoneInput;
                endDate = AppHelpers.convertDate(String.valueOf(endDateInput.getText()), "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
            }
            AccidentViewModel searchViewModel = AccidentFragment.getViewModel((AccidentFragment) this.fragment);
            TextInputEditText accidentCodeField = AccidentFragment.getBinding((AccidentFragment) this.fragment).nameInput;
            searchViewModel.searchAccidents(String.valueOf(accidentCodeField.getText()), AppHelpers.toIntOrZero(typeIdText), startDate, endDate, ((AccidentFragment) this.fragment).getPrefs().getCachedUserLastLatitude(), ((AccidentFragment) this.fragment).getPrefs().getCachedUserLastLongitude(), 0);
        } else if (i == 1) {
            Timber.d("click view accident type");
            List<SpinnerView.Item> typeItems = AccidentFragment.getViewModel((AccidentFragment) this.fragment).getSpinnerItems();
            Fragment typeFragment = (AccidentFragment) this.fragment;
            String title = typeFragment.getString(R.string.accident_type_hint);
            TextInputEditText typeInput = ((ProfileEditBinding) this.binding).lastNameInput;
            AppHelpers.showSpinnerPicker(typeFragment, typeItems, title, typeInput);
        } else {
            // Kinds other than 0 and 1 throw a NullPointerException via throw null.
            throw null;
        }
    }
}
