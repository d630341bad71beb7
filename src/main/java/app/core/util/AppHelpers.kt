@file:JvmName("AppHelpers")

package app.core.util

import accident.ui.PlaceByLatLngView
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.text.InputFilter
import android.util.Base64
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.accident.entity.CarAccidentEntity
import app.accident.entity.DriverEntity
import app.accident.entity.PlaceByLatLngEntity
import app.accident.entity.RoadSituationEntity
import app.picker.PickerBottomSheet
import app.ui.helpers.AttachStateListener
import app.ui.helpers.DateSetListener
import app.ui.helpers.LocationRationaleDialog
import app.ui.helpers.NoOpItemConsumer
import app.ui.helpers.SpinnerItemPickListener
import app.ui.helpers.ViewPaddingState
import app.ui.helpers.WindowInsetsListener
import com.google.android.material.textfield.TextInputEditText
import com.zalteto.srat.presentation.ui.accident.CarAccidentView
import com.zalteto.srat.presentation.ui.accident.file.DriverView
import com.zalteto.srat.presentation.ui.accident.file.RoadSituationView
import com.zalteto.srat.presentation.widget.SpinnerView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The one home of the app's helper functions. Kotlin callers import each function
 * from app.core.util; Java callers call AppHelpers.x(...), passing an extension's receiver first.
 */

// ---- Messages --------------------------------------------------------------------------------

/** Shows [message] in a short toast. */
fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** Shows the string resource [res] in a short toast. */
fun Fragment.showToast(@StringRes res: Int) {
    Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()
}

/** Logs [message] at debug level. */
fun logDebug(message: String) {
    Timber.d(message)
}

// ---- Permissions -----------------------------------------------------------------------------

/** Asks for fine location; every onRequestPermissionsResult of the app checks request code 1. */
fun requestLocationPermission(fragment: Fragment) {
    fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)
}

/** Shows the location rationale as a child dialog; its OK button requests the permission. */
fun Fragment.showLocationRationale() {
    LocationRationaleDialog().show(childFragmentManager, "my_location_rationale")
}

// ---- Keyboard and views ----------------------------------------------------------------------

/** Hides the soft keyboard shown for [view]. */
fun hideKeyboard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Hides the soft keyboard of the fragment's activity. */
fun hideKeyboardFrom(fragment: Fragment) {
    val activity = fragment.requireActivity()
    hideKeyboard(activity, activity.currentFocus ?: fragment.view ?: View(activity))
}

/** Limits the text of the field to [length] characters. */
fun EditText.setMaxLength(length: Int) {
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
}

/**
 * Calls [block] with the view, its insets and the padding the view had when this was called,
 * on every insets dispatch; insets are requested again when the view gets attached.
 */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, ViewPaddingState) -> Unit) {
    val paddingState = ViewPaddingState(
        paddingLeft, paddingTop, paddingRight, paddingBottom, paddingStart, paddingEnd
    )
    ViewCompat.setOnApplyWindowInsetsListener(this, WindowInsetsListener(block, paddingState))
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(AttachStateListener())
    }
}

/**
 * Shows the base64 photo [src] (bare or as a "data:image/...;base64," URI), or [placeholder] when
 * there is none or it cannot be decoded.
 */
fun ImageView.loadImage(src: String?, @DrawableRes placeholder: Int) {
    val bitmap = try {
        if (src.isNullOrBlank()) null else Base64.decode(src.substringAfter("base64,"), Base64.DEFAULT).let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    } catch (e: IllegalArgumentException) {
        null
    }
    if (bitmap != null) setImageBitmap(bitmap) else setImageResource(placeholder)
}

// ---- Pickers ---------------------------------------------------------------------------------

/**
 * Shows [items] in a PickerBottomSheet titled [hint]; the picked description is written into
 * [view], then [onPick] runs.
 */
@JvmOverloads
fun Fragment.showSpinnerPicker(
    items: List<SpinnerView.Item>,
    hint: String,
    view: TextInputEditText,
    onPick: (SpinnerView.Item) -> Unit = NoOpItemConsumer
) {
    val sheet = PickerBottomSheet()
    sheet.arguments = android.os.Bundle().apply {
        putParcelableArrayList("list", ArrayList(items))
        putString("title", hint)
    }
    sheet.optionListener = SpinnerItemPickListener(view, onPick)
    sheet.show(childFragmentManager, "picker")
}

/** Shows a date picker set to today; the picked date is written into [field] as dd/MM/yyyy. */
fun showDatePicker(fragment: Fragment, field: TextInputEditText) {
    val calendar = Calendar.getInstance()
    DatePickerDialog(
        fragment.requireContext(),
        DateSetListener(field),
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    ).show()
}

// ---- Spinner items ---------------------------------------------------------------------------

