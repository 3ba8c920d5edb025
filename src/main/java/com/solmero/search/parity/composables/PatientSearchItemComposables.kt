package com.solmero.search.parity.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.tooling.preview.Preview
import com.solmero.ttandroid.search.parity.model.PatientMetadata
/*
 * Renders rows in a patient search list as Compose UI: one row for a patient broadcast list and
 * one for a patient together with the patient's related contacts. Each public function turns a
 * network search model into labels, colours and avatars, then reports taps through callbacks
 * supplied by the caller. A tap on the row body becomes a SearchSelection built with the given
 * orgId. In a patient row, the avatar and each contact sub-row take taps separately from the row,
 * so each can open a different action.
 */



/**
 * Stateless holder for the item composables; everything a row shows comes from its parameters, and
 * the only remembered value is the avatar's interaction source.
 */
object PatientSearchItemComposables {
    /**
     * Builds a broadcast-list row by handing a subtext, an avatar and a click handler to the
     * shared SearchItem, which draws the row and highlights the query.
     */
    @Composable
    fun PatientBroadcastItem(
        broadcast: NetworkSearchPatientBroadcast,
        orgId: String,
        query: String?,
        onItemSelected: (SearchSelection) -> Unit,
    ) {
        val context = LocalContext.current
        // A positive memberCount picks a plural form and also fills in the count, so 3 gives the
        // plural_members string for quantity 3 with 3 inserted; zero or any negative count falls
        // back to the fixed distribution-list subtext.
        val subtext =
            if (broadcast.memberCount > 0) {
                context.resources.getQuantityString(
                    R.plurals.plural_members,
                    broadcast.memberCount,
                    broadcast.memberCount,
                )
            } else {
                context.resources.getString(R.string.group_distribution_subtext)
            }
        // Broadcast lists are never shown as opted out or as relationship-selected, so both flags
        // are fixed to false here.
        SearchItemComposables.SearchItem(
            label = broadcast.displayName,
            subtext = subtext,
            isOptedOut = false,
            isRelationshipSelected = false,
            query = query,
            onItemClicked = { onItemSelected.invoke(broadcast.toSearchSelection(orgId)) },
            avatarComposable = {
                AvatarComposables.Avatar(
                    avatarType = broadcast.toAvatarType(LocalContext.current),
                )
            },
        )
    }

    /**
     * Builds a patient row: a tappable avatar at the left, then the name, subtext, opt-out notice
     * and an optional list of related contacts, with a check icon when isRelationshipSelected is
     * true. A tap on the row body calls onItemSelected, a tap on the avatar calls openProfile, and
     * a tap on a contact calls onContactSelected.
     */
    @Composable
    fun PatientSearchItem(
        patient: NetworkSearchPatient,
        orgId: String,
        query: String?,
        isRelationshipSelected: Boolean,
        onItemSelected: (SearchSelection) -> Unit,
        onContactSelected: (NetworkSearchPatient) -> Unit = {},
        openProfile: (String, String, String, String) -> Unit,
    ) {
        // Any query highlighting and the grey styling both depend on the patient's metadata, so
        // everything below reads patientMetadata rather than the top-level fields.
        val patientSubtext =
            PatientUtils.getPatientSubtext(
                LocalContext.current,
                patient.patientMetadata,
            )
        val relatedPatients = patient.patientMetadata.patientContacts
        val isOptedOut = patient.patientMetadata.smsOptedOut

        // Create a MutableInteractionSource for patient avatar
        val patientAvatarInteractionSource = remember { MutableInteractionSource() }

        // This clickable covers the whole row, but the avatar and contact sub-rows add their own
        // clickables inside it, so taps on those areas go to their handlers and not to
        // onItemSelected.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            onItemSelected(patient.toSearchSelection(orgId))
                        },
                    ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier =
                    Modifier
                        .padding(
                            start = 16.dp,
                            top = 6.dp,
                            bottom = 6.dp,
                        )
                        .align(
                            if (relatedPatients.isNullOrEmpty()) {
                                Alignment.CenterVertically
                            } else {
                                Alignment.Top
                            },
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The ripple is unbounded so it spreads past the avatar's edge instead of being
                // clipped to a square. The fixed entity type and context strings are passed to
                // openProfile together with the patient id and orgId.
                val avatarClick =
                    with(Modifier) {
                        clickable(
                            interactionSource = patientAvatarInteractionSource,
                            indication = ripple(bounded = false),
                            onClick = {
                                openProfile.invoke(
                                    patient.id,
                                    orgId,
                                    "solmero:entity:account",
                                    "patient_messaging",
                                )
                            },
                        )
                    }
                AvatarComposables.Avatar(
                    avatarType = patient.toAvatarType(LocalContext.current),
                    modifier = avatarClick,
                )
            }
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 12.dp,
                            top = 5.dp,
                            bottom = 5.dp,
                        ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The second Box fills the remaining width, and the text column inside it also
                // fills that width, so the check icon added later sits over the column's right
                // edge rather than beside it.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 6.dp, bottom = 6.dp)
                            .semantics(mergeDescendants = false) {
                                // This makes testTag values, such as the contact name tags below,
                                // visible as resource ids to UI automation tools.
                                testTagsAsResourceId = true
                            },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // An opted-out patient's name is drawn in a lighter neutral so the row looks
                    // inactive; either way, the query is highlighted with the patient network
                    // background colour.
                    TextContentComposables.BackgroundHighlightedText(
                        text = patient.displayName,
                        fontWeight = FontWeight.W700,
                        color =
                            colorResource(
                                id =
                                    if (isOptedOut) {
                                        com.solmero.utils.ui.R.color.neutral_600
                                    } else {
                                        com.solmero.utils.ui.R.color.neutral_1000
                                    },
                            ),
                        backgroundColor = colorResource(id = com.solmero.utils.ui.R.color.patient_network_300),
                        query = query,
                        fontSize = 16.sp,
                        paddingTop = 0.dp,
                    )
                    // The subtext helper can give null, and when it does the line is left out
                    // entirely rather than shown as an empty gap.
                    if (patientSubtext != null) {
                        TextContentComposables.BackgroundHighlightedText(
                            text = patientSubtext,
                            fontWeight = FontWeight.W400,
                            color = colorResource(id = R.color.new_inbox_subtitle_gray),
                            backgroundColor = colorResource(id = com.solmero.utils.ui.R.color.patient_network_300),
                            query = query,
                            fontSize = 12.sp,
                            paddingTop = 5.dp,
                        )
                    }

