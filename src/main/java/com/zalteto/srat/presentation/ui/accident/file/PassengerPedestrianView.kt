/*
 * Holds one person involved in an accident (passenger, pedestrian or occupant), with both the
 * numeric id and the display text for each coded attribute, and makes it Parcelable so it can
 * travel between Android components. The parcel constructor reads fields in exactly the order and
 * types that writeToParcel writes them. The CREATOR companion is what the platform calls to
 * rebuild instances, and listIndex is carried as a presence flag followed by its value.
 */
package com.zalteto.srat.presentation.ui.accident.file

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PassengerPedestrianView(
    val accidentPersonCode: String,
    val occupantId: Int,
    val passengerId: Int,
    val pedestrianId: Int,
    val personTypeId: Int,
    val personType: String,
    val personSituationId: Int,
    val personSituation: String,
    val documentTypeId: Int,
    val documentType: String,
    val documentNumber: String,
    val birthDate: String,
    val initialStatusId: Int,
    val initialStatus: String,
    val confirmedStatusId: Int,
    val confirmedStatus: String,
    val sexTypeId: Int,
    val sex: String,
    val plateInvolvedVehicle: String,
    val name: String,
    val lastName1: String,
    val lastName2: String,
    val carAccidentId: Int,
    val involvedVehicleId: Int,
    val listIndex: Int? = -1
) : Parcelable {

    /** Id matching [personTypeId] (1, 2 or 4), or -1 for any other type. */
    fun getPersonId(): Int {
        // personTypeId 3 falls through to -1 even when all three ids hold real values.
        return if (personTypeId == 1)
            passengerId else if (personTypeId == 2)
            pedestrianId else if (personTypeId == 4)
            occupantId else -1
    }

    /**
     * Every read must mirror writeToParcel in order and type, because reordering either side
     * shifts every later field. The !! makes a null string in the parcel throw. A flag of 0
     * restores listIndex as null, not the default -1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accidentPersonCode)
        parcel.writeInt(occupantId)
        parcel.writeInt(passengerId)
        parcel.writeInt(pedestrianId)
        parcel.writeInt(personTypeId)
        parcel.writeString(personType)
        parcel.writeInt(personSituationId)
        parcel.writeString(personSituation)
        parcel.writeInt(documentTypeId)
        parcel.writeString(documentType)
        parcel.writeString(documentNumber)
        parcel.writeString(birthDate)
        parcel.writeInt(initialStatusId)
        parcel.writeString(initialStatus)
        parcel.writeInt(confirmedStatusId)
        parcel.writeString(confirmedStatus)
        parcel.writeInt(sexTypeId)
        parcel.writeString(sex)
        parcel.writeString(plateInvolvedVehicle)
        parcel.writeString(name)
        parcel.writeString(lastName1)
        parcel.writeString(lastName2)
        parcel.writeInt(carAccidentId)
        parcel.writeInt(involvedVehicleId)
        // A non-null listIndex writes flag 1 then the value, so 3 becomes 1, 3; null writes only
        // 0. The parcel constructor reads the flag first.
        listIndex?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android uses to
     * find the creator.
     */
    companion object CREATOR : Parcelable.Creator<PassengerPedestrianView> {
        override fun createFromParcel(parcel: Parcel): PassengerPedestrianView {
            return PassengerPedestrianView(parcel)
        }

        override fun newArray(size: Int): Array<PassengerPedestrianView?> {
            // Slots start null; the caller fills them.
            return arrayOfNulls(size)
        }
    }
}
