/*
 * Supplies the three onboarding pages to a view pager in a fixed order: welcome, register
 * accident, follow steps.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Each adapter builds its pages once, and getItem returns these same instances; positions
     * outside 0..2 throw ArrayIndexOutOfBoundsException.
     */
    private val pages: Array<Fragment> = arrayOf(
            OnboardingWelcomeFragment(),
            OnboardingRegisterAccidentFragment(),
            OnboardingFollowStepsFragment()
    )

    override fun getCount(): Int {
        return pages.count()
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }
}
