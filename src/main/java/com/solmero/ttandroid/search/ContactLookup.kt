/*
 * Holds a looked-up contact whose four constructor values are parcelled and define equality, while
 * name, phone and email details are mutable properties set later. contactLookupRequest copies
 * displayName and the single-valued fields into a ContactLookupRequest, leaving out the phones and
 * emails lists and hasNumber.
 */
package com.solmero.ttandroid.search

import android.os.Parcelable
import com.solmero.ttandroid.entity.TCEntity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONException

@Parcelize
data class ContactLookup(
    override val id: String,
    override val orgId: String,
    override val displayName: String,
    override val avatarUrl: String?,

): TCEntity, Parcelable {
    @IgnoredOnParcel
    var firstName: String? = null
    @IgnoredOnParcel
    var lastName: String? = null
    @IgnoredOnParcel
    var phone: String? = null
    @IgnoredOnParcel
    var email: String? = null

    @IgnoredOnParcel
    var hasNumber: Boolean = false
    @IgnoredOnParcel
    var phones: MutableList<String> = ArrayList()
    @IgnoredOnParcel
    var emails: MutableList<String> = ArrayList()

    val contactLookupRequest: ContactLookupRequest
        @Throws(JSONException::class)
        get() {
            return ContactLookupRequest(
                displayName,
                firstName,
                phoneNumber = phone,
                emailAddress = email,
                lastName = lastName
            )
        }
}
