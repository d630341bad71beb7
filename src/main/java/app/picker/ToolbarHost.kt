/*
 * Activity contract that BaseLoadingFragment calls with each created view's toolbar.
 */
package app.picker

import androidx.appcompat.widget.Toolbar

interface ToolbarHost {
    fun setupToolbar(toolbar: Toolbar)
}
