/*
 * A mention candidate (id, display name, search Type and preselection flag) made Parcelable so it
 * can travel in Android bundles, with writeToParcel and CREATOR encoding the fields in one fixed
 * order.
 */
package com.solmero.sdk_common.navigation.model.search

import android.os.Parcel
import android.os.Parcelable
import com.solmero.ttandroid.search.parity.model.Type

data class MentionResult(
    val id: String,
    val displayName: String,
    val type: Type,
    val isPreselected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(displayName)
        // The enum is written by its name, so Type.valueOf in CREATOR throws
        // IllegalArgumentException if the reading side has no constant with that name.
        dest.writeString(type.name)
        // The Boolean is stored as an int: true writes 1 and false writes 0, and the reader treats
        // any nonzero value as true.
        dest.writeInt(if (isPreselected) 1 else 0)
    }

    // The display name is masked so it never shows up in logs
    override fun toString(): String {
        return "MentionResult(id=$id, displayName=\u2588\u2588, type=$type, isPreselected=$isPreselected)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MentionResult> {
            override fun createFromParcel(parcel: Parcel): MentionResult {
                return MentionResult(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Type.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) false else true
                )
            }

            override fun newArray(size: Int): Array<MentionResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
