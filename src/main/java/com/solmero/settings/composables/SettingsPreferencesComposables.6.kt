/*
 * Builds the Compose content for the settings screen from the state flows of a
 * `SettingsViewModel`. The availability section shows either a grid of time options or an
 * unavailability card, depending on the do-not-disturb flow. It can also show a bottom sheet and a
 * timer, each driven by its own flow. The preferences card waits for the organization to be
 * non-null. It then builds a message-lifespan slider and a delete-on-read switch from the
 * organization's settings, followed by rows that open other screens. Some of those rows appear
 * only when PBX is enabled, a feature flag is on or the device supports voice commands.
 */
package com.solmero.settings.composables

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.settings.fragments.SettingsTabFragment
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.ttandroid.org.OrganizationSetting
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTCallUtils
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.voiceassist.settings.VoiceAssistSettingsActivity
import com.solmero.voicecommand.VoiceCommandActivity

object SettingsPreferencesComposables {
    /**
     * Shared inset used for the padding of every row in the card.
     */
    private val cardPadding = 16.dp
    /**
     * Internal so other composables in this module can give their body text the same weight and
     * size as these rows.
     */
    internal val bodyTextStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ColumnScope.availabilitySetting(
        model: SettingsViewModel,
        timeOptionsEnabled: Boolean,
        onUnavailabilityClick: () -> Unit
    ) {
        // Each collected flow triggers a recomposition when it emits, so the grid or card, the
        // sheet and the timer follow view-model state with no local state here.
        val isDnd by model.isDnd().collectAsState()
        val showCustomOptions by model.showCustomOptions.collectAsState()
        val showTimer by model.showTimer.collectAsState()

        // The grid and the card never appear together: the grid is shown while not in
        // do-not-disturb, and the card replaces it once do-not-disturb is on.
        if (!isDnd) {
            // A picked option is passed to `trackUnavailableOption` together with the model.
            TimeOptionGrid(
                enabled = timeOptionsEnabled,
                onOptionSelected = { unavailableTime ->
                    trackUnavailableOption(model, unavailableTime)
                }
            )
        } else {
            UnavailabilityCard(
                model = model,
                onClick = onUnavailabilityClick
            )
        }

        // The sheet stays composed for as long as `showCustomOptions` is true, and a dismiss
        // request is handed to `hideCustomOptions` with the model.
        if (showCustomOptions) {
            // With `skipPartiallyExpanded` false, the sheet may settle half-open before expanding
            // fully.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
            ModalBottomSheet(
                onDismissRequest = { hideCustomOptions(model) },
                sheetState = sheetState
            ) {
                bottomSheetContent(model)
            }
        }

        if (showTimer) {
            showAvailabilityTimer(model)
        }
    }

