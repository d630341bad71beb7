package com.zalteto.srat.presentation.ui.accident.edition.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.zalteto.srat.R
import com.zalteto.srat.databinding.FragmentAccidentNewRoadSituationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccidentNewRoadSituationFragment : AccidentNewRoadSituationFragmentBase() {
    
    private val args: NewRoadSituationFragmentArgs by navArgs()
    
    private val viewModel: RoadViewModel by viewModels()
    
    private lateinit var binding: FragmentAccidentNewRoadSituationBinding
    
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
        
        // isNew selects both the title and the register button label, so the two always match.
        binding.title.text = getString(
            if (args.isNew) R.string.title_new_road_situation else R.string.title_modify_road_situation
        )
        binding.registerAction.text = getString(
            if (args.isNew) R.string.register_title else R.string.update_title
        )
        
        // Prefill happens only in edit mode. If road is null, the fields keep their layout
        // defaults.
        if (!args.isNew) {
            args.road?.let { road ->
                binding.edtRoadType.setText(road.road)
                binding.edtUrbanZone.setText(road.zone)
                binding.edtWalkability.setText(road.walkability)
                binding.edtOtherRoadType.setText(road.otherRoadType)
                // The other-road-type field is shown only for roadTypeId 9. Any other id hides it
                // even when otherRoadType has text.
                binding.textInputLayoutOtherRoadType.isVisible = road.roadTypeId == 9
            }
        }
        
        binding.cancelAction.setOnClickListener { handleBackClick() }
        binding.registerAction.setOnClickListener { 
            handleSaveClick(binding, viewModel)
        }
        // All three field views open the same handler.
        binding.roadTypeView.setOnClickListener { handleRoadClick(viewModel) }
        binding.urbanZoneView.setOnClickListener { handleRoadClick(viewModel) }
        binding.walkabilityView.setOnClickListener { handleRoadClick(viewModel) }
        binding.clearRoad.setOnClickListener { handleClearRoad() }
        binding.clearZone.setOnClickListener { handleClearZone() }
        binding.clearWalkability.setOnClickListener { handleClearWalkability() }
        
        // Both observers call the same handler. LiveData replays a held value on observe, so
        // onDataLoaded can run twice at start.
        viewModel.count.observe(viewLifecycleOwner) { onDataLoaded(viewModel, binding) }
        viewModel.status.observe(viewLifecycleOwner) { onDataLoaded(viewModel, binding) }
    }

    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
