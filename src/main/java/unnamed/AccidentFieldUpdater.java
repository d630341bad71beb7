package unnamed;

import android.widget.EditText;

import app.road.safety.presentation.ui.form.AccidentFormFragment;
import app.map.model.MapDropDownsView;
import com.zalteto.srat.presentation.widget.SpinnerView;

import java.util.ArrayList;

/**
 * Observer that writes one emitted value into a field of the accident form. Kind is fixed per
 * instance, so each instance fills exactly one field.
 */
public final class AccidentFieldUpdater<T> implements s0.o.c0 {
    // Selects which form field this observer fills.
    public final int kind;
    public final Object target;

    public AccidentFieldUpdater(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Every kind casts the value to String, so the observed source must emit strings; any other
     * type fails with ClassCastException.
     */
    @Override
    public final void a(Object obj) {
        switch (this.kind) {
            case 0:
                String address = (String) obj;
                EditText addressField = AccidentFormFragment.requireBinding((AccidentFormFragment) this.target).edtAddress;
                addressField.setText(address);
                break;
            case 1:
                String latitude = (String) obj;
                EditText latitudeField = AccidentFormFragment.requireBinding((AccidentFormFragment) this.target).edtLatitude;
                latitudeField.setText(latitude);
                break;
            case 2:
                String longitude = (String) obj;
                EditText longitudeField = AccidentFormFragment.requireBinding((AccidentFormFragment) this.target).edtLongitude;
                longitudeField.setText(longitude);
                break;
            // Kinds 3 to 5 receive an id, not display text. The text set on the field comes from
            // the id and the spinner items built from the matching dropdown entries.
            case 3:
                String districtId = (String) obj;
                AccidentFormFragment districtFragment = (AccidentFormFragment) this.target;
                EditText districtField = AccidentFormFragment.requireBinding(districtFragment).edtDistrict;
                Iterable districtItems = districtFragment.getDistrictItems();
                // The list is presized, and the entries keep the order of the source items.
                ArrayList<SpinnerView.Item> districtList = new ArrayList<>(m0.d.a.b.a.u(districtItems, 10));
                for (MapDropDownsView.DistrictView districtView : (Iterable<MapDropDownsView.DistrictView>) districtItems) {
                    districtList.add(districtView.defaultItem());
                }
                v0.l.c.j.d(districtId, "distId");
                districtField.setText(m0.d.a.b.a.W(districtList, districtId));
                break;
            case 4:
                String provinceId = (String) obj;
                AccidentFormFragment provinceFragment = (AccidentFormFragment) this.target;
                EditText provinceField = AccidentFormFragment.requireBinding(provinceFragment).edtProvince;
                Iterable provinceItems = provinceFragment.getProvinceItems();
                ArrayList<SpinnerView.Item> provinceList = new ArrayList<>(m0.d.a.b.a.u(provinceItems, 10));
                for (MapDropDownsView.ProvinceView provinceView : (Iterable<MapDropDownsView.ProvinceView>) provinceItems) {
                    provinceList.add(provinceView.defaultItem());
                }
                v0.l.c.j.d(provinceId, "provId");
                provinceField.setText(m0.d.a.b.a.W(provinceList, provinceId));
                break;
            case 5:
                String departmentId = (String) obj;
                AccidentFormFragment departmentFragment = (AccidentFormFragment) this.target;
                EditText departmentField = AccidentFormFragment.requireBinding(departmentFragment).edtDepartment;
                Iterable departmentItems = departmentFragment.getDepartmentItems();
                ArrayList<SpinnerView.Item> departmentList = new ArrayList<>(m0.d.a.b.a.u(departmentItems, 10));
                for (MapDropDownsView.DepartmentView departmentView : (Iterable<MapDropDownsView.DepartmentView>) departmentItems) {
                    departmentList.add(departmentView.defaultItem());
                }
                v0.l.c.j.d(departmentId, "deptId");
                departmentField.setText(m0.d.a.b.a.W(departmentList, departmentId));
                break;
            // Any other kind throws NullPointerException, because that is what throwing null does.
            default:
                throw null;
        }
    }
}
