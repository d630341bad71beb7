/*
 * Shows an accident's file in a RecyclerView: the adapter is first filled from the general data in
 * the navigation arguments, then the view model gets the accident id and its four LiveData streams
 * are observed. The observer objects receive this fragment so they can reach its adapter.
 */
package com.zalteto.srat.presentation.ui.accident.file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accident.adapter.AccidentFileAdapter
import app.accident.file.AccidentFileFragmentArgs
import app.accident.file.AccidentFileFragmentBase
import app.accident.file.PassengersObserver
import app.accident.file.RoadSituationsObserver
import app.accident.file.DriversObserver
import app.accident.file.InvolvedVehiclesObserver
import app.core.util.toFileList
import app.accident.databinding.FragmentAccidentFileBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccidentFileFragment : AccidentFileFragmentBase() {

    private val viewModel: AccidentFileViewModel by viewModels()

    private val navArgs: AccidentFileFragmentArgs by navArgs()

    lateinit var fileAdapter: AccidentFileAdapter

    lateinit var binding: FragmentAccidentFileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here rather than in onCreateView so the same adapter instance outlives view
        // recreation; onViewCreated depends on it being initialized before the view exists.
        fileAdapter = AccidentFileAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccidentFileBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting the id makes every switchMap in the view model start its use case; LiveData
        // keeps the value, so observers attached below still receive the results.
        viewModel.pageIndex.value = navArgs.carAccidentId

        val fileList = toFileList(navArgs.accidentGeneralData)

        fileAdapter.generalInfo = fileList
        fileAdapter.setItems(fileAdapter.buildItems(fileList))
        binding.recyclerView.adapter = fileAdapter

        viewModel.passengersPedestrians.observe(viewLifecycleOwner, PassengersObserver(this))
        viewModel.roadSituations.observe(viewLifecycleOwner, RoadSituationsObserver(this))
        viewModel.involvedVehicles.observe(viewLifecycleOwner, InvolvedVehiclesObserver(this))
        viewModel.drivers.observe(viewLifecycleOwner, DriversObserver(this))

    }
}
