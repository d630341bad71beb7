/*
 * Exercises the accident map screens under Robolectric: the guest activity's map, the signed-in
 * map tab with its filter sheet, the single-accident map reached from the accident tab, and the
 * release of each screen's MapView. Before each test the server's store is emptied and refilled
 * with two accidents an hour old, one about 60 m from the device point and one about 3.2 km south.
 * The app's saved last point, the location permission, the GPS provider and a simulated fix are
 * all set to that point. Tests then read the map's markers and the totals text views, waiting on
 * each because fetches and map callbacks arrive asynchronously.
 */
package com.zalteto.srat.presentation.ui.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.accident.databinding.FragmentFiltersBinding
import app.accident.form.BaseFilterSheetFragment
import app.di.AppComponent
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.zalteto.srat.R
import com.zalteto.srat.Screen.waitUntil
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.MainActivity
import com.zalteto.srat.presentation.ui.MainGuestActivity
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport
import com.zalteto.srat.presentation.ui.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The accident maps as a user sees them (J5 guest map, J9/J10 map tab and its filter sheet, J12 one
 * accident on a map): the real activities against the stand-in server and the maps stand-in, with
 * the device at Miraflores and two accidents stored, one about 3 km away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class MapScreensTest {

    /**
     * A getter, so each use fetches the application of the test now running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<SratApp>()
    /**
     * One point serves as the saved last point, the simulated GPS fix, and the centre the
     * distances to near and far are measured from.
     */
    private val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -12.1211; longitude = -77.0297 }
    /**
     * Ids the store returned for the two accidents; set again before every test, since reset
     * empties the store.
     */
    private var near = 0
    private var far = 0

    /** An accident registered an hour ago (inside the map's default last-24-hours window). */
    private fun accident(latitude: Double, longitude: Double, detail: String): Int {
        // Date and time are formatted apart in Locale.US to fill the dd/MM/yyyy and HH:mm fields;
        // an hour back from a time before 01:00 gives the previous day's date, still within the
        // last 24 hours.
        val hourAgo = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -1) }.time
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(hourAgo)
        val time = SimpleDateFormat("HH:mm", Locale.US).format(hourAgo)
        return StandInServer.store().insertAccident(
            """{"id_clase_accidente":2,"fecha_registro":"$date","hora_registro":"$time","latitud":$latitude,
            "longitud":$longitude,"direccion":"Av. Larco 101","detalle_hechos":"$detail","usuario_creacion":7}"""
        )
    }

    @Before
    fun twoAccidentsAroundTheDevice() {
        StandInServer.start()
        StandInServer.store().reset()
        // Near is 0.0004° off in both latitude and longitude, roughly 60 m; far is 0.0289° south,
        // about 3.2 km at 111 km per degree, so the tests expect only near by default and both
        // once 5 km is chosen.
        near = accident(-12.1215, -77.0301, "Choque en la avenida")
        far = accident(-12.1500, -77.0297, "Choque lejano") // about 3.2 km away
        // the last point the app saved (Lima by default) is where the map fetches around
        val prefs = (app.generatedComponent() as AppComponent).getPreferences()
        prefs.setCachedUserLastLatitude(here.latitude.toString())
        prefs.setCachedUserLastLongitude(here.longitude.toString())
        // Granted first, because FusedLocationProviderClient turns a SecurityException into no
        // location and no updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Sets the last known GPS location and reports it to any listener already registered.
        shadowOf(locationManager).simulateLocation(here)
    }

    /**
     * The screen's current fragment: the primary fragment of whichever NavHostFragment is visible,
     * or null while none is.
     */
    private fun shown(activity: FragmentActivity): Fragment? = activity.supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull { it.isVisible }?.childFragmentManager?.primaryNavigationFragment

    private fun mapOf(view: MapView): GoogleMap {
        var map: GoogleMap? = null
        // The map arrives through a callback rather than as a return value, so the test waits
        // until it has come.
        view.getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    /** The ids of the accidents the map's markers stand for, once [count] of them show. */
    private fun markers(map: GoogleMap, count: Int): Set<Int> {
        waitUntil { map.markers.size == count }
        // Each marker's snippet is read as the id of the accident it stands for; a non-numeric
        // snippet would throw.
        return map.markers.map { it.snippet.toInt() }.toSet()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun guestMapShowsTheNearAccidentItsTotalsAndItsInfoWindow() {
        // The point last saved is central Lima, 9 km away: the map searches around the device once it reports.
        val prefs = (app.generatedComponent() as AppComponent).getPreferences()
        prefs.setCachedUserLastLatitude("-12.0464")
        prefs.setCachedUserLastLongitude("-77.0428")
        val activity = Robolectric.buildActivity(MainGuestActivity::class.java).setup().get()
        val mapView = activity.findViewById<MapView>(R.id.map)
        val map = mapOf(mapView)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reports the fix again on every check: a fix simulated before the app registers its
        // listener never reaches it, so repeating it delivers the location whenever the listener
        // appears.
        waitUntil { shadowOf(locationManager).simulateLocation(here); map.markers.size == 1 }

        assertEquals(setOf(near), markers(map, 1))
        // The totals are updated apart from the markers, so they are awaited too.
        waitUntil { text(activity, R.id.totalAccidents) == "Accidentes: 1" }
        assertEquals("Heridos: 0", text(activity, R.id.totalInjured))
        assertEquals("Fallecidos: 0", text(activity, R.id.totalDeceased))

        // clickMarker runs the app's marker listener and, unless that returns true, shows the
        // adapter's window on the MapView.
        map.clickMarker(map.markers.single())
        waitUntil { mapView.infoWindow != null }
        val window = mapView.infoWindow!!
        assertEquals("Choque", window.findViewById<TextView>(R.id.accidentType).text.toString())
        assertEquals("Choque en la avenida", window.findViewById<TextView>(R.id.accidentDescription).text.toString())
        assertTrue(window.findViewById<TextView>(R.id.accidentDateTime).text.isNotBlank())
    }

    @Test
    fun mapTabFilterRadius5KmShowsBothAccidents() {
        FormTestSupport.signIn(StandInServer.store())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navigation.selectedItemId = R.id.navigation_map
        // Selecting the item only starts the tab switch; the map fragment becomes primary later.
        waitUntil { shown(activity) is MapFragment }
        val fragment = shown(activity) as MapFragment
        val map = mapOf(fragment.binding.map)
        // Before any filter, only the near accident shows.
        assertEquals(setOf(near), markers(map, 1))

        fragment.binding.fabFilter.performClick()
        // The sheet is a child fragment of the map screen; binding its existing view lets the test
        // press its buttons.
        val sheet = FragmentFiltersBinding.bind(fragment.childFragmentManager.findFragmentById(R.id.filter_sheet)!!.requireView())
        sheet.action5Km.performClick()
        // Lets the 5 km choice settle on the main looper before apply reads it.
        shadowOf(Looper.getMainLooper()).idle()
        sheet.applyFiltersAction.performClick()

        assertEquals(setOf(near, far), markers(map, 2))
        waitUntil { text(activity, R.id.totalAccidents) == "Accidentes: 2" }
    }

    @Test
    fun locateOpensOneAccidentOnTheMap() {
        FormTestSupport.signIn(StandInServer.store())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navigation.selectedItemId = R.id.navigation_accident
        waitUntil { shown(activity) != null && shown(activity)!!.javaClass.simpleName == "AccidentFragment" }
        // The expected totals of 2 injured and 1 deceased match this row's injuredNumber and
        // deceasedNumber.
        val row = CarAccidentView(id = near, typeDescription = "Choque", latitude = "-12.1215", longitude = "-77.0301",
            hexColor = "#FFE53935", factDetail = "Choque en la avenida", injuredNumber = 2, deceasedNumber = 1)
        NavHostFragment.findNavController(shown(activity)!!).navigate(R.id.to_accidentMapDetail, bundleOf("carAccident" to row))
        waitUntil { shown(activity)?.javaClass?.simpleName == "AccidentMapDetailFragment" }

        val map = mapOf(shown(activity)!!.requireView().findViewById(R.id.map))
        waitUntil { map.markers.size == 1 }
        // The marker sits at the row's latitude, to within 1e-6 degrees.
        assertEquals(-12.1215, map.markers.single().position.latitude, 1e-6)
        assertEquals("Accidentes: 1", text(activity, R.id.totalAccidents))
        assertEquals("Heridos: 2", text(activity, R.id.totalInjured))
        assertEquals("Fallecidos: 1", text(activity, R.id.totalDeceased))
    }

    @Test
    fun filterSheetKeepsThePickedPlaceWhenItsViewComesBack() {
        FormTestSupport.signIn(StandInServer.store())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navigation.selectedItemId = R.id.navigation_map
        waitUntil { (shown(activity) as? MapFragment)?.view != null }
        val fragment = shown(activity) as MapFragment
        val filters = fragment.childFragmentManager.findFragmentById(R.id.filter_sheet) as BaseFilterSheetFragment
        // District items load in the background; calling first() before they arrive would throw.
        waitUntil { filters.getDistrictItems().isNotEmpty() }
        val district = filters.getDistrictItems().first()
        // The province is the one holding the district, so the department, province and district
        // picked next form one consistent chain.
        val province = filters.getProvinceItems().first { it.provinceCode == district.provinceCode }
        // Selected through the view model from the top down: department, then province, then
        // district.
        filters.viewModel.onDepartmentSelectedHandler(province.departmentCode)
        filters.viewModel.onProvinceSelectedHandler(province.provinceCode)
        filters.viewModel.onDistrictSelectedHandler(district.districtCode)

        // The sheet's view goes and comes back, as on a return from the back stack.
        fragment.childFragmentManager.beginTransaction().detach(filters).commitNow()
        // Detaching destroys the sheet's view and attaching builds a new one, each committed at
        // once; the new view has to be refilled from the choices the view model holds.
        fragment.childFragmentManager.beginTransaction().attach(filters).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The edit texts show names, while the selections above went in by code.
        assertEquals(province.province, filters.binding.edtProvince.text.toString())
        assertEquals(district.district, filters.binding.edtDistrict.text.toString())
    }

    /** True once [view] has been let go: a map asked of it no longer arrives. */
    private fun released(view: MapView): Boolean {
        var ready = false
        // A view that still holds its map posts this callback; idling the main looper lets it run,
        // so ready stays false only once the view no longer answers.
        view.getMapAsync { ready = true }
        shadowOf(Looper.getMainLooper()).idle()
        return !ready
    }

    @Test
    fun mapViewsGoWithTheirScreensViews() {
        val guest = Robolectric.buildActivity(MainGuestActivity::class.java).setup()
        val guestMap = guest.get().findViewById<MapView>(R.id.map)
        // Taking the guest activity through pause, stop and destroy should let its map view go.
        guest.pause().stop().destroy()
        assertTrue(released(guestMap))

        FormTestSupport.signIn(StandInServer.store())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { shown(activity) is HomeFragment }
        val home = shown(activity) as HomeFragment
        val homeMap = home.binding.map
        // Opening the user detail replaces Home's view in the navigation host, so Home's map view
        // should be released with it.
        home.binding.userInfoContainer.performClick()
        waitUntil { shown(activity)?.javaClass?.simpleName == "UserDetailFragment" }
        assertTrue(released(homeMap))

        activity.binding.navigation.selectedItemId = R.id.navigation_map
        waitUntil { (shown(activity) as? MapFragment)?.view != null }
        val tabMap = (shown(activity) as MapFragment).binding.map
        // Switching tabs tears down the map tab's view, and its map view with it.
        activity.binding.navigation.selectedItemId = R.id.navigation_accident
        waitUntil { shown(activity)?.javaClass?.simpleName == "AccidentFragment" }
        assertTrue(released(tabMap))
    }
}
