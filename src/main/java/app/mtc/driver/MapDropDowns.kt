/*
 * Option lists for the map's drop-downs; provinces carry departmentCode and districts carry
 * provinceCode, so each list can be narrowed by the level above it.
 */
package app.mtc.driver

data class MapDropDowns(
    val accidentTypes: List<MtcAccidentType>,
    val departments: List<Department>,
    val provinces: List<Province>,
    val districts: List<District>,
) {
    data class Department(
        val departmentCode: String,
        val department: String,
    )
    data class Province(
        val departmentCode: String,
        val provinceCode: String,
        val province: String,
    )
    data class District(
        val provinceCode: String,
        val districtCode: String,
        val district: String,
    )
}
