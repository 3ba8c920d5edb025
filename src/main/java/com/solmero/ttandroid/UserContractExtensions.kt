/*
 * Builds ContentValues for storing a User: a roster-table update and a full user row. The full row
 * starts with identity columns and then merges the common profile columns and the organization
 * columns in that order. A later merge overwrites any key that an earlier one set.
 */
package com.solmero.ttandroid

import android.content.ContentValues
import androidx.core.content.contentValuesOf

object UserContractExtensions {
    fun User.rosterEntryUpdateContentValues(): ContentValues = contentValuesOf(
        "avatar_url" to avatarUrl,
        "display_name" to displayName,
        "ttmetadata" to ttMetadata?.toString()
    )

    fun User.userContentValues(): ContentValues = contentValuesOf(
        "user_id" to id,
        "user_org_id" to orgId,
        "user_type" to 0
    ).apply {
        // Because orgContentValues is merged last, its dnd_auto_forward_id replaces the null that
        // commonContentValues puts when DND is off.
        putAll(commonContentValues())
        putAll(orgContentValues())
    }

    /**
     * Email and phone lists are flattened into comma-joined strings; for example, emails a and b
     * become "a,b".
     */
    fun User.commonContentValues(): ContentValues = contentValuesOf(
        "dnd" to isDnd,
        "dnd_text" to dndMessage,
        "user_status" to status,
        "username" to userName,
        "user_display_name" to displayName,
        "user_first_name" to firstName,
        "user_last_name" to lastName,
        "user_avatar" to avatarUrl,
        "emails" to emails.joinToString(",") { it },
        "phone_numbers" to phones.joinToString(",") { it },
        "disabled_capabilities" to disabledCapabilities?.toString()
    ).apply {
        // When DND is off, this column is set to null explicitly rather than left out, so writing
        // this map clears it.
        if (!isDnd) {
            put("dnd_auto_forward_id", null as String?)
        }
    }

    fun User.orgContentValues(): ContentValues = contentValuesOf(
        "department" to department,
        "title" to title,
        "dnd_auto_forward_id" to dndAutoForwardReceiverId,
        "usermetadata" to ttMetadata?.toString()
    )

    val User.isPatientMessaging: Boolean get() = (featureService == "patient_messaging")

}