    @Composable
    private fun ColumnScope.preferencesCard(
        model: SettingsViewModel,
        onItemClick: (Any?) -> Unit,
        onDarkModeClick: () -> Unit,
        onEnterpriseClick: () -> Unit,
        onOtpClick: () -> Unit
    ) {
        val organization by model.organization.collectAsState()
        val context = LocalContext.current
        // Returning early from the composable draws nothing for the whole card until the
        // organization flow holds a value.
        val safeOrganization = organization ?: return

        // The `as?` cast yields null when the entry is absent or of another type, and a null
        // setting later disables its control.
        val ttlSetting = safeOrganization.settings[OrgSetting.TTL] as? OrganizationSetting<*>
        val dorSetting = safeOrganization.settings[OrgSetting.DOR] as? OrganizationSetting<*>

        // Index into LIFESPAN_OPTIONS, seeded once from the organization's TTL setting.
        val selectedLifespanIndex = remember {
            // A missing TTL falls back to 0 before `getLifespanIndex` maps it to an option index.
            // Because `remember` has no keys, later TTL changes do not reset the slider.
            val parseInt = if (ttlSetting != null) ttlSetting.value as Int else 0
            mutableIntStateOf(SettingsTabFragment.getLifespanIndex(parseInt))
        }

        val lifespanOptions = SettingsTabFragment.LIFESPAN_OPTIONS
        val bodyTextColor = MaterialTheme.colorScheme.onSurface
        val fullWidth = Modifier.fillMaxWidth()

        // The label shows the option at the current index, formatted by `getMultiUnitDuration`, so
        // it follows the slider while it is dragged.
        val lifespanText = stringResource(
            R.string.message_lifespan,
            TTUtilsForTimes.getMultiUnitDuration(lifespanOptions[selectedLifespanIndex.intValue])
        )
        Text(
            text = lifespanText,
            modifier = fullWidth.padding(start = cardPadding, top = cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        // The admin note appears only when the TTL setting exists and is locked; a missing setting
        // shows no note.
        if (ttlSetting?.isLocked() == true) {
            Text(
                text = stringResource(R.string.controlled_by_admin),
                modifier = Modifier.padding(start = cardPadding, top = 3.dp),
                color = colorResource(com.solmero.utils.ui.R.color.tt_subtext_color),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // Each drag movement only updates the local index through `updateSliderState`, and the
        // model receives the new lifespan once, in `onValueChangeFinished`. The slider is enabled
        // only when a TTL setting exists and is unlocked. The transparent tick colors hide the
        // step marks.
        Slider(
            value = selectedLifespanIndex.intValue.toFloat(),
            onValueChange = { newValue -> updateSliderState(selectedLifespanIndex, newValue) },
            modifier = Modifier.padding(horizontal = cardPadding),
            enabled = ttlSetting != null && !ttlSetting.isLocked(),
            valueRange = 0f..(lifespanOptions.size - 1).toFloat(),
            steps = lifespanOptions.size - 1,
            onValueChangeFinished = { updateMessageLifespan(model, selectedLifespanIndex) },
            colors = SliderDefaults.colors(
                thumbColor = colorResource(com.solmero.utils.ui.R.color.tt_blood),
                activeTrackColor = colorResource(com.solmero.utils.ui.R.color.tt_blood),
                inactiveTrackColor = Color.LightGray,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent
            )
        )

        // A missing DOR setting shows the switch as off. Its `enabled` check compares `isLocked()`
        // with false, so a null setting also leaves the switch disabled.
        val deleteOnReadValue = if (dorSetting != null) dorSetting.value as Boolean else false
        SwitchSetting(
            titleRes = R.string.settings_organization_delete_on_read,
            initialValue = deleteOnReadValue,
            enabled = dorSetting?.isLocked() == false,
            onChange = model::updateDeleteOnRead,
            padding = PaddingValues(
                start = cardPadding,
                end = cardPadding,
                top = cardPadding,
                bottom = 10.dp
            )
        )

        SettingsDivider()

        // The quick-reply row does not navigate itself; it hands the click to `onQuickReplyClick`
        // along with the caller's `onItemClick`.
        Text(
            text = stringResource(R.string.quick_reply),
            modifier = fullWidth
                .clickable { onQuickReplyClick(onItemClick) }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        SettingsDivider()

        Text(
            text = stringResource(R.string.manage_unavailable_messages),
            modifier = fullWidth
                .clickable {
                    // `context` is read from `LocalContext` during composition and captured here
                    // for use when the row is clicked.
                    openQuickStatusMessages(context, model)
                }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        SettingsDivider()

        Text(
            text = stringResource(R.string.dark_mode),
            modifier = fullWidth
                .clickable { runAction(onDarkModeClick) }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        SettingsDivider()

        Text(
            text = stringResource(R.string.device_contacts),
            modifier = fullWidth
                .clickable { onDeviceContactsClick(onItemClick) }
                .padding(cardPadding),
            color = bodyTextColor,
            style = bodyTextStyle
        )

        // The enterprise-calling row, and the divider above it, are added only when PBX is enabled
        // for this organization.
        if (TTCallUtils.isPbxEnabled(safeOrganization)) {
            SettingsDivider()
            Text(
                text = stringResource(R.string.enterprise_calling),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onEnterpriseClick)
                    .padding(cardPadding),
                color = bodyTextColor,
                style = bodyTextStyle
            )
        }

        // The flag is looked up through the `FeatureFlagExtensions` indexing operator on the
        // current environment, and the OTP row is shown only when it returns true.
        if (with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv[BooleanFeature.OTP_LOGIN] }) {
            SettingsDivider()
            OtpLoginRow(onOtpClick)
        }

        // The voice-assistant row needs both device support and the flag. Device support is
        // checked first, so the flag lookup runs only on supported devices.
        if (VoiceCommandActivity.isSupported(context)
            && with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv[BooleanFeature.ZEBRA_VOICE_ASSISTANT] }) {
            SettingsDivider()
            Text(
                text = stringResource(com.solmero.voiceassist.R.string.voice_assistant),
                modifier = fullWidth
                    .clickable { openVoiceAssistSettings(context) }
                    .padding(cardPadding),
                color = bodyTextColor,
                style = bodyTextStyle
            )
        }
    }

    private fun openVoiceAssistSettings(context: Context) {
        // Starts the settings activity with an explicit intent from the composition's context.
        context.startActivity(Intent(context, VoiceAssistSettingsActivity::class.java))
    }
}
