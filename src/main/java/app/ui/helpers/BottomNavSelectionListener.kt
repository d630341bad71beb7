/*
 * Switches bottom-navigation tabs by attaching the chosen NavHostFragment and publishing its
 * NavController to the LiveData. The fragment under currentTag is the base tab, and each other tab
 * is added in a back-stack entry named currentTag that is popped again on the next tap. Selection
 * state lives in the shared refs, so the caller sees the new selected tag and switching flag.
 */
package app.ui.helpers

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalteto.srat.R
import kotlin.jvm.internal.Ref

class BottomNavSelectionListener(
    private val fragmentManager: FragmentManager,
    private val fragmentTags: SparseArray<String>,
    private val selectedTagRef: Ref.ObjectRef<String>,
    private val currentTag: String,
    private val switchingRef: Ref.BooleanRef,
    private val viewModel: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returning false once state is saved avoids a commit that would throw, and the tapped
        // item is not shown as selected.
        if (fragmentManager.isStateSaved) {
            return false
        }
        val newlySelectedItemTag = fragmentTags[item.itemId]
        // Re-tapping the tab that is already selected changes nothing: no transaction and no
        // LiveData update.
        if (selectedTagRef.element == newlySelectedItemTag) {
            return false
        }

        // Clears any previously added tab before the next one is shown.
        fragmentManager.popBackStack(currentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Find the target fragment
        val selectedFragment =
            fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment
        // Exclude the first fragment tag because it's always in the back stack.
        if (currentTag != newlySelectedItemTag) {
            // Add fragment to back stack
            val transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.nav_default_enter_anim,
                    R.anim.nav_default_exit_anim,
                    R.anim.nav_default_pop_enter_anim,
                    R.anim.nav_default_pop_exit_anim
                )
                .attach(selectedFragment)
                .setPrimaryNavigationFragment(selectedFragment)

            // Detach all other Fragments
            for (i in 0 until fragmentTags.size()) {
                if (fragmentTags.valueAt(i) != newlySelectedItemTag) {
                    transaction.detach(fragmentManager.findFragmentByTag(currentTag)!!)
                }
            }
            transaction.addToBackStack(currentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedTagRef.element = newlySelectedItemTag
        // This is true only when the base tab is now selected, for example after tapping the
        // currentTag item while another tab was shown.
        switchingRef.element = selectedTagRef.element == currentTag
        viewModel.value = selectedFragment.navController
        return true
    }


}
