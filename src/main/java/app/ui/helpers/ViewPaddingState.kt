/*
 * Holds a view's padding on every side, both absolute and relative.
 */
package app.ui.helpers

data class ViewPaddingState(val left: Int, val top: Int, val right: Int, val bottom: Int, val start: Int,
val end: Int
)
