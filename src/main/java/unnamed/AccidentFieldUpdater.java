/*
 * Observer that copies each emitted value into one form field, chosen by kind. Kinds 0 to 2 treat
 * the target as an AccidentLocationFragment and put the emitted string straight into one of its
 * binding inputs. Kinds 3 to 5 treat the target as a BaseFilterSheetFragment and take the emitted
 * value as an id. For those kinds, the fragment's district, province or department views are
 * turned into SpinnerView.Item entries, and the description matching the id is written into the
 * field. The kind and target are fixed at construction, so the target's type must match the kind.
 */
package unnamed;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import accident.ui.AccidentLocationFragment;
import app.accident.form.BaseFilterSheetFragment;
import app.core.util.AppHelpers;
import app.map.model.MapDropDownsView;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AccidentFieldUpdater<T> implements Observer {
    // Selects which form field this observer fills.
    public final int kind;
    /**
     * Held as Object and cast in each branch, so a target of the wrong type for the kind fails
     * with ClassCastException on the first emitted value.
     */
    public final Object target;

    public AccidentFieldUpdater(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                String address = (String) obj;
                EditText addressField = ((AccidentLocationFragment) this.target).binding.addressInput;
                addressField.setText(address);
                break;
            case 1:
                String latitude = (String) obj;
                // Kind 1 writes into cityInput, whatever the local variable names say.
                EditText latitudeField = ((AccidentLocationFragment) this.target).binding.cityInput;
                latitudeField.setText(latitude);
                break;
            case 2:
                String longitude = (String) obj;
                EditText longitudeField = ((AccidentLocationFragment) this.target).binding.zipInput;
                longitudeField.setText(longitude);
                break;
            case 3:
                String districtId = (String) obj;
                BaseFilterSheetFragment districtFragment = (BaseFilterSheetFragment) this.target;
                EditText districtField = districtFragment.binding.edtDistrict;
                Iterable districtItems = districtFragment.getDistrictItems();
                // collectionSizeOrDefault uses the real size when the items are a Collection and
                // 10 otherwise, and only presizes the list. The loop adds one item per district
                // view, so three views give a three-entry list.
                ArrayList<SpinnerView.Item> districtList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(districtItems, 10));
                for (MapDropDownsView.DistrictView districtView : (Iterable<MapDropDownsView.DistrictView>) districtItems) {
                    districtList.add(districtView.defaultItem());
                }
                // The id is checked for null only after the list is built. A null id throws here,
                // and the field keeps its old text.
                Intrinsics.checkNotNullExpressionValue(districtId, "distId");
                // The description is found by matching the id against the items built above, so
                // the field shows readable text instead of the raw id.
                districtField.setText(AppHelpers.findDescriptionById(districtList, districtId));
                break;
            case 4:
                String provinceId = (String) obj;
                BaseFilterSheetFragment provinceFragment = (BaseFilterSheetFragment) this.target;
                EditText provinceField = provinceFragment.binding.edtProvince;
                Iterable provinceItems = provinceFragment.getProvinceItems();
                ArrayList<SpinnerView.Item> provinceList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(provinceItems, 10));
                for (MapDropDownsView.ProvinceView provinceView : (Iterable<MapDropDownsView.ProvinceView>) provinceItems) {
                    provinceList.add(provinceView.defaultItem());
                }
                Intrinsics.checkNotNullExpressionValue(provinceId, "provId");
                provinceField.setText(AppHelpers.findDescriptionById(provinceList, provinceId));
                break;
            case 5:
                String departmentId = (String) obj;
                BaseFilterSheetFragment departmentFragment = (BaseFilterSheetFragment) this.target;
                EditText departmentField = departmentFragment.binding.edtDepartment;
                Iterable departmentItems = departmentFragment.getDepartmentItems();
                ArrayList<SpinnerView.Item> departmentList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(departmentItems, 10));
                for (MapDropDownsView.DepartmentView departmentView : (Iterable<MapDropDownsView.DepartmentView>) departmentItems) {
                    departmentList.add(departmentView.defaultItem());
                }
                Intrinsics.checkNotNullExpressionValue(departmentId, "deptId");
                departmentField.setText(AppHelpers.findDescriptionById(departmentList, departmentId));
                break;
            default:
                // Any kind outside 0 to 5 ends here, where throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
