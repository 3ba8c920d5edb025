/*
 * Supplies one sample PbxLine to Compose previews that take a PbxLine parameter. Every field holds
 * a fixed sample string, and the metadata type is Device.
 */
package com.solmero.counterpath.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.pbx.PbxLine

class PbxLinePreviewParameterProvider : PreviewParameterProvider<PbxLine> {
    /**
     * The getter builds a new one-element sequence on every read. The second SipAccountMetadata
     * argument is passed by position as null.
     */
    override val values: Sequence<PbxLine>
        get() = sequenceOf(
            PbxLine(
                userId = "userId",
                sipAddress = "sipAddress",
                metaData = SipAccountMetadata(
                    organizationName = "org name",
                    null,
                    unitName = "unit name",
                    voicemailNumber = "voicemailNumber",
                    extensionNumber = "extensionNumber",
                    voicemailAccessNumber = "voicemailAccessNumber",
                    location = "location",
                    type = SipAccountMetadata.Type.Device
                ),
                displayName = "display name",
                username = "username",
                domain = "domain",
            )
        )
}
