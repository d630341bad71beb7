/*
 * Submits a new accident record. registerNewAccident packs its arguments into InsertAccidentParams
 * in constructor order and collects the flow from insertNewAccidentsUseCase. It suspends until
 * that flow completes and publishes each emission to mutableAddressResult.
 * registerAccidentCoroutine renames the values: accidentType becomes id, detail becomes
 * description and fileDescription becomes imageEncoded. In its call, address comes before detail,
 * unlike its own parameter order.
 */
package accident.ui

import app.accident.insert.InsertAccidentParams
import com.zalteto.srat.presentation.ui.accident.NewAccidentViewModel
import kotlinx.coroutines.flow.collect

suspend fun NewAccidentViewModel.registerNewAccident(
    date: String,
    time: String,
    id: Int,
    address: String,
    description: String,
    latitude: Double,
    longitude: Double,
    departmentId: String,
    provinceId: String,
    districtId: String,
    filename: String,
    originalFilename: String,
    imageEncoded: String,
    policeStation: Int
) {
    insertNewAccidentsUseCase(
        InsertAccidentParams(
            date,
            time,
            id,
            address,
            description,
            latitude,
            longitude,
            departmentId,
            provinceId,
            districtId,
            filename,
            originalFilename,
            imageEncoded,
            policeStation
        )
    ).collect {
        // Each emission replaces the previous value, so readers see only the latest result.
        mutableAddressResult.value = it
    }
}

/**
 * [registerNewAccident] called with the view model and the names step 4's upload observer gives the values.
 */
suspend fun registerAccidentCoroutine(
    viewModel: NewAccidentViewModel,
    accidentDate: String,
    accidentTime: String,
    accidentType: Int,
    detail: String,
    address: String,
    latitude: Double,
    longitude: Double,
    departmentId: String,
    provinceId: String,
    districtId: String,
    fileDocumentName: String,
    fileOriginalDocumentName: String,
    fileDescription: String,
    policeStationId: Int
) = viewModel.registerNewAccident(
    accidentDate, accidentTime, accidentType, address, detail, latitude, longitude,
    departmentId, provinceId, districtId, fileDocumentName, fileOriginalDocumentName, fileDescription, policeStationId
)
