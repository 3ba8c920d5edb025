/*
 * Renders the patient-context area of a multi-search page: an optional card for the selected
 * patient context with a remove button, then a horizontally scrolling row of option chips. Which
 * chips appear depends on the organization's patient-context setting, the new-conversation-UI
 * feature flag, the group-flow and admin inputs, and whether a context or avatar is already set.
 * Results from the two activity launchers go back only through onSetPatientContext and
 * onAvatarAdded, so the caller owns that state and must pass the new values back in for the area
 * to change.
 */
package com.solmero.search.parity.composables

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toFile
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search_patient_context.search.PatientContextSearchActivityContract
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import java.io.File

@Composable
fun PatientContextArea(
    orgId: String,
    loginId: String,
    organization: Organization?,
    isNewGroupFlow: Boolean,
    isAdmin: Boolean,
    context: PatientContext?,
    onSetPatientContext: (PatientContext?) -> Unit,
    onAlwaysCreateGroupClick: () -> Unit,
    avatarFile: File?,
    onAvatarAdded: (File?) -> Unit,
    onAddCareTeam: () -> Unit,
    isCareTeamEnabled: Boolean
) {

    // A null organization, null settings or a missing entry all give null here, which hides both
    // patient-context chips.
    val patientContextOrgSetting =
        organization?.settings?.get(OrgSetting.PATIENT_CONTEXT)
    // Compared with true explicitly, so a null or non-Boolean setting value counts as off.
    val isPatientContextSearchFF = (patientContextOrgSetting?.value == true)
    // The flag's state flow is collected as Compose state, so a change to the flag recomposes the
    // row and shows or hides the avatar chip.
    val isNewUIFF by with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.NEW_CONVERSATION_UI,
            rememberCoroutineScope()
        )
    }.collectAsState()

    // A null Uri reaches onAvatarAdded as null; toFile only accepts file-scheme Uris and throws
    // for any other scheme.
    val avatarLauncher = rememberLauncherForActivityResult(
        contract = AvatarSelectorActivity.Companion.GetAvatarContract(),
        onResult = { uri: Uri? -> onAvatarAdded(uri?.toFile()) }
    )

    // The contract's result is handed straight to onSetPatientContext, with the (loginId, orgId)
    // pair as input.
    val patientContextAddLauncher = rememberLauncherForActivityResult(
        contract = PatientContextSearchActivityContract(),
        onResult = onSetPatientContext
    )

    // The card appears only while a context is set. Its close button reports null, and once the
    // caller clears the context, the card disappears and the search chip below returns.
    if (context != null) {
        MultiSearchPageComposables.PatientContextCard(
            patientContext = context,
            trailingIcon = {
                IconButton(onClick = { onSetPatientContext(null) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "Remove Patient Context")
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        )
        HorizontalDivider()
    }

    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    )
    {

        // All three conditions must hold. For example, with the setting on and a context selected
        // but care team disabled, no chip is shown here.
        if (isPatientContextSearchFF && context != null && isCareTeamEnabled) {
            MultiSearchPageComposables.GroupOptionChip(
                onClick = onAddCareTeam,
                text = {
                    Text(text = "Add Care Team")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.AddCircle, contentDescription = "Add members")
                }
            )
        }

        // This chip and the context card depend on the same null check, so exactly one of them
        // shows whenever the org setting is on.
        if (isPatientContextSearchFF && context == null) {
            MultiSearchPageComposables.GroupOptionChip(
                onClick = { patientContextAddLauncher.launch(Pair(loginId, orgId)) },
                text = {
                    Text(text = "Search Patient Context")
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.PersonSearch,
                        contentDescription = "Search Patient Context"
                    )
                }
            )
        }

        // With the new-UI flag on, the avatar chip never appears. Otherwise it shows for admins in
        // the new-group flow until onAvatarAdded has produced a non-null avatarFile.
        if (!isNewUIFF) {
            if (isNewGroupFlow && isAdmin && avatarFile == null) {
                MultiSearchPageComposables.GroupOptionChip(
                    onClick = { avatarLauncher.launch(false) },
                    text = {
                        Text(text = stringResource(id = R.string.add_group_avatar))
                    },
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Add, contentDescription = "Add avatar")
                    }
                )
            }
        }
        // Depends on isNewGroupFlow alone, not on flags or settings. With isNewGroupFlow false and
        // the org setting off, this is the only chip in the row.
        if (!isNewGroupFlow) {
            MultiSearchPageComposables.GroupOptionChip(
                onClick = onAlwaysCreateGroupClick,
                text = {
                    Text(
                        text = stringResource(id = R.string.always_create_new_group),
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Rounded.Person,
                        contentDescription = "Always create a new group"
                    )
                }
            )
        }
    }
}
