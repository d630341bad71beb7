/*
 * Holds the ids and names of a location's department, province and district.
 */
package accident.ui

data class PlaceByLatLngView(
    val departmentId: String,
    val department: String,
    val provinceId: String,
    val province: String,
    val districtId: String,
    val district: String
)
