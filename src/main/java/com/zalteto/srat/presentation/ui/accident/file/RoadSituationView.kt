package com.zalteto.srat.presentation.ui.accident.file

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The road situation of an accident as the lists and the road-situation form show it (obtenerSituacionVia).
 * [listIndex] is the row's position in its list.
 */
@Keep
data class RoadSituationView(
    val roadSituationId: Int,
    val carAccidentId: Int,
    val roadTypeId: Int,
    val road: String,
    val zone: String,
    val walkability: String,
    val otherRoadType: String,
    val listIndex: Int? = -1
) : Parcelable {

    /** Reads the fields in the order [writeToParcel] writes them. */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(roadSituationId)
        parcel.writeInt(carAccidentId)
        parcel.writeInt(roadTypeId)
        parcel.writeString(road)
        parcel.writeString(zone)
        parcel.writeString(walkability)
        parcel.writeString(otherRoadType)
        // A presence flag precedes the value, so a null listIndex reads back as null.
        listIndex?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoadSituationView> {
        override fun createFromParcel(parcel: Parcel): RoadSituationView = RoadSituationView(parcel)

        override fun newArray(size: Int): Array<RoadSituationView?> = arrayOfNulls(size)
    }
}
