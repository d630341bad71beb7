/*
 * Drives the road-situation form through one create-then-edit round and checks the rows it writes
 * to the server's store. The test signs in, stores an accident and opens the form as new, with no
 * road and that accident's id. It checks the road-type picker's list, then submits twice: first
 * with the other-road-type field blank, expecting a warning, then with it filled. It then reopens
 * the form in edit mode with a RoadSituationView built from the stored row and checks that the
 * save changes that single row.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView
import com.zalteto.srat.presentation.widget.SpinnerView
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J21: register, warn on a blank required field, then modify a road situation against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccidentNewRoadSituationFragmentTest {

    @Test
    fun registersWarnsAndModifiesARoadSituation() {
        val store = FormTestSupport.startServer()
        FormTestSupport.signIn(store)
        val accidentId = FormTestSupport.insertAccident(store)
        val main = FormTestSupport.launchMain()

        val form = FormTestSupport.open(main, R.id.accidentNewRoadSituationFragment,
            bundleOf("isNew" to true, "road" to null, "carAccidentId" to accidentId)) as AccidentNewRoadSituationFragment
        // Waits for viewModel.secondItems to fill, because the catalogs load in the background and
        // the picker opened next reads its list from them.
        idleUntil { form.viewModel.secondItems.isNotEmpty() }
        form.binding.roadTypeView.performClick()
        FormTestSupport.idle()
        val picker = form.childFragmentManager.findFragmentByTag("picker")!!
        val roadTypes = picker.requireArguments().getParcelableArrayList<SpinnerView.Item>("list")!!
        assertEquals("Avenida", roadTypes.first { it.code == "1" }.description)
        (picker as DialogFragment).dismiss()
        with(form.binding) {
            edtRoadType.setText("Otro")
            edtUrbanZone.setText("Urbana")
            edtWalkability.setText("Transitable")
            registerAction.performClick()
            // With the road type set to Otro, the blank other-road-type field is what stops the
            // submit; the next submit differs only by filling that field.
            assertEquals("Revise los campos obligatorios", FormTestSupport.lastToast())

            edtOtherRoadType.setText("Trocha")
            registerAction.performClick()
        }
        // A successful save takes the form off screen, so waiting for isAdded to turn false waits
        // for the save request to finish.
        idleUntil { !form.isAdded }
        val stored = store.roadSituations().single()
        assertEquals(accidentId, stored["id_accidente_transito"].asInt)
        assertEquals(9, stored["id_tipo_via"].asInt)
        assertEquals("Trocha", stored["otro_tipo_via"].asString)
        assertEquals(1, stored["id_tipo_zona"].asInt)
        assertEquals(1, stored["id_tipo_transitabilidad"].asInt)

        // Built from the stored row's generated id so the edit targets that row; the descriptions
        // are the ones the first submit chose.
        val row = RoadSituationView(stored["id_situacion_via"].asInt, accidentId, 9, "Otro", "Urbana", "Transitable", "Trocha")
        val edit = FormTestSupport.open(main, R.id.accidentNewRoadSituationFragment,
            bundleOf("isNew" to false, "road" to row, "carAccidentId" to accidentId)) as AccidentNewRoadSituationFragment
        idleUntil { edit.viewModel.secondItems.isNotEmpty() }
        with(edit.binding) {
            assertEquals("Otro", edtRoadType.text.toString())
            edtRoadType.setText("Avenida")
            edtWalkability.setText("Intransitable")
            registerAction.performClick()
        }
        idleUntil { !edit.isAdded }
        val updated = store.roadSituations().single()
        assertEquals(1, updated["id_tipo_via"].asInt)
        assertEquals(3, updated["id_tipo_transitabilidad"].asInt)
        // Moving off Otro empties the other-road-type text, and single() above shows the edit
        // updated the row instead of adding a second one.
        assertEquals("", updated["otro_tipo_via"].asString)
    }
}