/** Code of the item whose description equals [text], or null. */
fun List<SpinnerView.Item>.findCodeByDescription(text: CharSequence?): String? =
    firstOrNull { it.description == text?.toString() }?.code

/** Code, as a number, of the item whose description equals [text]; null when none matches. */
fun List<SpinnerView.Item>.findIdByDescription(text: CharSequence?): Int? =
    findCodeByDescription(text)?.toIntOrNull()

/** Description of the item with [code], or "" when none has it. */
fun List<SpinnerView.Item>.findDescriptionById(code: String): String =
    firstOrNull { it.code == code }?.description ?: ""

// ---- Form fields -----------------------------------------------------------------------------

/** The field's text without surrounding blanks. */
fun TextInputEditText.getTrimValue(): String = text.toString().trim()

/** The field's text; [resName] only names the field. */
fun TextInputEditText.getEditTextValue(resName: String): String = text.toString()

/** Whether the field is empty or blank; [resName] only names the field. */
fun TextInputEditText.isEditTextBlank(resName: String): Boolean = text.isNullOrBlank()

/** True when [text] holds something other than blanks. */
fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()

/** True when [text] is null, empty or blank. */
fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

// ---- Numbers and dates -----------------------------------------------------------------------

/** The number in the text, or 0 when there is none (the fallback value). */
fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0

