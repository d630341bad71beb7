/*
 * First onboarding page; it inflates its static layout with attachToRoot false, since the pager
 * attaches the view itself.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalteto.srat.R

class OnboardingWelcomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_welcome, container, false)
    }
}
