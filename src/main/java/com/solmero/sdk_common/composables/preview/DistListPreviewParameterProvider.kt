/*
 * Supplies one sample DistList, with totalMembers set to 2, as the parameter for Compose previews.
 */
package com.solmero.sdk_common.composables.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.ttandroid.DistList

class DistListPreviewParameterProvider : PreviewParameterProvider<DistList> {
    override val values = sequenceOf(
        DistList(
            "Regular DistList", "orgId", "Regular DistList", null
        ).apply { totalMembers = 2 }
    )
}
