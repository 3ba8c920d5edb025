/*
 * Parcelable mention returned by MentionsContract, with an id, display name, Type and a
 * preselected flag that defaults to false.
 */
package com.solmero.search.parity.launchers

import android.os.Parcelable
import com.solmero.ttandroid.search.parity.model.Type
import kotlinx.parcelize.Parcelize

@Parcelize
data class MentionResult(
    val id: String,
    val displayName: String,
    val type: Type,
    val isPreselected: Boolean = false,
) : Parcelable {
    override fun toString(): String {
        // The display name is shown as two block characters, so it never appears in the string
        // form.
        return "MentionResult(id=$id, displayName=${"\u2588\u2588"}, type=$type, isPreselected=$isPreselected)"
    }
}
