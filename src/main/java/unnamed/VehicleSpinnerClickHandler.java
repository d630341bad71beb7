package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewInvolvedVehicleFragment;
import com.zalteto.srat.presentation.widget.SpinnerView$Item;

import java.util.List;

import app.accident.databinding.SettingsFormBinding;

/**
 * Each selector fills one input from a list in the fragment's navigation arguments; host must be
 * an AccidentNewInvolvedVehicleFragment and binding a SettingsFormBinding.
 */
public final class VehicleSpinnerClickHandler implements View.OnClickListener {

    public final Object host;

    public final Object binding;

    public final int selector;

    @Override
    public final void onClick(View v) {

        AccidentNewInvolvedVehicleFragment host;
        switch (selector) {
            case 0:
                host = (AccidentNewInvolvedVehicleFragment) this.host;

                // The lists come from the navigation arguments, so their contents are fixed for
                // the life of these arguments.
                List<SpinnerView$Item> soatStatusItems = host.getNavArgs().soatStatusItems;
                String soatHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.accident_involved_cars_soat_status);
                v0.l.c.j.d(soatHint, "getString(R.string.accid…nvolved_cars_soat_status)");
                // The SOAT status goes into settingElevenInput; the string passed to j.d names it
                // edtSoatStatus.
                TextInputEditText soatInput = ((SettingsFormBinding) binding).settingElevenInput;
                v0.l.c.j.d(soatInput, "edtSoatStatus");
                m0.d.a.b.a.i(host, soatStatusItems, soatHint, soatInput, null, 8);

                break;
            case 1:

                host = (AccidentNewInvolvedVehicleFragment) this.host;

                List<SpinnerView$Item> citvStatusItems = host.getNavArgs().citvStatusItems;
                String citvHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.accident_involved_cars_citv_status);
                v0.l.c.j.d(citvHint, "getString(R.string.accid…nvolved_cars_citv_status)");
                // The CITV status goes into settingThreeInput.
                TextInputEditText citvInput = ((SettingsFormBinding) binding).settingThreeInput;
                v0.l.c.j.d(citvInput, "edtCitvStatus");
                m0.d.a.b.a.i(host, citvStatusItems, citvHint, citvInput, null, 8);

                break;
            case 2:
                host = (AccidentNewInvolvedVehicleFragment) this.host;

                List<SpinnerView$Item> modeStatusItems = host.getNavArgs().modeStatusItems;
                String modeHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.mode_status_hint);
                v0.l.c.j.d(modeHint, "getString(R.string.mode_status_hint)");
                // The mode status goes into settingFourInput.
                TextInputEditText modeInput = ((SettingsFormBinding) binding).settingFourInput;
                v0.l.c.j.d(modeInput, "edtModeStatus");
                m0.d.a.b.a.i(host, modeStatusItems, modeHint, modeInput, null, 8);

                break;
            case 3:

                host = (AccidentNewInvolvedVehicleFragment) this.host;

                List<SpinnerView$Item> circulationCardItems = host.getNavArgs().circulationCardItems;
                String circulationHint = ((AccidentNewInvolvedVehicleFragment) this.host).getString(R.string.circulation_card_hint);
                v0.l.c.j.d(circulationHint, "getString(R.string.circulation_card_hint)");
                // The circulation card goes into settingTwoInput; each case pairs one list with
                // one hint and one input.
                TextInputEditText circulationInput = ((SettingsFormBinding) binding).settingTwoInput;
                v0.l.c.j.d(circulationInput, "edtCirculationCard");
                m0.d.a.b.a.i(host, circulationCardItems, circulationHint, circulationInput, null, 8);

                break;
            default:
                // Any selector outside 0 to 3 throws NullPointerException.
                throw null;
        }

    }

    public VehicleSpinnerClickHandler(int selector, Object binding, Object host) {
        this.selector = selector;
        this.binding = binding;
        this.host = host;
    }
}
