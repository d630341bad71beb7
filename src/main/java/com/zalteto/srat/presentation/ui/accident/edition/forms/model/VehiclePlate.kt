/*
 * Carries one involved vehicle's id and plate through Android parcels and into a spinner item;
 * writeToParcel writes the id and then the plate, and the creator reads them back in that same
 * order.
 */
package com.zalteto.srat.presentation.ui.accident.edition.forms.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zalteto.srat.presentation.widget.SpinnerView

@Keep
data class VehiclePlate(val involvedVehicleId: String, val plate: String) : Parcelable {

    fun toSpinnerItem() = SpinnerView.Item(involvedVehicleId, plate)


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(involvedVehicleId)
        parcel.writeString(plate)
    }

    class VehiclePlateCreator : Parcelable.Creator<VehiclePlate> {
        override fun createFromParcel(parcel: Parcel): VehiclePlate {
            // Both reads use !!, so a parcel with a missing or null string throws rather than
            // building a plate.
            return VehiclePlate(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VehiclePlate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehiclePlate> = VehiclePlateCreator()
    }
}
