/*
 * Exercises three things under Robolectric: the picker, the option adapter and the loading dialog
 * from BaseLoadingFragment. shownHost adds a HostFragment to an AppCompatActivity that uses the
 * app theme. showSpinnerPicker then puts a PickerBottomSheet under the tag "picker" in the host's
 * child fragment manager. The test lays out the sheet's RecyclerView by hand so its rows exist,
 * clicks one row, and idles the main looper so the pick is handled and the sheet goes away. The
 * other tests bind one adapter view holder twice, and take a screen that shows the loading dialog
 * off and back.
 */
package app.core.util

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.picker.BaseLoadingFragment
import app.picker.PickerBottomSheet
import app.picker.SpinnerOptionAdapter
import com.google.android.material.textfield.TextInputEditText
import com.zalteto.srat.R
import com.zalteto.srat.presentation.widget.SpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The forms' pickers: showSpinnerPicker lists the items in a PickerBottomSheet; picking one writes
 * its description into the field, runs the callback and closes the sheet. Also the rows' state
 * circle and the screens' loading dialog.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SpinnerPickerTest {

    /** A bare screen, with the loading dialog as the app's screens have, to open the picker from. */
    class HostFragment : BaseLoadingFragment() {
        /**
         * An empty FrameLayout is enough for these tests, since they only need the fragment's
         * context and its child fragment manager.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: android.os.Bundle?): View =
            FrameLayout(requireContext())
    }

    /** [HostFragment] shown in an activity with the app's theme. */
    private fun shownHost(): HostFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs the activity lifecycle, so views inflated later
        // resolve the app's theme attributes.
        controller.get().setTheme(R.style.AppTheme)
        val host = HostFragment()
        // commitNow adds the fragment synchronously, so the host has a view and an activity as
        // soon as this returns.
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    @Test
    fun pickWritesDescriptionIntoFieldAndCallsBack() {
        val host = shownHost()
        val field = TextInputEditText(host.requireActivity())
        var picked: SpinnerView.Item? = null

        host.showSpinnerPicker(
            listOf(SpinnerView.Item("1", "Urbana"), SpinnerView.Item("2", "Rural")),
            "Zona",
            field
        ) { picked = it }
        // Runs the posted work on the paused main looper so the sheet's transaction is done before
        // the sheet is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = host.childFragmentManager.findFragmentByTag("picker") as PickerBottomSheet
        assertEquals("Zona", sheet.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        val options = sheet.requireView().findViewById<RecyclerView>(R.id.rvOptions)
        // Robolectric does not lay the list out by itself. Measuring it 1000 px wide and at most
        // 2000 px tall, then laying it out, creates view holders for both rows.
        options.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST)
        )
        options.layout(0, 0, 1000, 2000)
        assertEquals(2, options.adapter!!.itemCount)
        // Position 1 is the second item, with code "2" and description "Rural". Those are the
        // values the field and the callback must receive.
        val row = options.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<TextView>(R.id.cbOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Rural", field.text.toString())
        assertEquals("2", picked?.code)
        // A null result means the sheet dismissed itself once the pick was made.
        assertNull(host.childFragmentManager.findFragmentByTag("picker"))
    }

    @Test
    fun aRecycledRowShowsTheGreenCircleOfItsNewItem() {
        val adapter = SpinnerOptionAdapter(0)
        // The two items differ only in the third argument, -1 and 0. The test expects -1 to hide
        // the state circle and 0 to show it.
        adapter.submitList(listOf(SpinnerView.Item("1", "Sin estado", -1), SpinnerView.Item("2", "Vigente", 0)))
        val row = adapter.onCreateViewHolder(FrameLayout(shownHost().requireContext()), 0)

        // Binding the same holder first to position 0 and then to position 1 is what recycling
        // does. The second bind must set the circle back to VISIBLE instead of keeping GONE from
        // the first bind.
        adapter.onBindViewHolder(row, 0)
        assertEquals(View.GONE, row.binding.ivState.visibility)
        adapter.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.binding.ivState.visibility)
    }

    @Test
    fun aLoadingDialogGoesWithItsScreensView() {
        val screen = shownHost()
        val activity = screen.requireActivity()
        screen.showLoading()
        shadowOf(Looper.getMainLooper()).idle()

        // Another screen on top, then back: the view is made anew, with no dialog left to block it.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, HostFragment())
            .addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // Null means no "loading" dialog fragment survived on the screen once its view was
        // destroyed and built again on back.
        assertNull(screen.childFragmentManager.findFragmentByTag("loading"))
    }
}
