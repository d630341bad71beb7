/*
 * Hosts the signed-in screen. onCreate injects through the Hilt component, inflates the layout,
 * builds the tabs and sends three view-model event streams to tab switches. setupTabs finds or
 * creates one NavHostFragment per navigation graph through obtainNavHostFragment, keeps only the
 * selected one attached and publishes its NavController as LiveData. currentNavController stores
 * that LiveData for onSupportNavigateUp, and each emitted controller gets the shared
 * visibilityListener. Tabs are built in onCreate on a fresh start and in onRestoreInstanceState
 * otherwise, so one creation builds them once.
 */
package com.zalteto.srat.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.accident.databinding.MainScreenBinding
import app.accident.state.MainActivityInjector
import app.accident.state.NavVisibilityListener
import app.core.result.EventObserver
import app.core.util.getActivityViewModelFactory
import app.ui.helpers.BottomNavSelectionListener
import com.zalteto.srat.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.jvm.internal.Ref
import unnamed.MainNavigationLambda

/**
 * The signed-in host: a bottom navigation with one NavHostFragment (and back stack) per tab:
 * home, map, accident list and info.
 */
@AndroidEntryPoint
class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * What the navigation listeners of this activity reach it through.
     */
    class MainActivityCallbacks(val activity: MainActivity)

    /**
     * Set in onCreate; getBinding reads it, so calling that before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding

    /**
     * Built through the factory that getDefaultViewModelProviderFactory below returns.
     */
    private val viewModel by viewModels<MainActivityViewModel>()

    /** The NavController of the tab on screen. */
    private var currentNavController: LiveData<NavController>? = null

    /**
     * One listener object is shared by every tab's controller, which lets setupBottomNavigationBar
     * remove it before adding it again.
     */
    private val visibilityListener = NavVisibilityListener(MainActivityCallbacks(this))

    /**
     * Created on first use, which is the generatedComponent() call at the top of onCreate.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Falls back to the AppCompat default when getActivityViewModelFactory returns null.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        getActivityViewModelFactory(this) ?: super.getDefaultViewModelProviderFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, as the other Hilt activities are.
        (generatedComponent() as MainActivityInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }
        // Home's shortcut shows the map tab; after an accident is registered or updated, home.
        viewModel.events.observe(this, EventObserver(tabSwitch(0)))
        // tabSwitch(1) serves both the registration and the update events, so they lead to the
        // same tab change.
        viewModel.mainEvents.observe(this, EventObserver(tabSwitch(1)))
        viewModel.navigation.observe(this, EventObserver(tabSwitch(1)))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The bar has restored its selected item; the tabs' NavHostFragments are found again by tag.
        setupBottomNavigationBar()
    }

    /**
     * Returns false while no tab controller is set or the LiveData holds no value yet.
     */
    override fun onSupportNavigateUp(): Boolean =
        currentNavController?.value?.navigateUp() ?: false

    /**
     * The cast lets EventObserver take MainNavigationLambda as a function of Unit; kind 0 serves
     * the events stream and kind 1 the other two.
     */
    @Suppress("UNCHECKED_CAST")
    private fun tabSwitch(kind: Int) = MainNavigationLambda(kind, this) as (Unit) -> Unit

    private fun setupBottomNavigationBar() {
        // The list order fixes the tabs: index 0 (nav_home) is the tab that back returns to, and
        // index i gets the tag bottomNavigation#i.
        val navGraphIds = listOf(
            R.navigation.nav_home,
            R.navigation.nav_map,
            R.navigation.nav_accident,
            R.navigation.nav_info
        )
        val controller = setupTabs(navGraphIds, supportFragmentManager)
        // Removing before adding keeps a single registration when the same controller is emitted
        // again.
        controller.observe(this) { navController ->
            navController.removeOnDestinationChangedListener(visibilityListener)
            navController.addOnDestinationChangedListener(visibilityListener)
        }
        currentNavController = controller
    }

    /**
     * Adds one NavHostFragment per graph (the graph id is the menu item id), shows the selected
     * one and lets BottomNavSelectionListener switch between them.
     */
    private fun setupTabs(navGraphIds: List<Int>, fragmentManager: FragmentManager): LiveData<NavController> {
        val navigation = binding.navigation
        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        var firstFragmentGraphId = 0

        navGraphIds.forEachIndexed { index, navGraphId ->
            val fragmentTag = "bottomNavigation#$index"
            // Reuses a fragment the manager already holds under this tag, as after recreation,
            // instead of adding a second one.
            val navHostFragment = obtainNavHostFragment(fragmentManager, fragmentTag, navGraphId)
            // A menu item whose id differs from this graph id never matches, so its tab is never
            // attached here.
            val graphId = navHostFragment.navController.graph.id
            if (index == 0) {
                firstFragmentGraphId = graphId
            }
            graphIdToTagMap.put(graphId, fragmentTag)
            if (navigation.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.navController
                // Only the selected tab is attached, and it becomes the primary navigation
                // fragment only when it is the first tab.
                fragmentManager.beginTransaction()
                    .attach(navHostFragment)
                    .apply { if (index == 0) setPrimaryNavigationFragment(navHostFragment) }
                    .commitNow()
            } else {
                // A detached tab keeps its fragment and state in the manager but has no view on
                // screen.
                fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
            }
        }

        // These holders are mutable boxes passed to BottomNavSelectionListener, and the back-stack
        // listener below reads isOnFirstFragment, so both see the same current values.
        val selectedItemTag = Ref.ObjectRef<String>()
        // Null when no tab matched the selected item.
        selectedItemTag.element = graphIdToTagMap[navigation.selectedItemId]
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId]
        val isOnFirstFragment = Ref.BooleanRef()
        // True when the selected tab is the first graph's tab; two null tags also compare equal.
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

        navigation.setOnNavigationItemSelectedListener(
            BottomNavSelectionListener(
                fragmentManager, graphIdToTagMap, selectedItemTag, firstFragmentTag,
                isOnFirstFragment, selectedNavController
            )
        )

        // Back from another tab returns to the first one.
        fragmentManager.addOnBackStackChangedListener {
            // Runs on every back-stack change: when not on the first tab and no entry is named
            // after the first tab's tag, selecting firstFragmentGraphId moves the bar to the first
            // tab.
            if (!isOnFirstFragment.element && !fragmentManager.isOnBackStack(firstFragmentTag)) {
                navigation.selectedItemId = firstFragmentGraphId
            }
            // A controller with no current destination is navigated to its graph id, which starts
            // that graph again.
            selectedNavController.value?.let { controller ->
                if (controller.currentDestination == null) {
                    controller.navigate(controller.graph.id)
                }
            }
        }
        // Callers observe this LiveData; it holds no value if no tab matched the selected item.
        return selectedNavController
    }

    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        fragmentTag: String,
        navGraphId: Int
    ): NavHostFragment {
        // A missing tag gives null, but a fragment of another type under this tag makes the cast
        // throw ClassCastException.
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existingFragment?.let { return it }
        val navHostFragment = NavHostFragment.create(navGraphId)
        // commitNow makes the fragment and its navController exist before setupTabs reads
        // graph.id.
        fragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, navHostFragment, fragmentTag)
            .commitNow()
        return navHostFragment
    }

    private fun FragmentManager.isOnBackStack(backStackName: String): Boolean {
        // Scans the entries from the bottom (0) to the top; a null entry name never matches.
        for (index in 0 until backStackEntryCount) {
            if (getBackStackEntryAt(index).name == backStackName) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Static on the class for Java callers, which read the binding through the activity they
         * are given.
         */
        @JvmStatic
        fun getBinding(activity: MainActivity): MainScreenBinding = activity.binding
    }
}
