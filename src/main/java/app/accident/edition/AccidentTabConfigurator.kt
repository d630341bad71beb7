/*
 * Titles each edition tab with the fragment's TITLE_IDS string resource at the tab's position; a
 * position past its end throws an index out-of-bounds exception.
 */
package app.accident.edition

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalteto.srat.presentation.ui.accident.edition.AccidentEditionFragment

class AccidentTabConfigurator(private val fragment: AccidentEditionFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.resources.getString(AccidentEditionFragment.TITLE_IDS[position])
    }
}
