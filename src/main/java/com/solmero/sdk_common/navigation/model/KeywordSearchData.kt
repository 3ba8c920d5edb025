/*
 * Carries a keyword search (starting message id, matching message ids and query text) between
 * Android components as a Parcelable, so writeToParcel and CREATOR must keep one field order.
 */
package com.solmero.sdk_common.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class KeywordSearchData(
    val startingMessageId: String,
    val messageIds: MutableList<String>,
    val searchText: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The id list is written as a string list, and createStringArrayList in CREATOR rebuilds it as
     * a new ArrayList.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startingMessageId)
        dest.writeStringList(messageIds)
        dest.writeString(searchText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KeywordSearchData> {
            override fun createFromParcel(parcel: Parcel): KeywordSearchData {
                return KeywordSearchData(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<KeywordSearchData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
