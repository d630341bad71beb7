/*
 * Adapts a lambda to OnApplyWindowInsetsListener, passing it the view, the insets and a padding
 * snapshot fixed at construction.
 */
package app.ui.helpers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener(
    private val host: (
        view: View,
        insets: WindowInsetsCompat,
        paddingState: ViewPaddingState
    ) -> Unit,
    private val paddingState: ViewPaddingState
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        host(view, insets, paddingState)
        // The insets are returned as received, so this listener consumes none of them.
        return insets
    }
}
