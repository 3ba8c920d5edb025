/*
 * Provides shared Compose building blocks for the settings screen: a titled card, an inset
 * divider, a labelled switch row, a grid of time options and an unavailability card. The shared
 * padding value lines up dividers and switch rows along the same start edge. UnavailabilityCard
 * gathers its inputs from a SettingsViewModel flow and a feature flag flow, turns both into
 * Compose State, and hands them with the context to a helper that draws the card body.
 */
package com.solmero.settings.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.settings.viewmodels.SettingsViewModel
import com.solmero.utils.ui.R

object SettingsPreferencesComposables {
    
    /**
     * Used as the divider's start inset and as the switch row's default padding on every side, so
     * a divider begins at the same x position as a row's label text.
     */
    val padding: Dp = 16.dp
    
    @Composable
    fun SettingsCard(
        @StringRes title: Int?,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        val shape = getCardShape()
        
        // The fixed 8dp horizontal and 4dp vertical margin comes first in the chain, so the
        // caller's modifier is applied inside that margin and cannot remove it.
        Card(
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .then(modifier),
            shape = shape,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(R.color.neutral_100)
            )
        ) {
            // The card's ColumnScope receiver is passed on explicitly, together with the title
            // resource, which may be null.
            SettingsCardContent(title, content, this)
        }
    }
    
    @Composable
    fun SettingsDivider() {
        // A 0.5dp hairline inset only at the start, so it runs to the card's end edge.
        HorizontalDivider(
            modifier = Modifier.padding(start = padding),
            thickness = 0.5.dp,
            color = colorResource(R.color.neutral_500)
        )
    }
    
    @Composable
    fun SwitchSetting(
        modifier: Modifier = Modifier,
        @StringRes labelRes: Int,
        checked: Boolean,
        disabledAlpha: Float = 0.5f,
        onSwitchToggled: (Boolean) -> Unit,
        contentPadding: PaddingValues = PaddingValues(padding),
        enabled: Boolean = true
    ) {
        val label = stringResource(labelRes)
        
        // The whole row is the toggle target: a tap anywhere calls onSwitchToggled with the
        // negation of checked, e.g. true when checked is false.
        Row(
            modifier = modifier
                .toggleable(
                    value = checked,
                    onValueChange = onSwitchToggled,
                    role = Role.Switch
                )
                .semantics(mergeDescendants = false) {
                    setEnabledDescription(label, checked, this)
                }
                .fillMaxWidth()
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1 gives the label all the width the switch does not need, which pushes the
            // switch to the end of the row.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                fontSize = 15.sp,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium
            )
            
            // With a null onCheckedChange the switch takes no input of its own, so taps reach only
            // the row's toggleable and fire one callback. When enabled is false the switch is
            // drawn at disabledAlpha, half opacity by default.
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.alpha(if (enabled) 1.0f else disabledAlpha)
            )
        }
    }
    
    @Composable
    fun TimeOptionGrid(
        enabled: Boolean,
        onOptionSelected: (SettingsViewModel.UnavailableTime) -> Unit
    ) {
        val context = LocalContext.current
        
        // At most four options share a row, spaced 8dp apart, so six options wrap into a row of
        // four and a row of two.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 4
        ) {
            renderTimeOptions(enabled, context, onOptionSelected, this)
        }
    }
    
    @Composable
    fun UnavailabilityCard(
        viewModel: SettingsViewModel,
        onSearch: () -> Unit
    ) {
        // Collecting as State makes this card recompose whenever dndExpire emits a new value.
        val dndExpireState = viewModel.dndExpire.collectAsState()
        val context = LocalContext.current
        
        val coroutineScope = rememberCoroutineScope()
        
        // The with block brings the stateFlowFor extension into scope. The flow runs in the
        // remembered coroutine scope, which is cancelled when this composable leaves the
        // composition.
        val extendOptionsState = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS,
                coroutineScope
            )
        }.collectAsState()
        
        Surface(
            modifier = Modifier.padding(top = 8.dp),
            color = colorResource(R.color.cool_neutral_200)
        ) {
            showUnavailabilityCard(context, viewModel, onSearch, dndExpireState, extendOptionsState)
        }
    }
}
