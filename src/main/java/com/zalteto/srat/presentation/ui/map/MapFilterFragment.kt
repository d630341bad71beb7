package com.zalteto.srat.presentation.ui.map

import androidx.fragment.app.viewModels
import app.accident.form.AccidentFilterState
import app.map.MapFilterFragmentBase
import app.map.model.MapDropDownsView.DepartmentView
import app.map.model.MapDropDownsView.DistrictView
import app.map.model.MapDropDownsView.ProvinceView

/**
 * The filter sheet of the accident maps, hosted as the child `filter_sheet` of the map fragment:
 * it edits the filter state of the map's [MapViewModel] and lists the departments, provinces and
 * districts of the map catalogue (listarAccidenteMapaCombo.json).
 */
class MapFilterFragment : MapFilterFragmentBase() {

    companion object {
        /** Key of the fragment result that carries the picked AccidentFilters. */
        const val FILTERS_KEY = "filters"
    }

    private val mapViewModel by viewModels<MapViewModel>({ requireParentFragment() })

    override fun createViewModel(): AccidentFilterState = mapViewModel

    override fun getDepartmentItems(): List<DepartmentView> =
        mapViewModel.searchResults.value?.departments.orEmpty()

    override fun getProvinceItems(): List<ProvinceView> =
        mapViewModel.searchResults.value?.provinces.orEmpty()

    override fun getDistrictItems(): List<DistrictView> =
        mapViewModel.searchResults.value?.districts.orEmpty()
}
