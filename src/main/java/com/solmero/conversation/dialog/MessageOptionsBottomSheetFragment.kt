/*
 * Shows a bottom sheet of actions for one message: a row of reactions, then either the outgoing or
 * the incoming option list, all read from MessageOptionViewModel's state flows. Tapping a quick
 * reaction sends a fragment result straight back to the caller and closes the sheet. The result
 * goes under the key stored in the view model's saved state and carries the emoji and message id.
 * Choosing the picker instead opens EmojiPickerBottomSheetFragment as a child. That child returns
 * its choice on EMOJI_PICKER_KEY, and it is forwarded the same way.
 */
package com.solmero.conversation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.solmero.conversation.composables.MessageOptionsComposables
import com.solmero.conversation.composables.ReactionComposables
import com.solmero.conversation.viewmodel.MessageOptionViewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.ttandroid.Message
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.EmojiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageOptionsBottomSheetFragment : Hilt_MessageOptionsBottomSheetFragment() {

    private val viewModel: MessageOptionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return content {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        Mdc3ThemeV2 {
            OptionsContent()
        }
    }

    @Composable
    private fun OptionsContent() {
        // Nothing is drawn until both rosterEntry and message have emitted non-null values;
        // collectAsState recomposes this block whenever any of the three flows changes.
        val rosterEntry = viewModel.rosterEntry.collectAsState().value
        val message = viewModel.message.collectAsState().value
        val skinTone = viewModel.skinTone.collectAsState().value
        if (rosterEntry != null && message != null) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ReactionComposables.Reactions(skinTone, { emoji ->
                    onEmojiSelected(emoji)
                }, {
                    openEmojiPicker(message)
                }, Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp))
                Spacer(Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp))
                // Which list is shown is decided by the view model, while openEmojiPicker
                // separately works out ownership with message.isMine for the picker's arguments.
                if (viewModel.isOutgoing()) {
                    MessageOptionsComposables.OutgoingOptionsList(rosterEntry, message, viewModel.organization, viewModel, this@MessageOptionsBottomSheetFragment, true)
                } else {
                    MessageOptionsComposables.IncomingOptionsList(rosterEntry, message, viewModel, this@MessageOptionsBottomSheetFragment, true)
                }
                Spacer(Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp))
            }
        }
    }

    private fun onEmojiSelected(emoji: String) {
        // The "resultKey" entry must be in the saved state; the non-null assertion throws if it is
        // missing. The caller listening on that key receives "emoji" and "messageId".
        val resultKey: String = viewModel.savedStateHandle["resultKey"]!!
        setFragmentResult(
            resultKey, bundleOf(
                "emoji" to emoji,
                "messageId" to viewModel.messageId
            )
        )
        // Dismissing with state loss allowed lets the sheet close even after its state has been
        // saved.
        dismissAllowingStateLoss()
    }

    private fun openEmojiPicker(message: Message) {
        val bottomSheetFragment = EmojiPickerBottomSheetFragment().apply {
            // The picker takes the same argument layout as MessageOptionDialogFragment, with
            // EMOJI_PICKER_KEY as its result key so its answer comes back here rather than to the
            // outer caller. The roster entry is asserted non-null, which holds because the picker
            // button is only drawn once it was seen non-null.
            arguments = MessageOptionDialogFragment.getArguments(
                viewModel.login.userId,
                viewModel.orgId,
                viewModel.rosterEntry.value!!.id,
                message.id,
                EMOJI_PICKER_KEY,
                message.isMine(viewModel.login)
            )
        }
        bottomSheetFragment.show(childFragmentManager, EmojiPickerBottomSheetFragment::class.qualifiedName)
        // Picker results are routed to onEmojiPickerResult, which checks the key again before
        // acting.
        bottomSheetFragment.setFragmentResultListener(EMOJI_PICKER_KEY) { requestKey, bundle ->
            onEmojiPickerResult(requestKey, bundle)
        }
    }

    private fun onEmojiPickerResult(requestKey: String, bundle: Bundle) {
        if (requestKey == EMOJI_PICKER_KEY) {
            // The picker's own bundle is reused. Its emoji updates the stored skin-tone
            // preference, and messageId is then added before the bundle is passed up, giving the
            // caller the same two keys as a quick reaction.
            val emoji = bundle.getString("emoji")!!
            EmojiUtils.setSkinTonePreference(emoji, viewModel.sharedDataSaver)
            val resultKey = viewModel.savedStateHandle.get<String>("resultKey")!!
            bundle.putString("messageId", viewModel.messageId)
            setFragmentResult(resultKey, bundle)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The default dialog is passed through BottomSheetUtils so the sheet opens expanded.
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    companion object {
        const val EMOJI_PICKER_KEY = "emoji_picker_key"
    }
}
