/*
 * Shows an accident search filter form inside a bottom sheet and turns the user's choices into
 * filter values. Subclasses supply the state holder and the department, province and district
 * lists. onActivityCreated must run before the form works: it attaches the sheet behavior, fits
 * the sheet to system insets, keeps back handling in step with the sheet state, sets up click
 * handlers and binds each LiveData from the state holder to its field. Clicks and dialogs send
 * choices to the state holder, and its observers write them back into the fields. showSheet and
 * hideSheet may run before the behavior exists, in which case the state waits in
 * pendingSheetState.
 */
package app.accident.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.accident.databinding.FragmentFiltersBinding
import app.core.util.doOnApplyWindowInsets
import app.core.util.findDescriptionById
import app.core.util.showSingleChoiceDialog
import app.core.util.showSingleChoiceDialogTypeAccidentSearch
import app.map.model.MapDropDownsView.DepartmentView
import app.map.model.MapDropDownsView.DistrictView
import app.map.model.MapDropDownsView.ProvinceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.map.MapFilterFragment
import com.zalteto.srat.presentation.widget.SpinnerView
import unnamed.AccidentFormClickHandler
import unnamed.DistanceObserver

/**
 * Subclasses implement the four abstract methods; everything else, including the cascade of
 * location fields, is shared here.
 */
abstract class BaseFilterSheetFragment : Fragment() {

    /**
     * Set in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FragmentFiltersBinding
    /**
     * Assigned from createViewModel in onActivityCreated; every click handler and observer reads
     * it, so none may run earlier.
     */
    lateinit var viewModel: AccidentFilterState

    /**
     * Taken from the sheet's CoordinatorLayout params; the isInitialized checks let sheet-state
     * calls arrive before it is set.
     */
    private lateinit var behavior: BottomSheetBehavior<*>

    // -1 while no sheet state is waiting for the behavior to be attached
    private var pendingSheetState: Int = -1
    /**
     * Radius in km of the last selectRange call. It starts at 1 to match R_1 and is passed as the
     * last AccidentFilters argument.
     */
    var filterColorMode = 1
    /**
     * Created disabled, so back presses pass through until the sheet leaves the collapsed or
     * hidden state. While it is enabled it hides the sheet only when the sheet is fully expanded;
     * in any other enabled state the press is taken and nothing changes.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (this@BaseFilterSheetFragment::behavior.isInitialized &&
                behavior.state == BottomSheetBehavior.STATE_EXPANDED
            ) {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Called once for each onActivityCreated; the result replaces viewModel.
     */
    abstract fun createViewModel(): AccidentFilterState
    /**
     * These three lists are fetched again each time a dialog opens or a location observer fires,
     * so subclasses may return data that changes over time.
     */
    abstract fun getDepartmentItems(): List<DepartmentView>
    abstract fun getProvinceItems(): List<ProvinceView>
    abstract fun getDistrictItems(): List<DistrictView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as owner ties the callback to its lifecycle, so it is
        // removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = createViewModel()
        val sheet = binding.filterSheet
        // Fails fast when the layout does not place the sheet in a CoordinatorLayout with a
        // BottomSheetBehavior, since every later step needs the behavior.
        val params = sheet.layoutParams as? CoordinatorLayout.LayoutParams
            ?: throw IllegalArgumentException("view is not a child of CoordinatorLayout")
        behavior = params.behavior as? BottomSheetBehavior<*>
            ?: throw IllegalArgumentException("view not associated with this behavior")

