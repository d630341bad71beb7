/*
 * Opens a choice picker for one field of the driver form per kind. Kinds 0 to 5 take their choices
 * from six lists on the fragment's view model. Kind 6 builds its choices from the involved-vehicle
 * plates in the navigation arguments. Each kind passes the fragment, the items, a hint string and
 * the target input to AppHelpers.showSpinnerPicker; any kind outside 0 to 6 throws.
 */
package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.ui.accident.edition.forms.AccidentNewDriverFragment;
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate;
import com.zalteto.srat.presentation.widget.SpinnerView;
import app.accident.databinding.FragmentAccidentNewDriverBinding;
import app.core.util.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public final class DriverSpinnerClickListener implements View.OnClickListener {
    public DriverSpinnerClickListener(int kind, Object binding, Object fragment) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Picks the target input: 0 edtDriverType, 1 edtSex, 2 edtLicense, 3 edtEthylDosaje, 4
     * edtDosajeResult, 5 edtDriverStatus, 6 edtDriverCarPlate.
     */
    public final int kind;
    /**
     * Cast to FragmentAccidentNewDriverBinding. It supplies only the target input, so it should
     * belong to the fragment given alongside it for the choice to appear in the form shown.
     */
    public final Object binding;
    /**
     * Cast to AccidentNewDriverFragment. It provides the view model lists, the hint strings, the
     * navigation arguments and the host for the picker.
     */
    public final Object fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                // Kinds 0 to 5 call the first, third, fourth, fifth, sixth and seventh item
                // getters, in that order.
                List<SpinnerView.Item> items = accidentNewDriverFragment.getViewModel().getFirstItems();
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.driver_type_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverType;
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, items, hint, input);
                return;
            }
            case 1: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                // Each kind is wired by hand to one getter and one hint, so giving a field a
                // different list means changing the getter called in its case.
                List<SpinnerView.Item> items = accidentNewDriverFragment.getViewModel().getThirdItems();
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.sex_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtSex;
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, items, hint, input);
                return;
            }
            case 2: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                List<SpinnerView.Item> items = accidentNewDriverFragment.getViewModel().getFourthItems();
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.license_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtLicense;
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, items, hint, input);
                return;
            }
            case 3: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                List<SpinnerView.Item> items = accidentNewDriverFragment.getViewModel().getFifthItems();
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.ethyl_dosaje_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtEthylDosaje;
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, items, hint, input);
                return;
            }
            case 4: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                List<SpinnerView.Item> items = accidentNewDriverFragment.getViewModel().getSixthItems();
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.result_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtDosajeResult;
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, items, hint, input);
                return;
            }
            case 5: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                List<SpinnerView.Item> items = accidentNewDriverFragment.getViewModel().getSeventhItems();
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.driver_status_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverStatus;
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, items, hint, input);
                return;
            }
            case 6: {
                AccidentNewDriverFragment accidentNewDriverFragment = (AccidentNewDriverFragment) this.fragment;
                int none = AccidentNewDriverFragment.NONE;
                // The plates come from the navigation arguments, so the picker offers only the
                // vehicles passed to this destination.
                VehiclePlate[] plates = accidentNewDriverFragment.getNavArgs().getInvolvedVehiclePlates();
                // The list is sized to the array and filled in array order, one spinner item per
                // plate. Three plates give three choices in the same order; an empty array passes
                // an empty list.
                ArrayList plateItems = new ArrayList(plates.length);
                for (VehiclePlate vehiclePlate : plates) {
                    plateItems.add(vehiclePlate.toSpinnerItem());
                }
                String hint = ((AccidentNewDriverFragment) this.fragment).getString(R.string.driver_car_plate_hint);
                TextInputEditText input = ((FragmentAccidentNewDriverBinding) this.binding).edtDriverCarPlate;
                // A raw ArrayList is passed where the other kinds pass List<SpinnerView.Item>. Its
                // elements are whatever VehiclePlate.toSpinnerItem returns.
                AppHelpers.showSpinnerPicker(accidentNewDriverFragment, plateItems, hint, input);
                return;
            }
            default:
                throw null;
        }
    }
}
