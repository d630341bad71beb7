/*
 * Gson-annotated models for a passenger/pedestrian dropdown response, converted into a
 * PassengerPedestrianDropDowns through toDataModel. Response holds six optional lists keyed by the
 * JSON field names. Its toDataModel maps each element through that element's own toDataModel. The
 * shown item classes copy their id unchanged and replace a null description with NO_DESCRIPTION.
 */
package com.zalteto.srat.data.remote.model

import app.mtc.driver.PassengerPedestrianDropDowns
import com.google.gson.annotations.SerializedName

class MtcPassengerPedestrianDropDownsRemote {

  /**
   * Every list is nullable because a key missing from the JSON leaves that property null.
   */
  data class Response(
    @SerializedName("tiposexo")
    val sexTypes: List<SexTypeRemote>?,
    @SerializedName("situacionpeapasocu")
    val personSituations: List<PersonSituationRemote>?,
    @SerializedName("tipopersonaaccidente")
    val personTypes: List<PersonTypeRemote>?,
    @SerializedName("estadoinicial")
    val initialStatuses: List<InitialStatusRemote>?,
    @SerializedName("estadoconfirmado")
    val confirmedStatuses: List<ConfirmedStatusRemote>?,
    @SerializedName("tipodocumento")
    val documentTypes: List<DocumentTypeRemote>?,
  ) {

    /**
     * An absent list becomes an empty list, so callers never get null. For example, a response
     * without "estadoinicial" yields initialStatuses = emptyList(), while a present list of three
     * items maps to three domain items in the same order.
     */
    fun toDataModel() : PassengerPedestrianDropDowns {
      return PassengerPedestrianDropDowns(
        sexTypes = sexTypes?.map { it.toDataModel() } ?: emptyList(),
        personSituations = personSituations?.map { it.toDataModel() } ?: emptyList(),
        personTypes = personTypes?.map { it.toDataModel() } ?: emptyList(),
        initialStatuses = initialStatuses?.map { it.toDataModel() } ?: emptyList(),
        confirmedStatuses = confirmedStatuses?.map { it.toDataModel() } ?: emptyList(),
        documentTypes = documentTypes?.map { it.toDataModel() } ?: emptyList(),
      )
    }

    data class PersonSituationRemote(
      @SerializedName("id_situacion_pea_pas_ocu")
      val personSituationId: Int,

      @SerializedName("descripcion")
      val description: String?,
    ) {

      /**
       * A null "descripcion" maps to "Sin descripción", so the domain item always carries display
       * text.
       */
      fun toDataModel() : PassengerPedestrianDropDowns.PersonSituation = PassengerPedestrianDropDowns.PersonSituation(
        personSituationId = personSituationId,
        description = description ?: NO_DESCRIPTION,
      )
    }

    data class PersonTypeRemote(
      @SerializedName("id_tipo_persona_accidente")
      val personTypeId: Int,

      @SerializedName("descripcion")
      val description: String?,
    ) {

      fun toDataModel() : PassengerPedestrianDropDowns.PersonType = PassengerPedestrianDropDowns.PersonType(
        personTypeId = personTypeId,
        description = description ?: NO_DESCRIPTION,
      )
    }

    data class InitialStatusRemote(
      @SerializedName("id_estado_inicial")
      val initialStatusId: Int,

      @SerializedName("descripcion")
      val description: String?,
    ) {

      fun toDataModel() : PassengerPedestrianDropDowns.InitialStatus = PassengerPedestrianDropDowns.InitialStatus(
        initialStatusId = initialStatusId,
        description = description ?: NO_DESCRIPTION,
      )
    }
  }

  companion object {
    /**
     * Shared fallback text used by the nested item mappers when the server sends no description.
     */
    const val NO_DESCRIPTION = "Sin descripción"
  }
}
