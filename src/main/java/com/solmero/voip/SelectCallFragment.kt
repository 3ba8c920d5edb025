/*
 * Shows a bottom sheet where the user picks how to call someone: click-to-call, VoIP audio or
 * video, or PBX. It then starts the matching call activity. The composable observes the view
 * model's options, chosen option, error and selected SIP account. Tapping a row writes a narrower
 * option back to the view model, which triggers recomposition. Once an option needs no further
 * choice, a LaunchedEffect closes the sheet and fires the call intent. A PBX option is narrowed in
 * steps, first to one line and then to one caller profile, and an error shows a toast and closes
 * the sheet.
 */
package com.solmero.voip

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content

import com.solmero.R
import com.solmero.counterpath.composable.SelectPbxProfileUI
import com.solmero.pbx.PbxLine
import com.solmero.pbx.SipUtils
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.pbx.model.PbxLineInfo
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.voip.CallOption.C2c
import com.solmero.voip.CallOption.Pbx
import com.solmero.voip.CallOption.Voip
import com.solmero.voip.composable.BottomSheetListItem
import com.solmero.voip.composable.BottomSheetRow
import com.solmero.voip.logging.VoipKibanaLogger
import com.solmero.voip.states.CallType
import com.solmero.voip.viewmodel.SelectCallViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectCallFragment : Hilt_SelectCallFragment() {
    /**
     * Scoped to this fragment, so the sheet's choices persist across recompositions and
     * configuration changes while the sheet lives.
     */
    private val viewModel: SelectCallViewModel by viewModels()

    /**
     * content wraps the composable tree in a ComposeView that becomes the sheet's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        ThemedContent()
    }

    @Composable
    private fun ThemedContent() {
        Mdc3ThemeV2 {
            SelectCallContent()
        }
    }

    @Composable
    private fun SelectCallContent() {
        val options by viewModel.options.collectAsState()
        // Read with .value into a plain local rather than through a delegate, because Kotlin
        // cannot smart-cast a delegated local; the when below relies on that cast to reach Pbx
        // fields.
        val chosenOption = viewModel.chosenOption.collectAsState().value
        val error by viewModel.error.collectAsState()
        if (error != null) {
            // Keyed on the error, so the toast and dismissal run once per distinct error rather
            // than on every recomposition.
            LaunchedEffect(key1 = error) {
                Toast.makeText(requireContext(), com.solmero.utils.ui.R.string.error_generic, Toast.LENGTH_SHORT).show()
                dismissSheet()
            }
        }
        when (chosenOption) {
            // A single line and a single caller profile: call right away; several lines: pick a line;
            // otherwise pick the caller profile.
            is Pbx -> chosenOption.takeIf {
                // Example: 1 line and 1 profile calls at once. With 3 lines, a row is shown per
                // line, and picking one copies the option with just that line. The next
                // recomposition then either calls directly or falls through to the profile picker.
                it.pbxLineInfo.size == 1 && it.callerProfiles.size == 1
            }?.also {
                // Keyed on the option, so startCall runs once even if recomposition repeats.
                LaunchedEffect(key1 = chosenOption) {
                    startCall(chosenOption)
                }
            } ?: chosenOption.takeIf { it.pbxLineInfo.size > 1 }
                ?.also {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        for (pbxLineInfo in chosenOption.pbxLineInfo) {
                            BottomSheetRow(
                                text = pbxLineInfo.pbxExtNumber,
                                iconResourceId = R.drawable.ic_round_call,
                            ) {
                                onItemSelected(option = chosenOption, pbxLineInfo = pbxLineInfo)
                            }
                        }
                    }
                }
            ?: run {
                // Reached when there is at most one line but not exactly one profile. The default
                // profile is the one whose SIP address matches the last chosen account, or none if
                // nothing matches.
                val selectedSipAccount by viewModel.selectedSipAccount.collectAsState()
                SelectPbxProfileUI(
                    pbxLines = chosenOption.callerProfiles,
                    defaultProfile = chosenOption.callerProfiles.firstOrNull {
                        it.sipAddress == selectedSipAccount
                    },
                ) { chosenProfile: PbxLine ->
                    onItemSelected(option = chosenOption, chosenProfile = chosenProfile)
                }
            }
            // Nothing chosen yet, so every available option is listed as a row.
            null -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null list is treated as empty here, and the spinner below marks it as
                    // loading; an empty non-null list shows no rows and no spinner.
                    for (listItem in toListItems(callOptions = options ?: emptyList())) {
                        BottomSheetRow(
                            text = listItem.label,
                            iconResourceId = listItem.iconResourceId,
                        ) {
                            onItemSelected(listItem)
                        }
                    }
                    // Options are still loading
                    if (options == null) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    }
                }
            }
            else -> {
                // C2c and Voip options need no further choice, so choosing one leads straight to
                // the call.
                LaunchedEffect(key1 = chosenOption) {
                    startCall(chosenOption)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Wraps the default dialog so the sheet opens expanded.
        return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
    }

    private fun onItemSelected(option: Pbx, chosenProfile: PbxLine) {
        // The option keeps only the chosen profile, so the next recomposition meets the
        // single-line, single-profile branch and starts the call. The address is also stored so
        // the picker can preselect it later.
        viewModel.setOption(option.copy(callerProfiles = listOf(chosenProfile)))
        viewModel.setSelectedSipAccount(sipAddress = chosenProfile.sipAddress)
    }

    private fun onItemSelected(option: Pbx, pbxLineInfo: PbxLineInfo) {
        // Narrowing to one line lets the next recomposition move on to profile choice or a direct
        // call.
        viewModel.setOption(option.copy(pbxLineInfo = listOf(pbxLineInfo)))
    }

    /**
     * apply returns the option itself, so the logging for Voip never changes what is stored.
     */
    private fun onItemSelected(listItem: BottomSheetListItem<CallOption>) {
        listItem.data.apply {
            (this as? Voip)?.let {
                VoipKibanaLogger.callOptionSelected(
                    isVideo = it.isVideo,
                    source = "select_call_sheet",
                )
            }
        }.also { callOption ->
            viewModel.setOption(callOption = callOption)
        }
    }

    private fun startCall(chosenOption: CallOption) {
        // The sheet is closed before the intent is built, so it closes even when no intent
        // results.
        dismissSheet()

        (chosenOption as? Voip)?.let {
            // Logged on every Voip call start, in addition to the log made when the option was
            // tapped in the sheet.
            VoipKibanaLogger.callOptionSelected(
                isVideo = it.isVideo,
                source = "redirect_to_call",
            )
        }

        // A null intent, such as a role with no owner, starts nothing.
        buildCallIntent(chosenOption)?.let { startActivity(it) }
    }

    private fun dismissSheet() {
        // Allows dismissal even after the fragment's state is saved, as can happen when an effect
        // runs late.
        dismissAllowingStateLoss()
    }

    private fun buildCallIntent(chosenOption: CallOption): Intent? = when (chosenOption) {
        is C2c -> TTIntentUtils.getClickToCallIntent(
            context = requireContext(),
            userId = chosenOption.userId,
            orgId = chosenOption.orgId,
            loginId = chosenOption.loginId,
        )
        is Voip -> TTIntentUtils.getVoipCallIntent(
            context = requireContext(),
            entity = chosenOption.entity,
            callType = when (chosenOption.isVideo) {
                true -> CallType.VOIP_VIDEO
                false -> CallType.VOIP_AUDIO
            },
            startingLoginId = chosenOption.loginId,
        )
        is Pbx -> run {
            // first() expects the options narrowed to at least one entry each and throws on an
            // empty list.
            val pbxLine = chosenOption.callerProfiles.first()
            val pbxLineInfo = chosenOption.pbxLineInfo.first()
            // Throws if the entity has not been loaded into the view model yet.
            val tcEntity = viewModel.tcEntity.value!!
            // With an extension and a domain d, the result is "sip:" plus the sanitized extension,
            // then "@d".
            val target = "sip:${SipUtils.sanitizeSipPhoneNumber(pbxLineInfo.pbxExtNumber)}@${pbxLine.domain}"
            val sipAddress = pbxLine.sipAddress
            // A role is called on behalf of its first owner; no owner means no call
            val userRoleMap = when (tcEntity) {
                is Role -> {
                    tcEntity.owners.firstOrNull()?.let { owner ->
                        mapOf(owner.id to setOf(tcEntity.id))
                    } ?: run {
                        // A non-local return from buildCallIntent, so startCall launches no call.
                        return null
                    }
                }
                else -> {
                    // Non-role targets pass no role map; firstUserId below is set only when the
                    // entity is a User.
                    null
                }
            }

            TTIntentUtils.getPbxCallIntent(
                context = requireContext(),
                targetPhoneNumber = target,
                displayName = tcEntity.displayName,
                orgId = chosenOption.orgId,
                sipAddress = sipAddress,
                loggedInUserId = viewModel.login.userId,
                userRoleMap = userRoleMap,
                firstUserId = (tcEntity as? User)?.id,
            )
        }
    }

    /**
     * Maps each option to its row label and icon; only video VoIP gets the camera icon, and all
     * other options use the call icon.
     */
    private fun toListItems(callOptions: List<CallOption>): List<BottomSheetListItem<CallOption>> {
        return callOptions.map { callOption ->
            when (callOption) {
                is C2c -> BottomSheetListItem(
                    data = callOption,
                    label = getString(R.string.bottom_option_c2c_label),
                    iconResourceId = R.drawable.ic_round_call,
                )
                is Voip -> BottomSheetListItem(
                    data = callOption,
                    label = getString(
                        if (callOption.isVideo) {
                            R.string.bottom_option_video_label
                        } else {
                            R.string.bottom_option_voip_label
                        },
                    ),
                    iconResourceId = if (callOption.isVideo) {
                        R.drawable.ic_video_camera_on
                    } else {
                        R.drawable.ic_round_call
                    },
                )
                is Pbx -> BottomSheetListItem(
                    data = callOption,
                    label = getString(R.string.bottom_option_pbx_label),
                    iconResourceId = R.drawable.ic_round_call,
                )
            }
        }
    }
}
