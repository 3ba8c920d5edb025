/*
 * Shows a clinical alert's response actions in a bottom-sheet dialog built with Compose. The view
 * model holds the roster entry as a state of Result; once that result holds a Group, the group's
 * alert metadata supplies the action components that are drawn as buttons. Tapping an action runs
 * it with the alert, group, org and login ids, then dismisses the sheet, as the toolbar's close
 * icon also does. Callers build the fragment's arguments with getBundle.
 */
package com.solmero.clinicalalert.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content

import com.solmero.R
import com.solmero.clinicalalert.viewmodel.ClinicalAlertActionsViewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.ButtonState
import com.solmero.viewcomponents.inflaters.ViewComponentInflater
import com.solmero.viewcomponents.utils.ViewComponentUtils

import dagger.hilt.android.AndroidEntryPoint

import kotlin.Result

/**
 * Hosts the clinical alert responses to the provided nested JSON
 */
@AndroidEntryPoint
class ClinicalAlertActionsFragment : Hilt_ClinicalAlertActionsFragment() {

    /**
     * Scoped to this fragment; it supplies the roster entry state and the login whose userId is
     * passed to each action.
     */
    private val viewModel by viewModels<ClinicalAlertActionsViewModel>()

    /**
     * content returns a view that hosts the Compose tree, so the whole UI lives in PageContent
     * under the Mdc3ThemeV2 theme.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = content {
        Mdc3ThemeV2 { PageContent() }
    }

    @Composable
    private fun PageContent() {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier,
        ) {
            // The toolbar sits above the actions in a top-aligned, start-aligned column.
            ToolBar()
            Actions()
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ToolBar() {
        // The close icon calls dismissAllowingStateLoss, so a tap that arrives after the
        // fragment's state is saved does not throw.
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.help)) },
            navigationIcon = {
                IconButton(
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = stringResource(id = R.string.close)
                        )
                    },
                    onClick = { dismissAllowingStateLoss() }
                )
            }
        )
    }

    /**
     * Hosts the actions from the metadata.
     */
    @Composable
    private fun Actions() {
        // collectAsState makes Actions recompose whenever the roster entry changes; the value is
        // null while no result is held.
        val rosterEntry = unwrapRosterResult(viewModel.rosterEntry.collectAsState())
        // A null result, a failed result, or an entry that is not a Group returns early, so the
        // column shows only the toolbar until a Group arrives.
        val group = (rosterEntry?.getOrNull() as? Group) ?: return
        // Precondition: the group carries alert info, otherwise the non-null assertion throws.
        val alertMetadata = GroupMetadataExtensions.getGroupAlertInfo(group)!!

        Column(
            modifier = Modifier.padding(vertical = ViewComponentInflater.CARD_PADDING),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the group has no created time, messageTime falls back to 0.
            ViewComponentInflater.Actions(
                actions = alertMetadata.alertMetadata.components,
                messageTime = GroupExtensions.getCreatedTime(group) ?: 0L,
                buttonState = ButtonState.CLICKABLE
            ) { component ->
                ViewComponentUtils.performAction(
                    context = requireContext(),
                    component = component,
                    alertId = alertMetadata.alertId,
                    groupId = group.id,
                    orgId = group.orgId,
                    loginId = viewModel.login.userId
                )
                // Dismisses after every action, so each sheet runs at most one action.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Reads the state's current snapshot value, so the caller re-reads it on each recomposition.
     */
    private fun unwrapRosterResult(state: State<Result<RosterEntry>?>) = state.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Passes the default dialog to getExpandedBottomSheetDialog and returns whatever dialog
        // that call gives back.
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    companion object {

        /**
         * Argument keys; getBundle stores the roster, org and login ids under them as strings.
         */
        const val EXTRA_ROSTER_ID = "roster_id"
        const val EXTRA_ORG_ID = "org_id"
        const val EXTRA_LOGIN_ID = "login_id"

        fun getBundle(
            rosterId: String,
            orgId: String,
            loginId: String
        ) = bundleOf(EXTRA_ROSTER_ID to rosterId, EXTRA_ORG_ID to orgId, EXTRA_LOGIN_ID to loginId)
    }
}
