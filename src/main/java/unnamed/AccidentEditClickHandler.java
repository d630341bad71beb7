/*
 * Handles clicks on an accident edit screen. The selector fixed at construction decides the
 * action, and host and binding are cast inside each case. One action opens the helper's spinner
 * picker over the view model's accident type items, targeting the type field. The other parses the
 * latitude and longitude text as doubles and passes both to the view model's getUbigeo lookup. All
 * fields are final, so each instance serves one action for its whole life.
 */
package unnamed;

import android.view.View;

import app.accident.databinding.AccidentBinding;
import accident.flow.AccidentInformationFragment;
import app.core.util.AppHelpers;
import timber.log.Timber;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentInformationViewModel;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.List;
import java.util.Objects;

public final class AccidentEditClickHandler implements View.OnClickListener {

    /**
     * Kept as Object and cast to AccidentInformationFragment in both cases, so a host of another
     * type fails with ClassCastException only when clicked.
     */
    public final Object host;
    public final Object binding;
    public final int selector;

    @Override
    public final void onClick(View view) {

        // Selector 0 shows the accident types in a picker; selector 1 reads coordinates; any
        // other value throws.
        switch (this.selector) {
            case 0:


                AccidentInformationFragment host = (AccidentInformationFragment) this.host;

                Timber.d("accidentType");

                List<SpinnerView.Item> accidentTypes = host.getEditionViewModel().accidentTypeItems();
                String hint = host.getString(R.string.accident_type_hint);
                Objects.requireNonNull(hint, "getString(R.string.accident_type_hint)");
                TextInputEditText accidentTypeInput = ((AccidentBinding) binding).edtAccidentType;
                Objects.requireNonNull(accidentTypeInput, "edtAccidentType");
                AppHelpers.showSpinnerPicker(host, accidentTypes, hint, accidentTypeInput);

                break;

            case 1:

                AccidentInformationFragment fragment = (AccidentInformationFragment) this.host;
                // The view model is fetched before parsing, so this call runs even when the
                // coordinates prove invalid.
                AccidentInformationViewModel viewModel = fragment.getAccidentInformationViewModel();
                try {
                    TextInputEditText latitudeInput = ((AccidentBinding) binding).edtLatitude;
                    Objects.requireNonNull(latitudeInput, "edtLatitude");
                    // String.valueOf turns a null Editable into "null", which parseDouble rejects
                    // and which lands in the catch below. For example, "-12.05" parses to -12.05.
                    double lat = Double.parseDouble(String.valueOf(latitudeInput.getText()));
                    TextInputEditText longitudeInput = ((AccidentBinding) binding).edtLongitude;
                    Objects.requireNonNull(longitudeInput, "edtLongitude");
                    double lng = Double.parseDouble(String.valueOf(longitudeInput.getText()));

                    // Latitude and longitude both reach getUbigeo together with the view model
                    // that owns it.
                    viewModel.getUbigeo(lat, lng);
                } catch (NumberFormatException e) {
                    // An empty or non-numeric coordinate starts no lookup; the user is told instead.
                    AppHelpers.showToast(fragment, R.string.invalid_coordinates);
                }

                break;

            default:
                throw null;
        }
    }

    /**
     * The three values are stored without checks, so a wrong binding or host type surfaces only at
     * click time.
     */
    public AccidentEditClickHandler(int selector, Object binding, Object host) {

        this.selector = selector;
        this.binding = binding;
        this.host = host;
    }
}
