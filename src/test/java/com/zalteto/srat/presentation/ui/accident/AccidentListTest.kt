/*
 * Drives the accident tab of MainActivity against StandInServer while signed in as user 7. Before
 * each test the store is reset and seeded with three accidents dated today: two created by user 7
 * and one by user 9. openList selects the tab and waits for AccidentFragment. search types a code,
 * presses the button and waits for a new list. rows lays the RecyclerView out by hand and keeps
 * only the accident rows. The tests check row texts and per-row actions, navigation from a row,
 * deletion in the store, and the RotateX transition used by the search card's icon.
 */
package com.zalteto.srat.presentation.ui.accident

import android.content.Context
import android.transition.TransitionValues
import android.view.View
import android.widget.FrameLayout
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalteto.srat.R
import com.zalteto.srat.Screen
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.MainActivity
import com.zalteto.srat.presentation.ui.accident.edition.forms.FormTestSupport
import com.zalteto.srat.presentation.widget.transition.RotateX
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
import stubs.server.StandInServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** J11 list and search and J13 delete, signed in as user 7 of the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class AccidentListTest {

    /**
     * A getter, so each use reaches the store behind the current server.
     */
    private val store get() = StandInServer.store()

    @Before
    fun signedInWithThreeAccidents() {
        StandInServer.start()
        store.reset()
        FormTestSupport.signIn(store)
        accident(7, "Av. Larco 101")
        accident(7, "Av. Arequipa 2500")
        accident(9, "Jr. de la Unión 300")
    }

    /**
     * Returns the id that insertAccident gives, although the seeding ignores it.
     */
    private fun accident(user: Int, address: String): Int {
        // Locale.US keeps the digits of the dd/MM/yyyy date ASCII in any default locale.
        val today = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
        return store.insertAccident(
            """{"id_clase_accidente":2,"fecha_registro":"$today","hora_registro":"00:01","latitud":-12.12,
            "longitud":-77.03,"direccion":"$address","detalle_hechos":"Choque","usuario_creacion":$user}"""
        )
    }

    /**
     * Set by openList. current() reads it, so openList must run first.
     */
    private lateinit var activity: MainActivity

    /** The screen shown in the selected tab. */
    private fun current(): Fragment? = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .firstOrNull { !it.isDetached }?.childFragmentManager?.primaryNavigationFragment

    /** Opens the accident tab and returns its list fragment. */
    private fun openList(): AccidentFragment {
        // A fresh activity for each call, so each test starts from home before switching tabs.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_accident
        // The tab's fragment is created asynchronously, so this waits until the primary fragment
        // of the visible NavHostFragment is an AccidentFragment with a view.
        Screen.waitUntil { (current() as? AccidentFragment)?.view != null }
        return current() as AccidentFragment
    }

    /** Searches with [code] and waits until its list (header + rows) or the empty view shows. */
    private fun search(fragment: AccidentFragment, code: String) {
        // The wait compares lists by identity (!==). It only passes after a new list has been
        // submitted, even when the new contents equal the old.
        val before = fragment.accidentAdapter.currentList
        fragment.binding.nameInput.setText(code)
        fragment.binding.saveButton.performClick()
        // A search ends either in the empty view or in at least one laid-out row. Both outcomes
        // are accepted, so tests can assert either.
        Screen.waitUntil {
            fragment.accidentAdapter.currentList !== before && (fragment.binding.errorText.visibility == View.VISIBLE ||
                rows(fragment).isNotEmpty())
        }
    }

    /** The accident rows laid out in the list. */
    private fun rows(fragment: AccidentFragment): List<View> {
        val list: RecyclerView = fragment.binding.itemsRecycler
        // The list is measured 1080 px wide and exactly 8000 px tall, so all rows are laid out and
        // none is left off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // Only views holding accident_code count as rows, so the header item is skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.accident_code) != null }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun searchShowsRowsWithOwnActionsAndEmptyResults() {
        val fragment = openList()

        // An empty code lists every accident, those of both users.
        search(fragment, "")
        val rows = rows(fragment)
        assertEquals(3, rows.size)
        // The first adapter item is the header, and its title is the "all results" string.
        assertEquals(fragment.getString(R.string.accidents_all_results), (fragment.accidentAdapter.currentList[0] as accident.ui.AccidentHeaderItem).title)
        val larco = rows.single { text(it, R.id.accident_address) == "Av. Larco 101" }
        // The code shown starts with the prefix that the store gives the accident code.
        assertTrue(text(larco, R.id.accident_code).startsWith("SRAT"))
        assertEquals("Registrado", text(larco, R.id.accident_status))
        assertEquals(View.VISIBLE, larco.findViewById<Button>(R.id.edit_accident).visibility)
        val union = rows.single { text(it, R.id.accident_address) == "Jr. de la Unión 300" }
        // The accident created by user 9 hides delete for user 7.
        assertEquals(View.GONE, union.findViewById<Button>(R.id.delete_accident).visibility)

        // A code that matches nothing switches to the error view.
        search(fragment, "SRAT-NO-EXISTE")
        assertEquals(View.VISIBLE, fragment.binding.errorText.visibility)
    }

    @Test
    fun rowActionsOpenTheFileTheEditionAndTheMap() {
        val fragment = openList()
        search(fragment, "")
        val larco = rows(fragment).single { text(it, R.id.accident_address) == "Av. Larco 101" }

        // Each pair is the view to click and the simple class name of the screen it should open.
        // The row itself opens the file, and its buttons open the edition and the map.
        for ((view, screen) in listOf(larco to "AccidentFileFragment", larco.findViewById<View>(R.id.edit_accident) to
            "AccidentEditionFragment", larco.findViewById<View>(R.id.locate_accident) to "AccidentMapDetailFragment")) {
            view.performClick()
            Screen.waitUntil { current()?.javaClass?.simpleName == screen }
            // Back must return to the list before the next pair, or the next click would hit a
            // view that is no longer shown.
            activity.onBackPressed()
            Screen.waitUntil { current() is AccidentFragment }
        }
    }

    @Test
    fun deleteDeactivatesTheAccidentAndRemovesTheRow() {
        val fragment = openList()
        search(fragment, "")
        val larco = rows(fragment).single { text(it, R.id.accident_address) == "Av. Larco 101" }
        val code = text(larco, R.id.accident_code)

        larco.findViewById<Button>(R.id.delete_accident).performClick()
        // The row disappears from the list once the delete has finished on the server.
        Screen.waitUntil { rows(fragment).size == 2 }

        // The store keeps the record with activo false, so delete deactivates the accident and
        // does not remove it.
        assertFalse(store.accidents().single { it.get("cod_acc_transito_externo").asString == code }.get("activo").asBoolean)
        // Searching for the deleted code then finds nothing.
        search(fragment, code)
        assertEquals(View.VISIBLE, fragment.binding.errorText.visibility)
    }

    /** The advanced-search card's expand icon flips with RotateX; an icon with no size on one side is not animated. */
    @Test
    fun theIconFlipSkipsAnIconWithNoSizeOnOneSide() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val icon = View(context)
        // Start values are captured before layout, so the view still has zero width and height.
        val start = TransitionValues(icon).also { RotateX().captureStartValues(it) }
        icon.layout(0, 0, 24, 24)
        icon.rotationX = 180f
        // End values are taken after a 24 by 24 layout and a 180 degree rotation on X.
        val end = TransitionValues(icon).also { RotateX().captureEndValues(it) }

        // createAnimator returns null because the start side has no size, so no flip animation is
        // built.
        assertNull(RotateX().createAnimator(FrameLayout(context), start, end))
    }
}
