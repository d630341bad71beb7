/*
 * Exercises AccidentNewDriverFragment first in create mode and then in edit mode against the
 * StandInServer store. FormTestSupport starts the server, signs in, and inserts an accident and
 * one vehicle. That vehicle's id and plate become the only VehiclePlate the form offers. The form
 * is opened by navigation destination with isNew, driver and involvedVehiclePlates arguments. A
 * completed save is detected by the form leaving the screen, and the test then reads the stored
 * driver back. It turns that driver into a DriverView row to reopen the form for editing.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.core.os.bundleOf
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport.idleUntil
import com.zalteto.srat.presentation.ui.accident.edition.forms.model.VehiclePlate
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J19: the citizen lookup found and missed, the required-field error, register and modify a driver. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccidentNewDriverFragmentTest {

    @Test
    fun looksUpRegistersAndModifiesADriver() {
        val store = FormTestSupport.startServer()
        FormTestSupport.signIn(store)
        val accidentId = FormTestSupport.insertAccident(store)
        val vehicleId = FormTestSupport.insertVehicle(store, accidentId, "ABC-123")
        val plates = arrayOf(VehiclePlate(vehicleId.toString(), "ABC-123"))
        val main = FormTestSupport.launchMain()

        val form = FormTestSupport.open(main, R.id.accidentNewDriverFragment,
            bundleOf("isNew" to true, "driver" to null, "involvedVehiclePlates" to plates)) as AccidentNewDriverFragment
        // Input only starts after eighthItems has loaded in the view model.
        idleUntil { form.viewModel.eighthItems.isNotEmpty() }
        with(form.binding) {
            registerAction.performClick()
            // The toast is read right after the click, so the required-field check runs
            // synchronously.
            assertEquals("Revise los campos obligatorios", FormTestSupport.lastToast())

            // Document number 99999999 must give the not-found toast and leave the names empty;
            // 45678912 must fill LUIS ALBERTO RAMIREZ FLORES.
            edtDocumentNumber.setText("99999999")
            consultAction.performClick()
            idleUntil { FormTestSupport.lastToast() == "No se pudo encontrar ciudadano nacional" }
            assertEquals("", edtNames.text.toString())

            edtDocumentNumber.setText("45678912")
            consultAction.performClick()
            idleUntil { edtNames.text.toString() == "LUIS ALBERTO" }
            assertEquals("RAMIREZ", edtLastName1.text.toString())
            assertEquals("FLORES", edtLastName2.text.toString())

            edtDriverType.setText("Conductor particular")
            edtDriverSituation.setText("Identificado")
            edtDocumentType.setText("DNI")
            edtBirthDate.setText("14/05/1990")
            edtSex.setText("Masculino")
            edtLicense.setText("Vigente")
            rdbNo.isChecked = true
            edtDriverStatus.setText("Ileso")
            edtDriverCarPlate.setText("ABC-123")
            registerAction.performClick()
        }
        // The form removes itself after a successful save, which is the signal that the store now
        // holds the driver.
        idleUntil { !form.isAdded }
        assertEquals("Se registró conductor exitosamente", FormTestSupport.lastToast())
        val stored = store.drivers().single()
        assertEquals(vehicleId, stored["id_vehiculo_involucrado"].asInt)
        assertEquals("45678912", stored["dni"].asString)
        // The stored driver points at the inserted vehicle, and "DNI" is stored as
        // id_tipo_documento 1.
        assertEquals(1, stored["id_tipo_documento"].asInt)

        // Positional DriverView. Ids come from the stored record, and the birth date is given as
        // 1990-05-14T00:00:00, which the form must show as 14/05/1990.
        val row = DriverView(
            stored["id_conductor_vehiculo"].asString, stored["cod_persona_accidente"].asString, "Conductor particular",
            "DNI", "45678912", "1990-05-14T00:00:00", "Masculino", "LUIS ALBERTO", "RAMIREZ", "FLORES", "Vigente",
            "Ileso", "Identificado", false, "", "", vehicleId, ""
        )
        val edit = FormTestSupport.open(main, R.id.accidentNewDriverFragment,
            bundleOf("isNew" to false, "driver" to row, "involvedVehiclePlates" to plates)) as AccidentNewDriverFragment
        idleUntil { edit.viewModel.eighthItems.isNotEmpty() }
        with(edit.binding) {
            assertEquals("14/05/1990", edtBirthDate.text.toString())
            assertEquals("ABC-123", edtDriverCarPlate.text.toString())
            edtLicense.setText("Vencida")
            registerAction.performClick()
        }
        idleUntil { !edit.isAdded }
        // single() shows the edit replaced the existing driver rather than adding one; "Vencida"
        // is stored as id_estado_licencia 2.
        assertEquals(2, store.drivers().single()["id_estado_licencia"].asInt)
        assertEquals("Se actualizó conductor exitosamente", FormTestSupport.lastToast())
    }
}
