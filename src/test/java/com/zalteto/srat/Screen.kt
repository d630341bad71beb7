package com.zalteto.srat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Test helpers: let the paused main looper run until background work has landed, and read what a
 * screen shows (visible texts, fields and buttons).
 */
object Screen {

    /**
     * Runs the paused main looper, its clock moving on (debounces and delays), until [condition]
     * holds; fails after [timeoutMs].
     */
    fun waitUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out waiting; last toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            Thread.sleep(20)
        }
    }

    /** One line per visible text, field or button under [root], in layout order. */
    fun lines(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            when (v) {
                is EditText -> out.add("field ${id ?: ""}: \"${v.text}\" (${v.hint ?: ""})")
                is Button -> out.add("button ${id ?: ""}: ${v.text}")
                is TextView -> if (v.text.isNotBlank()) out.add("text ${id ?: ""}: ${v.text}")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