                    // The opt-out notice is limited to one line, so a long translation is cut off
                    // instead of making the row taller.
                    if (isOptedOut) {
                        Text(
                            modifier = Modifier.padding(top = 5.dp),
                            text = stringResource(R.string.patient_opted_out_via_sms),
                            color = colorResource(id = com.solmero.utils.ui.R.color.sms_opt_out_100),
                            fontWeight = FontWeight.W400,
                            fontSize = 13.sp,
                            maxLines = 1,
                        )
                    }

                    // A divider first separates the patient's own details from the contact list,
                    // and only then are the contacts drawn.
                    if (relatedPatients != null && relatedPatients.isNotEmpty()) {
                        HorizontalDivider(
                            modifier = Modifier.padding(top = 5.dp),
                        )
                        // Each contact is its own clickable column, so tapping it calls
                        // onContactSelected with that contact. Because the default is a no-op, the
                        // tap is still consumed and does not fall through to onItemSelected.
                        relatedPatients.forEachIndexed { index, contact ->
                            Column(
                                modifier =
                                    Modifier.fillMaxWidth()
                                        .semantics(mergeDescendants = false) {
                                            testTagsAsResourceId = true
                                        }
                                        .clickable(
                                            onClick = {
                                                onContactSelected.invoke(contact)
                                            },
                                        ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // The relation name is shown above the contact's name and is
                                // greyed when that contact has opted out of SMS, using the same
                                // rule as the patient name.
                                Text(
                                    modifier = Modifier.padding(top = 5.dp),
                                    text = contact.patientMetadata.relationName!!,
                                    color =
                                        colorResource(
                                            id =
                                                if (contact.patientMetadata.smsOptedOut) {
                                                    com.solmero.utils.ui.R.color.neutral_600
                                                } else {
                                                    com.solmero.utils.ui.R.color.neutral_1000
                                                },
                                        ),
                                    fontWeight = FontWeight.W400,
                                    fontSize = 12.sp,
                                    maxLines = 1,
                                )
                                // The contact's display name is used as its test tag; two contacts
                                // with the same name therefore share a tag.
                                Text(
                                    modifier =
                                        Modifier.padding(top = 5.dp)
                                            .testTag(contact.displayName),
                                    text = contact.displayName,
                                    color = colorResource(id = com.solmero.utils.ui.R.color.neutral_1000),
                                    fontWeight = FontWeight.W400,
                                    fontSize = 14.sp,
                                    maxLines = 1,
                                )
                                // Each contact shows its own opt-out notice, independent of
                                // whether the patient has opted out.
                                if (contact.patientMetadata.smsOptedOut) {
                                    Text(
                                        modifier = Modifier.padding(top = 5.dp),
                                        text = stringResource(R.string.patient_opted_out_via_sms),
                                        color =
                                            colorResource(
                                                id = com.solmero.utils.ui.R.color.sms_opt_out_100,
                                            ),
                                        fontWeight = FontWeight.W400,
                                        fontSize = 13.sp,
                                        maxLines = 1,
                                    )
                                }
                            }
                            // Dividers go only between contacts: with 3 contacts, indices 0 and 1
                            // get a divider after them and index 2 does not, so the list does not
                            // end with a stray line.
                            if (index != relatedPatients.size - 1) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(top = 5.dp),
                                )
                            }
                        }
                    }
                }

                // The icon is aligned to the centre of the right edge of the text Box. Tint
                // Unspecified keeps the drawable's own colours instead of recolouring it with the
                // content colour.
                if (isRelationshipSelected) {
                    Icon(
                        painter = painterResource(R.drawable.ic_relation_selected),
                        contentDescription = null,
                        modifier =
                            Modifier.align(Alignment.CenterEnd)
                                .padding(end = 12.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}

/*
 * Builds a Compose preview of patient search rows. Two patients are built first and placed in the
 * metadata list of a third, and that third patient is passed twice to PatientSearchItem under one
 * section header.
 */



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
            .verticalScroll(scrollState)
    ) {
        TextContentComposables.SectionDivider("Individuals")
        // The query string "Chr" is a prefix of this patient's name. The three trailing lambdas do
        // nothing, and the last one discards all four of its parameters.
        PatientSearchItemComposables.PatientSearchItem(patient = patientSelected, orgId = "orgId", query = "Chr", true, {}, {}, { _, _, _, _ -> })

        // This is the same call with the same arguments, so the preview draws two identical rows.
        PatientSearchItemComposables.PatientSearchItem(patient = patientSelected, orgId = "orgId", query = "Chr", true, {}, {}, { _, _, _, _ -> })
    }
}
