/*
 * Opens a spinner picker when a field of the involved-vehicle form is tapped. The selector chooses
 * three things: a view-model list, a hint string and the TextInputEditText the picker is tied to.
 * All three go to AppHelpers.showSpinnerPicker together with the fragment. Both stored objects are
 * kept as Object and cast only inside onClick, so a wrong type shows up as a ClassCastException at
 * the first tap, not at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.List;

import app.accident.databinding.FragmentAccidentNewInvolvedVehicleBinding;
import app.core.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each selector fills one input from a list of the fragment's view model (0 SOAT status, 1 CITV
 * status, 2 mode status, 3 circulation card); host must be an AccidentNewInvolvedVehicleFragment
 * and binding a FragmentAccidentNewInvolvedVehicleBinding.
 */
public final class OptionClickListener implements View.OnClickListener {

    /**
     * Cast to the fragment in every case. It supplies the view model, the hint strings and the
     * host the picker is shown from.
     */
    public final Object host;

    /**
     * Cast to the vehicle form binding on each click. Only the one input that matches the selector
     * is read from it.
     */
    public final Object binding;

    /**
     * Fixed at construction, so one listener instance always serves the same field.
     */
    public final int selector;

    @Override
    public final void onClick(View v) {

        AccidentNewInvolvedVehicleFragment host;
        switch (selector) {
            case 0:
                host = (AccidentNewInvolvedVehicleFragment) this.host;

                // The lists come from the view model, read at each click.
                List<SpinnerView.Item> soatStatusItems = host.getViewModel().getSoatStatusItems();
                String soatHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.accident_involved_cars_soat_status);
                // Kotlin null checks on values passed to the Kotlin helper. If getString or a
                // binding field returned null, this fails with the quoted expression text before
                // any picker opens.
                Intrinsics.checkNotNullExpressionValue(soatHint, "getString(R.string.accid…nvolved_cars_soat_status)");
                // The SOAT status goes into edtSoatStatus.
                TextInputEditText soatInput = ((FragmentAccidentNewInvolvedVehicleBinding) binding).edtSoatStatus;
                Intrinsics.checkNotNullExpressionValue(soatInput, "edtSoatStatus");
                // The fragment is passed as the host and soatInput as the target field. The other
                // cases follow the same call shape with their own list, hint and input.
                AppHelpers.showSpinnerPicker(host, soatStatusItems, soatHint, soatInput);

                break;
            case 1:

                host = (AccidentNewInvolvedVehicleFragment) this.host;

                List<SpinnerView.Item> citvStatusItems = host.getViewModel().getCitvStatusItems();
                String citvHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.accident_involved_cars_citv_status);
                Intrinsics.checkNotNullExpressionValue(citvHint, "getString(R.string.accid…nvolved_cars_citv_status)");
                // The CITV status goes into edtCitvStatus.
                TextInputEditText citvInput = ((FragmentAccidentNewInvolvedVehicleBinding) binding).edtCitvStatus;
                Intrinsics.checkNotNullExpressionValue(citvInput, "edtCitvStatus");
                AppHelpers.showSpinnerPicker(host, citvStatusItems, citvHint, citvInput);

                break;
            case 2:
                host = (AccidentNewInvolvedVehicleFragment) this.host;

                List<SpinnerView.Item> modeStatusItems = host.getViewModel().getModeStatusItems();
                String modeHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.mode_status_hint);
                Intrinsics.checkNotNullExpressionValue(modeHint, "getString(R.string.mode_status_hint)");
                // The mode status goes into edtModeStatus.
                TextInputEditText modeInput = ((FragmentAccidentNewInvolvedVehicleBinding) binding).edtModeStatus;
                Intrinsics.checkNotNullExpressionValue(modeInput, "edtModeStatus");
                AppHelpers.showSpinnerPicker(host, modeStatusItems, modeHint, modeInput);

                break;
            case 3:

                host = (AccidentNewInvolvedVehicleFragment) this.host;

                List<SpinnerView.Item> circulationCardItems = host.getViewModel().getCirculationCardItems();
                String circulationHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.circulation_card_hint);
                Intrinsics.checkNotNullExpressionValue(circulationHint, "getString(R.string.circulation_card_hint)");
                // The circulation card goes into edtCirculationCard; each case pairs one list with
                // one hint and one input.
                TextInputEditText circulationInput = ((FragmentAccidentNewInvolvedVehicleBinding) binding).edtCirculationCard;
                Intrinsics.checkNotNullExpressionValue(circulationInput, "edtCirculationCard");
                AppHelpers.showSpinnerPicker(host, circulationCardItems, circulationHint, circulationInput);

                break;
            default:
                // Any selector outside 0 to 3 throws NullPointerException.
                throw null;
        }

    }

    /**
     * The parameter order is selector, binding, host, the reverse of the field declarations.
     * Callers must pass the binding second and the fragment third, or the casts in onClick fail.
     */
    public OptionClickListener(int selector, Object binding, Object host) {
        this.selector = selector;
        this.binding = binding;
        this.host = host;
    }
}
