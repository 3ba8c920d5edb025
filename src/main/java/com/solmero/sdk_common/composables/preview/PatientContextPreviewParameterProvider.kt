/*
 * Supplies two sample PatientContext values to Compose previews, so a preview that uses this
 * provider renders once per sample. The first fills every field, and the second leaves gender,
 * account token and enrollment status null and the contact map and email list empty.
 */
package com.solmero.sdk_common.composables.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.solmero.network.model.response.patientcontext.PatientContext

class PatientContextPreviewParameterProvider : PreviewParameterProvider<PatientContext> {
    /**
     * This is a getter, so each access builds a new sequence. The two samples share mrn, orgId and
     * birthdate, and differ only in id, names and the optional fields.
     */
    override val values: Sequence<PatientContext>
        get() = sequenceOf(
            PatientContext(
                id = "id",
                givenName = "First",
                familyName = "Last",
                mrn = "mrn",
                orgId = "orgId",
                birthdate = "2022-01-31",
                gender = "U",
                contactInfo = mapOf("home" to "18001234567"),
                contactInfoEmail = listOf("email@example.com"),
                accountToken = "accountToken",
                enrollmentStatus = PatientContext.Status.discharged,
            ),
            PatientContext(
                id = "id2",
                givenName = "First2",
                familyName = "Last2",
                mrn = "mrn",
                orgId = "orgId",
                birthdate = "2022-01-31",
                gender = null,
                contactInfo = mapOf(),
                contactInfoEmail = listOf(),
                accountToken = null,
                enrollmentStatus = null,
            ),
        )
}
