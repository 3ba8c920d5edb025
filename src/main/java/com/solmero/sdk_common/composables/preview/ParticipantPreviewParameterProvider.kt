/*
 * Supplies two sample Participant values, a User and a Role, to Compose previews, so a participant
 * composable renders once for each subtype.
 */
package com.solmero.sdk_common.composables.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.group.Participant
import org.json.JSONObject

class ParticipantPreviewParameterProvider : PreviewParameterProvider<Participant> {
    /**
     * The Role gets a JSON object with tag_id, tag_color and tag_name, so previews can show a role
     * that carries tag data.
     */
    override val values = sequenceOf(
        com.solmero.ttandroid.User(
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
            "id", "orgId", "Role Name", JSONObject(
                """{
                    "tag_id": "tagId",
                    "tag_color": "0xff0000",
                    "tag_name": "tagName"
                    }"""
            )
        )
    )
}
