package app.core.util

import app.accident.entity.CarAccidentEntity
import app.accident.entity.MapCarAccidentDetailEntity
import app.map.model.MapCarAccidentDetailView
import com.zalteto.srat.presentation.ui.accident.CarAccidentView

/** The accident as the list, the file and the map detail show it. */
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
            it.carAccidentFileId, it.documentName, it.originalDocumentName, it.fileDescription, it.isActive, it.filePath
        )
    },
    userCreation = userCreation,
    isActive = isActive,
    appCurrentUserCode = appCurrentUserCode,
    deceasedNumber = deceasedNumber,
    injuredNumber = injuredNumber
)

/** The accident detail as the map's info window and the wizard's last step show it. */
fun MapCarAccidentDetailEntity.toView(): MapCarAccidentDetailView = MapCarAccidentDetailView(
    carAccidentId, carAccidentExternalCode, accidentType, factDetail, registrationDate, registrationTime
)
