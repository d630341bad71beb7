/*
 * Shows a searchable bottom-sheet list of police stations read from a bundled JSON asset, and can
 * reorder that list to the stations nearest a coordinate. Stations are loaded in onViewCreated,
 * but the sheet behavior is only bound in onActivityCreated. A searchNearestStations call made
 * before that just records an expand request in pendingSheetState, which onActivityCreated
 * applies. The adapter's allStations holds the full list and filteredStations holds what is shown,
 * and text search, station selection and nearest-station search all go through updateItems. The
 * back button hides the sheet while it is expanded.
 */
package accident.ui

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.createViewModelLazy
import app.accident.adapter.PoliceStationAdapter
import app.accident.adapter.StationDistanceComparator
import app.accident.databinding.FragmentPoliceStationBinding
import app.accident.state.ConfigStatusSource
import app.picker.BaseLoadingFragment
import app.core.util.doOnApplyWindowInsets
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import com.zalteto.srat.presentation.ui.accident.PoliceStationView
import com.zalteto.srat.presentation.ui.accident.StationLoc
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.IOException

abstract class PoliceStationFragment : BaseLoadingFragment() {

	companion object {
		const val DEFAULT_INDEX = 0
	}

	/**
	 * Scoped to the parent fragment's ViewModelStore and built with its factory, so this fragment
	 * and its parent get the same NewAccidentViewModel instance.
	 */
	private val viewModel: NewAccidentViewModel by createViewModelLazy(
		NewAccidentViewModel::class,
		ViewModelStoreSupplier { requireParentFragment() },
		{ requireParentFragment().defaultViewModelProviderFactory },
	)

	lateinit var presenter: ConfigStatusSource

	lateinit var binding: FragmentPoliceStationBinding

	lateinit var behavior: BottomSheetBehavior<*>

	lateinit var policeStationAdapter: PoliceStationAdapter

	private var policeStations: List<PoliceStationView>? = null

	// sheet state requested before the behavior was available; -1 when none
	var pendingSheetState = -1

