/*
 * Adds inbox actions to a speed-dial menu. The public extension walks every
 * `InboxSpeedDialLogic.FabItem` and keeps only those that
 * `InboxSpeedDialLogic.isActionItemAvailable` allows. Each kept entry becomes a labelled floating
 * action button. Its text, icon and test tag come from `getActionItem`, which takes the
 * patient-network flag and the `NEW_CONVERSATION_UI` feature flag. A click hands the original
 * `FabItem` back to the caller's callback.
 */
package com.solmero.inbox.composables

import android.content.Context
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.leinardi.android.speeddial.compose.FabWithLabel
import com.leinardi.android.speeddial.compose.SpeedDialItemScope
import com.leinardi.android.speeddial.compose.SpeedDialScope
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.inbox.activities.logic.InboxSpeedDialLogic
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.ui.R

object InboxSpeedDialComposables {
    /**
     * Renders one menu entry; reading the feature flag through `collectAsState` makes the label
     * and icon recompose when the flag value changes.
     */
    @Composable
    private fun SpeedDialItemScope.buildSpeedDialItem(
        item: InboxSpeedDialLogic.FabItem,
        isPatientNetwork: Boolean,
        action: (InboxSpeedDialLogic.FabItem) -> Unit,
    ) {
        // The flag's state flow is bound to this composition's coroutine scope, so it lives only
        // while the entry is shown.
        val scope = rememberCoroutineScope()
        val isFlagEnabled =
            with(FeatureFlagExtensions) {
                FeatureFlagManager.stateFlowFor(
                    BooleanFeature.NEW_CONVERSATION_UI,
                    scope,
                )
            }.collectAsState()

        // The same `FabItem` can map to different string, drawable and tag resources depending on
        // the patient network and the flag.
        val actionItem = InboxSpeedDialLogic.getActionItem(item, isPatientNetwork, isFlagEnabled.value)

        // The click reports the original `item`, not the resolved `actionItem`, so callers branch
        // on the enum value alone.
        FabWithLabel(
            onClick = {
                action(item)
            },
            label = {
                Text(
                    text = stringResource(actionItem.stringRes),
                )
            },
            labelBackgroundColor = AssistChipDefaults.elevatedAssistChipColors().copy(
                containerColor = colorResource(R.color.neutral_100),
                labelColor = colorResource(R.color.neutral_900)
            ),
            iconTint = MaterialTheme.colorScheme.primary,
        ) {
            // The test tag sits on the icon, letting UI tests find each entry by its resolved tag.
            Icon(
                painter = painterResource(actionItem.drawableRes),
                contentDescription = null,
                modifier = Modifier.testTag(actionItem.testTag),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }

    fun SpeedDialScope.inboxItems(
        context: Context,
        org: Organization,
        isPatientNetwork: Boolean,
        isPbxAvailable: Boolean,
        accountManager: SolmeRoAccountManager,
        onItemClick: (InboxSpeedDialLogic.FabItem) -> Unit,
    ) {
        // Menu entries follow the enum's declaration order; if no entry passes the availability
        // check, the menu gets no items.
        InboxSpeedDialLogic.FabItem.entries.forEach { item ->
            if (InboxSpeedDialLogic.isActionItemAvailable(
                    context,
                    item,
                    isPatientNetwork,
                    org,
                    isPbxAvailable,
                    accountManager,
                )
            ) {
                item {
                    buildSpeedDialItem(item, isPatientNetwork, onItemClick)
                }
            }
        }
    }
}
