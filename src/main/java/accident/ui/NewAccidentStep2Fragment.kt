/*
 * Second step of the new-accident flow: it lists nearby accidents and offers continue, cancel and
 * already-registered buttons. The view model is shared with the parent fragment. Lookup results
 * arrive as Events and pass through NearbyAccidentsObserver, which drives showResults, the title
 * and the adapter.
 */
package accident.ui

import app.accident.adapter.NearbyAccidentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.core.result.EventObserver
import app.accident.databinding.FragmentNewAccidentStep2Binding
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import unnamed.NewAccidentActionListener

class NewAccidentStep2Fragment : NewAccidentStep2FragmentBase() {
  /**
   * Scoped to the parent fragment, so any fragment that scopes to the same parent gets this
   * instance.
   */
  val viewModel: NewAccidentViewModel by viewModels(ownerProducer = { requireParentFragment() })

  lateinit var nearbyAccidentAdapter: NearbyAccidentAdapter
  /**
   * Set in onCreateView. Because it is lateinit, reading it before then throws.
   */
  lateinit var binding: FragmentNewAccidentStep2Binding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    nearbyAccidentAdapter = NearbyAccidentAdapter()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentNewAccidentStep2Binding.inflate(layoutInflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Results start hidden until a non-empty Success arrives.
    showResults(false)
    binding.rcvNearbyAccidents.adapter = nearbyAccidentAdapter
    // All three buttons use the same listener type, told apart only by the index.
    binding.continueAction.setOnClickListener(NewAccidentActionListener(0, this))
    binding.cancelAction.setOnClickListener(NewAccidentActionListener(1, this))
    binding.alreadyRegisteredAction.setOnClickListener(NewAccidentActionListener(2, this))
    viewModel.accidents.observe(viewLifecycleOwner, EventObserver(NearbyAccidentsObserver(this)))
  }

  internal fun showResults(show: Boolean) {
    binding.title.visibility = if (show) View.VISIBLE else View.GONE
    binding.rcvNearbyAccidents.visibility = if (show) View.VISIBLE else View.GONE
    binding.alreadyRegisteredAction.visibility = if (show) View.VISIBLE else View.GONE
  }

  companion object {
    const val defaultIndex = 0
  }
}