	/**
	 * Starts disabled, and is enabled only while the sheet is neither collapsed (4) nor hidden
	 * (5). A press hides the sheet only from the expanded state (3); in other enabled states the
	 * press is taken with no effect.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() {
			if (::behavior.isInitialized && behavior.state == 3) {
				behavior.state = 5
			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// createPresenter comes from the subclass and runs here, after the view exists.
		presenter = createPresenter()

		val initialPeekHeight: Int
		val initialBottomMargin: Int

		// Both casts throw IllegalArgumentException unless the layout places contentSheet in a
		// CoordinatorLayout with a BottomSheetBehavior.
		with(binding) {
			val sheetParams = contentSheet.layoutParams as? CoordinatorLayout.LayoutParams
				?: throw IllegalArgumentException("view is not a child of CoordinatorLayout")
			behavior = sheetParams.behavior as? BottomSheetBehavior<*>
				?: throw IllegalArgumentException("view not associated with this behavior")

			// The base values are captured once, so each inset pass adds to them rather than to an
			// already padded value. For example, a peek height of 200 with a 48 px gesture inset
			// becomes 248 on every pass instead of growing.
			initialPeekHeight = behavior.peekHeight
			initialBottomMargin = (root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

			root.doOnApplyWindowInsets { v, insets, _ ->
				behavior.peekHeight = initialPeekHeight + insets.systemGestureInsets.bottom
				v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
					bottomMargin = initialBottomMargin + insets.systemWindowInsetBottom
				}
			}
		}
		val callback = object : BottomSheetBehavior.BottomSheetCallback() {
			override fun onSlide(bottomSheet: View, slideOffset: Float) {
			}

			// Keeps the back callback in step with the sheet: it is enabled for every state except
			// collapsed (4) and hidden (5).
			override fun onStateChanged(bottomSheet: View, newState: Int) {
				backPressedCallback.isEnabled = newState != 4 && newState != 5
			}
		}

		behavior.addBottomSheetCallback(callback)

		// the sheet state is read once the sheet has been laid out
		if (binding.contentSheet.isLaidOut && !binding.contentSheet.isLayoutRequested) {
			behavior.state
		} else {
			binding.contentSheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(
					v: View,
					left: Int,
					top: Int,
					right: Int,
					bottom: Int,
					oldLeft: Int,
					oldTop: Int,
					oldRight: Int,
					oldBottom: Int,
				) {
					v.removeOnLayoutChangeListener(this)
					behavior.state
				}
			})
		}

		// Applies an expand request that searchNearestStations made before behavior existed, then
		// resets the -1 marker so the request is applied once.
		if (pendingSheetState != -1) {
			behavior.state = pendingSheetState
			pendingSheetState = -1
		}
		// Sets the initial enabled flag, because the sheet callback only reports later state
		// changes.
		backPressedCallback.isEnabled = when (behavior.state) {
			4, 5 -> false
			else -> true
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		policeStationAdapter = PoliceStationAdapter()

		// Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
		// when the fragment is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		binding = FragmentPoliceStationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The asset is read and parsed on the calling thread between showLoading and
		// dismissLoading. An IOException is logged and leaves json null.
		showLoading()
		val gson = Gson()
		val json: String? = try {
			requireContext().assets.open("PoliceStation.json").bufferedReader().use { it.readText() }
		} catch (e: IOException) {
			e.printStackTrace()
			null
		}
		val type = object : TypeToken<MutableList<PoliceStationView>>() {}.type
		val stations: List<PoliceStationView> = gson.fromJson<List<PoliceStationView>>(json, type).toMutableList()
		policeStations = stations
		// allStations keeps the full list that both the text filter and searchNearestStations
		// start from.
		policeStationAdapter.allStations = stations
		policeStationAdapter.updateItems(stations)

		dismissLoading()

		with(binding) {
			rvCommissaries.adapter = policeStationAdapter

			cleanInputText.setOnClickListener(ClearSearchClickListener(this@PoliceStationFragment))

			edtSearchPoliceStation.addTextChangedListener(
				object : TextWatcher {
					override fun afterTextChanged(s: Editable?) {
						// Matching is a case-insensitive prefix test on comisaria or concat, so
						// typing "san" keeps a station whose comisaria starts with "San". Blank
						// input, including input of only spaces, restores every station.
						val input = s.toString().uppercase()
						when {
							input.isBlank() -> {
								policeStationAdapter.filteredStations = policeStationAdapter.allStations
								policeStationAdapter.updateItems(policeStationAdapter.allStations)
							}
							else -> {
								val filteredList = policeStationAdapter.allStations.filter { view ->
									view.comisaria.startsWith(input, ignoreCase = true) || view.concat.startsWith(input, ignoreCase = true)
								}
								policeStationAdapter.filteredStations = filteredList
								policeStationAdapter.updateItems(filteredList)
							}
						}
					}

					override fun beforeTextChanged(
						s: CharSequence?,
						start: Int,
						count: Int,
						after: Int,
					) {
					}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
					}
				},
			)
		}

		// "{0}" in the string resource is replaced with the station's comisaria. Writing that
		// message into the search field fires the text watcher, which filters the list by the
		// message text. Only after that is the sheet collapsed (4) and PoliceStationSelectAction
		// run.
		policeStationAdapter.onSelectedClickListener = { policeStationView ->
			val name = policeStationView.comisaria
			var message = getString(R.string.police_station_info_see)
			message = message.replace("{0}", name.toString())
			binding.edtSearchPoliceStation.setText(message)
			behavior.state = 4
			PoliceStationSelectAction(this@PoliceStationFragment)(policeStationView)
		}

		viewModel.carAccidentDetail.observe(viewLifecycleOwner, PoliceStationLocationObserver(this))
	}

	abstract fun createPresenter(): ConfigStatusSource

	/**
	 * If behavior is not bound yet, the call only records an expand (3) request and returns, with
	 * no sorting. Otherwise it expands the sheet, orders every station with
	 * StationDistanceComparator against the given point, and shows the first ten, or all stations
	 * when there are fewer than ten.
	 */
	fun searchNearestStations(latitude: Double, longitude: Double) {
		if (!::behavior.isInitialized) {
			pendingSheetState = 3
			return
		}
		behavior.state = 3

		val currentLocation = Location("").apply {
			this.latitude = latitude
			this.longitude = longitude
		}

		val stationDistances = policeStationAdapter.allStations.map { station ->
			val stationLocation = Location("").apply {
				this.latitude = station.latitud.toDouble()
				this.longitude = station.longitud.toDouble()
			}
			StationLoc(station, stationLocation)
		}

		val sortedStations = stationDistances.sortedWith(StationDistanceComparator(currentLocation))

		val nearestStations = sortedStations.take(10).map { it.policeStationView }.toMutableList()

		// Cleared first: the search watcher's blank branch shows the full list, which the nearest
		// stations then replace.
		binding.edtSearchPoliceStation.setText("")

		policeStationAdapter.filteredStations = nearestStations
		policeStationAdapter.updateItems(nearestStations)

		// Scrolls the list back to its first entry 500 ms later, posted on the calling thread's
		// Looper.
		Handler().postDelayed({
			binding.rvCommissaries.scrollToPosition(0)
		}, 500)
	}
}
