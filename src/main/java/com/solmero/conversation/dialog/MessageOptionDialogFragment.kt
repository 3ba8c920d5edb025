/*
 * Shows a Material alert dialog titled with the options string, whose body is a Compose view
 * listing actions for one message. Callers build its arguments with getArguments, using the key
 * constants declared here. The fragment-scoped view model supplies a roster entry and a message as
 * observable state. The view model also provides the outgoing flag and the organization. The
 * option list stays empty until both values are present. Then the outgoing or incoming list is
 * drawn, and both the view model and this fragment are handed to it.
 */
package com.solmero.conversation.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.conversation.composables.MessageOptionsComposables
import com.solmero.conversation.viewmodel.MessageOptionViewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dialog Fragment containing list of options for a message.
 */
@AndroidEntryPoint
class MessageOptionDialogFragment : AppCompatDialogFragment() {
    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
        const val ROSTER_ENTRY_ID = "rosterEntryId"
        const val MESSAGE_ID = "messageId"
        const val RESULT_KEY = "resultKey"
        const val IS_OUTGOING = "isOutgoing"

        /**
         * Key that will be used to return the selected message id.
         */
        const val RESULT_MESSAGE_ID = "messageId"
        const val RESULT_MULTI_SELECT_TYPE = "multiSelectType"

        /**
         * Packs every value under its matching constant. The isOutgoing value later decides which
         * option list is rendered.
         */
        fun getArguments(
            loginId: String,
            orgId: String,
            rosterEntryId: String,
            messageId: String,
            resultKey: String,
            isOutgoing: Boolean
        ): Bundle {
            return bundleOf(
                LOGIN_ID to loginId,
                ORG_ID to orgId,
                ROSTER_ENTRY_ID to rosterEntryId,
                MESSAGE_ID to messageId,
                RESULT_KEY to resultKey,
                IS_OUTGOING to isOutgoing
            )
        }
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it lives as long as the
     * dialog fragment does.
     */
    private val viewModel: MessageOptionViewModel by viewModels()

    private fun createView(): ComposeView {
        // Builds the ComposeView used as the dialog body. It is called from onCreateDialog, not
        // onCreateView.
        return content {
            themedContent()
        }
    }

    @Composable
    private fun themedContent() {
        Mdc3ThemeV2 {
            optionsContent()
        }
    }

    @Composable
    private fun optionsContent() {
        // collectAsState triggers recomposition whenever either value changes. A null value means
        // the data is not available yet.
        val rosterEntry = viewModel.rosterEntry.collectAsState().value
        val message = viewModel.message.collectAsState().value

        Column(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While either value is null, the column renders nothing, leaving only the dialog
            // title visible.
            if (rosterEntry != null && message != null) {
                if (viewModel.isOutgoing) {
                    // Only the outgoing list receives the organization.
                    MessageOptionsComposables.OutgoingOptionsList(rosterEntry, message, viewModel.organization, viewModel, this@MessageOptionDialogFragment)
                } else {
                    MessageOptionsComposables.IncomingOptionsList(rosterEntry, message, viewModel, this@MessageOptionDialogFragment)
                }

            }
        }
    }

    /**
     * The Compose body is set as the alert dialog's custom view instead of being returned from
     * onCreateView.
     */
    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.options)
            .setView(createView())
            .create()
    }
}
