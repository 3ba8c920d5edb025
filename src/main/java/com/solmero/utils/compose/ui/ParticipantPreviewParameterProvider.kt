/*
 * Supplies two sample Participant values, one User and one Role, for Compose previews that take a
 * Participant parameter.
 */
package com.solmero.utils.compose.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import org.json.JSONObject

class ParticipantPreviewParameterProvider : PreviewParameterProvider<Participant> {
    /**
     * Being a getter, each read builds a fresh sequence; the Role's tag comes from an inline JSON
     * object with id, color and name keys.
     */
    override val values: Sequence<Participant>
        get() = sequenceOf(
            User(
                "id",
                "orgId",
                "Display Name",
                null,
                "first",
                "last",
                "Title",
                "Department"
            ),
            Role(
                id = "id",
                orgId = "orgId",
                displayName = "Role Name",
                tagJsonObject = JSONObject(
                    """{
                    "tag_id": "tagId",
                    "tag_color": "0xff0000",
                    "tag_name": "tagName"
                    }"""
                )
            )
        )
}
