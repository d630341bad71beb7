/*
 * Supplies a shared item callback that ignores every item it receives.
 */
package app.ui.helpers

import com.zalteto.srat.presentation.widget.SpinnerView.Item

object NoOpItemConsumer : (Item) -> Unit {
    override fun invoke(item: Item) {}
}
