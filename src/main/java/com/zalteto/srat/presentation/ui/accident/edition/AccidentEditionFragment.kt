/*
 * Shows the accident edition screen. It reads the accident code and id from the navigation
 * arguments, stores them in the view model, shows the code in the title and pages between two tab
 * fragments. PAGE_FACTORIES supplies the pages through the inner FragmentStateAdapter.
 * TabLayoutMediator ties the tab strip to the pager, and AccidentTabConfigurator sets up each tab.
 * The code and id are stored before the adapter is attached, so they are already in place when the
 * pages are created.
 */
package com.zalteto.srat.presentation.ui.accident.edition

import android.os.Bundle
import app.accident.edition.HiltAccidentEditionFragmentBase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zalteto.srat.R
import app.accident.databinding.FragmentAccidentEditionBinding
import app.accident.edition.AccidentEditionFragmentArgs
import app.accident.edition.AccidentTabConfigurator
import com.zalteto.srat.presentation.ui.accident.edition.tabs.AccidentDetailFragment
import accident.flow.AccidentInformationFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccidentEditionFragment  : HiltAccidentEditionFragmentBase() {
    
    private val viewModel: AccidentEditionViewModel by viewModels()
    
    private val args: AccidentEditionFragmentArgs by navArgs()
    
    private lateinit var binding: FragmentAccidentEditionBinding
    
    companion object {
        // Tab titles and page factories share the same index
        val TITLE_IDS = arrayOf(R.string.information_title, R.string.details_title)
        /**
         * Constructor references, so each call builds a new fragment instance, which
         * FragmentStateAdapter needs because it owns and may recreate its pages.
         */
        val PAGE_FACTORIES: Array<() -> Fragment> = arrayOf(
            ::AccidentInformationFragment,
            ::AccidentDetailFragment
        )
    }
    
    inner class AccidentEditionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = PAGE_FACTORIES.size
        
        /**
         * A position outside the two entries would throw, but getItemCount keeps the pager within
         * PAGE_FACTORIES.size.
         */
        override fun createFragment(position: Int): Fragment = PAGE_FACTORIES[position]()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field, so onViewCreated depends on the lifecycle
        // having run onCreateView first.
        binding = FragmentAccidentEditionBinding.inflate(layoutInflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewModel.setAccidentCode(args.carAccidentCode)
        viewModel.setAccidentId(args.carAccidentId)
        
        binding.titleText.text = getString(R.string.accident_edition_subtitle_code, args.carAccidentCode)
        
        binding.viewPager.apply {
            // With two pages and a limit of two, both pages stay created, so switching tabs does
            // not rebuild either page or lose what it shows.
            offscreenPageLimit = PAGE_FACTORIES.size
            adapter = AccidentEditionPagerAdapter(this@AccidentEditionFragment)
            TabLayoutMediator(binding.tabLayout, this, AccidentTabConfigurator(this@AccidentEditionFragment)).attach()
        }
    }
}
