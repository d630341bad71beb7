/*
 * Carries one police station record (ids, place names, a combined label and coordinates kept as
 * strings) between Android components through a Parcel. writeToParcel writes the int id and then
 * the ten strings in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two lists must always change together.
 */
package com.zalteto.srat.presentation.ui.accident

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PoliceStationView(
    val id_comisaria: Int,
    val comisaria: String,
    val iddpto: String,
    val idprov: String,
    val iddist: String,
    val nombdep: String,
    val nombprov: String,
    val nombdist: String,
    val concat: String,
    val latitud: String,
    val longitud: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id_comisaria)
        parcel.writeString(comisaria)
        parcel.writeString(iddpto)
        parcel.writeString(idprov)
        parcel.writeString(iddist)
        parcel.writeString(nombdep)
        parcel.writeString(nombprov)
        parcel.writeString(nombdist)
        parcel.writeString(concat)
        parcel.writeString(latitud)
        parcel.writeString(longitud)
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoliceStationView> {
        override fun createFromParcel(parcel: Parcel): PoliceStationView {
            // Each readString is forced non-null with !!, so a parcel with a null string at any
            // position throws NullPointerException.
            return PoliceStationView(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PoliceStationView?> {
            return arrayOfNulls(size)
        }
    }
}
