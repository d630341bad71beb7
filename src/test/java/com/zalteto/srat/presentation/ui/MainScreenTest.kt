/*
 * Drives MainActivity under Robolectric against StandInServer as a signed-in user. Before each
 * test the store is reset and FormTestSupport signs in. Fine location is then granted and the GPS
 * provider is enabled with a fixed Location. open() builds the activity and waits for the user
 * name to appear, which shows the user detail has loaded. The tests move through the bottom
 * navigation and read views by id. The sign-out test then checks the preferences and the mtcUser
 * table through the component obtained from SratApp.
 */
package com.zalteto.srat.presentation.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.di.AppComponent
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport
import com.zalteto.srat.R
import com.zalteto.srat.Screen
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.auth.SignInActivity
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
import java.util.Date
import java.util.Locale

/** J6 home, J7 profile, J4 info pages and J8 sign out, signed in as user 7 of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class MainScreenTest {

    /**
     * These are getters and not stored values, so each use reads the current application and its
     * generated component.
     */
    private val app get() = ApplicationProvider.getApplicationContext<SratApp>()
    private val component get() = app.generatedComponent() as AppComponent

    /**
     * The home test inserts an accident a few ten-thousandths of a degree from this point and
     * expects exactly one accident around the user.
     */
    private val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -12.1211; longitude = -77.0297 }

    @Before
    fun signedInWithLocation() {
        StandInServer.start()
        // Emptying the store before seeding keeps rows left by other tests out of the counts and
        // texts asserted here.
        StandInServer.store().reset()
        FormTestSupport.signIn(StandInServer.store())
        // Granting the permission and simulating a fix lets the home screen get a location without
        // any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(here)
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.waitUntil { activity.findViewById<TextView>(R.id.username)?.text?.isNotEmpty() == true }
        return activity
    }

    private fun text(activity: MainActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheUserAndTheAccidentsAroundIt() {
        // Locale.US keeps the digits of dd/MM/yyyy ASCII whatever the default locale is. The
        // accident is dated today.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
        StandInServer.store().insertAccident("""{"id_clase_accidente":2,"fecha_registro":"$today","hora_registro":"00:01",
            "latitud":-12.1215,"longitud":-77.0301,"direccion":"Av. Larco 101","usuario_creacion":7}""")
        val activity = open()
        assertEquals("Juan Carlos Quispe", text(activity, R.id.username))
        assertEquals("Efectivo policial", text(activity, R.id.profileDescription))
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Quantity 1 with format argument 1 gives the plural text for exactly one accident nearby,
        // which is what the card must show.
        val expected = activity.resources.getQuantityString(R.plurals.home_card_beware_description_success, 1, 1)
        // the device keeps reporting its place, whenever the screen starts listening
        Screen.waitUntil { shadowOf(locationManager).simulateLocation(here); text(activity, R.id.bewareDescription) == expected }
        // The navigation bar is visible on home. The profile test checks that it hides there and
        // comes back after back.
        assertEquals(View.VISIBLE, activity.binding.navigation.visibility)
    }

    @Test
    fun profileShowsTheUserDetail() {
        val activity = open()
        // Tapping the user info container opens the profile. Its fields fill in asynchronously, so
        // the wait watches the full name.
        activity.findViewById<View>(R.id.userInfoContainer).performClick()
        Screen.waitUntil { activity.findViewById<TextView>(R.id.fullName)?.text?.isNotEmpty() == true }
        assertEquals("Juan Carlos Quispe", text(activity, R.id.fullName))
        assertEquals("Mamani", text(activity, R.id.lastname2))
        assertEquals("987654321", text(activity, R.id.cellphone))
        assertEquals("UPIAT LIMA", text(activity, R.id.upiat))
        assertEquals(View.GONE, activity.binding.navigation.visibility)
        activity.findViewById<View>(R.id.backAction).performClick()
        // findViewById returns null once the profile view has been removed after back.
        Screen.waitUntil { activity.findViewById<View>(R.id.fullName) == null }
        assertEquals(View.VISIBLE, activity.binding.navigation.visibility)
    }

    @Test
    fun infoTabPagesThroughTheOnboarding() {
        val activity = open()
        activity.binding.navigation.selectedItemId = R.id.navigation_info
        Screen.waitUntil { activity.findViewById<ViewPager>(R.id.viewPager) != null }
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // The onboarding pager has three pages. Index 2 is the last one.
        assertEquals(3, pager.adapter!!.count)
        pager.currentItem = 2
        // The pager builds page content as it settles, so this waits for the last page's line and
        // does not read it at once.
        Screen.waitUntil { Screen.lines(pager).any { it.endsWith("Complete el registro") } }
        activity.binding.navigation.selectedItemId = R.id.navigation_home
        // Switching back to home must bring the user name view back.
        Screen.waitUntil { activity.findViewById<View>(R.id.username) != null }
    }

    @Test
    fun signOutResetsTheSessionAndOpensSignIn() {
        val activity = open()
        activity.findViewById<View>(R.id.signOut).performClick()
        // Sign out starts the next activity after asynchronous work, so the wait peeks without
        // consuming the intent that the next line reads.
        Screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SignInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val prefs = component.getPreferences()
        // After sign out these three preferences hold their reset values: -1, an empty token and
        // "-1".
        assertEquals(-1, prefs.currentUserId)
        assertEquals("", prefs.cachedMtcToken)
        assertEquals("-1", prefs.currentUserCode)
        // COUNT(*) returns one row, so moveToFirst followed by getInt(0) reads the count. Zero
        // means the cached user row was deleted.
        component.getDatabase().openHelper.readableDatabase.query("SELECT COUNT(*) FROM mtcUser").use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
    }
}
