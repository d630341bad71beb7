/*
 * Collects the map accident use case and republishes each emission in the order emitted. Only
 * successful data is converted to its view form with toView; loading and failure states pass
 * through unchanged.
 */
package app.home

import app.accident.usecase.MapCarAccidentParams
import app.core.result.Resource
import app.core.util.toView
import com.zalteto.srat.presentation.ui.home.HomeViewModel
import kotlinx.coroutines.flow.collect

suspend fun HomeViewModel.fetchMapCarAccidents(params: MapCarAccidentParams) {
    getMapCarAccidentsUseCase(params).collect {
        mutableMapCarAccidents.setValue(
            when (it) {
                is Resource.Loading -> it
                is Resource.Success -> Resource.Success(it.data.toView())
                is Resource.Failure -> it
            }
        )
    }
}
