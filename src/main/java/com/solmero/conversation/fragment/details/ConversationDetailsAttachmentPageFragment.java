/*
 * Lists the attachments of the current conversation and keeps the list in step with messaging
 * events. The roster entry comes from a ConversationViewModel shared with the grandparent
 * fragment. Each change of entry clears the adapter and starts an asynchronous load, whose result
 * is used only if it belongs to the newest load. Pub/sub events, registered in onCreate and
 * removed in onDestroy, add, remove, update or refresh rows for messages of the same roster entry
 * and organisation. Each of these changes is posted to the UI thread and skipped if the fragment
 * is no longer alive.
 */
package com.solmero.conversation.fragment.details;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solmero.conversation.adapter.ConversationDetailAttachmentLoader;
import com.solmero.conversation.adapter.ConversationDetailsAttachmentRowAdapter;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.FragmentAttachmentsBinding;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.utils.TTUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ConversationDetailsAttachmentPageFragment extends Fragment implements TTPubSub.Listener {
    /**
     * One array serves both addListeners and removeListeners, so the subscriptions taken in
     * onCreate are exactly the ones dropped in onDestroy.
     */
    private static final String[] MESSAGE_EVENTS = {
            "msg_sent_to_server",
            "TT.messageAdded",
            "messages_removed",
            "TT.messageStatusUpdated",
            "attachment_fetched"
    };

    private FragmentAttachmentsBinding binding;
    private ConversationViewModel viewModel;
    private RosterEntry rosterEntry;
    private ConversationDetailsAttachmentRowAdapter adapter;
    /**
     * Listener of the newest load; callbacks from older loads compare themselves against it and
     * stop.
     */
    private AttachmentLoadListener currentLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the grandparent fragment so this page shares the roster entry with its
        // siblings; requireParentFragment throws if either parent is missing.
        viewModel = new ViewModelProvider(
                requireParentFragment().requireParentFragment()).get(ConversationViewModel.class);
        // Observed with the fragment as owner, so values are delivered once it is started, after
        // onViewCreated has made the adapter and binding.
        viewModel.getRosterEntry().observe(this, this::onRosterEntryChanged);
        TT.getInstance().getTTPubSub().addListeners(this, MESSAGE_EVENTS);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAttachmentsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.cardRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) binding.cardRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ConversationDetailsAttachmentRowAdapter(viewModel);
        binding.cardRecyclerView.setAdapter(adapter);
        // A recreated view starts with an empty adapter, so load the current entry again.
        RosterEntry entry = rosterEntry;
        // Clearing the field first makes the next call see a change. Example: entry E kept from
        // before the view was destroyed is compared with null, differs, and a fresh load fills the
        // new empty adapter.
        rosterEntry = null;
        onRosterEntryChanged(entry);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here stops events from reaching the fragment after it is destroyed.
        TT.getInstance().getTTPubSub().removeListeners(this, MESSAGE_EVENTS);
    }

    @Override
    public void onEventReceived(@NonNull String eventName, Object eventData) {
        // Every case below posts its change with runOnUiThread and drops it when the fragment has
        // no activity.
        Activity activity = getActivity();
        switch (eventName) {
            case "msg_sent_to_server": {
                // For this event the payload is a Pair whose second element is the message.
                Message message = (Message) ((Pair) eventData).second;
                if (isRelevantMessage(message) && message.hasAttachment()) {
                    if (activity != null) {
                        activity.runOnUiThread(createAddItemRunnable(message));
                    }
                }
                break;
            }
            case "TT.messageAdded": {
                Message message = (Message) eventData;
                if (isRelevantMessage(message) && message.hasAttachment()
                        && message.getStatus() != Message.Status.SENDING) {
                    if (activity != null) {
                        activity.runOnUiThread(createAddItemRunnable(message));
                    }
                }
                break;
            }
            case "messages_removed": {
                List<Message> removedMessages = (List<Message>) eventData;
                // Relevant messages are gathered first, so the whole batch needs one UI-thread
                // post, and none when nothing matches.
                List<Message> removedRelevantMessages = new ArrayList<>();
                for (Message message : removedMessages) {
                    if (isRelevantMessage(message) && message.hasAttachment()) {
                        removedRelevantMessages.add(message);
                    }
                }
                if (!removedRelevantMessages.isEmpty()) {
                    if (activity != null) {
                        activity.runOnUiThread(createRemoveRunnable(removedRelevantMessages));
                    }
                }
                break;
            }
            case "TT.messageStatusUpdated": {
                Message message = (Message) eventData;
                if (isRelevantMessage(message) && message.hasAttachment()) {
                    if (activity != null) {
                        activity.runOnUiThread(createUpdateRunnable(
                                Collections.singletonList(message)));
                    }
                }
                break;
            }
            case "attachment_fetched": {
                // Not filtered by roster entry: refreshAttachment only redraws a row the adapter
                // already holds.
                String attachmentId = (String) eventData;
                if (activity != null) {
                    activity.runOnUiThread(() -> refreshAttachment(attachmentId));
                }
                break;
            }
            default:
                break;
        }

    }

    private Runnable createAddItemRunnable(Message message) {
        return () -> addAttachment(message);
    }

    @SuppressWarnings("ConstantConditions")
    private ConversationDetailAttachmentLoader.AttachmentInfo toAttachmentInfo(Message message) {
        // Row model built from message fields; the message id here is what removeItem later
        // matches rows by.
        return new ConversationDetailAttachmentLoader.AttachmentInfo(
                message.getSenderDisplayName(),
                message.getSenderId(),
                message.getExpiresAtTime(),
                message.getAttachmentType(),
                message.getMessageId(),
                message.getAttachmentName());
    }

    private Runnable createRemoveRunnable(List<Message> messages) {
        return () -> removeAttachments(messages);
    }

    private Runnable createUpdateRunnable(List<Message> messages) {
        return () -> updateAttachments(messages);
    }

    @SuppressWarnings("ConstantConditions")
    private boolean isRelevantMessage(Message message) {
        // A message counts only if its sender org id and roster id are both non-empty and equal
        // the current entry's org id and id; with no current entry nothing counts.
        if (message == null) {
            return false;
        }
        if (rosterEntry == null) {
            return false;
        }
        String messageOrgId = message.getSenderOrgId();
        if (TextUtils.isEmpty(messageOrgId)) {
            return false;
        }

        String messageRosterId = message.getRosterId();
        if (TextUtils.isEmpty(messageRosterId)) {
            return false;
        }
        return messageOrgId.equals(rosterEntry.getOrgId()) &&
               messageRosterId.equals(rosterEntry.getId());
    }

    private void addAttachment(Message message) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }
        binding.noAttachmentsCard.setVisibility(View.GONE);
        adapter.addItem(toAttachmentInfo(message));
        // getItemCount() - 1 is the last position, e.g. index 4 when five rows are shown.
        binding.cardRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void removeAttachments(List<Message> messages) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }
        for (Message message : messages) {
            adapter.removeItem(message.getMessageId());
        }
        // The empty card returns only when the last row is gone; a removal that leaves rows keeps
        // it hidden.
        if (adapter.getItemCount() == 0) {
            showNoAttachments();
        }
    }

    private void updateAttachments(List<Message> messages) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }
        for (Message message : messages) {
            adapter.updateItem(toAttachmentInfo(message));
        }
    }

    private void onRosterEntryChanged(RosterEntry entry) {
        RosterEntry previous = rosterEntry;
        rosterEntry = entry;
        // Only a real change of entry clears the rows and restarts loading; the same entry emitted
        // again leaves the list and any load in flight alone.
        if (!Util.areEqual(previous, entry)) {
            adapter.clear();
            // Reset before anything else so callbacks of the previous load are ignored, even when
            // the new entry is null and no load starts.
            currentLoad = null;
            if (entry != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                ConversationDetailAttachmentLoader attachmentLoader =
                        new ConversationDetailAttachmentLoader(entry.getId(), entry.getOrgId());
                // Saved as currentLoad so its callbacks can tell they still serve the newest
                // request.
                currentLoad = new AttachmentLoadListener(this);
                attachmentLoader.getAllAttachmentsInConversationAsync(currentLoad);
            }
        }
    }

    private static class AttachmentLoadListener
            implements ConversationDetailAttachmentLoader.AttachmentLoaderListener {
        /**
         * A weak reference keeps a pending load from holding the fragment in memory.
         */
        private WeakReference<ConversationDetailsAttachmentPageFragment> fragmentRef;

        AttachmentLoadListener(ConversationDetailsAttachmentPageFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(Exception e) {
            Timber.e(e, "Exception when loading attachments in conversation details");
            ConversationDetailsAttachmentPageFragment fragment = fragmentRef.get();
            // A stale load, no longer currentLoad, leaves the progress bar to the newer load.
            if (!TTUtils.isFragmentAlive(fragment) || fragment.currentLoad != this) {
                return;
            }
            fragment.binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(List<ConversationDetailAttachmentLoader.AttachmentInfo> attachments) {
            ConversationDetailsAttachmentPageFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment) || fragment.currentLoad != this) {
                return;
            }
            fragment.binding.progressBar.setVisibility(View.GONE);
            // An empty result shows the empty-state card instead of a blank list.
            if (attachments.size() > 0) {
                fragment.showAttachments(attachments);
            } else {
                fragment.showNoAttachments();
            }
        }
    }

    /**
     * Refresh the row of the given attachment. Called when that attachment has been fetched.
     *
     * @param attachmentId attachment id to refresh
     */
    private void refreshAttachment(String attachmentId) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }
        int idx = adapter.indexOf(attachmentId);
        // A negative index means no row has this id, for example an attachment of another
        // conversation, and nothing is redrawn.
        if (idx >= 0) {
            adapter.notifyItemChanged(idx);
        }
    }

    private void showAttachments(List<ConversationDetailAttachmentLoader.AttachmentInfo> attachments) {
        binding.noAttachmentsCard.setVisibility(View.GONE);
        adapter.addAll(attachments);
    }

    private void showNoAttachments() {
        binding.noAttachmentsCard.setVisibility(View.VISIBLE);
    }
}
