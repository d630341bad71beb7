/*
 * Pairs a colour string with the description shown for it.
 */
package app.accident.entity

data class LegendEntity(
    val color: String,
    val description: String,
)
