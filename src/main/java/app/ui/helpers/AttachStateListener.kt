/*
 * Asks for a fresh insets pass each time the view attaches to a window; detaching does nothing.
 */
package app.ui.helpers

import android.view.View

class AttachStateListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
