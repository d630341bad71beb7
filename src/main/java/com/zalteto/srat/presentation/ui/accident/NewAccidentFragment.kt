/*
 * Runs a four-page wizard for entering a new accident, built on a ViewPager2 whose swiping is
 * turned off, so the page changes only when the view model posts an event. clearEvents moves one
 * page forward, successEvents one page back, and errorEvents returns to the first page. After each
 * move, updateStepper repaints the progress bars and the step headers to match the current page.
 * The pages come from pageFactories through AccidentPagerAdapter. The companion functions let code
 * that holds this fragment reach its binding and stepper, which only works after onCreateView has
 * run.
 */
package com.zalteto.srat.presentation.ui.accident

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.accident.databinding.FragmentNewAccidentBinding
import accident.ui.AccidentLocationFragment
import accident.ui.NewAccidentFragmentBase
import accident.ui.NewAccidentStep2Fragment
import accident.ui.NewAccidentStep3Fragment
import accident.ui.NewAccidentStep4Fragment
import app.picker.BaseLoadingFragment
import app.core.result.EventObserver
import com.zalteto.srat.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NewAccidentFragment : NewAccidentFragmentBase() {

    /**
     * Set in onCreateView; reading it earlier, including through requireBinding, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNewAccidentBinding

    private val viewModel: NewAccidentViewModel by viewModels()

    companion object {
        // Builders in page order, so index equals pager position; the count of four drives both
        // the item count and the offscreen limit, and each call yields a new fragment as
        // FragmentStateAdapter expects.
        private val pageFactories = arrayOf<() -> BaseLoadingFragment>(
            { AccidentLocationFragment() }, { NewAccidentStep2Fragment() },
            { NewAccidentStep3Fragment() }, { NewAccidentStep4Fragment() }
        )

        // JvmStatic so Java callers can reach it as a plain static method.
        @JvmStatic
        fun requireBinding(fragment: NewAccidentFragment) = fragment.binding

        @JvmStatic
        fun updateStepper(fragment: NewAccidentFragment) = fragment.updateStepper()
    }

    /**
     * For page n (0-based), bars 1 to n+1 turn red, the rest gray, and only header n+1 is shown;
     * e.g. page 2 paints bars 1 to 3 red, bar 4 gray, and shows stepper3Container. A position
     * outside 0 to 3 matches no branch and leaves the views unchanged.
     */
    private fun updateStepper() {
        when (binding.viewpager.currentItem) {
            0 -> {
                binding.viewProgress1.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress2.setBackgroundColor(resources.getColor(R.color.gray, null))
                binding.viewProgress3.setBackgroundColor(resources.getColor(R.color.gray, null))
                binding.viewProgress4.setBackgroundColor(resources.getColor(R.color.gray, null))
                binding.stepper1Container.isVisible = true
                binding.stepper2Container.isVisible = false
                binding.stepper3Container.isVisible = false
                binding.stepper4Container.isVisible = false
            }

            1 -> {
                binding.viewProgress1.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress2.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress3.setBackgroundColor(resources.getColor(R.color.gray, null))
                binding.viewProgress4.setBackgroundColor(resources.getColor(R.color.gray, null))
                binding.stepper1Container.isVisible = false
                binding.stepper2Container.isVisible = true
                binding.stepper3Container.isVisible = false
                binding.stepper4Container.isVisible = false

            }

            2 -> {
                binding.viewProgress1.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress2.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress3.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress4.setBackgroundColor(resources.getColor(R.color.gray, null))
                binding.stepper1Container.isVisible = false
                binding.stepper2Container.isVisible = false
                binding.stepper3Container.isVisible = true
                binding.stepper4Container.isVisible = false
            }

            3 -> {
                binding.viewProgress1.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress2.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress3.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.viewProgress4.setBackgroundColor(resources.getColor(R.color.red, null))
                binding.stepper1Container.isVisible = false
                binding.stepper2Container.isVisible = false
                binding.stepper3Container.isVisible = false
                binding.stepper4Container.isVisible = true
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and no container, so the root is not attached
        // here; the FragmentManager attaches the returned view.
        binding = FragmentNewAccidentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewpager.apply {
            // A limit of four keeps every page created and alive, so what the user typed in one
            // step survives moving to another.
            offscreenPageLimit = pageFactories.size
            // With swiping off, the event observers below are the only way pages change.
            isUserInputEnabled = false
            adapter = AccidentPagerAdapter(this@NewAccidentFragment)

        }

        // Observed with viewLifecycleOwner so a destroyed view's binding is not touched once the
        // view is gone.
        viewModel.clearEvents.observe(
            viewLifecycleOwner,
            EventObserver<Unit> {
                // ViewPager2 clamps the target to the last page, so advancing from page 3 stays on
                // page 3; the stepper is redrawn afterwards to match the new position.
                binding.viewpager.currentItem = binding.viewpager.currentItem + 1
                updateStepper()
            }
        )

        viewModel.successEvents.observe(
            viewLifecycleOwner,
            EventObserver<Unit> {
                // Going back from page 0 is clamped to 0 by ViewPager2.
                binding.viewpager.currentItem = binding.viewpager.currentItem - 1
                updateStepper()
            }
        )

        viewModel.errorEvents.observe(
            viewLifecycleOwner,
            EventObserver<Unit> {
                // Jumps straight to the location page, whatever the current page.
                binding.viewpager.currentItem = 0
                updateStepper()
            }
        )
    }

    inner class AccidentPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount() = pageFactories.size

        /**
         * Position indexes pageFactories directly, so it must stay below getItemCount.
         */
        override fun createFragment(position: Int) = pageFactories[position]()
    }


}
