package app.core.util

import com.zalteto.srat.presentation.widget.SpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Rules of the helpers the forms and lists rest on: date conversion between the form's and the
 * server's patterns, and finding a picker item by the text shown in its field.
 */
class AppHelpersTest {

    private val items = listOf(
        SpinnerView.Item("1", "Urbana"),
        SpinnerView.Item("2", "Rural"),
        SpinnerView.Item("X", "Otra")
    )

    @Test
    fun convertsFormDateToServerDate() {
        assertEquals("2021-03-05T00:00:00", "05/03/2021".convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss"))
    }

    @Test
    fun convertsServerDateToShownDate() {
        assertEquals("05/03/2021", "2021-03-05T14:30:00".convertDate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy"))
    }

    @Test
    fun keepsTextThatIsNotADate() {
        assertEquals("", "".convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss"))
        assertEquals("mañana", "mañana".convertDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss"))
    }

    @Test
    fun findsItemByDescription() {
        assertEquals("2", items.findCodeByDescription("Rural"))
        assertEquals(2, items.findIdByDescription(StringBuilder("Rural")))
        assertNull(items.findCodeByDescription("rural"))
        assertNull(items.findIdByDescription(null))
        // A code that is not a number gives no id.
        assertNull(items.findIdByDescription("Otra"))
    }

    @Test
    fun findsDescriptionByCode() {
        assertEquals("Urbana", items.findDescriptionById("1"))
        assertEquals("", items.findDescriptionById("9"))
    }

    @Test
    fun parsesNumbersWithZeroFallback() {
        assertEquals(12, "12".toIntOrZero())
        assertEquals(0, "".toIntOrZero())
        assertEquals(0, null.toIntOrZero())
        assertEquals(-12.5, toDouble("-12.5"), 0.0)
        assertEquals(0.0, toDouble("abc"), 0.0)
    }
}
