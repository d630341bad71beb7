/*
 * Supplies the police station search screen's presenter to PoliceStationFragment.
 */
package com.zalteto.srat.presentation.ui.accident

import androidx.fragment.app.viewModels
import accident.ui.PoliceStationFragment
import app.accident.state.ConfigStatusSource

class SearchPoliceStationFragment : PoliceStationFragment() {

    /**
     * Scoped to the parent fragment, so sibling fragments under that parent share one instance.
     */
    val statusSource: ConfigStatusSource by viewModels<SearchViewModel>(
        ownerProducer = ::requireParentFragment,
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
    )

    override fun createPresenter(): ConfigStatusSource = statusSource
}
