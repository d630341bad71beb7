/*
 * Handles the two clicks of the third accident step. Kind 1 opens a picker of accident types that
 * writes into the type input. Kind 0 checks that all seven inputs of the step have text, builds a
 * CarAccidentView from them and hands it to the fragment's NewAccidentViewModel. Both kinds read
 * items and inputs through the fragment and binding given to the constructor, so the binding
 * should be that fragment's form. Any kind other than 0 or 1 reaches throw null and fails with a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.CarAccidentView;
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel;
import com.zalteto.srat.presentation.widget.SpinnerView;
import app.accident.databinding.AccidentStep3Binding;
import accident.ui.NewAccidentStep3Fragment;
import app.core.util.AppHelpers;

import java.util.List;

import timber.log.Timber;

public final class AccidentFormClickListener implements View.OnClickListener {
    public AccidentFormClickListener(int kind, Object binding, Object fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Selects the branch of onClick: 0 saves the form, 1 opens the type picker.
     */
    public final int kind;
    /**
     * Cast to AccidentStep3Binding on every use, so it must hold one. The fill check in the save
     * branch reads the fragment's own binding field instead of this one.
     */
    public final Object binding;
    /**
     * Cast to NewAccidentStep3Fragment in both branches; it supplies the view model, the string
     * resources and the police station id.
     */
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int kind = this.kind;
        // Becomes 1 below only when the date text is empty, and then picks the empty date over the
        // typed one.
        int dateEmpty = 0;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            Timber.d("click view accident type");
            final NewAccidentStep3Fragment newAccidentStep3Fragment = (NewAccidentStep3Fragment) this.fragment;
            int defaultValue = NewAccidentStep3Fragment.DEFAULT_VALUE;
            // The picker's choices are the same view model list that the save branch later
            // searches to turn the chosen description back into a code.
            List<SpinnerView.Item> spinnerItems = newAccidentStep3Fragment.getAccidentViewModel().getSpinnerItems();
            String hint = ((NewAccidentStep3Fragment) this.fragment).getString(R.string.accident_type_hint);
            TextInputEditText textInputEditText = ((AccidentStep3Binding) this.binding).accidentTypeInput;
            AppHelpers.showSpinnerPicker(newAccidentStep3Fragment, spinnerItems, hint, textInputEditText);
            return;
        }
        NewAccidentStep3Fragment newAccidentStep3Fragment = (NewAccidentStep3Fragment) this.fragment;
        AccidentStep3Binding accidentStep3Binding = newAccidentStep3Fragment.binding;
        // every field has to be filled before the accident is saved
        boolean allFilled = false;
        // The checks run in a fixed order and stop at the first input without text, which leaves
        // allFilled false. It becomes true only when all seven inputs pass.
        AppCompatEditText accidentTypeInput = accidentStep3Binding.accidentTypeInput;
        if (AppHelpers.hasText(accidentTypeInput.getText())) {
            AppCompatEditText dateInput = accidentStep3Binding.dateInput;
            if (AppHelpers.hasText(dateInput.getText())) {
                AppCompatEditText timeInput = accidentStep3Binding.timeInput;
                if (AppHelpers.hasText(timeInput.getText())) {
                    AppCompatEditText descriptionInput = accidentStep3Binding.descriptionInput;
                    if (AppHelpers.hasText(descriptionInput.getText())) {
                        AppCompatEditText policeStationInput = accidentStep3Binding.policeStationInput;
                        if (AppHelpers.hasText(policeStationInput.getText())) {
                            AppCompatEditText detailInput = accidentStep3Binding.detailInput;
                            if (AppHelpers.hasText(detailInput.getText())) {
                                AppCompatEditText imageInput = accidentStep3Binding.imageInput;
                                if (AppHelpers.hasText(imageInput.getText())) {
                                    allFilled = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!allFilled) {
            // An incomplete form shows a toast and returns before any value is read, so nothing is
            // posted to the view model.
            AppHelpers.showToast((NewAccidentStep3Fragment) newAccidentStep3Fragment, "Todos los campos son obligatorios");
            return;
        }
        List<SpinnerView.Item> spinnerItems = ((NewAccidentStep3Fragment) this.fragment).getAccidentViewModel().getSpinnerItems();
        AppCompatEditText selectedTypeInput = ((AccidentStep3Binding) this.binding).accidentTypeInput;
        // The input holds the description the user picked. findCodeByDescription looks that
        // description up in the spinner items and returns the matching item's code as a string.
        String accidentTypeId = AppHelpers.findCodeByDescription(spinnerItems, selectedTypeInput.getText());
        AppCompatEditText dateInput = ((AccidentStep3Binding) this.binding).dateInput;
        // String.valueOf on a null Editable gives "null", which has length 4, so only a truly
        // empty text leads to an empty date.
        if (String.valueOf(dateInput.getText()).length() == 0) {
            dateEmpty = 1;
        }
        String accidentDate = dateEmpty != 0 ? "" : String.valueOf(((AccidentStep3Binding) this.binding).dateInput.getText());
        NewAccidentViewModel accidentViewModel = ((NewAccidentStep3Fragment) this.fragment).getAccidentViewModel();
        // The string code from the lookup becomes the int type code passed to CarAccidentView.
        int accidentTypeCode = AppHelpers.toIntOrZero(accidentTypeId);
        AppCompatEditText typeDescriptionInput = ((AccidentStep3Binding) this.binding).accidentTypeInput;
        String accidentTypeDescription = String.valueOf(typeDescriptionInput.getText());
        AppCompatEditText timeInput = ((AccidentStep3Binding) this.binding).timeInput;
        String accidentTime = String.valueOf(timeInput.getText());
        // The police station id comes from the fragment, not from any input on the form.
        int policeStationId = ((NewAccidentStep3Fragment) this.fragment).policeStationId;
        AppCompatEditText policeStationInput = ((AccidentStep3Binding) this.binding).policeStationInput;
        String policeStation = String.valueOf(policeStationInput.getText());
        AppCompatEditText descriptionInput = ((AccidentStep3Binding) this.binding).descriptionInput;
        String fileDescription = String.valueOf(descriptionInput.getText());
        AppCompatEditText detailInput = ((AccidentStep3Binding) this.binding).detailInput;
        String accidentDetail = String.valueOf(detailInput.getText());
        AppCompatEditText imageInput = ((AccidentStep3Binding) this.binding).imageInput;
        // Only these values come from the form: the type code and description, the date, the time,
        // the police station id and name, and the detail. The other positional arguments are fixed
        // constants. The image input text and the description input text go into the nested
        // AccidentFileView. The live data is set before postSuccess is called on the same view
        // model, and setValue has to run on the main thread, where click callbacks arrive.
        accidentViewModel.getAccidentLiveData().setValue(new CarAccidentView(0, "", "", "", accidentTypeCode, accidentTypeDescription, "", accidentDate, accidentTime, policeStationId, policeStation, "", "", accidentDetail, "#FF000000", 0, "", "", "", new CarAccidentView.AccidentFileView(0, "", String.valueOf(imageInput.getText()), fileDescription, true, ""), -1, true, null, 0, 0));
        ((NewAccidentStep3Fragment) this.fragment).getAccidentViewModel().postSuccess();
    }
}
