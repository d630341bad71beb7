/*
 * Renders nearby-accident lookup states on the step-2 fragment. Loading calls showLoading, Failure
 * toasts the error and hides the results, and Success fills the list.
 */
package accident.ui

import app.core.result.Resource
import app.core.util.showToast
import com.zalteto.srat.R
import timber.log.Timber

internal class NearbyAccidentsObserver(
  private val fragment: NewAccidentStep2Fragment
) : (Resource<*>) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Resource<*>) {
    when (value) {
      is Resource.Success<*> -> {
        val nearbyAccidents = value.data as List<*>?
        if (nearbyAccidents.isNullOrEmpty()) {
          fragment.viewModel.postSuccess()
        } else {
          fragment.showResults(true)
          Timber.d("seems I found ${nearbyAccidents.size} nearby accidents")
          val nearbyTotal = nearbyAccidents.size
          // The count is passed twice, once to pick the plural form and once as the format
          // argument, so 3 selects the plural text that shows 3.
          fragment.binding.title.text = fragment.resources.getQuantityString(
            R.plurals.title_new_accident_body_description_step2_value, nearbyTotal, nearbyTotal
          )
        }
        fragment.nearbyAccidentAdapter.submitList(nearbyAccidents as List<Nothing>?)
        fragment.dismissLoading()
      }
      is Resource.Loading -> {
        Timber.d("Loading...")
        fragment.showLoading()
      }
      is Resource.Failure -> {
        Timber.d("Error!!")
        fragment.showToast(value.error.toString())
        fragment.dismissLoading()
        fragment.showResults(false)
      }
    }
  }
}
