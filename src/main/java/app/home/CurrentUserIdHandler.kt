/*
 * Passes a received user id to the view model unless it is -1, which is skipped; the value must be
 * an Int.
 */
package app.home

import com.zalteto.srat.presentation.ui.home.HomeViewModel

class CurrentUserIdHandler(val viewModel: HomeViewModel) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        if (p1 as Int != -1) {
            viewModel.setUserId(p1)
        }
    }
}
