/*
 * Exposes optional fields of a group's ttMetadata JSON as extension properties. When ttMetadata or
 * the key is absent, the result is null or false. Timestamps are stored as strings and parsed
 * through NetworkDateUtils. The escalation field is a nested JSON object parsed by
 * EscalationExecution.
 */
package com.solmero.ttandroid.group.metadata

import com.solmero.ttandroid.Util
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.message.escalation.EscalationExecution
import timber.log.Timber

/**
 * Provides convenience methods for interacting with custom data stored in a [Group]'s [ttMetadata].
 */
object GroupExtensions {

    // Various keys
    const val DESCRIPTION = "description"
    const val IS_PUBLIC = "is_public"

    /**
     * @see DESCRIPTION
     */
    val Group.description: String?
        get() = ttMetadata?.opt(DESCRIPTION) as? String

    /**
     * @see IS_PUBLIC
     */
    var Group.isPublic: Boolean
        get() = (ttMetadata?.optBoolean(IS_PUBLIC) == true)
        @Deprecated(message = "Should be set in ttMetadata and passed into Group constructor")
        set(value) {
            // This setter changes the existing ttMetadata object in place and does nothing when
            // ttMetadata is null.
            ttMetadata?.put(IS_PUBLIC, value)
        }

    /**
     * Gets the ID of the User that created this group.
     */
    val Group.createdById: String?
        get() = ttMetadata?.opt("created_by") as? String

    /**
     * Gets a string containing the display name of the User that created this group.
     */
    val Group.createdByDisplayName: String?
        get() = ttMetadata?.opt("created_by_display_name") as? String

    /**
     * Gets the time the group was created (in milliseconds).
     */
    val Group.createdTime: Long?
        get() {
            // The safe cast means a created_time stored as a number, not a string, also yields
            // null.
            val createdTime = ttMetadata?.opt("created_time") as? String

            return if (!createdTime.isNullOrEmpty()) {
                try {
                    Util.messageTimeInMillis(createdTime)
                } catch (ex: Exception) {
                    // A malformed timestamp is logged and turned into null, so this getter never
                    // throws on bad data.
                    Timber.e(ex, "Error getting created time")
                    null
                }
            } else {
                null
            }
        }

    /**
     * Gets the time the group expires (in milliseconds).
     */
    val Group.expireTime: Long?
        get() {
            val expireAt = ttMetadata?.opt("expire_at") as? String

            return if (!expireAt.isNullOrEmpty()) {
                // Unlike createdTime, this call is not wrapped in a try, so any exception from the
                // parse reaches the caller.
                Util.shiftTimeInMillis(expireAt, 0)
            } else {
                null
            }
        }

    /**
     * Returns an [EscalationExecution] object representing an escalation this group was created for.
     */
    val Group.escalationExecution: EscalationExecution?
        get() = ttMetadata?.optJSONObject("escalation")?.let { json ->
            runCatching {
                // A non-object escalation value gives null through optJSONObject. Any parse
                // failure is logged and also gives null.
                EscalationExecution.fromJson(json)
            }.onFailure { throwable ->
                Timber.e(throwable, "Error getting escalation execution")
            }.getOrNull()
        }

    /**
     * Returns the ID of the Patient Context stored in this group's metadata, if any.
     */
    val Group.patientContextId: String?
        get() = ttMetadata?.opt("patient_context_id") as? String

    /**
     * Returns true if this group is marked to be preserved.
     */
    val Group.preserve: Boolean
        get() = (ttMetadata?.opt("preserve") == true)
}
