/*
 * Supplies two sample Group values to Compose previews, so a preview renders once for each group.
 */
package com.solmero.sdk_common.composables.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.ttandroid.Group
import org.json.JSONObject

class GroupPreviewParameterProvider : PreviewParameterProvider<Group> {
    override val values = sequenceOf(
        Group("Regular Group", "orgId", "Regular Group", null, emptySet(), 2, null),
        Group("Forum", "orgId", "Forum", null, emptySet(), 2, JSONObject(mapOf(
            "is_public" to true,
            "description" to "Forum Description"
        )))
    )
}
