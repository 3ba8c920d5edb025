/*
 * Builds a Compose preview of patient search rows. Two patients are built first and placed in the
 * metadata list of a third, and that third patient is passed twice to PatientSearchItem under one
 * section header.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.PatientMetadata

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PatientDefaultPreview() {

    val scrollState = rememberScrollState()

    // The two entries differ only in the name, the seventh metadata argument and the last boolean,
    // so the nested list holds both values of that flag.
    val patients: List<NetworkSearchPatient> = listOf(NetworkSearchPatient(
        "id",
        "orgId",
        "Alex Doe",
        "https://assets.cdn.example/dev/avatar-group/templates/patient_facing/1.png",
        PatientMetadata(
            "patient_messaging",
            true,
            "mrn",
            "M",
            "1994-08-22T00:00:00Z",
            "555-555-0100",
            "Father",
            emptyList(),
            "1234",
            "Chris Doe",
            false
        )),

        NetworkSearchPatient(
        "id",
        "orgId",
        "Sam Doe",
        "https://assets.cdn.example/dev/avatar-group/templates/patient_facing/1.png",
        PatientMetadata(
            "patient_messaging",
            true,
            "mrn",
            "M",
            "1994-08-22T00:00:00Z",
            "555-555-0100",
            "Brother",
            emptyList(),
            "1234",
            "Chris Doe",
            true
        ))
    )

    // The eighth metadata argument is the patients list above, so this item carries the two
    // entries as nested data; its fourth argument is plain text rather than a URL.
    val patientSelected = NetworkSearchPatient(
        "1234",
        "orgId",
        "Chris Doe",
        "Software Engineer",
        PatientMetadata(
            "patient_messaging",
            false,
            "mrn",
            "M",
            "1994-08-22T00:00:00Z",
            "555-555-0100",
            null,
            patients,
            "1234",
            "Chris Doe",
            false
        )
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .scrollable(scrollState, Orientation.Vertical)
    ) {
        TextContentComposables.SectionDivider("Individuals")
        // The query string "Chr" is a prefix of this patient's name. The three trailing lambdas do
        // nothing, and the last one discards all four of its parameters.
        PatientSearchItemComposables.PatientSearchItem(patient = patientSelected, orgId = "orgId", queryString = "Chr", true, {}, {}, { _, _, _, _ -> })

        // This is the same call with the same arguments, so the preview draws two identical rows.
        PatientSearchItemComposables.PatientSearchItem(patient = patientSelected, orgId = "orgId", queryString = "Chr", true, {}, {}, { _, _, _, _ -> })
    }
}
