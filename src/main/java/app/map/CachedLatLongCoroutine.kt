/*
 * Loads latitude and then longitude through their use cases, setting each value only on
 * Resource.Success and leaving it unchanged otherwise.
 */
package app.map

import app.core.result.Resource
import com.zalteto.srat.presentation.ui.map.MapViewModel

internal suspend fun MapViewModel.cachedLatLongCoroutine() {
    with(getLatitudeUseCase(Unit)) {
        if (this is Resource.Success) latitude.value = this.data
    }

    with(getLongitudeUseCase(Unit)) {
        if (this is Resource.Success) longitude.value = this.data
    }
}
