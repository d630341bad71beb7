/*
 * Drives the accident list, the accident file and the edition screens of MainActivity against
 * StandInServer while signed in as user 7. Before each test the store is reset. It is then seeded
 * with one accident, plus one vehicle, driver, person and road situation linked to it by the ids
 * the store returns. The accident's code is read back from the store. openAccidentTab and
 * navigateToEdition reach the screens, and layOut measures lists by hand so their rows exist. The
 * tests then compare the lines from Screen.lines, the store's records, toasts, dialogs and the
 * navigation arguments each form receives.
 */
package com.zalteto.srat.presentation.ui.accident

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.accident.edition.forms.AccidentNewInvolvedVehicleFragmentArgs
import app.accident.edition.forms.AccidentNewPassengerPedestrianFragmentArgs
import app.accident.edition.forms.AccidentNewRoadSituationFragmentArgs
import app.accident.edition.forms.NewDriverFragmentArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zalteto.srat.R
import com.zalteto.srat.Screen
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.MainActivity
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.io.File

/**
 * J15-J17 edition and J22 accident file at screen level: signed in as user 7, MainActivity, an
 * accident in the stand-in holding one involved vehicle, driver, person and road situation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class AccidentScreensTest {

    /**
     * A getter, so each use reaches the store behind the current server.
     */
    private val store get() = StandInServer.store()

    private var accidentId = 0
    private var vehicleId = 0
    private var driverId = 0
    private var roadId = 0
    /**
     * The store assigns this code. One test overwrites it before opening the edition to ask for an
     * accident that does not exist.
     */
    private lateinit var code: String
    private lateinit var activity: MainActivity

    @Before
    fun signedInWithAnAccident() {
        StandInServer.start()
        store.reset()
        FormTestSupport.signIn(store)
        // The returned id links the vehicle, the person and the road situation to this accident.
        accidentId = store.insertAccident("""{"id_clase_accidente":2,"fecha_registro":"05/03/2024",
            "hora_registro":"10:30","latitud":-12.1215,"longitud":-77.0301,"direccion":"Av. Larco 101",
            "detalle_hechos":"Choque en el cruce","usuario_creacion":7}""")
        vehicleId = store.insertVehicle("""{"id_accidente_transito":$accidentId,
            "placa_vehiculo_involucrado":"ABC123","id_situacion_vehiculo":1,"id_tipo_vehiculo":1,"id_estado_soat":1,
            "id_estado_citv":1}""")
        // The driver points to the vehicle, not to the accident. The driver form is expected to
        // list that vehicle's plate.
        driverId = store.insertDriver("""{"id_vehiculo_involucrado":$vehicleId,"id_tipo_documento":1,
            "dni":"45678912","nombre":"Ana","apellido_paterno":"Rios","apellido_materno":"Paz","id_estado_licencia":1,
            "sancion":true}""")
        store.insertPerson("""{"id_accidente_transito":$accidentId,"id_vehiculo_involucrado":$vehicleId,
            "id_tipo_persona_accidente":1,"id_situacion_pea_pas_ocu":1,"id_tipo_documento":1,"dni":"70123456",
            "nombre":"Luis","apellido_paterno":"Soto","apellido_materno":"Vega"}""")
        roadId = store.insertRoadSituation("""{"id_accidente_transito":$accidentId,"id_tipo_via":1,
            "id_tipo_zona":1,"id_tipo_transitabilidad":1}""")
        // The code is read from the stored record because the store generates it when the accident
        // is inserted.
        code = store.accident(accidentId).get("cod_acc_transito_externo").asString
    }

    /** The screen shown in the selected tab. */
    private fun current(): Fragment? = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .firstOrNull { !it.isDetached }?.childFragmentManager?.primaryNavigationFragment

    private fun openAccidentTab(): AccidentFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_accident
        // The tab's fragment appears asynchronously, so this waits for an AccidentFragment with a
        // view.
        Screen.waitUntil { (current() as? AccidentFragment)?.view != null }
        return current() as AccidentFragment
    }

    private fun layOut(view: View) {
        // The view is measured 1080 px wide and exactly 20000 px tall, so every item of a long
        // list is laid out and visible to Screen.lines.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 20000)
    }

    @Test
    fun listRowTapShowsTheAccidentFile() {
        val list = openAccidentTab()
        // Pressing search with the field left empty lists all accidents.
        list.binding.saveButton.performClick()
        var row: View? = null
        Screen.waitUntil {
            // Rows arrive after the search returns, so the list is laid out again on each pass
            // before its children are read.
            layOut(list.binding.itemsRecycler)
            row = (0 until list.binding.itemsRecycler.childCount).map { list.binding.itemsRecycler.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.accident_code)?.text?.toString() == code }
            row != null
        }
        row!!.performClick()
        // Each expected entry uses the format of Screen.lines: the kind of view, the view id, then
        // the text. Only membership is checked, not order.
        val expected = listOf("text sectionHeaderTitle: Datos generales del accidente", "text tvCode: $code",
            "text tvAddress: Av. Larco 101", "text tvDate: 05/03/2024", "text sectionHeaderTitle: Vehículos involucrados",
            "text tvPlate: ABC123", "text sectionHeaderTitle: Conductores", "text tvDni: 45678912",
            "text sectionHeaderTitle: Pasajeros / Peatones / Ocupantes", "text tvDni: 70123456",
            "text sectionHeaderTitle: Situación vía")
        var screen = emptyList<String>()
        Screen.waitUntil {
            // Until the file screen has a view with its RecyclerView, the wait keeps going.
            val file = current()?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return@waitUntil false
            layOut(file)
            screen = Screen.lines(file)
            expected.all { it in screen }
        }
        println(screen.joinToString("\n"))
    }

    /** Opens the edition screen from the accident tab as a row's edit does. */
    private fun openEdition(): Fragment {
        openAccidentTab()
        return navigateToEdition()
    }

    private fun navigateToEdition(): Fragment {
        // The first visible NavHostFragment belongs to the selected tab. Navigating with it mimics
        // the row's edit action.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first { it.isVisible }
        // The arguments carry the code and the id from setup. The not-found test changes only the
        // code.
        host.navController.navigate(R.id.to_accidentEdition, Bundle().apply {
            putString("carAccidentCode", code); putInt("carAccidentId", accidentId)
        })
        // The fragment and its view appear on later looper passes, so this waits for both.
        Screen.waitUntil { current()?.javaClass?.simpleName == "AccidentEditionFragment" && current()?.view != null }
        return current()!!
    }

    @Test
    fun editionInformationTabLoadsAndSavesTheAccident() {
        val edition = openEdition()
        val info = informationTab(edition)
        val screen = Screen.lines(edition.requireView())
        println(screen.joinToString("\n"))
        // The screen shows the accident's code once the edition has loaded.
        assertTrue(screen.any { it.contains(code) })

        // The user edits the address and detail and saves: ubigeo of the point, then the update.
        info.binding.edtAddress.setText("Av. Pardo 250")
        info.binding.edtDetail.setText("Choque lateral")
        info.binding.btnSave.performClick()
        // The save finishes on the server, so this waits for the store's address and only then
        // checks the detail saved with it.
        Screen.waitUntil { store.accident(accidentId).get("direccion").asString == "Av. Pardo 250" }
        assertEquals("Choque lateral", store.accident(accidentId).get("detalle_hechos").asString)

        // Success shows the one-option dialog (a loading dialog may open and close after it).
        Screen.waitUntil {
            // All shown dialogs are searched, not only the latest, because a loading dialog may be
            // the latest one.
            ShadowDialog.getShownDialogs().any { dialog -> dialog.isShowing &&
                "text tvDialogTitle: Se actualizó el accidente." in Screen.lines(dialog.window!!.decorView) }
        }
    }

    /** The information tab once the accident has loaded into it. */
    private fun informationTab(edition: Fragment): accident.flow.AccidentInformationFragment {
        // A field line with the quoted address means the accident data has filled the information
        // tab.
        Screen.waitUntil { Screen.lines(edition.requireView()).any { it.contains("\"Av. Larco 101\"") } }
        // Exactly one information fragment is expected among the edition's children.
        return edition.childFragmentManager.fragments.filterIsInstance<accident.flow.AccidentInformationFragment>().single()
    }

    @Test
    fun editionOfAnAccidentNotFoundSaysSo() {
        // Only the code changes. accidentId still points to a real accident, so just the code
        // decides the not-found path.
        code = "NO-EXISTE"
        openEdition()

        Screen.waitUntil { ShadowToast.getTextOfLatestToast() == "No se pudo obtener información del accidente." }
    }

    @Test
    fun editionSavesThePickedImageWithTheAccident() {
        val info = informationTab(openEdition())
        // A small file in the cache directory. Only its name and its arrival at the store are
        // checked.
        val image = File(activity.cacheDir, "cruce.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // The result is delivered straight to onActivityResult, with no picker launched. The file
        // URI is what the fragment reads the name from.
        info.onActivityResult(10, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        assertEquals("cruce.jpg", info.binding.edtImage.text.toString())

        info.binding.btnSave.performClick()

        // The accident gains a one-entry "archivos" array once the save and the upload are done.
        Screen.waitUntil { store.accident(accidentId).getAsJsonArray("archivos")?.size() == 1 }
        val file = store.accident(accidentId).getAsJsonArray("archivos")[0].asJsonObject
        assertEquals("cruce.jpg", file.get("nombre_documento_original").asString)
        // The stored file name differs from the original. It must match a file the store received.
        assertTrue(file.get("nombre_documento").asString in store.files())
    }

    @Test
    fun policeStationSearchListsTheTenNearestToTheTypedPointAndNeedsOne() {
        val info = informationTab(openEdition())
        // The search sheet is a child fragment of the information tab, in the search_sheet
        // container.
        val sheet = info.childFragmentManager.findFragmentById(R.id.search_sheet) as SearchPoliceStationFragment
        // The sheet first lists 15 stations. Tapping the field then narrows the list to the 10
        // nearest to the typed point.
        Screen.waitUntil { sheet.policeStationAdapter.currentList.size == 15 }

        info.binding.edtPoliceStation.performClick()
        Screen.waitUntil { sheet.policeStationAdapter.currentList.size == 10 }

        // A cleared coordinate: a message, and neither the search nor the save starts.
        val invalid = activity.getString(R.string.invalid_coordinates)
        // An empty latitude makes the coordinates invalid. The search then only shows the toast,
        // and the list is not refreshed.
        info.binding.edtLatitude.setText("")
        info.binding.edtPoliceStation.performClick()
        assertEquals(invalid, ShadowToast.getTextOfLatestToast())
        // Resetting clears the previous toast, so the next assertion sees only the toast from the
        // save.
        ShadowToast.reset()
        info.binding.btnSave.performClick()
        assertEquals(invalid, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editionDetailTabListsTheRowsAndOpensTheForms() {
        val edition = openEdition()
        val tabs = edition.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The detail tab is at index 1 and is titled "Detalle".
        assertEquals("Detalle", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        var detail: AccidentDetailFragment? = null
        Screen.waitUntil {
            detail = edition.childFragmentManager.fragments.filterIsInstance<AccidentDetailFragment>().firstOrNull()
            val binding = detail?.takeIf { it.view != null }?.binding ?: return@waitUntil false
            // Each list starts empty and is filled asynchronously. The wait holds until each one
            // has the single seeded row.
            binding.involvedVehicleList.childCount == 1 && binding.driverList.childCount == 1 &&
                binding.passengerPedestrianList.childCount == 1 && binding.roadSituationList.childCount == 1
        }
        val screen = Screen.lines(detail!!.binding.root)
        println(screen.joinToString("\n"))
        assertTrue(screen.contains("text tvPlate: ABC123"))
        assertTrue(screen.contains("text tvDni: 45678912"))
        assertTrue(screen.contains("text tvDni: 70123456"))

        detail!!.binding.addInvolvedVehicle.performClick()
        Screen.waitUntil { current()?.javaClass?.simpleName == "AccidentNewInvolvedVehicleFragment" }
        // A new vehicle form gets isNew set, no vehicle and the accident's id.
        val vehicle = AccidentNewInvolvedVehicleFragmentArgs.fromBundle(current()!!.requireArguments())
        assertTrue(vehicle.isNew); assertNull(vehicle.involvedVehicle); assertEquals(accidentId, vehicle.carAccidentId)
        activity.onBackPressed()
        // Back recreates the detail view, so the wait also covers the driver list being filled
        // again before it is clicked.
        Screen.waitUntil { current() === edition && detail!!.view != null && detail!!.binding.driverList.childCount == 1 }

        detail!!.binding.driverList.getChildAt(0).performClick()
        Screen.waitUntil { current()?.javaClass?.simpleName == "AccidentNewDriverFragment" }
        val driver = NewDriverFragmentArgs.fromBundle(current()!!.requireArguments())
        // Tapping an existing driver opens the form in edit mode, with the driver's id as a
        // string.
        assertFalse(driver.isNew); assertEquals(driverId.toString(), driver.driver!!.id)
        // The driver form receives the plates of the accident's vehicles, here the single seeded
        // one.
        assertEquals("ABC123", driver.involvedVehiclePlates.single().plate)
        activity.onBackPressed()
        Screen.waitUntil { current() === edition && detail!!.view != null && detail!!.binding.roadSituationList.childCount == 1 }

        detail!!.binding.addPassengerPedestrian.performClick()
        Screen.waitUntil { current()?.javaClass?.simpleName == "AccidentNewPassengerPedestrianFragment" }
        val person = AccidentNewPassengerPedestrianFragmentArgs.fromBundle(current()!!.requireArguments())
        assertTrue(person.isNew); assertNull(person.person); assertEquals(accidentId, person.carAccidentId)
        activity.onBackPressed()
        Screen.waitUntil { current() === edition && detail!!.view != null && detail!!.binding.roadSituationList.childCount == 1 }

        // Tapping the seeded road row opens its form in edit mode, carrying the row's id and the
        // accident's id.
        detail!!.binding.roadSituationList.getChildAt(0).performClick()
        Screen.waitUntil { current()?.javaClass?.simpleName == "AccidentNewRoadSituationFragment" }
        val road = AccidentNewRoadSituationFragmentArgs.fromBundle(current()!!.requireArguments())
        assertFalse(road.isNew); assertEquals(roadId, road.road!!.roadSituationId); assertEquals(accidentId, road.carAccidentId)
    }
}
