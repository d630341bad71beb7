/*
 * Pairs a police station record with a Location and writes both into one Parcel. The station's
 * fields are written inline, with no class header, and then the Location.
 */
package com.zalteto.srat.presentation.ui.accident

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StationLoc(
    val policeStationView: PoliceStationView,
    val clLocation: Location
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inline writing means the reader must use PoliceStationView.CREATOR at this same position
        // rather than readParcelable.
        policeStationView.writeToParcel(parcel, 0)
        parcel.writeParcelable(clLocation, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StationLoc> {
        override fun createFromParcel(parcel: Parcel): StationLoc {
            return StationLoc(
                PoliceStationView.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<Location>(StationLoc::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<StationLoc?> {
            return arrayOfNulls(size)
        }
    }
}
