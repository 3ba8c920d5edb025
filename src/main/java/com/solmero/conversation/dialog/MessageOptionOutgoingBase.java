/*
 * Shared option dialog for messages the user sent, offering Resend, Recall and Details, with
 * resend logic that rebuilds the message content and sends it again. setupClickOptions records
 * each choice's position in an index field while building the list, and onClick compares the
 * clicked position against those fields. Subclasses that add options extend setupClickOptions and
 * check their own indices before delegating here. Resending an attachment uses the local copy when
 * it is a non-empty regular file; otherwise it fetches the file first through
 * ResendAttachmentListener, which sends once the file arrives. Failures are logged, shown as a
 * toast and reported to analytics.
 */
package com.solmero.conversation.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.application.SolmeRoApplication;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.conversation.listener.ConversationListener;
import com.solmero.ttandroid.message.MessageContent;
import com.solmero.utils.TTAttachmentUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class MessageOptionOutgoingBase implements MessageOptionAlertDialog, DialogInterface.OnClickListener {

    @NonNull
    protected final ConversationViewModel mConversationViewModel;
    @NonNull
    protected Message message;
    @NonNull
    protected RosterEntry mRosterEntry;
    @NonNull
    private final AlertDialog.Builder dialogBuilder;
    /**
     * Set by setupClickOptions before the dialog is shown, and 0 until then. recallIndex is -1
     * when recall is hidden, so it never matches a list position.
     */
    private int detailsIndex, recallIndex, resendIndex;

    MessageOptionOutgoingBase(@NonNull RosterEntry currentRosterEntry,
                              @NonNull Message message,
                              @NonNull AlertDialog.Builder builder,
                              @NonNull ConversationViewModel conversationModel) {
        this.message = message;
        this.mRosterEntry = currentRosterEntry;
        this.dialogBuilder = builder;
        mConversationViewModel = conversationModel;
    }

    private static void sendAttachmentMessage(@NonNull RosterEntry rosterEntry, @NonNull Message message, @NonNull File attachmentFile, int messagePriority) {
        sendMessageContent(rosterEntry, message, new MessageContent.Attachment(attachmentFile, message.getAttachmentType(), false), messagePriority);
    }

    /**
     * Role metadata JSON is attached only for group entries whose message has role metadata;
     * otherwise it is null. Body, TTL, DOR flag and the given priority are copied from the
     * original message, and the rebuilt content goes to the conversation manager's sendMessage.
     */
    private static void sendMessageContent(@NonNull RosterEntry rosterEntry, @NonNull Message message, @Nullable MessageContent.Attachment attachment, int messagePriority) {
        JSONObject metadataJSONObject = rosterEntry.isGroup() && message.getRoleMessageMetadata() != null ? message.getMessageMetadataJson() : null;
        MessageContent messageContent = new MessageContent(message.getBody(), message.getTtl(), message.isDor(), messagePriority, attachment, metadataJSONObject);
        TT.getInstance().getConversationManager().sendMessage(rosterEntry, messageContent);
    }

    /**
     * Builds the expected local path from the message id plus a name made from the attachment name
     * and type. A missing or zero-length file is fetched into that same path through
     * getAttachment, and a directory at that path fails at once.
     */
    private void resendWithAttachment(int priority) {
        File attachmentFile = TTAttachmentUtil.getAttachmentFile(dialogBuilder.getContext(), message.getMessageId(), TTAttachmentUtil.generateNameWithExtension(message.getAttachmentName(), message.getAttachmentType()));

        if (attachmentFile.exists() && attachmentFile.length() != 0) {
            if (attachmentFile.isDirectory()) {
                Timber.e("Unable to resend a directory");
                showResendFailure();
            } else {
                // Exceptions from building or sending are caught so the user sees the failure
                // toast instead of a crash.
                try {
                    sendAttachmentMessage(mRosterEntry, message, attachmentFile, priority);
                } catch (Exception e) {
                    Timber.e(e, "Error creating a message");
                    showResendFailure();
                }
            }
        } else {
            resendAttachment(attachmentFile, priority);
        }
    }

    /**
     * The absolute path of the given file is passed to getAttachment as the destination for the
     * fetched attachment.
     */
    private void resendAttachment(File destinationFolderPathName, int priority) {
        TT.getInstance().getConversationManager().getAttachment(destinationFolderPathName.getAbsolutePath(), message.getMessageId(), new ResendAttachmentListener(mRosterEntry, message, priority));
    }

    /**
     * Messages in FAILED status go through DialogActions.resendMessage, and the priority argument
     * is not used for them. Other messages are rebuilt and sent, with the attachment when there is
     * one. Package-private, so subclasses here can resend with another priority, for example 1 for
     * resend-as-priority.
     */
    void resend(int priority) {
        if (message.getStatus() == Message.Status.FAILED) {
            DialogActions.resendMessage(message);
        } else {
            if (message.hasAttachment()) {
                resendWithAttachment(priority);
            } else {
                sendMessageContent(mRosterEntry, message, null, priority);
            }
        }
    }

    private void showResendFailure() {
        Context context = dialogBuilder.getContext();
        Toast.makeText(context, context.getString(R.string.resend_failure), Toast.LENGTH_LONG).show();
        AnalyticsWrapper.trackMessageSentFailed();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int optionIndex) {
        // Resend is checked first. A position matching none of the indices is only logged.
        if (optionIndex == this.resendIndex) {
            resend(message.getPriority());
        } else if (optionIndex == this.recallIndex) {
            mConversationViewModel.startMultiSelect(ConversationViewModel.RECALL, Collections.singletonList(message.getMessageId()));
        } else if (optionIndex == this.detailsIndex) {
            DialogActions.showMessageDetails(dialogBuilder.getContext(), message);
        } else {
            Timber.e("Unhandled message option chosen - position: %d", optionIndex);
        }
    }

    /**
     * Appends Resend, Recall and Details in that order, recording each position just before it is
     * added. For a normal entry that gives Resend 0, Recall 1, Details 2. For a distribution list
     * Recall is skipped, giving Resend 0, Details 1, with recallIndex -1.
     */
    protected void setupClickOptions(List<String> choices, Resources res) {
        resendIndex = choices.size();
        choices.add(res.getString(R.string.resend));
        if (!mRosterEntry.isDistList()) {
            recallIndex = choices.size();
            choices.add(res.getString(R.string.recall));
        } else {
            recallIndex = -1;
        }
        detailsIndex = choices.size();
        choices.add(res.getString(R.string.details));
    }

    @Override
    public void showDialog() {
        Resources res = dialogBuilder.getContext().getResources();

        List<String> choices = new ArrayList<>();

        setupClickOptions(choices, res);

        dialogBuilder.setItems(choices.toArray(new CharSequence[choices.size()]), this).create();
        dialogBuilder.show();
    }

    /**
     * Static, so it keeps no reference to the option dialog object or its builder. It holds only
     * what is needed to send once the fetch finishes, and its toast uses the application context.
     */
    private static class ResendAttachmentListener implements ConversationListener {

        private final Message message;
        private final RosterEntry rosterEntry;
        private final int priority;

        ResendAttachmentListener(RosterEntry rosterEntry, Message message, int priority) {
            this.message = message;
            this.rosterEntry = rosterEntry;
            this.priority = priority;
        }

        private void showFailureToast() {
            Context context = SolmeRoApplication.getApp();
            Toast.makeText(context, context.getString(R.string.resend_failure), Toast.LENGTH_LONG).show();
            AnalyticsWrapper.trackMessageSentFailed();
        }

        @Override
        public void onAttachmentFetchFailed(Throwable throwable, String messageId) {
            showFailureToast();
        }

        @Override
        public void onAttachmentFetched(File attachmentFile, String messageId) {
            // A null file or a directory counts as a failed fetch.
            if ((attachmentFile == null) || attachmentFile.isDirectory()) {
                showFailureToast();
                return;
            }

            try {
                sendAttachmentMessage(rosterEntry, message, attachmentFile, priority);
            } catch (Exception e) {
                Timber.e(e, "Error creating or sending attachment");
                showFailureToast();
            }
        }
    }
}