        // Read once, before any insets arrive, so each inset pass adds to the layout's own peek
        // height instead of to the last result. For example, a peek of 120 with a bottom gesture
        // inset of 48 gives 168, and a later pass with an inset of 0 goes back to 120, not 168.
        val lastStableNavigationBar = behavior.peekHeight
        // Kept for the same reason as the peek height; it is 0 when the root has no margin params.
        val contentInitialBottomMargin =
            (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        binding.root.doOnApplyWindowInsets { view, insets, _ ->
            val systemBars = insets.systemGestureInsets
            behavior.peekHeight = systemBars.bottom + lastStableNavigationBar

            // The cast is unchecked here, unlike the safe cast used for
            // contentInitialBottomMargin.
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = insets.systemWindowInsetBottom + contentInitialBottomMargin
            view.layoutParams = layoutParams
        }

        // Keeps the back callback enabled exactly while the sheet is neither collapsed nor hidden.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                backPressedCallback.isEnabled =
                    newState != BottomSheetBehavior.STATE_COLLAPSED &&
                            newState != BottomSheetBehavior.STATE_HIDDEN
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        // When a layout is already done and none is pending, the hook runs now. Otherwise a
        // listener removes itself on the first layout change, so the hook runs only once.
        if (sheet.isLaidOut && !sheet.isLayoutRequested) {
            onSheetLaidOut()
        } else {
            sheet.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    onSheetLaidOut()
                }
            })
        }

        // Applies a show or hide request made before the behavior existed, then resets to -1 so a
        // later onActivityCreated does not apply it again.
        if (pendingSheetState != -1) {
            behavior.state = pendingSheetState
            pendingSheetState = -1
        }
        // The state callback reports only changes, so the starting state has to be read directly.
        backPressedCallback.isEnabled =
            behavior.state != BottomSheetBehavior.STATE_COLLAPSED &&
                    behavior.state != BottomSheetBehavior.STATE_HIDDEN
        // All four radius buttons share one handler, which tells them apart by which view was
        // clicked.
        binding.action1Km.setOnClickListener(this::onDistanceClickListener)
        binding.action3Km.setOnClickListener(this::onDistanceClickListener)
        binding.action5Km.setOnClickListener(this::onDistanceClickListener)
        binding.action10Km.setOnClickListener(this::onDistanceClickListener)
        binding.applyFiltersAction.setOnClickListener(AccidentFormClickHandler(1, binding, this))
        // The accident type, district and both date fields share one handler despite its name.
        binding.accidentTypeView.setOnClickListener(this::onAccidentDateClickListener)
        binding.districtView.setOnClickListener(this::onAccidentDateClickListener)
        binding.startDateView.setOnClickListener(this::onAccidentDateClickListener)
        binding.endDateView.setOnClickListener(this::onAccidentDateClickListener)

        // Clearing the department blanks all three location fields, because province and district
        // belong to a department.
        binding.departmentView.setOnClickListener { view ->
            showSingleChoiceDialog(
                requireActivity().layoutInflater,
                requireContext(),
                "Departamento",
                view,
                getDepartmentItems(),
                { department -> viewModel.onDepartmentSelectedHandler(department) },
                onClearListener = {
                    binding.edtDepartment.text?.clear()
                    binding.edtProvince.text?.clear()
                    binding.edtDistrict.text?.clear()
                }
            )
        }
        // Clearing the province blanks province and district but leaves the department.
        binding.provinceView.setOnClickListener { view ->
            showSingleChoiceDialog(
                requireActivity().layoutInflater,
                requireContext(),
                "Provincia",
                view,
                getProvinceItems(),
                { province -> viewModel.onProvinceSelectedHandler(province) },
                onClearListener = {
                    binding.edtProvince.text?.clear()
                    binding.edtDistrict.text?.clear()
                }
            )
        }
        binding.clearFilterAction.setOnClickListener {
            viewModel.onClearFiltersHandler()
        }

        viewModel.getRadius().observe(viewLifecycleOwner, DistanceObserver(0, this))
        viewModel.getOverThirtyDays().observe(viewLifecycleOwner) {
            // Comparing with true turns a null value into an unchecked box.
            binding.ckbOver30days.isChecked = it == true
        }
        viewModel.getAccidentCode().observe(viewLifecycleOwner) {
            binding.edtAccidentCode.setText(it)
        }
        // The days value is turned into a string and passed with the accident type list to
        // findDescriptionById; a value of 2 becomes the id "2", which that list pairs with
        // "Choque".
        viewModel.getDays().observe(viewLifecycleOwner) { binding.edtAccidentType.setText(accidentTypeItems().findDescriptionById(it.toString())) }

        viewModel.getStartDate().observe(viewLifecycleOwner) {
            binding.edtStartDate.setText(it)
        }
        viewModel.getEndDate().observe(viewLifecycleOwner) {
            binding.edtEndDate.setText(it)
        }
        // Order matters for the cascade. A new department blanks province and district, and a new
        // province blanks district, so a lower level never keeps a value from another parent; a
        // recreated view gets the stored values top-down, so each level is filled after its blanking.
        viewModel.department().observe(viewLifecycleOwner) {
            // Each DepartmentView is mapped through defaultItem so that the description lookup
            // runs over items.
            binding.edtDepartment.setText(getDepartmentItems().map { d -> d.defaultItem() }.findDescriptionById(it))
            // Makes the field focusable and then drops its focus, so showing a value does not
            // leave the field focused.
            binding.edtDepartment.isFocusable = true
            binding.edtDepartment.clearFocus()
            binding.edtProvince.setText("")
            binding.edtDistrict.setText("")
        }
        viewModel.province().observe(viewLifecycleOwner) {
            binding.edtProvince.setText(getProvinceItems().map { p -> p.defaultItem() }.findDescriptionById(it))
            binding.edtProvince.isFocusable = true
            binding.edtProvince.clearFocus()
            binding.edtDistrict.setText("")
        }
        viewModel.district().observe(viewLifecycleOwner) {
            binding.edtDistrict.setText(getDistrictItems().map { d -> d.defaultItem() }.findDescriptionById(it))
            binding.edtDistrict.isFocusable = true
            binding.edtDistrict.clearFocus()
        }

    }

    /**
     * If this runs before the behavior is set, only the last request is kept: showSheet followed
     * by hideSheet leaves the sheet hidden once it is attached.
     */
    fun showSheet() {
        if (::behavior.isInitialized) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            pendingSheetState = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun hideSheet() {
        if (::behavior.isInitialized) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
        } else {
            pendingSheetState = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Runs once the sheet has a layout; its body is empty.
     */
    fun onSheetLaidOut() {}

    // Stores the chosen range in km and highlights its button
    fun selectRange(range: RadiusKm) {
        // Each branch sets all four buttons, so the old highlight is cleared along with the new
        // one being set, and filterColorMode always matches the highlighted km value.
        when (range) {
            RadiusKm.R_1 -> {
                filterColorMode = 1
                binding.action1Km.setButtonBackgroundColor(R.color.darkBlue)
                binding.action3Km.setButtonBackgroundColor(R.color.white)
                binding.action5Km.setButtonBackgroundColor(R.color.white)
                binding.action10Km.setButtonBackgroundColor(R.color.white)
                binding.action1Km.setButtonTextColor(R.color.white)
                binding.action3Km.setButtonTextColor(R.color.black)
                binding.action5Km.setButtonTextColor(R.color.black)
                binding.action10Km.setButtonTextColor(R.color.black)
            }

            RadiusKm.R_3 -> {
                filterColorMode = 3
                binding.action1Km.setButtonBackgroundColor(R.color.white)
                binding.action3Km.setButtonBackgroundColor(R.color.darkBlue)
                binding.action5Km.setButtonBackgroundColor(R.color.white)
                binding.action10Km.setButtonBackgroundColor(R.color.white)
                binding.action1Km.setButtonTextColor(R.color.black)
                binding.action3Km.setButtonTextColor(R.color.white)
                binding.action5Km.setButtonTextColor(R.color.black)
                binding.action10Km.setButtonTextColor(R.color.black)
            }

            RadiusKm.R_5 -> {
                filterColorMode = 5
                binding.action1Km.setButtonBackgroundColor(R.color.white)
                binding.action3Km.setButtonBackgroundColor(R.color.white)
                binding.action5Km.setButtonBackgroundColor(R.color.darkBlue)
                binding.action10Km.setButtonBackgroundColor(R.color.white)
                binding.action1Km.setButtonTextColor(R.color.black)
                binding.action3Km.setButtonTextColor(R.color.black)
                binding.action5Km.setButtonTextColor(R.color.white)
                binding.action10Km.setButtonTextColor(R.color.black)
            }

            RadiusKm.R_10 -> {
                filterColorMode = 10
                binding.action1Km.setButtonBackgroundColor(R.color.white)
                binding.action3Km.setButtonBackgroundColor(R.color.white)
                binding.action5Km.setButtonBackgroundColor(R.color.white)
                binding.action10Km.setButtonBackgroundColor(R.color.darkBlue)
                binding.action1Km.setButtonTextColor(R.color.black)
                binding.action3Km.setButtonTextColor(R.color.black)
                binding.action5Km.setButtonTextColor(R.color.black)
                binding.action10Km.setButtonTextColor(R.color.white)
            }
        }
    }

    /**
     * Resolves the color resource with no theme; Resources.getColor(int, Theme) needs API 23 or
     * higher.
     */
    private fun MaterialButton.setButtonBackgroundColor(color: Int) {
        setBackgroundColor(this@BaseFilterSheetFragment.resources.getColor(color, null))
    }

    private fun MaterialButton.setButtonTextColor(color: Int) {
        setTextColor(this@BaseFilterSheetFragment.resources.getColor(color, null))
    }

    /**
     * Views are matched by equality against the four buttons; any other view does nothing.
     */
    private fun onDistanceClickListener(view: View) {
        with(binding) {
            when (view) {
                action1Km -> viewModel.onRadiusSelectedHandler(RadiusKm.R_1)
                action3Km -> viewModel.onRadiusSelectedHandler(RadiusKm.R_3)
                action5Km -> viewModel.onRadiusSelectedHandler(RadiusKm.R_5)
                action10Km -> viewModel.onRadiusSelectedHandler(RadiusKm.R_10)
            }
        }
    }

    private fun onAccidentDateClickListener(view: View) {
        with(binding) {
            // Both callbacks only pass the picked id to the state holder; the matching observers
            // fill in the text.
            val selectType: ((String) -> Unit) = { type ->
                viewModel.onAccidentTypeSelectedHandler(type)
            }

            val selectDistrict: ((String) -> Unit) = { district ->
                viewModel.onDistrictSelectedHandler(district)
            }

            when (view) {
                accidentTypeView -> showSingleChoiceDialogTypeAccidentSearch(
                    requireContext(),
                    "Seleccione un tipo de accidente",
                    view,
                    accidentTypeItems(),
                    selectType
                )

                // Clearing here blanks only the district, since no level depends on it.
                districtView -> showSingleChoiceDialog(
                    requireActivity().layoutInflater, requireContext(),
                    "Distrito",
                    view,
                    getDistrictItems(),
                    selectDistrict,
                    onClearListener = {
                        edtDistrict.text?.clear()
                    }
                )

                // Picking a start date clears the end date, and picking an end date clears the
                // start date, so only the latest pick is kept. For example, choosing a start and
                // then an end leaves only the end set.
                startDateView -> DatePicker.showSingleDatePicker(
                    childFragmentManager,
                    view
                ) { date ->
                    viewModel.onStartDateSelectedHandler(date)
                    viewModel.onEndDateSelectedHandler("")
                }

                endDateView -> DatePicker.showSingleDatePicker(
                    childFragmentManager,
                    view
                ) { date ->
                    viewModel.onEndDateSelectedHandler(date)
                    viewModel.onStartDateSelectedHandler("")
                }

            }
        }
    }

    /**
     * Reads the form as shown on screen. Blank fields become null, and the type and location
     * fields hold the descriptions that the observers wrote, not ids. The values are sent as a
     * bundle under MapFilterFragment.FILTERS_KEY, with filterColorMode standing for the radius.
     */
    private fun onFilterClickListener(view: View) {
        with(binding) {
            val accidentType = edtAccidentType.text.toString().takeIf { it.isNotBlank() }
            val startDate = edtStartDate.text.toString().takeIf { it.isNotBlank() }
            val endDate = edtEndDate.text.toString().takeIf { it.isNotBlank() }
            val department = edtDepartment.text.toString().takeIf { it.isNotBlank() }
            val province = edtProvince.text.toString().takeIf { it.isNotBlank() }
            val district = edtDistrict.text.toString().takeIf { it.isNotBlank() }
            val last30Days = ckbOver30days.isChecked

            setFragmentResult(
                MapFilterFragment.FILTERS_KEY,
                AccidentFilters(
                    accidentType,
                    startDate,
                    endDate,
                    department,
                    province,
                    district,
                    last30Days,
                    filterColorMode
                ).toBundle()
            )
        }
    }

    /**
     * Builds a new list on each call, ordered by description; the ids are strings and do not
     * follow that order.
     */
    fun accidentTypeItems(): List<SpinnerView.Item> {
        return listOf(
            SpinnerView.Item("1", "Atropello"),
            SpinnerView.Item("6", "Atropello Fuga"),
            SpinnerView.Item("8", "Caída de pasajero"),
            SpinnerView.Item("2", "Choque"),
            SpinnerView.Item("9", "Choque con objeto fijo"),
            SpinnerView.Item("7", "Choque Fuga"),
            SpinnerView.Item("3", "Despiste"),
            SpinnerView.Item("11", "Especial"),
            SpinnerView.Item("5", "Ferroviario"),
            SpinnerView.Item("10", "Incendio"),
            SpinnerView.Item("4", "Volcadura")
        )
    }
}
