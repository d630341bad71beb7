/*
 * Holds the item model used by picker widgets: a code, a display description and an int state that
 * defaults to -1, made Parcelable so items can travel in bundles.
 */
package com.zalteto.srat.presentation.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

class SpinnerView {

    @Keep
    data class Item internal constructor(
        var code: String,
        var description: String,
        var state: Int = -1
    ) : Parcelable {

        // Missing strings are read back as empty text.
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt()
        )

        /**
         * Returns only the description, so an adapter that renders items through toString shows
         * the text and not the code.
         */
        override fun toString(): String {
            return description
        }

        /**
         * The write order (code, description, state) must match the read order in the Parcel
         * constructor, or fields come back swapped.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(description)
            parcel.writeInt(state)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }

}
