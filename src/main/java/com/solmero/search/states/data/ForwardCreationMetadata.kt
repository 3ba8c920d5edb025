/*
 * Parcelable holder of message ids and a priority, for passing through bundles.
 */
package com.solmero.search.states.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ForwardCreationMetadata(val messageIds: List<String>,
    val priority: Int
) : Parcelable
