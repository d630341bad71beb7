/*
 * Exercises AccidentNewInvolvedVehicleFragment in create mode and then edit mode against the
 * StandInServer store. After sign-in, one accident is inserted, and its id is passed as
 * carAccidentId. The form is opened by navigation destination with isNew and involvedVehicle
 * arguments. A register click on a partly filled form must give the required-field toast. After
 * every field is filled, the form leaving the screen marks the save. The stored JSON is then
 * turned back into an InvolvedVehicleView by toView() to reopen the form for editing. The test
 * checks that the same single record changes.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.core.os.bundleOf
import com.google.gson.JsonObject
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport.idleUntil
import com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J18: the required-field error, then register and modify an involved vehicle against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccidentNewInvolvedVehicleFragmentTest {

    @Test
    fun registersAndModifiesAVehicle() {
        val store = FormTestSupport.startServer()
        FormTestSupport.signIn(store)
        val accidentId = FormTestSupport.insertAccident(store)
        val main = FormTestSupport.launchMain()

        val form = FormTestSupport.open(main, R.id.accidentNewInvolvedVehicleFragment,
            bundleOf("isNew" to true, "involvedVehicle" to null, "carAccidentId" to accidentId)) as AccidentNewInvolvedVehicleFragment
        // Values are only typed once sixthItems has loaded.
        idleUntil { form.viewModel.sixthItems.isNotEmpty() }
        with(form.binding) {
            edtVehicleSituation.setText("Identificado")
            registerAction.performClick()
            // With only the situation set, registering is refused with the required-field toast.
            assertEquals("Verifique los campos obligatorios", FormTestSupport.lastToast())

            edtVehicleType.setText("Automóvil")
            edtPlate.setText("ABC-123")
            edtBrand.setText("Toyota")
            edtModel.setText("Yaris")
            edtSoatStatus.setText("Vigente")
            // Choosing "Otra" as insurer enables the free-text company, which must be stored as
            // otro_compania_seguro alongside id_compania_seguro 7.
            edtSoatCompany.setText("Otra")
            edtOtherSoatCompany.setText("Seguros Andinos")
            edtCitvStatus.setText("Vigente")
            edtTransportMode.setText("Particular")
            edtModeStatus.setText("Autorizado")
            edtCirculationCard.setText("Tiene")
            // rdbNo must be stored as gps_sutran false; the edit below flips it with rdbYes.
            rdbNo.isChecked = true
            registerAction.performClick()
        }
        idleUntil { !form.isAdded }
        val stored = store.vehicles().single()
        assertEquals(accidentId, stored["id_accidente_transito"].asInt)
        assertEquals("ABC-123", stored["placa_vehiculo_involucrado"].asString)
        // "Automóvil" must be stored as id_tipo_vehiculo 1.
        assertEquals(1, stored["id_tipo_vehiculo"].asInt)
        assertEquals(7, stored["id_compania_seguro"].asInt)
        assertEquals("Seguros Andinos", stored["otro_compania_seguro"].asString)
        assertFalse(stored["gps_sutran"].asBoolean)

        // toView() rebuilds the list row from the stored JSON, so the edit starts from what the
        // store actually holds.
        val edit = FormTestSupport.open(main, R.id.accidentNewInvolvedVehicleFragment,
            bundleOf("isNew" to false, "involvedVehicle" to stored.toView(), "carAccidentId" to accidentId)) as AccidentNewInvolvedVehicleFragment
        idleUntil { edit.viewModel.sixthItems.isNotEmpty() }
        with(edit.binding) {
            assertEquals("ABC-123", edtPlate.text.toString())
            edtBrand.setText("Nissan")
            rdbYes.isChecked = true
            registerAction.performClick()
        }
        idleUntil { !edit.isAdded }
        // Still a single vehicle, so editing updated the record instead of adding one.
        assertEquals("Nissan", store.vehicles().single()["marca"].asString)
        assertEquals(true, store.vehicles().single()["gps_sutran"].asBoolean)
    }

    /**
     * Absent or JSON-null keys become "" and -1, so toView() can be built from a record that lacks
     * optional fields.
     */
    private fun JsonObject.string(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
    private fun JsonObject.int(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asInt ?: -1

    /** The list row the accident's detail lists hand to the form. */
    private fun JsonObject.toView() = InvolvedVehicleView(
        string("id_vehiculo_involucrado"), string("placa_vehiculo_involucrado"),
        int("id_tipo_vehiculo"), "Automóvil", int("id_estado_soat"), "Vigente", int("id_estado_citv"), "Vigente",
        int("id_situacion_vehiculo"), "Identificado", string("placa_remolque"), int("id_compania_seguro"), "Otra",
        int("id_modalidad_transporte"), "Particular", int("id_estado_mod_transporte"), "Autorizado",
        int("id_tarjeta_circulacion"), "Tiene", get("gps_sutran").asBoolean, int("id_accidente_transito"),
        string("cod_vehiculo_involucrado"), string("otro_tipo_vehiculo"), string("otro_compania_seguro"), string("placa_remolque2"),
        string("marca"), string("modelo"), string("otro_modalidad_transporte")
    )
}
