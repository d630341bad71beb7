/*
 * Holds department, province and district, each as an id and a name.
 */
package app.accident.entity

data class PlaceByLatLngEntity(
    val departmentId: String,
    val department: String,
    val provinceId: String,
    val province: String,
    val districtId: String,
    val district: String,
)
