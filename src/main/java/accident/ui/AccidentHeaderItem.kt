/*
 * Holds a header's title and whether horizontal padding applies; padding defaults to on.
 */
package accident.ui

data class AccidentHeaderItem(val title: String, val useHorizontalPadding: Boolean = true)
