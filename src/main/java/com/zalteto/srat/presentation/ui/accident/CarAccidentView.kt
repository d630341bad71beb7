/*
 * Holds one car accident record for the UI layer and lets it travel between Android components as
 * a Parcelable. writeToParcel writes each field in a fixed order, and the private Parcel
 * constructor reads them back in that same order. Any field added, removed or reordered must
 * change both places together. The optional nested file record is written inline after an int
 * presence flag, so the reader knows whether to consume it. toMapDetailView narrows the record to
 * the six fields the map model takes.
 */
package com.zalteto.srat.presentation.ui.accident

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.map.model.MapCarAccidentDetailView

/**
 * Keep stops code shrinking from removing or renaming this class. Every property has a default, so
 * the class can also be built with no arguments.
 */
@Keep
data class CarAccidentView(
    val id: Int = 0,
    val externalCode: String = "",
    val internalCode: String = "",
    val status: String = "",
    val typeId: Int = 0,
    val typeDescription: String = "",
    val address: String = "",
    val date: String = "",
    val time: String = "",
    val policeStationId: Int = 0,
    val policeStation: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val factDetail: String = "",
    val hexColor: String = "#FF000000",
    val kmAway: Int = 0,
    val department: String = "",
    val province: String = "",
    val district: String = "",
    val accidentFile: AccidentFileView? = null,
    val userCreation: Int = -1,
    val isActive: Boolean = true,
    val appCurrentUserCode: String? = null,
    val deceasedNumber: Int = 0,
    val injuredNumber: Int = 0,
) : Parcelable {

    /**
     * Arguments go by position, so their order must match the MapCarAccidentDetailView
     * constructor's parameter order.
     */
    fun toMapDetailView(): MapCarAccidentDetailView {
        return MapCarAccidentDetailView(
            this.id,
            this.externalCode,
            this.typeDescription,
            this.factDetail,
            this.date,
            this.time
        )
    }

    /**
     * Reads each slot in exactly the order writeToParcel wrote it. The non-null string fields use
     * !!, so a null string slot throws. appCurrentUserCode is nullable and is read without !!. For
     * accidentFile, a nonzero flag means the next six slots belong to the nested record.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        externalCode = parcel.readString()!!,
        internalCode = parcel.readString()!!,
        status = parcel.readString()!!,
        typeId = parcel.readInt(),
        typeDescription = parcel.readString()!!,
        address = parcel.readString()!!,
        date = parcel.readString()!!,
        time = parcel.readString()!!,
        policeStationId = parcel.readInt(),
        policeStation = parcel.readString()!!,
        latitude = parcel.readString()!!,
        longitude = parcel.readString()!!,
        factDetail = parcel.readString()!!,
        hexColor = parcel.readString()!!,
        kmAway = parcel.readInt(),
        department = parcel.readString()!!,
        province = parcel.readString()!!,
        district = parcel.readString()!!,
        accidentFile = if (parcel.readInt() != 0) AccidentFileView.CREATOR.createFromParcel(parcel) else null,
        userCreation = parcel.readInt(),
        isActive = parcel.readInt() != 0,
        appCurrentUserCode = parcel.readString(),
        deceasedNumber = parcel.readInt(),
        injuredNumber = parcel.readInt(),
    )

    /**
     * Nested Parcelable for an attached document, serialized with the same paired write and read
     * order as its parent.
     */
    data class AccidentFileView(
        val carAccidentFileId: Int = 0,
        val documentName: String = "",
        val originalDocumentName: String = "",
        val fileDescription: String = "",
        val isActive: Boolean = true,
        val filePath: String = "",
    ) : Parcelable {
        // Slot order here mirrors writeToParcel below. isActive comes back true for any nonzero
        // int.
        constructor(parcel: Parcel) : this(
            carAccidentFileId = parcel.readInt(),
            documentName = parcel.readString()!!,
            originalDocumentName = parcel.readString()!!,
            fileDescription = parcel.readString()!!,
            isActive = parcel.readInt() != 0,
            filePath = parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(carAccidentFileId)
            parcel.writeString(documentName)
            parcel.writeString(originalDocumentName)
            parcel.writeString(fileDescription)
            // Stores the boolean as 1 or 0, which the constructor reads as nonzero equals true.
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeString(filePath)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AccidentFileView> {
            override fun createFromParcel(parcel: Parcel): AccidentFileView = AccidentFileView(parcel)

            override fun newArray(size: Int): Array<AccidentFileView?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(externalCode)
        parcel.writeString(internalCode)
        parcel.writeString(status)
        parcel.writeInt(typeId)
        parcel.writeString(typeDescription)
        parcel.writeString(address)
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeInt(policeStationId)
        parcel.writeString(policeStation)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(factDetail)
        parcel.writeString(hexColor)
        parcel.writeInt(kmAway)
        parcel.writeString(department)
        parcel.writeString(province)
        parcel.writeString(district)
        // Presence flag for the optional file, followed by its data
        parcel.writeInt(accidentFile?.let { 1 } ?: 0)
        // The nested fields follow the flag with no length prefix. The reader must consume exactly
        // what AccidentFileView writes.
        accidentFile?.writeToParcel(parcel, 0)
        parcel.writeInt(userCreation)
        parcel.writeInt(if (isActive) 1 else 0)
        // The only nullable string. A null written here is read back as null.
        parcel.writeString(appCurrentUserCode)
        parcel.writeInt(deceasedNumber)
        parcel.writeInt(injuredNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks for.
     */
    companion object CREATOR : Parcelable.Creator<CarAccidentView> {
        override fun createFromParcel(parcel: Parcel): CarAccidentView = CarAccidentView(parcel)

        /**
         * Returns an array of the requested size with every element null.
         */
        override fun newArray(size: Int): Array<CarAccidentView?> = arrayOfNulls(size)
    }
}
