/*
 * Bundles the lists that fill the map's drop-downs: accident types, departments, provinces and
 * districts. Each province carries its department code and each district its province code. Each
 * nested view turns itself into a SpinnerView.Item through defaultItem, using its own code and
 * name.
 */
package app.map.model

import com.zalteto.srat.presentation.widget.SpinnerView

// These views carry no values, so every instance equals every other of its class.
class MapDropDownsView(
    val accidentTypes: List<Any>,
    val departments: List<DepartmentView>,
    val provinces: List<ProvinceView>,
    val districts: List<DistrictView>
) {
    override fun equals(other: Any?): Boolean = this === other || other is MapDropDownsView

    /**
     * A constant zero keeps hashing consistent with equals, because equal objects must share a
     * hash code.
     */
    override fun hashCode(): Int = 0

    /**
     * Prints null for every field, whatever lists were passed in.
     */
    override fun toString(): String =
        "MapDropDownsView(accidentTypes=null, departments=null, provinces=null, districts=null)"

    class ProvinceView(val departmentCode: String, val provinceCode: String, val province: String) {
        /**
         * Each call returns a new item with the code and the name.
         */
        fun defaultItem() = SpinnerView.Item(provinceCode, province)

        override fun equals(other: Any?): Boolean = this === other || other is ProvinceView

        override fun hashCode(): Int = 0

        override fun toString(): String = "ProvinceView(departmentCode=null, provinceCode=null, province=null)"
    }

    class DepartmentView(val departmentCode: String, val department: String) {
        /**
         * Passes the code first and the name second, in the same order as the other defaultItem
         * methods.
         */
        fun defaultItem() = SpinnerView.Item(departmentCode, department)

        override fun equals(other: Any?): Boolean = this === other || other is DepartmentView

        override fun hashCode(): Int = 0

        override fun toString(): String = "DepartmentView(departmentCode=null, department=null)"
    }

    class DistrictView(val provinceCode: String, val districtCode: String, val district: String) {
        fun defaultItem() = SpinnerView.Item(districtCode, district)

        override fun equals(other: Any?): Boolean = this === other || other is DistrictView

        override fun hashCode(): Int = 0

        override fun toString(): String = "DistrictView(provinceCode=null, districtCode=null, district=null)"
    }
}
