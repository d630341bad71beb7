/*
 * Turns a JSON response of accident types, departments, provinces and districts into the non-null
 * MapDropDowns model. Response.toDataModel maps each list through the matching nested class's own
 * toDataModel.
 */
package com.zalteto.srat.data.remote.model

import com.google.gson.annotations.SerializedName
import app.mtc.driver.MapDropDowns

/**
 * Has no state of its own and only groups Response.
 */
class MtcMapDropDownsRemote {
  data class Response(
      @SerializedName("claseaccidente")
      val accidentTypes: List<MtcAccidentTypeRemote.Response>?,
      @SerializedName("departamento")
      val departments: List<DepartmentRemote>?,
      @SerializedName("provincia")
      val provinces: List<ProvinceRemote>?,
      @SerializedName("distrito")
      val districts: List<DistrictRemote>?
  ) {
    /**
     * A missing or null list becomes an empty list, so a reply without "provincia" yields
     * provinces = emptyList().
     */
    fun toDataModel() = MapDropDowns(
        accidentTypes = accidentTypes?.map { it.toDataModel() }.orEmpty(),
        departments = departments?.map { it.toDataModel() }.orEmpty(),
        provinces = provinces?.map { it.toDataModel() }.orEmpty(),
        districts = districts?.map { it.toDataModel() }.orEmpty()
    )

    data class DepartmentRemote(
        @SerializedName("cod_departamento")
        val departmentCode: String?,
        @SerializedName("departamento")
        val department: String?
    ) {
      // A null code or name becomes an empty string, so the model never holds null.
      fun toDataModel() = MapDropDowns.Department(
          departmentCode = departmentCode.orEmpty(),
          department = department.orEmpty()
      )
    }

    /**
     * Keeps the department code next to its own province code.
     */
    data class ProvinceRemote(
        @SerializedName("cod_departamento")
        val departmentCode: String?,
        @SerializedName("cod_provincia")
        val provinceCode: String?,
        @SerializedName("provincia")
        val province: String?
    ) {
      fun toDataModel() = MapDropDowns.Province(
          departmentCode = departmentCode.orEmpty(),
          provinceCode = provinceCode.orEmpty(),
          province = province.orEmpty()
      )
    }

    /**
     * Keeps the province code next to its own district code.
     */
    data class DistrictRemote(
        @SerializedName("cod_provincia")
        val provinceCode: String?,
        @SerializedName("cod_distrito")
        val districtCode: String?,
        @SerializedName("distrito")
        val district: String?
    ) {
      /**
       * Null fields become empty strings here too.
       */
      fun toDataModel() = MapDropDowns.District(
          provinceCode = provinceCode.orEmpty(),
          districtCode = districtCode.orEmpty(),
          district = district.orEmpty()
      )
    }
  }
}
