package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.widget.SpinnerView$Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.accident.databinding.AccidentFormBinding;
import app.accident.form.AccidentFilterState;
import app.accident.form.BaseFilterSheetFragment;
import app.map.model.MapDropDownsView;

/**
 * Selectors: 0 end date, 1 apply filter, 2 accident type, 3 district list, 4 start date; host must
 * be a BaseFilterSheetFragment and binding an AccidentFormBinding.
 */
public final class AccidentFormClickHandler implements View.OnClickListener {

    public final Object binding;
    public final Object host;
    public final int selector;

    @Override
    public final void onClick(View v) {

        switch (this.selector) {
            // Selectors 0 and 4 pass the same fragment to v0 and differ only in the target date
            // field.
            case 0:
                BaseFilterSheetFragment fragment = (BaseFilterSheetFragment) this.host;
                TextInputEditText endDateInput = ((AccidentFormBinding) this.binding).edtEndDate;
                v0.l.c.j.d(endDateInput, "edtEndDate");
                m0.d.a.b.a.v0(fragment, endDateInput);
                break;
            case 1:
                // A null viewModel throws before any form field is read, so nothing is applied.
                AccidentFilterState viewModel = ((BaseFilterSheetFragment) this.host).viewModel;
                if (viewModel == null) {
                    v0.l.c.j.j("viewModel");
                    throw null;
                }
                s0.b.h.k codeField = ((AccidentFormBinding) this.binding).edtAccidentCode;
                v0.l.c.j.d(codeField, "edtAccidentCode");
                String accidentCode = String.valueOf(codeField.getText());
                BaseFilterSheetFragment filterFragment = (BaseFilterSheetFragment) this.host;
                int filterOption = filterFragment.filterOption;
                List typeItems = BaseFilterSheetFragment.getAccidentTypeItems(filterFragment);
                s0.b.h.k typeField = ((AccidentFormBinding) this.binding).edtAccidentType;
                v0.l.c.j.d(typeField, "edtAccidentType");
                // The accident type text is matched against the type items and turned into an int;
                // unlike the location fields, it gets no empty-string default.
                int accidentType = m0.d.a.b.a.i1(m0.d.a.b.a.Z(typeItems, typeField.getText()));

                Iterable departments = ((BaseFilterSheetFragment) this.host).getDepartmentItems();
                ArrayList<SpinnerView$Item> departmentItems = new ArrayList<>(m0.d.a.b.a.u(departments, 10));
                // Each department becomes its defaultItem, so matching uses the same items a
                // picker would show.
                for (MapDropDownsView.DepartmentView department : (Iterable<MapDropDownsView.DepartmentView>) departments) {
                    departmentItems.add(department.defaultItem());
                }
                s0.b.h.k departmentField = ((AccidentFormBinding) this.binding).edtDepartment;
                v0.l.c.j.d(departmentField, "edtDepartment");
                String departmentMatch = m0.d.a.b.a.Z(departmentItems, departmentField.getText());
                // A department that isn't found becomes "", so setFilter never receives a null
                // code.
                String departmentCode = departmentMatch != null ? departmentMatch : "";

                Iterable provinces = ((BaseFilterSheetFragment) this.host).getProvinceItems();
                ArrayList<SpinnerView$Item> provinceItems = new ArrayList<>(m0.d.a.b.a.u(provinces, 10));
                for (MapDropDownsView.ProvinceView province : (Iterable<MapDropDownsView.ProvinceView>) provinces) {
                    provinceItems.add(province.defaultItem());
                }
                s0.b.h.k provinceField = ((AccidentFormBinding) this.binding).edtProvince;
                v0.l.c.j.d(provinceField, "edtProvince");
                String provinceMatch = m0.d.a.b.a.Z(provinceItems, provinceField.getText());
                // An unmatched province also becomes "".
                String provinceCode = provinceMatch != null ? provinceMatch : "";

                Iterable districts = ((BaseFilterSheetFragment) this.host).getDistrictItems();
                ArrayList<SpinnerView$Item> districtItems = new ArrayList<>(m0.d.a.b.a.u(districts, 10));
                for (MapDropDownsView.DistrictView district : (Iterable<MapDropDownsView.DistrictView>) districts) {
                    districtItems.add(district.defaultItem());
                }
                s0.b.h.k districtField = ((AccidentFormBinding) this.binding).edtDistrict;
                v0.l.c.j.d(districtField, "edtDistrict");
                String districtMatch = m0.d.a.b.a.Z(districtItems, districtField.getText());
                // An unmatched district also becomes "", so all three location codes reach
                // setFilter as strings.
                String districtCode = districtMatch != null ? districtMatch : "";

                s0.b.h.k startField = ((AccidentFormBinding) this.binding).edtStartDate;
                v0.l.c.j.d(startField, "edtStartDate");
                // The dates are passed on as typed, with no parsing here.
                String startDate = String.valueOf(startField.getText());
                s0.b.h.k endField = ((AccidentFormBinding) this.binding).edtEndDate;
                v0.l.c.j.d(endField, "edtEndDate");
                String endDate = String.valueOf(endField.getText());
                CheckBox over30Days = ((AccidentFormBinding) this.binding).ckbOver30days;
                v0.l.c.j.d(over30Days, "ckbOver30days");
                // The filter is set before the sheet hides, so the new filter is already in place
                // when the sheet closes.
                viewModel.setFilter(accidentCode, filterOption, accidentType, startDate, endDate, over30Days.isChecked(), departmentCode, provinceCode, districtCode);
                ((BaseFilterSheetFragment) this.host).hideSheet();
                break;
            // Selector 2 uses the same type items as the filter matching in selector 1.
            case 2:

                BaseFilterSheetFragment typeFragment = (BaseFilterSheetFragment) this.host;
                List accidentTypes = BaseFilterSheetFragment.getAccidentTypeItems(typeFragment);
                String typeHint = ((BaseFilterSheetFragment) this.host).getString(R.string.accident_type_hint);
                v0.l.c.j.d(typeHint, "getString(R.string.accident_type_hint)");
                TextInputEditText typeInput = ((AccidentFormBinding) this.binding).edtAccidentType;
                v0.l.c.j.d(typeInput, "edtAccidentType");
                m0.d.a.b.a.i(typeFragment, accidentTypes, typeHint, typeInput, null, 8);
                break;

            case 3:

                Iterable districtProvinces = ((BaseFilterSheetFragment) this.host).getProvinceItems();
                ArrayList<SpinnerView$Item> districtProvinceItems = new ArrayList<>(m0.d.a.b.a.u(districtProvinces, 10));
                for (MapDropDownsView.ProvinceView province : (Iterable<MapDropDownsView.ProvinceView>) districtProvinces) {
                    districtProvinceItems.add(province.defaultItem());
                }
                s0.b.h.k selectedProvinceField = ((AccidentFormBinding) this.binding).edtProvince;
                v0.l.c.j.d(selectedProvinceField, "edtProvince");
                // Null means the province text matched no province item.
                String selectedProvince = m0.d.a.b.a.Z(districtProvinceItems, selectedProvinceField.getText());

                Iterable allDistricts = ((BaseFilterSheetFragment) this.host).getDistrictItems();
                ArrayList matchingDistricts = new ArrayList<>();
                for (Object district : allDistricts) {
                    // Every element must be a DistrictView; a null throws NullPointerException and
                    // any other type throws ClassCastException.
                    Objects.requireNonNull((MapDropDownsView.DistrictView) district);
                    // Districts are kept only while no province code was found
                    if (v0.l.c.j.a(null, selectedProvince)) {
                        matchingDistricts.add(district);
                    }
                }

                // The district items are built only from the districts kept by the loop above.
                ArrayList districtSpinnerItems = new ArrayList<>(m0.d.a.b.a.u(matchingDistricts, 10));
                for (MapDropDownsView.DistrictView district : (ArrayList<MapDropDownsView.DistrictView>) matchingDistricts) {
                    districtSpinnerItems.add(district.defaultItem());
                }

                BaseFilterSheetFragment districtFragment = (BaseFilterSheetFragment) this.host;
                String districtHint = districtFragment.getString(R.string.accident_general_info_district);
                v0.l.c.j.d(districtHint, "getString(R.string.accident_general_info_district)");
                TextInputEditText districtInput = ((AccidentFormBinding) this.binding).edtDistrict;
                v0.l.c.j.d(districtInput, "edtDistrict");
                m0.d.a.b.a.i(districtFragment, districtSpinnerItems, districtHint, districtInput, null, 8);
                break;
            case 4:

                BaseFilterSheetFragment startDateFragment = (BaseFilterSheetFragment) this.host;
                TextInputEditText startDateInput = ((AccidentFormBinding) this.binding).edtStartDate;
                v0.l.c.j.d(startDateInput, "edtStartDate");
                m0.d.a.b.a.v0(startDateFragment, startDateInput);
                break;
            default:
                // Any selector outside 0 to 4 throws NullPointerException.
                throw null;
        }

    }

    public AccidentFormClickHandler(int position, Object binding, Object host) {

        this.selector = position;
        this.binding = binding;
        this.host = host;
    }
}
