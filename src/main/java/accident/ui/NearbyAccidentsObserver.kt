package accident.ui

import app.accident.common.Resource
import com.zalteto.srat.R
import z0.a.a

internal class NearbyAccidentsObserver(
  private val fragment: NewAccidentStep2Fragment
) : (Resource<*>) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Resource<*>) {
    when (value) {
      is Resource.Success<*> -> {
        val nearbyAccidents = value.data as List<*>?
        if (nearbyAccidents.isNullOrEmpty()) {
          // An empty or missing list never shows the results; postSuccess is called instead.
          fragment.viewModel.postSuccess()
        } else {
          fragment.showResults(true)
          a.a("seems I found ${nearbyAccidents.size} nearby accidents")
          val nearbyTotal = nearbyAccidents.size
          fragment.binding.title.text = fragment.resources.getQuantityString(
            R.plurals.title_new_accident_body_description_step2_value, nearbyTotal, nearbyTotal
          )
        }
        // Submitted in both branches, so an empty result also clears the adapter.
        fragment.nearbyAccidentAdapter.submitList(nearbyAccidents as List<Nothing>?)
        fragment.dismissLoading()
      }
      is Resource.Loading -> {
        a.a("Loading...")
        fragment.showLoading()
      }
      is Resource.Failure -> {
        a.a("Error!!")
        m0.d.a.b.a.Q0(fragment, value.error.toString())
        fragment.dismissLoading()
        // The adapter keeps any earlier list, but it is hidden after a failure.
        fragment.showResults(false)
      }
    }
  }
}
