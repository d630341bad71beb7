/*
 * Drives the new-accident wizard end to end under Robolectric, from the device's position to the
 * record the StandInServer store keeps. Each test signs a user into the store, opens
 * MainActivity's accident tab and taps its action button. It then walks the NewAccidentFragment
 * pager through its four pages: location, nearby accidents, accident data and summary. Position
 * comes from the shadowed LocationManager, fed a GPS fix. Addresses come from the LarcoGeocoder
 * shadow registered in @Config, so every reverse lookup yields one fixed address line. Fragments
 * and LiveData settle on the main looper, so every step waits with Screen.waitUntil before
 * touching a view.
 */
package com.zalteto.srat.presentation.ui.accident

import accident.ui.AccidentLocationFragment
import accident.ui.NewAccidentStep3Fragment
import accident.ui.NewAccidentStep4Fragment
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalteto.srat.R
import com.zalteto.srat.Screen
import com.zalteto.srat.Screen.waitUntil
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.MainActivity
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowResolveInfo
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J14: the four-step wizard from the device's location to the accident stored in the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class, shadows = [NewAccidentWizardTest.LarcoGeocoder::class])
class NewAccidentWizardTest {

    /**
     * Both are getters, so each access reads the application and store that are current for the
     * running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<SratApp>()
    private val store get() = StandInServer.store()

    @Before
    fun signedIn() {
        // Start comes first because reset and signIn both act on StandInServer.store(); openWizard
        // in every test relies on this signed-in state.
        StandInServer.start()
        store.reset()
        FormTestSupport.signIn(store)
    }

    /**
     * fix() and withLocation() set their state on the shadow of this same manager instance.
     */
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** A GPS fix at Av. Larco, Miraflores. */
    private fun fix() = shadowOf(locationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = -12.1211; longitude = -77.0297 }
    )

    /**
     * Grants fine location, enables the GPS provider and posts a fix;
     * withoutCoordinatesStepOneRefusesToGoOn skips this, so its location step never gets
     * coordinates.
     */
    private fun withLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fix()
    }

    /** Opens the accident tab, taps "new accident" and returns the wizard. */
    private fun openWizard(): NewAccidentFragment {
        // setup() takes the activity through create, start and resume; selecting the navigation
        // item then switches the shown tab.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_accident
        // The primary navigation fragment of the first NavHostFragment that is not detached, which
        // is the screen the selected tab shows.
        fun current(): Fragment? = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
            .firstOrNull { !it.isDetached }?.childFragmentManager?.primaryNavigationFragment
        // Clicking and casting only happen once the expected fragment exists and has a view, since
        // navigation completes asynchronously.
        Screen.waitUntil { (current() as? AccidentFragment)?.view != null }
        (current() as AccidentFragment).binding.actionButton.performClick()
        Screen.waitUntil { (current() as? NewAccidentFragment)?.view != null }
        return current() as NewAccidentFragment
    }

    /**
     * Waits until a child fragment of type T has a view, then returns the first of that type;
     * reified so `is T` works inside the lambda.
     */
    private inline fun <reified T : Fragment> NewAccidentFragment.step(): T {
        Screen.waitUntil { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    private fun pager(wizard: NewAccidentFragment) = NewAccidentFragment.requireBinding(wizard).viewpager

    /** The device's geocoder: every point is on Av. José Larco. */
    @Implements(Geocoder::class)
    class LarcoGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.getDefault()).apply { setAddressLine(0, "Av. José Larco 345, Miraflores") })
    }

    @Test
    fun registersTheAccidentWithEveryFieldGiven() {
        // Permission, provider and fix are in place before the wizard opens its location step.
        withLocation()
        val wizard = openWizard()

        // Step 1: the map centred on the device; the camera stop fills address and coordinates.
        val location = wizard.step<AccidentLocationFragment>()
        // The fix is posted again once the location step is on screen; the wait below then depends
        // on the address field being filled.
        fix()
        waitUntil { location.binding.addressInput.text.toString().isNotEmpty() }
        // The field named cityInput is expected to hold the fix's latitude, -12.1211.
        assertEquals("-12.1211", location.binding.cityInput.text.toString())
        location.binding.confirmButton.performClick()

        // Step 2 has no nearby accident and goes straight on to step 3 (its two page moves may land as one
        // LiveData post: then step 2 shows no list and its Continue goes on).
        waitUntil { pager(wizard).currentItem >= 1 }
        // Polls for up to 3 seconds in 100 ms looper steps while the pager sits on page 1; if it
        // is still there afterwards, step 2's Continue is clicked so page 2 is reached either way.
        val end = System.currentTimeMillis() + 3_000
        while (pager(wizard).currentItem == 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        if (pager(wizard).currentItem == 1) wizard.step<accident.ui.NewAccidentStep2Fragment>().binding.continueAction.performClick()
        waitUntil { pager(wizard).currentItem == 2 }
        val data = wizard.step<NewAccidentStep3Fragment>()
        data.binding.continueAction.performClick()
        // Continue on the untouched form must be refused with the all-fields-required toast before
        // any field is filled.
        assertEquals("Todos los campos son obligatorios", ShadowToast.getTextOfLatestToast())

        // The accident type list loads asynchronously; its first item is typed in, and its code is
        // later compared with id_clase_accidente.
        Screen.waitUntil { data.accidentViewModel.spinnerItems.isNotEmpty() }
        val type = data.accidentViewModel.spinnerItems.first()
        data.binding.accidentTypeInput.setText(type.description)
        // Today's date as dd/MM/yyyy with Locale.US, so the digits do not depend on the default
        // locale.
        data.binding.dateInput.setText(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date()))
        data.binding.timeInput.setText("10:30")
        // A camera photo: the camera app writes the file that launchCamera created, then returns.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ShadowResolveInfo.newResolveInfo("Cámara", "camera.app", "camera.app.Take"))
        // With a resolver registered for ACTION_IMAGE_CAPTURE, the camera intent resolves; the
        // granted CAMERA result for request 100 makes the fragment create its photo file.
        data.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // single() requires exactly one file in the Pictures directory, the one created for the
        // capture; the written bytes act as the camera's output.
        val photo = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
        photo.writeBytes(byteArrayOf(1, 2, 3, 4))
        // RESULT_OK with null data: the name shown comes from the file the fragment created, which
        // must start with PHOTO_.
        data.onActivityResult(20, Activity.RESULT_OK, null)
        assertTrue(photo.name, photo.name.startsWith("PHOTO_"))
        assertEquals(photo.name, data.binding.imageInput.text.toString())
        // A second capture, cancelled: the photo taken stays.
        data.onRequestPermissionsResult(100, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        data.onActivityResult(20, Activity.RESULT_CANCELED, null)
        assertEquals(photo.name, data.binding.imageInput.text.toString())
        data.binding.policeStationView.performClick()
        // The click opens SearchPoliceStationFragment in the form's search_sheet container;
        // picking the adapter's first item through onSelectedClickListener must copy its comisaria
        // into policeStationInput.
        val sheet = data.childFragmentManager.findFragmentById(R.id.search_sheet) as SearchPoliceStationFragment
        Screen.waitUntil { sheet.policeStationAdapter.currentList.isNotEmpty() }
        val station = sheet.policeStationAdapter.currentList.first()
        sheet.policeStationAdapter.onSelectedClickListener(station)
        Screen.waitUntil { data.binding.policeStationInput.text.toString() == station.comisaria }
        data.binding.descriptionInput.setText("Vista del cruce")
        data.binding.detailInput.setText("Choque entre dos autos")
        data.binding.continueAction.performClick()

        // Step 4: the summary, then save with "Yes".
        waitUntil { pager(wizard).currentItem == 3 }
        val summary = wizard.step<NewAccidentStep4Fragment>()
        // Only checks that the summary shows some district text.
        assertTrue(summary.binding.tvDistrict.text.isNotEmpty())
        summary.binding.saveAction.performClick()
        // Save first opens a confirmation dialog; the record is only sent after its btnYes is
        // clicked, and the success toast marks completion.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnYes).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Se registró accidente exitosamente" }

        // Exactly one accident is stored. Its fields trace back to the inputs: direccion to the
        // geocoder, id_clase_accidente to the chosen type code, id_comisaria and comisaria to the
        // picked station. The single upload in store.files() is named in archivos[0].
        val saved = store.accidents().single()
        assertEquals("Av. José Larco 345, Miraflores", saved.get("direccion").asString)
        assertEquals("Choque entre dos autos", saved.get("detalle_hechos").asString)
        assertEquals(type.code.toInt(), saved.get("id_clase_accidente").asInt)
        assertEquals("10:30", saved.get("hora_registro").asString)
        assertEquals(station.id_comisaria, saved.get("id_comisaria").asInt)
        assertEquals(7, saved.get("usuario_creacion").asInt)
        assertEquals(station.comisaria, saved.get("comisaria").asString)
        assertEquals(1, store.files().size)
        assertEquals(photo.name, saved.getAsJsonArray("archivos")[0].asJsonObject.get("nombre_documento_original").asString)
    }

    @Test
    fun withoutCoordinatesStepOneRefusesToGoOn() {
        // No withLocation here: no permission, no enabled provider and no fix, so the step has no
        // coordinates.
        val wizard = openWizard()
        val location = wizard.step<AccidentLocationFragment>()

        location.binding.confirmButton.performClick()

        assertEquals("Debe obtener cooordenadas del accidente", ShadowToast.getTextOfLatestToast())
        assertEquals(0, pager(wizard).currentItem)
        // Refusal leaves the wizard on page 0 with the confirm button still visible.
        assertEquals(View.VISIBLE, location.binding.confirmButton.visibility)
    }

    @Test
    fun stepTwoShowsHowFarANearbyAccidentIs() {
        // The nearby accident is one hour old. Date and time go in as separate dd/MM/yyyy and
        // HH:mm strings, and its position differs from the fix only in latitude.
        val hourAgo = Date(System.currentTimeMillis() - 3_600_000)
        store.insertAccident("""{"id_clase_accidente":2,"fecha_registro":"${SimpleDateFormat("dd/MM/yyyy", Locale.US).format(hourAgo)}",
            "hora_registro":"${SimpleDateFormat("HH:mm", Locale.US).format(hourAgo)}","latitud":-12.1283,"longitud":-77.0297,
            "direccion":"Av. Larco 900","detalle_hechos":"Choque","usuario_creacion":7}""") // about 0.8 km from the fix
        withLocation()
        val wizard = openWizard()
        val location = wizard.step<AccidentLocationFragment>()
        fix()
        waitUntil { location.binding.addressInput.text.toString().isNotEmpty() }
        location.binding.confirmButton.performClick()

        val nearby = wizard.step<accident.ui.NewAccidentStep2Fragment>()
        val list = nearby.binding.rcvNearbyAccidents
        // Each poll measures the list and lays it out at 1080 by 2000 pixels so that rows get
        // bound; the wait ends when exactly one row exists.
        waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2000)
            list.childCount == 1
        }
        // The row's distance label must read "A 1000 metros".
        assertEquals("A 1000 metros", list.getChildAt(0).findViewById<TextView>(R.id.accident_mtr_away).text.toString())
    }
}
