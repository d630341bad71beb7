/*
 * Holds one involved vehicle's details for the accident file screens as a Parcelable value,
 * pairing most numeric ids with their display text. The parcel layout is a fixed sequence:
 * writeToParcel writes the fields in declaration order, and the private constructor reads them
 * back in that same order. Adding, removing or reordering a field means changing both sides
 * together, or later fields will be read from the wrong slots. Android rebuilds instances through
 * the CREATOR companion.
 */
package com.zalteto.srat.presentation.ui.accident.file

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Tells R8/ProGuard shrinking not to remove or rename this class.
 */
@Keep
data class InvolvedVehicleView(
    val involvedVehicleId: String,
    val plate: String,
    val vehicleTypeId: Int,
    val vehicleType: String,
    val soatStatusId: Int,
    val soatStatus: String,
    val citvStatusId: Int,
    val citvStatus: String,
    val vehicleSituationId: Int,
    val vehicleSituation: String,
    val truckPlate: String,
    val insuranceCompanyId: Int,
    val insuranceCompany: String,
    val transportModeId: Int,
    val transportMode: String,
    val transportModeStatusId: Int,
    val transportModeStatus: String,
    val circulationCardId: Int,
    val circulationCard: String,
    val hasSutranGps: Boolean,
    val cardAccidentId: Int,
    val involvedVehicleCode: String,
    val otherVehicleType: String,
    val otherCompanyInsurance: String,
    val truckPlate2: String,
    val brand: String,
    val model: String,
    val otherTransportMode: String,
    val listIndex: Int? = -1
) : Parcelable {
    /**
     * Each read must match the type and position of the matching write. The non-null assertions
     * hold because every string field is non-null when written. A Boolean travels as an int, so
     * any non-zero value reads as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.involvedVehicleId)
        parcel.writeString(this.plate)
        parcel.writeInt(this.vehicleTypeId)
        parcel.writeString(this.vehicleType)
        parcel.writeInt(this.soatStatusId)
        parcel.writeString(this.soatStatus)
        parcel.writeInt(this.citvStatusId)
        parcel.writeString(this.citvStatus)
        parcel.writeInt(this.vehicleSituationId)
        parcel.writeString(this.vehicleSituation)
        parcel.writeString(this.truckPlate)
        parcel.writeInt(this.insuranceCompanyId)
        parcel.writeString(this.insuranceCompany)
        parcel.writeInt(this.transportModeId)
        parcel.writeString(this.transportMode)
        parcel.writeInt(this.transportModeStatusId)
        parcel.writeString(this.transportModeStatus)
        parcel.writeInt(this.circulationCardId)
        parcel.writeString(this.circulationCard)
        // Encoded as 1 or 0 to match the `!= 0` check in the reading constructor.
        parcel.writeInt(if (this.hasSutranGps) 1 else 0)
        parcel.writeInt(this.cardAccidentId)
        parcel.writeString(this.involvedVehicleCode)
        parcel.writeString(this.otherVehicleType)
        parcel.writeString(this.otherCompanyInsurance)
        parcel.writeString(this.truckPlate2)
        parcel.writeString(this.brand)
        parcel.writeString(this.model)
        parcel.writeString(this.otherTransportMode)
        // Presence flag for the nullable list index, followed by its value when set
        parcel.writeInt(this.listIndex?.let { 1 } ?: 0)
        // The value follows only when the flag is 1. A null index takes one int (0), while the
        // default -1 takes two (1, then -1) and reads back as -1, not null.
        this.listIndex?.let { parcel.writeInt(it) }

    }

    /**
     * Returns 0 because no file descriptors or other special objects are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcelled objects. newArray returns
     * an array of nulls that the caller fills in.
     */
    companion object CREATOR : Parcelable.Creator<InvolvedVehicleView> {
        override fun createFromParcel(parcel: Parcel): InvolvedVehicleView {
            return InvolvedVehicleView(parcel)
        }

        override fun newArray(size: Int): Array<InvolvedVehicleView?> {
            return arrayOfNulls(size)
        }
    }
}
