/*
 * Shows a list of car accidents with a collapsible advanced-search card above it. onCreate builds
 * the adapter once, onCreateView inflates the binding, and onViewCreated restores the card state,
 * attaches click listeners and adapter callbacks, then subscribes to the view model. The expanded
 * flag is the shared state: toggleAdvancedCard flips it and animates the layout to match, and the
 * flag is saved across recreation. Date pickers open on demand at today's date, and the companion
 * gives static access to the view model and binding.
 */
package com.zalteto.srat.presentation.ui.accident

import android.app.DatePickerDialog
import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.zalteto.srat.R
import java.util.Calendar
import app.core.result.EventObserver
import app.core.util.hideKeyboardFrom
import app.accident.adapter.CarAccidentAdapter
import app.accident.databinding.ProfileEditBinding
import app.prefs.PreferenceStore
import accident.ui.AccidentDateListener
import accident.ui.AccidentFragmentBase
import accident.ui.AccidentListObserver
import accident.ui.DeleteAccidentObserver
import accident.ui.EditionNavigator
import unnamed.AccidentListClickListener
import unnamed.AccidentSearchClickListener
import unnamed.AccidentItemCallback
import unnamed.AccidentTextObserver

class AccidentFragment : AccidentFragmentBase() {
    lateinit var binding : ProfileEditBinding
    lateinit var accidentAdapter: CarAccidentAdapter

    /**
     * viewModels returns a Lazy, so the view model is created on the first read of viewModel.
     */
    @JvmField val viewModelDelegate = viewModels<AccidentViewModel>()
    val viewModel by viewModelDelegate
    lateinit var prefs: PreferenceStore

    /**
     * True while the advanced form card is shown.
     */
    @JvmField var expanded = false
    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         // Created here rather than in onCreateView, so the same adapter survives view recreation
         // and is reattached to the recycler in onViewCreated.
         accidentAdapter = CarAccidentAdapter()
    }

    /**
     * Flips expanded, then updates visibility, icon rotation, title text and separator anchor to
     * match; the open animation takes 300 ms and the close animation takes 200 ms.
     */
    fun toggleAdvancedCard() {
        hideKeyboardFrom(this)
        val transition = TransitionInflater.from(contextWrapper)
            .inflateTransition(R.transition.info_card_toggle)
        expanded = !expanded
        transition.duration = if (expanded) 300L else 200L
        // Must run before the property changes below, or they apply at once with no animation.
        TransitionManager.beginDelayedTransition(binding.contentLayout.parent as ViewGroup, transition)
        binding.formContainer.visibility = if (expanded) View.VISIBLE else View.GONE
        // A rotationX of 180 flips the icon upside down while the card is open.
        binding.avatarImage.rotationX = if (expanded) 180.0f else 0.0f
        binding.titleText.text = if (expanded) getString(R.string.hide_advanced_search) else getString(R.string.show_advanced_search)

        // The separator sits below contentLayout when open and below the guideline when closed;
        // requestLayout makes the new constraint take effect.
        val params = binding.separator.layoutParams as ConstraintLayout.LayoutParams
        if (expanded) {
            params.topToBottom = binding.contentLayout.id
        } else {
            params.topToBottom = binding.guideline.id
        }
        binding.separator.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = ProfileEditBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onViewCreated after rotation.
        outState.putBoolean("expanded.key", expanded)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.apply {
            val shouldBeExpanded = getBoolean("expanded.key") //expandiendo la vista para restaurar el estado previo a la rotacion
            // Example: saved true and field false; the field is forced to false and toggled once,
            // ending true with the card shown on the new view.
            if (expanded != shouldBeExpanded) {
                expanded = false
                toggleAdvancedCard()
            }
        } ?: run {
            // With no saved state, a field still true from an earlier view is set to false and
            // toggled back to true, so the new binding shows the open card.
            if (expanded) {
                expanded = !expanded
                toggleAdvancedCard()
            }
        }

        binding.run {
            itemsRecycler.adapter = accidentAdapter
            // The integer argument selects which action the shared listener class runs for each
            // view.
            buttonBar.setOnClickListener(AccidentListClickListener(1, this@AccidentFragment))
            saveButton.setOnClickListener(AccidentSearchClickListener(0, this, this@AccidentFragment))
            cancelButton.setOnClickListener(AccidentListClickListener(4, this))
            topDivider.setOnClickListener(AccidentSearchClickListener(1, this, this@AccidentFragment))

                accidentAdapter.onCarAccidentClick = AccidentItemCallback(0, this@AccidentFragment)
                accidentAdapter.onEditAccidentClick =  EditionNavigator(this@AccidentFragment)
                accidentAdapter.onMapDetailClick = AccidentItemCallback(1, this@AccidentFragment)
                accidentAdapter.onDeleteAccidentClick = AccidentItemCallback(2, this@AccidentFragment)

                footerDivider.setOnClickListener(AccidentListClickListener(2, this@AccidentFragment))
                bottomDivider.setOnClickListener(AccidentListClickListener(3, this@AccidentFragment))
                actionButton.setOnClickListener(AccidentListClickListener(0, this@AccidentFragment))
        }
        viewModel.apply {
            // Observers use viewLifecycleOwner, so they detach when the view is destroyed;
            // accidents and deleteResult go through EventObserver, while status and title are
            // observed directly.
            accidents.observe(viewLifecycleOwner, EventObserver(AccidentListObserver(this@AccidentFragment)))
            status.observe(viewLifecycleOwner, AccidentTextObserver(0,this@AccidentFragment))
            title.observe(viewLifecycleOwner, AccidentTextObserver(1,this@AccidentFragment))
            deleteResult.observe(viewLifecycleOwner, EventObserver(DeleteAccidentObserver(this@AccidentFragment)))

        }

    }

    /**
     * Does nothing when contextWrapper is null; the flags tell AccidentDateListener which date the
     * pick fills.
     */
    fun showDatePicker(start_date: Boolean = false, end_date: Boolean = false) {
        val wrapper = contextWrapper
        if (wrapper != null){
            val c = Calendar.getInstance()
            val year = c.get(Calendar.YEAR)
            val month = c.get(Calendar.MONTH)
            // Calendar months are zero-based, which matches what DatePickerDialog expects.
            val day = c.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                wrapper, AccidentDateListener(
                    this,
                    start_date,
                    end_date
                ), year, month, day
            ).show()
        }
    }

    companion object {
        const val DEFAULT_ARG = 0

        //simple accessors
        @JvmStatic
        fun getViewModel(context: AccidentFragment) = context.viewModel
        @JvmStatic
        fun getBinding(context: AccidentFragment) = context.binding
    }
}
