/*
 * Supplies Compose previews with one sample DistList built by createDistList, which passes the
 * display name twice, a literal "orgId" string and optional metadata, and sets totalMembers to 2.
 */
package com.solmero.inbox.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.ttandroid.DistList
import org.json.JSONObject

class DistListPreviewParameterProvider : PreviewParameterProvider<DistList> {
    private fun createDistList(displayName: String, ttMetadata: JSONObject? = null): DistList {
        return DistList(displayName, "orgId", displayName, ttMetadata).apply {
            totalMembers = 2
        }
    }

    override val values: Sequence<DistList>
        get() = sequenceOf(
            createDistList(
                displayName = "Regular DistList",
            )
        )
}
