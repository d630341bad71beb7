/*
 * Third onboarding page; it inflates its fixed layout without attaching it, leaving the attach to
 * the pager, and adds no behaviour of its own.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalteto.srat.R

class OnboardingFollowStepsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_follow_steps, container, false)
    }
}
