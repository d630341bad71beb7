/*
 * Inflates the onboarding layout, gives its view pager an OnboardingPagerAdapter and ties the page
 * indicator to that pager, then returns the layout root as the fragment's view.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.accident.databinding.OnboardingBinding

/**
 * The info tab: pages through the onboarding pages with a page indicator.
 */
class InfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardingBinding.inflate(inflater, container, false)
        // The child fragment manager makes this fragment the owner of the page fragments.
        binding.viewPager.adapter = OnboardingPagerAdapter(childFragmentManager)
        binding.pageIndicator.setViewPager(binding.viewPager)
        return binding.root
    }
}
