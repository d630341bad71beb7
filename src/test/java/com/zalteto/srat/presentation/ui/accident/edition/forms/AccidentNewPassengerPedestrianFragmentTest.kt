/*
 * Exercises AccidentNewPassengerPedestrianFragment in create mode and then in edit mode against
 * the StandInServer store. The setup inserts an accident and one vehicle, whose plate is the only
 * VehiclePlate offered. The form receives isNew, person, involvedVehiclePlates and carAccidentId.
 * In create mode, registering a half-filled form must give a required-field toast. An unknown
 * document number must be refused, and a known one must fill the names. A full save is detected by
 * the form leaving the screen. The stored person is then rebuilt as a PassengerPedestrianView to
 * edit its status.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.core.os.bundleOf
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport.idleUntil
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate
import com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J20: the citizen lookup missed and found, the required-field error, register and modify a person. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccidentNewPassengerPedestrianFragmentTest {

    @Test
    fun looksUpRegistersAndModifiesAPerson() {
        val store = FormTestSupport.startServer()
        FormTestSupport.signIn(store)
        val accidentId = FormTestSupport.insertAccident(store)
        val vehicleId = FormTestSupport.insertVehicle(store, accidentId, "XYZ-987")
        val plates = arrayOf(VehiclePlate(vehicleId.toString(), "XYZ-987"))
        val main = FormTestSupport.launchMain()

        val form = FormTestSupport.open(main, R.id.accidentNewPassengerPedestrianFragment,
            bundleOf("isNew" to true, "person" to null, "involvedVehiclePlates" to plates, "carAccidentId" to accidentId)
        ) as AccidentNewPassengerPedestrianFragment
        // Input only starts after secondItems has loaded.
        idleUntil { form.personViewModel.secondItems.isNotEmpty() }
        with(form.binding) {
            edtPersonType.setText("Pasajero")
            registerAction.performClick()
            // With only the person type set, registering is refused with the required-field toast.
            assertEquals("Revise los campos obligatorios", FormTestSupport.lastToast())

            edtDocumentNumber.setText("99999999")
            consultAction.performClick()
            // This not-found toast has text after the colon, so only its prefix is matched.
            idleUntil { FormTestSupport.lastToast()?.startsWith("No se pudo encontrar ciudadano nacional: ") == true }

            edtDocumentNumber.setText("70123456")
            consultAction.performClick()
            // Document 70123456 must fill the names with ANA LUCIA; the surnames are checked later
            // on the stored record.
            idleUntil { edtNames.text.toString() == "ANA LUCIA" }

            edtPersonSituation.setText("Identificado")
            edtDocumentType.setText("DNI")
            edtBirthDate.setText("09/03/2001")
            edtSex.setText("Femenino")
            edtStatus.setText("Herido")
            edtDriverCarPlate.setText("XYZ-987")
            registerAction.performClick()
        }
        idleUntil { !form.isAdded }
        // The single stored person links to both the accident and the vehicle, and "Herido" is
        // stored as id_estado_inicial 2.
        val stored = store.persons().single()
        assertEquals(accidentId, stored["id_accidente_transito"].asInt)
        assertEquals(vehicleId, stored["id_vehiculo_involucrado"].asInt)
        assertEquals("CASTILLO", stored["apellido_paterno"].asString)
        assertEquals(2, stored["id_estado_inicial"].asInt)

        // Positional PassengerPedestrianView. Occupant, passenger and pedestrian ids absent from
        // the record become -1 through int().
        val row = PassengerPedestrianView(
            stored["cod_persona_accidente"].asString, stored.int("id_ocupante_vehiculo"), stored.int("id_pasajero_vehiculo"),
            stored.int("id_peaton"), 1, "Pasajero", 1, "Identificado", 1, "DNI", "70123456", "2001-03-09T00:00:00",
            2, "Herido", -1, "", 2, "Femenino", "", "ANA LUCIA", "CASTILLO", "VEGA", accidentId, vehicleId
        )
        val edit = FormTestSupport.open(main, R.id.accidentNewPassengerPedestrianFragment,
            bundleOf("isNew" to false, "person" to row, "involvedVehiclePlates" to plates, "carAccidentId" to accidentId)
        ) as AccidentNewPassengerPedestrianFragment
        idleUntil { edit.personViewModel.secondItems.isNotEmpty() }
        with(edit.binding) {
            assertEquals("XYZ-987", edtDriverCarPlate.text.toString())
            edtStatus.setText("Fallecido")
            registerAction.performClick()
        }
        idleUntil { !edit.isAdded }
        // After the edit the one record holds "Fallecido" as id_estado_inicial 3 and is still
        // active.
        assertEquals(3, store.persons().single()["id_estado_inicial"].asInt)
        assertTrue(store.persons().single()["activo"].asBoolean)
    }

    /**
     * Absent or JSON-null keys yield -1 instead of throwing.
     */
    private fun com.google.gson.JsonObject.int(key: String) =
        get(key)?.takeUnless { it.isJsonNull }?.asInt ?: -1
}
