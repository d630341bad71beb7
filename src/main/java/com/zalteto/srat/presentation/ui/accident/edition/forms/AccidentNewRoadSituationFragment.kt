/*
 * Shows the form for registering a new road situation or modifying an existing one. args.isNew
 * chooses the titles, whether the fields are filled from args.road, and which view model result is
 * followed. Each click goes to a listener object built from the binding and this fragment: save,
 * back and road type have their own listeners, RoadSituationClickListener handles zone and
 * walkability, and ClearFieldClickHandler handles the clear buttons. The register result arrives
 * through viewModel.count and the update result through viewModel.status. Both go to onDataLoaded,
 * which shows the loading dialog, goes back on success or shows a toast on failure.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms

import android.os.Bundle
import app.accident.edition.forms.HiltAccidentNewRoadSituationFragmentBase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zalteto.srat.R
import app.accident.databinding.FragmentAccidentNewRoadSituationBinding
import app.accident.edition.forms.AccidentNewRoadSituationFragmentArgs
import app.accident.edition.forms.RoadSituationBackClickListener
import app.accident.edition.forms.RoadSituationSaveClickListener
import app.accident.edition.forms.RoadTypeClickListener
import app.core.result.Resource
import app.core.util.showToast
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ClearFieldClickHandler
import unnamed.RoadSituationClickListener

@AndroidEntryPoint
class AccidentNewRoadSituationFragment : HiltAccidentNewRoadSituationFragmentBase() {
    
    val args: AccidentNewRoadSituationFragmentArgs by navArgs()
    
    val viewModel: RoadViewModel by viewModels()
    
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccidentNewRoadSituationBinding
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccidentNewRoadSituationBinding.inflate(layoutInflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // One flag drives both texts, so a new form reads as register and an edit reads as update.
        binding.title.text = getString(
            if (args.isNew) R.string.title_new_road_situation else R.string.title_modify_road_situation
        )
        binding.registerAction.text = getString(
            if (args.isNew) R.string.register_title else R.string.update_title
        )
        
        // Fields are filled only when editing and road is non-null; an edit opened with a null
        // road keeps every field empty.
        if (!args.isNew) {
            args.road?.let { road ->
                binding.edtRoadType.setText(road.road)
                binding.edtUrbanZone.setText(road.zone)
                binding.edtWalkability.setText(road.walkability)
                binding.edtOtherRoadType.setText(road.otherRoadType)
                // The extra text input is shown only when roadTypeId is 9 and hidden for every
                // other id.
                binding.textInputLayoutOtherRoadType.isVisible = road.roadTypeId == 9
            }
        }
        
        binding.cancelAction.setOnClickListener { handleBackClick() }
        binding.registerAction.setOnClickListener { 
            handleSaveClick(binding, viewModel)
        }
        // Road type opens its handler; zone (1) and walkability (0) open RoadSituationClickListener.
        binding.roadTypeView.setOnClickListener { handleRoadClick(viewModel) }
        binding.urbanZoneView.setOnClickListener(RoadSituationClickListener(1, binding, this))
        binding.walkabilityView.setOnClickListener(RoadSituationClickListener(0, binding, this))
        binding.clearRoad.setOnClickListener { handleClearRoad() }
        binding.clearZone.setOnClickListener { handleClearZone() }
        binding.clearWalkability.setOnClickListener { handleClearWalkability() }
        
        // Both sources call the same handler, and onDataLoaded, not the observer that fired,
        // decides which value is shown from args.isNew.
        viewModel.count.observe(viewLifecycleOwner) { onDataLoaded(viewModel, binding) }
        viewModel.status.observe(viewLifecycleOwner) { onDataLoaded(viewModel, binding) }
    }

    /** Goes back without saving (RoadSituationBackClickListener). */
    private fun handleBackClick() = RoadSituationBackClickListener(this).onClick(binding.cancelAction)

    /** Checks the required fields, then registers or updates the road situation (RoadSituationSaveClickListener). */
    private fun handleSaveClick(binding: FragmentAccidentNewRoadSituationBinding, viewModel: RoadViewModel) =
        RoadSituationSaveClickListener(binding, this).onClick(binding.registerAction)

    /** Opens the road-type picker of [viewModel]'s road types (RoadTypeClickListener). */
    private fun handleRoadClick(viewModel: RoadViewModel) =
        RoadTypeClickListener(binding, this).onClick(binding.roadTypeView)

    /** The clear buttons: ClearFieldClickHandler 0 road type, 1 urban zone, 2 walkability. */
    private fun handleClearRoad() = ClearFieldClickHandler(0, binding).onClick(binding.clearRoad)

    private fun handleClearZone() = ClearFieldClickHandler(1, binding).onClick(binding.clearZone)

    private fun handleClearWalkability() = ClearFieldClickHandler(2, binding).onClick(binding.clearWalkability)

    /**
     * Shows the result of the register (count) or the update (status): the loading dialog while
     * it runs, back to the list on success, the error otherwise.
     */
    private fun onDataLoaded(viewModel: RoadViewModel, binding: FragmentAccidentNewRoadSituationBinding) {
        // For example, when isNew is true and count holds Loading, the dialog is shown; a later
        // Success closes it and navigates up.
        when (val result = (if (args.isNew) viewModel.count else viewModel.status).value) {
            is Resource.Loading -> showLoading()
            is Resource.Success -> {
                dismissLoading()
                findNavController().navigateUp()
            }
            is Resource.Failure -> {
                dismissLoading()
                showToast("Error: ${result.error}")
            }
            // The chosen LiveData has no value yet, which happens when only the other source has
            // emitted, so nothing changes on screen.
            null -> Unit
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
