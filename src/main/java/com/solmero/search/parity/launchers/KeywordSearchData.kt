/*
 * Parcelable holder for search text, a list of message ids and a starting message id.
 */
package com.solmero.search.parity.launchers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeywordSearchData(
    val startingMessageId: String,
    val messageIds: List<String>,
    val searchText: String,
) : Parcelable
