/*
 * Department, province and district, each as a string code and name.
 */
package app.mtc.driver

data class PlaceByLatLng(
    val departmentId: String,
    val department: String,
    val provinceId: String,
    val province: String,
    val districtId: String,
    val district: String,
)
