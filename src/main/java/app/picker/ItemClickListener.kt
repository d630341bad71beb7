/*
 * Turns a row click into a call to the callback, passing the item fixed at construction.
 */
package app.picker

import android.view.View
import com.zalteto.srat.presentation.widget.SpinnerView

class ItemClickListener(
    private val item: SpinnerView.Item,
    private val clickListener: (SpinnerView.Item) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        clickListener(item)
    }
}
