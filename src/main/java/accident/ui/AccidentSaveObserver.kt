/*
 * Handles the result of saving an accident for the step-4 fragment. Loading shows the indicator,
 * and failure hides it and shows a retry toast. On success with a pending refresh, it shows a
 * toast, pops the back stack and emits a main event. Otherwise it fetches the detail of the saved
 * accident by the returned id and publishes each emission to mapDetailSource.
 */
package accident.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.core.result.Event
import app.core.result.Resource
import app.core.util.showToast
import app.core.util.toView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class AccidentSaveObserver(private val fragment: NewAccidentStep4Fragment): androidx.lifecycle.Observer<Resource<Int>> {
    override fun onChanged(it: Resource<Int>?) {
        when(it) {
            is Resource.Success -> {
                if(fragment.hasPendingRefresh) {
                    fragment.showToast("Se registró accidente exitosamente")
                    fragment.findNavController().popBackStack()
                    // A new Event instance is set each time, so a repeated Unit payload still
                    // arrives as a distinct value.
                    fragment.mainViewModel.mainEvents.value = Event(Unit)
                } else {
                    val carAccidentId = it.data
                    // The coroutine runs in the view model's scope. It keeps collecting after this
                    // callback returns and is cancelled along with the view model. Loading is not
                    // dismissed on this path.
                    fragment.viewModel.viewModelScope.launch {
                        fragment.viewModel.getMapCarAccidentDetailUseCase.execute(carAccidentId).collect { result ->
                            fragment.viewModel.mapDetailSource.value = when (result) {
                                is Resource.Success -> {
                                    // The non-null assertion throws if a success arrives with null
                                    // data.
                                    Resource.Success(result.data!!.toView())
                                }
                                is Resource.Failure -> {
                                    result
                                }
                                is Resource.Loading -> {
                                    result
                                }
                                // A null emission clears mapDetailSource to null.
                                null -> null
                            }
                        }
                    }
                }
            }
            is Resource.Loading -> {
                Timber.d("Loading...")
                fragment.showLoading()
            }
            is Resource.Failure -> {
                Timber.d("Error: ${it.error}")
                fragment.showToast("No se pudo registrar accidente, intente de nuevo.")
                fragment.dismissLoading()
            }
            else -> Unit
        }
    }
}