/** The number in the text, or 0.0 when there is none (coordinates). */
fun toDouble(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

/** Rewrites a date from pattern [from] to pattern [to]; a text that does not parse is returned as is. */
fun String.convertDate(from: String, to: String): String = try {
    val date = SimpleDateFormat(from, Locale.getDefault()).parse(this)
    if (date == null) this else SimpleDateFormat(to, Locale.getDefault()).format(date)
} catch (e: ParseException) {
    this
}

/** The date written with [pattern]. */
fun Date.formatDate(pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(this)

// ---- Coroutines and Hilt ---------------------------------------------------------------------

/** Starts [block] in [scope]. */
@JvmOverloads
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, start, block)

/** Throws IllegalStateException with [message] unless [condition] holds. */
fun checkState(condition: Boolean, message: String) {
    Preconditions.checkState(condition, message)
}

/** Hilt's default view-model factory of the fragment. */
fun getFragmentViewModelFactory(fragment: Fragment): ViewModelProvider.Factory? =
    DefaultViewModelFactories.getFragmentFactory(fragment)

/** Hilt's default view-model factory of the activity. */
fun getActivityViewModelFactory(activity: ComponentActivity): ViewModelProvider.Factory? =
    DefaultViewModelFactories.getActivityFactory(activity)

// ---- Entity -> view mappers ------------------------------------------------------------------

/** The driver as the lists and the driver form show it. */
fun DriverEntity.toDriverView(): DriverView = DriverView(
    id = driverId.toString(),
    accidentPersonCode = accidentPersonCode,
    driverType = driverType,
    documentType = documentType,
    documentNumber = driverDocumentNumber,
    birthday = birthday,
    sex = sex,
    driverName = driverName,
    driverLastName1 = driverLastName1,
    driverLastName2 = driverLastName2,
    licenseStatus = licenseStatus,
    driverStatus = driverStatus,
    driverSituation = driverSituation,
    hasPenalty = hasPenalty,
    penaltyDescription = penaltyDescription,
    plate = involvedVehiclePlate,
    involvedVehicleId = involvedVehicleId,
    firmPoints = firmPoints
)

/** The road situation as the lists and the road form show it. */
fun RoadSituationEntity.toRoadSituationView(): RoadSituationView = RoadSituationView(
    roadSituationId = roadSituationId,
    carAccidentId = carAccidentId,
    roadTypeId = roadTypeId,
    road = road,
    zone = zone,
    walkability = walkability,
    otherRoadType = otherRoadType
)

/** The ubigeo (department, province, district) found for a point. */
fun PlaceByLatLngEntity.toPlaceByLatLngView(): PlaceByLatLngView = PlaceByLatLngView(
    departmentId = departmentId,
    department = department,
    provinceId = provinceId,
    province = province,
    districtId = districtId,
    district = district
)

/** The map accidents as the accident maps show them (the first totals row gives the totals). */
fun app.accident.entity.MapCarAccidentEntity.toView(): app.map.model.MapCarAccidentView =
    app.map.model.MapCarAccidentView(
        quantity,
        carAccidents.map {
            app.map.model.MapCarAccidentView.MapCarAccidentFeatureView(
                it.latitude, it.longitude, it.accidentId, it.color, it.isToday
            )
        },
        totals.firstOrNull().let {
            app.map.model.MapCarAccidentView.MapTotalView(
                it?.totalAccidents ?: 0, it?.totalDeceased ?: 0, it?.totalInjured ?: 0
            )
        }
    )

/** The detail of a map accident as its info window shows it. */
fun app.accident.entity.MapCarAccidentDetailEntity.toView(): app.map.model.MapCarAccidentDetailView =
    app.map.model.MapCarAccidentDetailView(
        carAccidentId, carAccidentExternalCode, accidentType, factDetail, registrationDate, registrationTime
    )

/** The accident as the list, the map detail and the edition screens show it. */
fun CarAccidentEntity.toCarAccidentView(): CarAccidentView = CarAccidentView(
    id = id,
    externalCode = externalCode,
    internalCode = internalCode,
    status = status,
    typeId = typeId,
    typeDescription = typeDescription,
    address = address,
    date = date,
    time = time,
    policeStationId = policeStationId,
    policeStation = policeStation,
    latitude = latitude,
    longitude = longitude,
    factDetail = factDetail,
    hexColor = hexColor,
    kmAway = kmAway,
    department = department,
    province = province,
    district = district,
    accidentFile = file?.let {
        CarAccidentView.AccidentFileView(
            carAccidentFileId = it.carAccidentFileId,
            documentName = it.documentName,
            originalDocumentName = it.originalDocumentName,
            fileDescription = it.fileDescription,
            isActive = it.isActive,
            filePath = it.filePath
        )
    },
    userCreation = userCreation,
    isActive = isActive,
    appCurrentUserCode = appCurrentUserCode,
    deceasedNumber = deceasedNumber,
    injuredNumber = injuredNumber
)

/** The one-row list the accident file screen starts from. */
fun toFileList(view: CarAccidentView): List<CarAccidentView> = listOf(view)

/**
 * Single-choice dialog over catalogue [items] (map department/province/district views or spinner
 * items): [onSelect] gets the code of the picked item; "Limpiar" runs [onClearListener].
 */
fun showSingleChoiceDialog(
    inflater: android.view.LayoutInflater,
    context: Context,
    title: String,
    view: View,
    items: List<Any>,
    onSelect: (String) -> Unit,
    onClearListener: () -> Unit = {}
) {
    val options = items.map {
        when (it) {
            is app.map.model.MapDropDownsView.DepartmentView -> it.defaultItem()
            is app.map.model.MapDropDownsView.ProvinceView -> it.defaultItem()
            is app.map.model.MapDropDownsView.DistrictView -> it.defaultItem()
            else -> it as SpinnerView.Item
        }
    }
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(options.map { it.description }.toTypedArray()) { _, which -> onSelect(options[which].code) }
        .setNeutralButton("Limpiar") { _, _ -> onClearListener() }
        .show()
}

/**
 * Single-choice dialog of accident types: the picked description is written into the field of
 * [view] and [onSelect] gets its code.
 */
fun showSingleChoiceDialogTypeAccidentSearch(
    context: Context,
    title: String,
    view: View,
    items: List<SpinnerView.Item>,
    onSelect: (String) -> Unit
) {
    androidx.appcompat.app.AlertDialog.Builder(context)
        .setTitle(title)
        .setItems(items.map { it.description }.toTypedArray()) { _, which ->
            val field = (view as? com.google.android.material.textfield.TextInputLayout)?.editText ?: view as? EditText
            field?.setText(items[which].description)
            onSelect(items[which].code)
        }
        .show()
}

/** The involved vehicle as the lists and the vehicle form show it. */
fun app.accident.entity.InvolvedVehicleEntity.toInvolvedVehicleView(): com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView =
    com.zalteto.srat.presentation.ui.accident.file.InvolvedVehicleView(
        vehicleInvolvedId.toString(), vehiclePlate, vehicleTypeId, vehicleType, soatStatusId, soatStatus,
        citvStatusId, citvStatus, vehicleSituationId, vehicleSituation, truckPlate, insuranceCompanyId,
        insuranceCompany, transportModeId, transportMode, transportModeStatusId, transportModeStatus,
        circulationCardId, circulationCard, hasSutranGps, cardAccidentId, involvedVehicleCode,
        otherVehicleType, otherCompanyInsurance, truckPlate2, brand, model, otherTransportMode
    )

/** The passenger, pedestrian or occupant as the lists and the person form show it. */
fun app.accident.entity.PassengerPedestrianEntity.toPassengerPedestrianView(): com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView =
    com.zalteto.srat.presentation.ui.accident.file.PassengerPedestrianView(
        accidentPersonCode, occupantId, passengerId, pedestrianId, personTypeId, personType,
        personSituationId, personSituation, documentTypeId, documentType, documentNumber, birthDate,
        initialStatusId, initialStatus, confirmedStatusId, confirmedStatus, sexTypeId, sex,
        plateInvolvedVehicle, name, lastName1, lastName2, carAccidentId, involvedVehicleId
    )
