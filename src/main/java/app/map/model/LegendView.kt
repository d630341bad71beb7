/*
 * Holds one map legend entry: a colour string and its description.
 */
package app.map.model

data class LegendView(val color: String, val description: String)
