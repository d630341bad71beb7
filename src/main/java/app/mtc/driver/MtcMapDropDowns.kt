package app.mtc.driver

/**
 * Provinces and districts point to their parent only by code string; nothing here checks that the
 * parent exists.
 */
data class MtcMapDropDowns(
    val accidentTypes: List<MtcAccidentType>,
    val departments: List<MtcDepartment>,
    val provinces: List<MtcProvince>,
    val districts: List<MtcDistrict>,
) {
    data class MtcDepartment(
        val departmentCode: String,
        val department: String,
    )
    data class MtcProvince(
        val departmentCode: String,
        val provinceCode: String,
        val province: String,
    )
    data class MtcDistrict(
        val provinceCode: String,
        val districtCode: String,
        val district: String,
    )
}
