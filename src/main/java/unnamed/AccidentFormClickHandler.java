/*
 * Handles five clicks on a filter bottom sheet, chosen by the selector passed at construction. Two
 * cases open date pickers, one opens the accident type picker, one opens a district picker
 * narrowed to the province typed in, and one gathers every field into the view model's filter and
 * hides the sheet. Field text for the type and for each location is mapped back to a code by
 * matching descriptions against item lists that the fragment provides.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zalteto.srat.R;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.accident.databinding.FragmentFiltersBinding;
import app.accident.form.AccidentFilterState;
import app.accident.form.BaseFilterSheetFragment;
import app.core.util.AppHelpers;
import app.map.model.MapDropDownsView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccidentFormClickHandler implements View.OnClickListener {

    /**
     * Stored as Object so one constructor fits every case; each case casts it to
     * FragmentFiltersBinding when the click arrives.
     */
    public final Object binding;
    public final Object host;
    public final int selector;

    @Override
    public final void onClick(View v) {

        switch (this.selector) {
            case 0:
                BaseFilterSheetFragment fragment = (BaseFilterSheetFragment) this.host;
                TextInputEditText endDateInput = ((FragmentFiltersBinding) this.binding).edtEndDate;
                Intrinsics.checkNotNullExpressionValue(endDateInput, "edtEndDate");
                AppHelpers.showDatePicker(fragment, endDateInput);
                break;
            // Selector 1 builds the whole filter from the sheet's current field text and hands it
            // to the view model in a single setFilter call.
            case 1:
                AccidentFilterState viewModel = ((BaseFilterSheetFragment) this.host).viewModel;
                // viewModel is a Kotlin lateinit field, so a click before it is set raises
                // UninitializedPropertyAccessException and no field is read.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                AppCompatEditText codeField = ((FragmentFiltersBinding) this.binding).edtAccidentCode;
                Intrinsics.checkNotNullExpressionValue(codeField, "edtAccidentCode");
                // String.valueOf turns a null Editable into "null", so accidentCode is never a
                // null reference.
                String accidentCode = String.valueOf(codeField.getText());
                BaseFilterSheetFragment filterFragment = (BaseFilterSheetFragment) this.host;
                int filterOption = filterFragment.getFilterColorMode();
                List typeItems = filterFragment.accidentTypeItems();
                AppCompatEditText typeField = ((FragmentFiltersBinding) this.binding).edtAccidentType;
                Intrinsics.checkNotNullExpressionValue(typeField, "edtAccidentType");
                // The type field's text is looked up among the fragment's type items by
                // description, and the code found goes through toIntOrZero before it reaches
                // setFilter.
                int accidentType = AppHelpers.toIntOrZero(AppHelpers.findCodeByDescription(typeItems, typeField.getText()));

                Iterable departments = ((BaseFilterSheetFragment) this.host).getDepartmentItems();
                // Each department view becomes its default SpinnerView.Item so the description
                // lookup can run over it. collectionSizeOrDefault presizes the list to the source
                // size, or to 10 when the source is not a Collection.
                ArrayList<SpinnerView.Item> departmentItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(departments, 10));
                for (MapDropDownsView.DepartmentView department : (Iterable<MapDropDownsView.DepartmentView>) departments) {
                    departmentItems.add(department.defaultItem());
                }
                AppCompatEditText departmentField = ((FragmentFiltersBinding) this.binding).edtDepartment;
                Intrinsics.checkNotNullExpressionValue(departmentField, "edtDepartment");
                String departmentMatch = AppHelpers.findCodeByDescription(departmentItems, departmentField.getText());
                // Text that matches no department description yields null from the lookup, which
                // is replaced by an empty code, so setFilter never receives null for this
                // argument.
                String departmentCode = departmentMatch != null ? departmentMatch : "";

                Iterable provinces = ((BaseFilterSheetFragment) this.host).getProvinceItems();
                ArrayList<SpinnerView.Item> provinceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(provinces, 10));
                for (MapDropDownsView.ProvinceView province : (Iterable<MapDropDownsView.ProvinceView>) provinces) {
                    provinceItems.add(province.defaultItem());
                }
                AppCompatEditText provinceField = ((FragmentFiltersBinding) this.binding).edtProvince;
                Intrinsics.checkNotNullExpressionValue(provinceField, "edtProvince");
                String provinceMatch = AppHelpers.findCodeByDescription(provinceItems, provinceField.getText());
                String provinceCode = provinceMatch != null ? provinceMatch : "";

                Iterable districts = ((BaseFilterSheetFragment) this.host).getDistrictItems();
                // Districts repeat the same pattern over every district, whatever province is
                // chosen.
                ArrayList<SpinnerView.Item> districtItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districts, 10));
                for (MapDropDownsView.DistrictView district : (Iterable<MapDropDownsView.DistrictView>) districts) {
                    districtItems.add(district.defaultItem());
                }
                AppCompatEditText districtField = ((FragmentFiltersBinding) this.binding).edtDistrict;
                Intrinsics.checkNotNullExpressionValue(districtField, "edtDistrict");
                String districtMatch = AppHelpers.findCodeByDescription(districtItems, districtField.getText());
                String districtCode = districtMatch != null ? districtMatch : "";

                AppCompatEditText startField = ((FragmentFiltersBinding) this.binding).edtStartDate;
                Intrinsics.checkNotNullExpressionValue(startField, "edtStartDate");
                // Both dates are passed on as raw text, with no parsing or range check here.
                String startDate = String.valueOf(startField.getText());
                AppCompatEditText endField = ((FragmentFiltersBinding) this.binding).edtEndDate;
                Intrinsics.checkNotNullExpressionValue(endField, "edtEndDate");
                String endDate = String.valueOf(endField.getText());
                CheckBox over30Days = ((FragmentFiltersBinding) this.binding).ckbOver30days;
                Intrinsics.checkNotNullExpressionValue(over30Days, "ckbOver30days");
                // Arguments follow setFilter's order: code, filter color mode, type, start date,
                // end date, over-30-days flag, then the department, province and district codes.
                // Swapping two of the strings would still compile.
                viewModel.setFilter(accidentCode, filterOption, accidentType, startDate, endDate, over30Days.isChecked(), departmentCode, provinceCode, districtCode);
                ((BaseFilterSheetFragment) this.host).hideSheet();
                break;
            // Selector 2 opens the spinner picker over all accident types with the type hint
            // string, targeting the type field.
            case 2:

                BaseFilterSheetFragment typeFragment = (BaseFilterSheetFragment) this.host;
                List accidentTypes = typeFragment.accidentTypeItems();
                String typeHint = ((BaseFilterSheetFragment) this.host).getString(R.string.accident_type_hint);
                Intrinsics.checkNotNullExpressionValue(typeHint, "getString(R.string.accident_type_hint)");
                TextInputEditText typeInput = ((FragmentFiltersBinding) this.binding).edtAccidentType;
                Intrinsics.checkNotNullExpressionValue(typeInput, "edtAccidentType");
                AppHelpers.showSpinnerPicker(typeFragment, accidentTypes, typeHint, typeInput);
                break;

            // Selector 3 resolves the province field's text to a code, then offers only the
            // districts whose province code equals it.
            case 3:

                Iterable districtProvinces = ((BaseFilterSheetFragment) this.host).getProvinceItems();
                ArrayList<SpinnerView.Item> districtProvinceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtProvinces, 10));
                for (MapDropDownsView.ProvinceView province : (Iterable<MapDropDownsView.ProvinceView>) districtProvinces) {
                    districtProvinceItems.add(province.defaultItem());
                }
                AppCompatEditText selectedProvinceField = ((FragmentFiltersBinding) this.binding).edtProvince;
                Intrinsics.checkNotNullExpressionValue(selectedProvinceField, "edtProvince");
                // Unlike selector 1, no empty-string fallback is applied, so an unmatched province
                // stays null. areEqual is null-safe, so in that case only districts whose province
                // code is also null match.
                String selectedProvince = AppHelpers.findCodeByDescription(districtProvinceItems, selectedProvinceField.getText());

                Iterable allDistricts = ((BaseFilterSheetFragment) this.host).getDistrictItems();
                ArrayList matchingDistricts = new ArrayList<>();
                for (Object district : allDistricts) {
                    // A null district entry throws NullPointerException here instead of being
                    // skipped.
                    Objects.requireNonNull((MapDropDownsView.DistrictView) district);
                    // Districts are kept only when they belong to the selected province
                    if (Intrinsics.areEqual(((MapDropDownsView.DistrictView) district).getProvinceCode(), selectedProvince)) {
                        matchingDistricts.add(district);
                    }
                }

                // Example: districts in provinces 01, 01 and 02, with province 01 selected, give a
                // two-item list; no matches give an empty list.
                ArrayList districtSpinnerItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingDistricts, 10));
                for (MapDropDownsView.DistrictView district : (ArrayList<MapDropDownsView.DistrictView>) matchingDistricts) {
                    districtSpinnerItems.add(district.defaultItem());
                }

                BaseFilterSheetFragment districtFragment = (BaseFilterSheetFragment) this.host;
                String districtHint = districtFragment.getString(R.string.accident_general_info_district);
                Intrinsics.checkNotNullExpressionValue(districtHint, "getString(R.string.accident_general_info_district)");
                TextInputEditText districtInput = ((FragmentFiltersBinding) this.binding).edtDistrict;
                Intrinsics.checkNotNullExpressionValue(districtInput, "edtDistrict");
                AppHelpers.showSpinnerPicker(districtFragment, districtSpinnerItems, districtHint, districtInput);
                break;
            // Selector 4 opens the same date picker helper as selector 0, but on the start date
            // field.
            case 4:

                BaseFilterSheetFragment startDateFragment = (BaseFilterSheetFragment) this.host;
                TextInputEditText startDateInput = ((FragmentFiltersBinding) this.binding).edtStartDate;
                Intrinsics.checkNotNullExpressionValue(startDateInput, "edtStartDate");
                AppHelpers.showDatePicker(startDateFragment, startDateInput);
                break;
            default:
                // Any selector outside 0 to 4 throws NullPointerException through throw null.
                throw null;
        }

    }

    /**
     * There is no range check on position, so an invalid value, or a wrong binding or host type,
     * fails only when a click arrives.
     */
    public AccidentFormClickHandler(int position, Object binding, Object host) {

        this.selector = position;
        this.binding = binding;
        this.host = host;
    }
}
