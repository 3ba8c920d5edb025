/*
 * Builds two fixed, module-internal Group values with empty ids, no users and the same placeholder
 * chat name; they differ only in type and extraData.
 */
package com.solmero.profile.compose

import com.solmero.ttandroid.Group
import org.json.JSONObject

/**
 * extraData is null here, so this group carries none of the metadata or creator name that
 * patientMessagingGroup holds.
 */
internal val defaultGroup = Group(
    conversationId = "",
    conversationTrack = "",
    chatName = "Group Name",
    chatUsersJson = null,
    users = setOf(),
    type = 0,
    extraData = null
)

/**
 * The JSONObject nests feature_service inside a metadata map and keeps created_by_display_name at
 * its top level.
 */
internal val patientMessagingGroup = Group(
    conversationId = "",
    conversationTrack = "",
    chatName = "Group Name",
    chatUsersJson = null,
    users = setOf(),
    type = 3,
    extraData = JSONObject(
        mapOf(
            "metadata" to mapOf(
                "feature_service" to "patient_messaging"
            ),
            "created_by_display_name" to "Creator"
        )
    )
)
