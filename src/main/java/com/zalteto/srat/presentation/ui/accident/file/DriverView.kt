/*
 * Carries one driver's data between screens as a Parcelable, so it can go into a navigation
 * bundle. The secondary constructor and writeToParcel must list the fields in the same order and
 * with the same types, because the parcel holds only values, not names. CREATOR rebuilds each
 * instance through that constructor.
 */
package com.zalteto.srat.presentation.ui.accident.file

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A driver of an accident as the lists and the driver form show it (row of listarConductorVehiculo).
 * [listIndex] is the row's position in its list.
 */
@Keep
data class DriverView(
    val id: String,
    val accidentPersonCode: String,
    val driverType: String,
    val documentType: String,
    val documentNumber: String,
    val birthday: String,
    val sex: String,
    val driverName: String,
    val driverLastName1: String,
    val driverLastName2: String,
    val licenseStatus: String,
    val driverStatus: String,
    val driverSituation: String,
    val hasPenalty: Boolean,
    val penaltyDescription: String,
    val plate: String,
    val involvedVehicleId: Int,
    val firmPoints: String,
    val listIndex: Int? = -1
) : Parcelable {

    /** Reads the fields in the order [writeToParcel] writes them. */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * Each string read back is forced non-null with !!, so every String field must be written
     * non-null; moving or retyping a field here needs the same change in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(accidentPersonCode)
        parcel.writeString(driverType)
        parcel.writeString(documentType)
        parcel.writeString(documentNumber)
        parcel.writeString(birthday)
        parcel.writeString(sex)
        parcel.writeString(driverName)
        parcel.writeString(driverLastName1)
        parcel.writeString(driverLastName2)
        parcel.writeString(licenseStatus)
        parcel.writeString(driverStatus)
        parcel.writeString(driverSituation)
        // The Boolean travels as an int: true as 1, false as 0, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (hasPenalty) 1 else 0)
        parcel.writeString(penaltyDescription)
        parcel.writeString(plate)
        parcel.writeInt(involvedVehicleId)
        parcel.writeString(firmPoints)
        // A presence flag precedes the value, so a null listIndex reads back as null.
        listIndex?.let {
            // Example: listIndex 2 writes 1 and then 2, while null writes only 0, so the reader
            // reads the flag first.
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    /**
     * 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds it as the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<DriverView> {
        override fun createFromParcel(parcel: Parcel): DriverView = DriverView(parcel)

        /**
         * Entries start as null.
         */
        override fun newArray(size: Int): Array<DriverView?> = arrayOfNulls(size)
    }
}
