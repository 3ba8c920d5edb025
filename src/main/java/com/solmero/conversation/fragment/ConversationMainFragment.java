/*
 * Drives the main screen of one conversation: the message list, the toolbar, the status banners
 * and the sending area. It takes a ConversationViewModel scoped to the parent fragment and
 * observes its LiveData: roster entry, organization, loading state, added messages, multi-select
 * mode and one-shot UI events. Each new value is turned into updates of the header, the menu items
 * and the banners. Pub-sub events (user updates, typing, camera errors, edited images, role
 * changes) arrive in onEventReceived and are posted to the UI thread. A scroll listener marks
 * messages read and toggles the scroll-down button. Drafts are written to the roster entry's
 * metadata in onPause and restored when the conversation is shown again without saved state.
 */
package com.solmero.conversation.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bolts.Task;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.l4digital.fastscroll.FastScroller;
import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.analytics.events.ProfileLaunched;
import com.solmero.analytics.events.SearchEvent;
import com.solmero.connectivity.ConnectionManager;
import com.solmero.conversation.activity.ConversationActivity;
import com.solmero.conversation.adapter.ConversationAdapter;
import com.solmero.conversation.adapter.ConversationItem;
import com.solmero.conversation.adapter.view_holders.ConversationItemViewHolder;
import com.solmero.conversation.adapter.view_holders.MessageHolder;
import com.solmero.conversation.adapter.view_holders.OutgoingEscalationViewHolder;
import com.solmero.conversation.attachment_send.holder.AudioAttachment;
import com.solmero.conversation.attachment_send.holder.FileAttachment;
import com.solmero.conversation.attachment_send.holder.PictureAttachment;
import com.solmero.conversation.logic.ConversationConnectionListener;
import com.solmero.conversation.logic.ConversationIsTypingLogic;
import com.solmero.conversation.logic.RolesInRealGroupListener;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.databinding.FragmentConversationMainBinding;
import com.solmero.roles.RolesDataSaver;
import com.solmero.sdk_common.EscalationUtils;
import com.solmero.sdk_common.entity.PatientUtils;
import com.solmero.sdk_common.entity.RolePropertiesHelper;
import com.solmero.sdk_common.entity.RoleUtils;
import com.solmero.sdk_common.entity.RosterEntryOptionsUtils;
import com.solmero.sdk_common.entity.TTUtilsForEntity;
import com.solmero.sdk_common.entity.TeamUtils;
import com.solmero.search.states.data.ForwardCreationMetadata;
import com.solmero.search.view.MultiSearchActivity;
import com.solmero.settings.activities.ProfileSettingsActivity;
import com.solmero.settings.activities.logic.PinSecurity;
import com.solmero.share.ShareManager;
import com.solmero.ttandroid.DistList;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.autoforward.AutoForwardUtils;
import com.solmero.ttandroid.bus.IsTypingEvent;
import com.solmero.ttandroid.conversation.ConversationManager;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.http.GenericActionListener;
import com.solmero.ttandroid.message.MessageContent;
import com.solmero.ttandroid.message.MessageData;
import com.solmero.ttandroid.message.escalation.EscalationExecution;
import com.solmero.ttandroid.message.escalation.EscalationPolicy;
import com.solmero.ttandroid.mute.MuteProcessor;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationSetting;
import com.solmero.ttandroid.patient.GroupPatientInfo;
import com.solmero.ttandroid.pubsub.TTPubSub;
import com.solmero.ttandroid.roles.RoleRosterProperties;
import com.solmero.ttandroid.roles.RoleTag;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.ttandroid.settings.UserSetting;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTCallUtils;
import com.solmero.utils.TTConstants;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTIntentUtils;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTTempFileUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.TTUtilsForIntents;
import com.solmero.utils.TTUtilsForPermissions;
import com.solmero.utils.ui.ButtonState;
import com.solmero.utils.ui.livedata.ContextRunnable;
import com.solmero.utils.ui.livedata.SingleEvent;
import com.solmero.utils.ui.recyclerview.HideKeyboardOnScrollListener;
import com.solmero.utils.ui.selectiondialog.DialogItem;
import com.solmero.utils.ui.views.TTViewUtils;
import com.solmero.views.AvatarView;
import com.solmero.voip.BottomSheetSelectFragment;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Hilt entry point for dependency injection, built on the Hilt_ConversationMainFragment base
 * class. It implements three interfaces: toolbar menu clicks, pub-sub events, and the callbacks
 * SendingAreaManager makes into its host screen.
 */
@AndroidEntryPoint
public class ConversationMainFragment extends Hilt_ConversationMainFragment
        implements Toolbar.OnMenuItemClickListener, TTPubSub.Listener, SendingAreaManager.ParentInteraction {
    /**
     * Marker key put into the selection tracker while multi-select mode is on. Selection counts
     * therefore subtract one, forwarding filters this key out, and recall or delete deselects it
     * before it iterates the selection.
     */
    public static final String MULTI_SELECT_MODE = "MULTI_SELECT_MODE";
    public static final int PAGE_SIZE = 100;
    public static final int THRESHOLD_LOAD_MORE = 10;
    /**
     * The same array is used to add and to remove pub-sub listeners, so both calls cover the same
     * events. Each name has a matching case in onEventReceived; adding a name without a case only
     * makes the event be ignored.
     */
    private static final String[] EVENT_NAMES =
            {"userupdated", "isTyping", "clearUsersTyping", "camera_error_message", "sending_image_edited", "role_change"};
    /**
     * Read once from the TT singleton when the fragment is constructed and reused for sending,
     * marking read and attachment types.
     */
    private final ConversationManager conversationManager = TT.getInstance().getConversationManager();
    private FragmentConversationMainBinding binding;
    /**
     * Running sum of negated scroll deltas: scrolling up (negative dy) raises it and scrolling
     * down lowers it. It is reset to 0 when the list reaches the bottom and compared with half the
     * list height to decide when the scroll-down button appears.
     */
    private int scrollOffset;
    /**
     * Set by markConversationRead. The scroll listener checks it once a gesture ends, to skip
     * marking a range already covered by marking the whole conversation, and then clears it.
     */
    private boolean markedReadPending;
    /**
     * Ensures markReadFromNewMessageBang marks the range after the new-message divider only on its
     * first call for this fragment instance.
     */
    private boolean newMessageBangScrolled;
    /**
     * Keeps registerPubSub from adding listeners twice when the loaded LiveData emits repeatedly.
     * onDestroyView clears it so a recreated view registers again.
     */
    private boolean listenersRegistered = false;
    /**
     * Keys are message ids as strings plus the MULTI_SELECT_MODE marker. Built in
     * setupSelectionTracker once the adapter is known.
     */
    private SelectionTracker<String> selectionTracker;
    private MenuItem muteItem;
    private MenuItem addUserItem;
    private MenuItem detailsItem;
    private MenuItem externalTaskItem;
    private MenuItem callItem;
    /**
     * Bundle from onViewCreated. restoreDraft uses it to skip the stored draft when the fragment
     * is being restored, because the sending area restores its own text from this bundle.
     */
    @Nullable
    private Bundle savedInstanceState;
    private ConversationViewModel viewModel;
    // Multi select values: -1 = inactive, 0 = forward, 1 = recall, 2 = delete
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            viewModel.getMultiSelect().setValue(ConversationViewModel.NOT_IN_MULTI_SELECT_MODE);
        }
    };
    private ConversationAdapter adapter;
    private RosterEntry rosterEntry;
    private boolean otherUserDnd;
    private String dndAutoForwardReceiverId;
    private LinearLayoutManager layoutManager;
    /**
     * Registered when the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created. Used to launch forwarding; an OK result ends
     * multi-select through handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleActivityResult(result));
    private ConversationConnectionListener connectionListener;
    /**
     * Flip animator sets loaded in onViewCreated by loadFlipAnimations. updateUnreadBadge
     * retargets them to swap between the avatar and the unread badge.
     */
    private AnimatorSet cardFlipIn;
    private AnimatorSet cardFlipOut;
    /**
     * Snapshot of the first and last visible positions taken when a scroll gesture starts. It is
     * compared with the positions after the list settles to find the newly revealed rows.
     */
    private int scrollFirstVisible;
    private int scrollLastVisible;
    /**
     * The other side of a role conversation, resolved in updateToolbarStatus. The add-user menu
     * action needs it and shows an error snackbar while it is null.
     */
    private Participant addUserParticipant;
    private ConversationIsTypingLogic isTypingLogic;
    private SendingAreaManager sendingAreaManager;

    /**
     * Tracks scroll gestures to mark newly revealed messages read, moves the sticky date header,
     * and updates the scroll-down button on every scroll step.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // True from the first non-idle scroll state until the list returns to idle, so the
        // positions are snapshotted once per gesture.
        boolean pendingLoadMore;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            boolean isIdle = newState == RecyclerView.SCROLL_STATE_IDLE;

            binding.stickyHeader.onScrollStateChanged(newState);

            // Gesture finished. Rows are marked read only if the first visible row did not move
            // up, meaning the user scrolled toward newer messages. Example: last visible 40 at
            // start and 55 at rest marks positions 41 to 55. The range is skipped when
            // markConversationRead ran during the gesture.
            if (isIdle && pendingLoadMore) {
                pendingLoadMore = false;

                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = getLastVisiblePosition();

                if (firstVisible >= scrollFirstVisible) {
                    if (!markedReadPending) {
                        markMessagesReadInRange(scrollLastVisible + 1, lastVisible);
                    }

                    // Cleared even when no range was marked, so the pending flag only suppresses
                    // the gesture it was set in.
                    markedReadPending = false;
                }
            } else if (!isIdle && !pendingLoadMore) {
                // First non-idle state of a new gesture: record where the viewport started.
                pendingLoadMore = true;

                scrollFirstVisible = layoutManager.findFirstVisibleItemPosition();
                scrollLastVisible = getLastVisiblePosition();
            }
        }


        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dy is positive when content moves up (scrolling toward newer items), so subtracting
            // it makes the offset grow as the user scrolls back into history.
            scrollOffset -= dy;

            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItem == RecyclerView.NO_POSITION) {
                // The list has no laid-out children yet, so there is nothing to track.
                return;
            }

            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(firstVisibleItem);

            // The list shows a ConcatAdapter. A first row that belongs to another child adapter
            // has no matching position in this adapter, so the rest of the handler is skipped.
            if (viewHolder.getBindingAdapter() != adapter) {
                return;
            }

            boolean isFirstItem = firstVisibleItem == 0;
            boolean firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

            // The last visible position is computed fresh for each call because it depends on the
            // current layout after this scroll step.
            markReadFromNewMessageBang(getLastVisiblePosition());
            updateScrollDownButton(getLastVisiblePosition(), dy);
            ConversationItem firstItem = firstVisibleItem >= 0 ? adapter.getItem(firstVisibleItem) : null;
            binding.stickyHeader.onScrolled(firstVisibleItem, isFirstItem, firstCompletelyVisible, firstItem);
        }
    };

    /**
     * Direction 1 checks downward scrolling. false means the list already shows its newest content
     * at the bottom.
     */
    private boolean canScrollDown() {
        return binding.conversationList.canScrollVertically(1);
    }

    /**
     * Group conversations and one-to-one conversations use different typing setups. Afterwards,
     * users already known to be typing are loaded so the indicator is correct right away.
     */
    private void setupTypingLogic() {
        if (rosterEntry == null) {
            return;
        }

        if (rosterEntry instanceof Group) {
            isTypingLogic.setupIsTypingForGroup();
        } else {
            isTypingLogic.setupIsTypingForP2P();
        }

        loadTypingUsers();
    }

    /**
     * dy >= 0 limits the check to downward or stationary scrolling, so scrolling back up never
     * refreshes the unread counter.
     */
    private boolean isUnreadAtPosition(ConversationItem lastItem, int dy) {
        return lastItem != null && adapter.isMessageUnread(lastItem) && dy >= 0;
    }

    /**
     * The tag lookup stops a second sheet from stacking when the same event arrives again. The
     * chosen item comes back through the fragment result listener registered under the request key
     * in buildSelectionArgs.
     */
    private void showSelectionSheet(List<String> items) {
        if (getChildFragmentManager().findFragmentByTag("BottomSheetSelectionDialog") != null) {
            return;
        }

        var fragment = new BottomSheetSelectFragment();
        fragment.setArguments(buildSelectionArgs(items));
        fragment.show(getChildFragmentManager(), "BottomSheetSelectionDialog");
    }

    /**
     * Runs on a background thread through fetchUserInBackground. It fetches the user from the
     * server only when the user is not in the local roster database; failures are logged and
     * swallowed. It returns null to satisfy the Void callable.
     */
    private static Void fetchUserInfo(String id, String orgId) throws Exception {
        if (!TT.getInstance().getRosterManager().doesRosterEntryExistInDB(id, orgId)) {
            try {
                TT.getInstance().getUserManager().updateUserSync(id, orgId);
            } catch (Exception e) {
                Timber.e(e, "Couldn't get latest info for user");
            }
        } else {
            Timber.d("Not fetching new user info, user is in roster and should receive updates via SSE");
        }

        return null;
    }

    /**
     * Uses the application context so the listener holds no activity reference. It is registered
     * in onStart and unregistered in onStop, so it must exist before the first onStart.
     */
    private void createConnectionListener() {
        connectionListener = new ConversationConnectionListener(requireContext().getApplicationContext(),
                binding.connectionMessage);
    }

    /**
     * Only an OK result leaves multi-select; a cancelled forward keeps the current selection so
     * the user can try again.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            viewModel.getMultiSelect().setValue(ConversationViewModel.NOT_IN_MULTI_SELECT_MODE);
        }
    }

    /**
     * When an auto-forward receiver is set, its final recipient is looked up asynchronously and
     * AutoForwardListener fills in the text. The banner is shown only while the other user is in
     * DND. Otherwise the receiver id is cleared, so later userupdated events for the former
     * receiver stop matching.
     */
    private void updateDndBanner() {
        if (!TextUtils.isEmpty(dndAutoForwardReceiverId)) {
            AutoForwardUtils.getFinalAutoForwardRecipientForUser(dndAutoForwardReceiverId, viewModel.getOrgId(),
                    new AutoForwardListener(binding.dndHeader, binding.dndAutoForwardRecipient));
        } else {
            binding.dndAutoForwardRecipient.setVisibility(View.GONE);
        }

        binding.fragmentConversationMainDnd.setVisibility(otherUserDnd ? View.VISIBLE : View.GONE);
        if (!otherUserDnd) {
            dndAutoForwardReceiverId = null;
        }
    }

    /**
     * Runs on the UI thread for userupdated events about this conversation's user. The fresh User
     * object replaces rosterEntry, so later reads see the new DND and mute state.
     */
    private void onUserUpdated(User user) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }

        otherUserDnd = user.isDnd();
        dndAutoForwardReceiverId = user.getDndAutoForwardReceiverId();
        this.rosterEntry = user;
        updateHeader();
        updateDndBanner();
    }

    @Override
    public boolean isAlive() {
        return TTUtils.isFragmentAlive(this);
    }

    /**
     * Array form of the supported attachment types, built from the same set that
     * getSupportedAttachmentTypesAsSet returns.
     */
    @Override
    public String[] getSupportedAttachmentTypes() {
        return conversationManager.getSupportedAttachmentTypes().toArray(new String[0]);
    }

    @Override
    public Set<String> getSupportedAttachmentTypesAsSet() {
        return conversationManager.getSupportedAttachmentTypes();
    }

    /**
     * Order matters here. The flip animations and the sending area (which also sets up the toolbar
     * and its menu items) must exist before the observers call methods that use them.
     * observeViewModel assigns viewModel, which setupRecyclerView and handleShareIntent read. The
     * selection tracker is restored last because setupRecyclerView builds it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.scrollDownButton.getRoot().setOnClickListener(this::onScrollDownClicked);

        this.savedInstanceState = savedInstanceState;

        loadFlipAnimations();
        initSendingArea(savedInstanceState);
        observeViewModel();
        registerResultListeners();
        setupRecyclerView();

        isTypingLogic = new ConversationIsTypingLogic(binding.getRoot(), conversationManager);

        handleShareIntent();

        // One-shot request from the ViewModel to open the sending area in priority mode. The flag
        // is cleared at once so a recreated view does not apply it again.
        if (viewModel.getEnablePriorityMessage()) {
            sendingAreaManager.setPriorityMessage(true);
            viewModel.setEnablePriorityMessage(false);
        }

        selectionTracker.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * The request key must match the one in buildSelectionArgs. Scoping to the view lifecycle
     * drops the listener when the view is destroyed.
     */
    private void registerResultListeners() {
        getChildFragmentManager().setFragmentResultListener("request_key_select_tigerpage",
                getViewLifecycleOwner(), this::onSelectionResult);
    }

    private void refreshDnd() {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }

        updateDndBanner();
    }

    /**
     * The chosen action code (forward, recall or delete) is captured in the click lambda, so the
     * toolbar button acts on the mode that opened it.
     */
    private void showMultiSelectToolbar(int action) {
        Animation topToBottom = AnimationUtils.loadAnimation(requireContext(), R.anim.top_to_bottom);
        binding.multiSelectToolbar.startAnimation(topToBottom);
        binding.multiSelectToolbar.setVisibility(View.VISIBLE);
        binding.multiSelectToolbar.setNavigationOnClickListener(this::onMultiSelectClose);
        binding.multiSelectToolbarAction.setOnClickListener(view -> onMultiSelectAction(action, view));
    }

    /**
     * The alive check covers events that were posted to the UI thread and run after the view was
     * destroyed.
     */
    private void handleTypingEvent(IsTypingEvent event, Participant participant) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }

        if (event.isTyping()) {
            isTypingLogic.addIsTypingPerson(participant);
        } else {
            isTypingLogic.removeIsTypingPerson(participant);
        }
    }

    private void setupSelectionTracker() {
        // The key provider comes from the adapter. The lookup turns a touch point into item
        // details. Only rows shown by ConversationItemViewHolder or OutgoingEscalationViewHolder
        // whose message the ViewModel reports as multi-selectable get their message id as key.
        // Every other row gets an empty key, which MultiSelectPredicate refuses.
        selectionTracker = new SelectionTracker.Builder<>("conversation-select-id", binding.conversationList, adapter.itemKeyProvider,
                new ItemDetailsLookup<>() {
                    @NotNull
                    @Override
                    public ItemDetails<String> getItemDetails(@NonNull MotionEvent e) {
                        View childView = binding.conversationList.findChildViewUnder(e.getX(), e.getY());
                        if (childView != null) {
                            var viewHolder = binding.conversationList.getChildViewHolder(childView);

                            if (viewHolder instanceof MessageHolder) {
                                return new ItemDetails<>() {
                                    @Override
                                    public int getPosition() {
                                        return viewHolder.getBindingAdapterPosition();
                                    }

                                    @NotNull
                                    @Override
                                    public String getSelectionKey() {
                                        // An empty id marks the row as not selectable. This covers
                                        // MessageHolder types other than the two checked below and
                                        // messages the ViewModel excludes.
                                        String id = "";
                                        if (viewHolder instanceof ConversationItemViewHolder ||
                                                viewHolder instanceof OutgoingEscalationViewHolder) {
                                            Message currentMessage = ((MessageHolder) viewHolder).getMessage();

                                            if (viewModel.isMultiSelectable(currentMessage)) {
                                                id = currentMessage.getMessageId();
                                            }
                                        }

                                        return id;
                                    }
                                };
                            } else {
                                return new ItemDetails<>() {
                                    @Override
                                    public int getPosition() {
                                        return viewHolder.getBindingAdapterPosition();
                                    }

                                    @NotNull
                                    @Override
                                    public String getSelectionKey() {
                                        return "";
                                    }
                                };
                            }
                        }

                        // Touches that hit no child view report position 0 with an empty key, so
                        // they can never change the selection.
                        return new ItemDetails<>() {
                            @NotNull
                            @Override
                            public String getSelectionKey() {
                                return "";
                            }

                            @Override
                            public int getPosition() {
                                return 0;
                            }
                        };
                    }
                }, StorageStrategy.createStringStorage()).withSelectionPredicate(new MultiSelectPredicate()).build();

        selectionTracker.addObserver(new SelectionTracker.SelectionObserver<>() {
            @Override
            public void onSelectionChanged() {
                super.onSelectionChanged();
                if (viewModel.isInMultiSelectMode() && getContext() != null) {
                    // Exclude the MULTI_SELECT_MODE marker key from the count
                    int numSelected = selectionTracker.getSelection().size() - 1;
                    updateMultiSelectAction(numSelected);
                }
            }
        });
        // Gives the adapter the tracker so it can render the selected state of each row.
        adapter.mTracker = selectionTracker;
    }

    private void clearTypingDisconnect() {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }

        isTypingLogic.removeTypingDisconnect();
    }

    /**
     * Reuses the DND banner view, restyled with the opted-out colour, bold caps text and no
     * compound drawable. Nothing here restores that styling when the banner is later used for DND.
     */
    private void showSmsOptedOutBanner() {
        binding.fragmentConversationMainDnd.setVisibility(View.VISIBLE);
        binding.fragmentConversationMainDnd.setBackgroundColor(getResources().getColor(R.color.patient_opt));
        binding.dndHeader.setText(getResources().getString(R.string.patient_opted_out_via_sms));
        binding.dndHeader.setAllCaps(true);
        binding.dndHeader.setTextSize(13f);
        binding.dndHeader.setTypeface(null, Typeface.BOLD);
        binding.dndHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Click target of the camera error dialog. It opens profile settings for the current
     * organization, where the camera choice can be switched.
     */
    private void openProfileSettings(DialogInterface dialog, int which) {
        Intent openProfileSettings = new Intent(requireContext(), ProfileSettingsActivity.class);
        openProfileSettings.putExtra("org_id", viewModel.getOrgId());
        startActivity(openProfileSettings);
    }

    private void setupRecyclerView() {
        // The cast assumes the layout gives the list a LinearLayoutManager; the scroll logic needs
        // its position queries.
        layoutManager = (LinearLayoutManager) binding.conversationList.getLayoutManager();

        // disable change animations
        ((SimpleItemAnimator) binding.conversationList.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter belongs to the ViewModel, so its items survive view recreation. The list
        // shows the ConcatAdapter, while position lookups in this class go through the inner
        // adapter.
        adapter = viewModel.getAdapter();
        binding.conversationList.setAdapter(viewModel.getConcatAdapter());
        binding.conversationList.setFastScrollListener(new FastScroller.FastScrollListener() {
            @Override
            public void onFastScrollStart(FastScroller fastScroller) {
                AnalyticsWrapper.trackFastScrolled();
            }

            @Override
            public void onFastScrollStop(FastScroller fastScroller) {
            }
        });

        // Hides the keyboard when the user scrolls toward older messages.
        binding.conversationList.addOnScrollListener(new HideKeyboardOnScrollListener(HideKeyboardOnScrollListener.Direction.UP,
                getResources()));
        binding.conversationList.addOnScrollListener(scrollListener);
        // A touch-down anywhere on the list hides the sending-as pill.
        binding.conversationList.setTouchActionListener(this::hideSendingPillOnTouch);

        // The tracker needs the adapter's key provider and the list to exist, so it is built after
        // both are set up.
        setupSelectionTracker();
    }

    /**
     * A message type of 0 selects the pre-launch error text; any other value selects the
     * post-launch text. The dialog's action opens profile settings.
     */
    private void showCameraError(int messageType) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }

        TTAlertsUtil.getDialogWithTitleCancelAndOneAction(requireContext(), null,
                getString(messageType == 0 ? R.string.camera_pre_launch_error_message
                        : R.string.camera_post_launch_error_message), getString(R.string.switch_camera),
                (dialog, which) -> openProfileSettings(dialog, which)).show();
    }

    /**
     * Runs when the roster entry changed identity. It rebuilds everything bound to the
     * conversation: room banner, forced user refresh, menus, header, DND banner, stored draft and
     * typing indicators.
     */
    private void refreshConversationState() {
        setupRoomBanner();
        forceUserUpdateIfNeeded();
        updateMenuVisibility();
        updateHeader();
        updateDndBanner();
        restoreDraft();
        setupTypingLogic();
    }

    /**
     * Called from the sending_image_edited event with the payload's second entry as data and its
     * first entry as path. The alive check covers runs after the view is gone.
     */
    private void applyMediaEdit(String data, String path) {
        if (!TTUtils.isFragmentAlive(this)) {
            return;
        }

        sendingAreaManager.handleMediaEdited(data, path);
    }

    /**
     * The navigation icon is a close icon when this activity is the task root and a back arrow
     * otherwise. The on-duty banner hides itself after 10 seconds unless its close button removes
     * that pending callback first. The menu items are cached here for the update methods.
     */
    private void setupToolbar() {
        Activity activity = requireActivity();
        MaterialToolbar toolbar = binding.activityConversationToolbar.getRoot();
        toolbar.setNavigationIcon(activity.isTaskRoot() ? R.drawable.ic_close : R.drawable.ic_arrow_back);

        toolbar.setOnMenuItemClickListener(this);

        HideViewRunnable hideOnDutyBanner = new HideViewRunnable(binding.fragmentConversationOnDutyBanner);
        binding.fragmentConversationOnDutyBanner.postDelayed(hideOnDutyBanner, 10000L);

        binding.onDutyBannerClose.setOnClickListener(view -> dismissOnDutyBanner(hideOnDutyBanner, view));
        toolbar.setNavigationOnClickListener(view -> goBack(activity, view));
        binding.activityConversationToolbar.toolbarContent.setOnClickListener(this::openPageDetails);

        addUserItem = toolbar.getMenu().findItem(R.id.conversation_add_user);
        callItem = toolbar.getMenu().findItem(R.id.conversation_call);
        muteItem = toolbar.getMenu().findItem(R.id.conversation_mute);
        externalTaskItem = toolbar.getMenu().findItem(R.id.open_external_task);
        detailsItem = toolbar.getMenu().findItem(R.id.menu_conversation_details_page);

        // The external-window item needs API 24 for multi-window, and it is offered only when not
        // already hosted in ConversationActivity.
        boolean isInMultiWindow =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !(activity instanceof ConversationActivity) &&
                        activity.isInMultiWindowMode();

        externalTaskItem.setVisible(isInMultiWindow);

        ColorStateList colorStateList = ContextCompat.getColorStateList(toolbar.getContext(), R.color.icon_tint_gray);
        tintToolbarIcons(colorStateList);
    }

    /**
     * which is the index of the chosen row in the mute options dialog, so MUTE_OPTIONS must list
     * durations in the same order as the mute_conversation_options array. It is only called for an
     * unmuted conversation, so isMuted is false and a failed mute restores the unmuted icon. An
     * invalid argument is logged and nothing is tracked.
     */
    private void muteWithDuration(boolean isMuted, DialogInterface dialog, int which) {
        int mutedTillTime = TTConstants.IntegerConstants.MUTE_OPTIONS[which];
        try {
            GenericAPICallStatusListener muteStatusListener = new MuteStatusListener(this, isMuted);
            MuteProcessor.muteRosterEntry(rosterEntry, mutedTillTime, muteStatusListener);

            AnalyticsWrapper.trackMuteConversationOn("Conversation", rosterEntry, mutedTillTime);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Couldn't mute roster entry");
        }
    }

    private void observeViewModel() {
        // Scoped to the parent fragment, so this screen shares one ViewModel instance with its
        // parent. The field is assigned before any observer is attached because the handlers read
        // it.
        ConversationViewModel conversationViewModel =
                new ViewModelProvider(requireParentFragment()).get(ConversationViewModel.class);
        viewModel = conversationViewModel;
        // Each observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and attached again for a new view.
        conversationViewModel.getHideSendingAreaState().observe(getViewLifecycleOwner(), this::setSendingAreaHidden);
        conversationViewModel.getOrganization().observe(getViewLifecycleOwner(), this::onOrganizationChanged);
        conversationViewModel.getContextRunnableLiveData().observe(getViewLifecycleOwner(), this::runContextRunnable);
        conversationViewModel.getRosterEntry().observe(getViewLifecycleOwner(), this::onRosterEntryChanged);
        conversationViewModel.getMessageReadStatusLiveData().observe(getViewLifecycleOwner(), this::showReadStatus);
        conversationViewModel.getSuccessSnackBarLiveData().observe(getViewLifecycleOwner(), this::showSuccessSnackbar);
        conversationViewModel.getErrorSnackBarLiveData().observe(getViewLifecycleOwner(), this::showErrorSnackbar);
        conversationViewModel.getTigerPageMessageLiveData().observe(getViewLifecycleOwner(), this::onTigerPageMessage);
        conversationViewModel.getProfileScreenLiveData().observe(getViewLifecycleOwner(), this::onProfileScreen);
        conversationViewModel.isLoadedLiveData().observe(getViewLifecycleOwner(), this::onLoadedChanged);
        conversationViewModel.getMessageAdded().observe(getViewLifecycleOwner(), this::onMessageAdded);
        conversationViewModel.getMultiSelect().observe(getViewLifecycleOwner(), this::onMultiSelectChanged);
    }

    /**
     * Deny in the permission explanation dialog drops the pending share so it is not retried
     * later.
     */
    private static void dismissPermissionDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        ShareManager.INSTANCE.clearAllInfoToShare();
    }

    /**
     * The 10-second delayed hide goes through hideRoomBanner, which checks the fragment is still
     * alive before touching the view.
     */
    private void setupRoomBanner() {
        if (rosterEntry != null && rosterEntry.isRoom()) {
            binding.llBanner.setVisibility(View.VISIBLE);
            binding.ivCancelBanner.setOnClickListener(this::dismissRoomBanner);

            binding.llBanner.postDelayed(this::hideRoomBanner, 10000L);
        }
    }

    /**
     * Allow in the permission explanation dialog asks for the permission again; the result returns
     * to onRequestPermissionsResult.
     */
    private void onAllowPermissionClicked(DialogInterface dialog, int which) {
        requestStoragePermission();
    }

    /**
     * Chooses singular or plural title strings from the count. Example: 3 selected for delete
     * gives the delete_messages title. The confirm button runs recallOrDeleteSelected and Cancel
     * only cancels the dialog.
     */
    private void showDeleteOrRecallDialog(int numSelected, int action) {
        boolean isRecall = (ConversationViewModel.RECALL == action);

        int titleResId, messageResId, positiveText;

        if (isRecall) {
            titleResId = numSelected > 1 ? R.string.recall_messages : R.string.recall_message;
            messageResId = R.string.recall_body;
            positiveText = R.string.recall;
        } else {
            titleResId = numSelected > 1 ? R.string.delete_messages : R.string.delete_message;
            messageResId = R.string.delete_body;
            positiveText = R.string.delete;
        }

        AlertDialog dialog = TTAlertsUtil.getBlankAlertDialogBuilder(requireContext()).setTitle(titleResId)
                .setMessage(messageResId).setNegativeButton(R.string.cancel, ConversationMainFragment::cancelDialog)
                .setPositiveButton(positiveText, (dialogFace, dialogButtonId) -> recallOrDeleteOnConfirm(isRecall, dialogFace,
                        dialogButtonId)).create();

        // Buttons exist only after the dialog is shown, so their colours are set in the show
        // listener.
        dialog.setOnShowListener(dialogFace -> styleDialogButtons(dialog, dialogFace));
        dialog.show();
    }

    private void onScrollDownClicked(View view) {
        onScrollDownTapped();
    }

    /**
     * The intent opens a new-message search prefilled with the phone number. It is started only
     * while a context is attached.
     */
    private void openSearchWithPhone(String phoneNumber) {
        Context context = getContext();
        Intent intent = new Intent(context, MultiSearchActivity.class);
        intent.putExtra("state", MultiSearchActivity.State.NEW_MESSAGE);
        intent.putExtra("orgId", viewModel.getOrgId());
        intent.putExtra("search.phone.key", phoneNumber);
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * The selected item's label is the phone number, since buildSelectionArgs uses each phone as a
     * label.
     */
    private void onSelectionResult(String key, Bundle result) {
        DialogItem item = result.getParcelable("selection_item");

        if (item == null) {
            return;
        }

        openSearchWithPhone(item.getLabel());
    }

    /**
     * rosterEntry must be non-null. A role conversation with participants prefills them; a group
     * opens group editing; a one-to-one user prefills the given list. A role conversation with no
     * participants falls through to the Group check.
     */
    private void launchMultiSearch(MultiSearchActivity.State state, ArrayList<Participant> participant) {
        Intent intent = new Intent(getActivity(), MultiSearchActivity.class);

        if (rosterEntry.isTypeRole() && participant != null && !participant.isEmpty()) {
            intent.putParcelableArrayListExtra("search.mode.roster.entries", participant);
        } else if (rosterEntry instanceof Group) {
            intent.putExtra("group.editing.key", rosterEntry.getId());
        } else if (rosterEntry instanceof User) {
            intent.putParcelableArrayListExtra("search.mode.roster.entries", participant);
        }

        intent.putExtra("orgId", rosterEntry.getOrgId());
        intent.putExtra("state", state);
        intent.putExtra("launchedFromKey", SearchEvent.CONVERSATION);

        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.in, R.anim.out);
    }

    /**
     * Close icon of the multi-select toolbar. Setting the mode triggers onMultiSelectChanged,
     * which performs the exit.
     */
    private void onMultiSelectClose(View view) {
        viewModel.getMultiSelect().setValue(ConversationViewModel.NOT_IN_MULTI_SELECT_MODE);
    }

    /**
     * Falls back to the organization manager's cache when the LiveData has no value yet, and does
     * nothing if the organization is unknown. Patient-messaging conversations use the
     * patient-specific attachment flags.
     */
    private void updateAttachmentButtons(@Nullable Organization organization) {
        if (organization == null) {
            organization = TT.getInstance().getOrganizationManager().getOrganizations().get(viewModel.getOrgId());

            if (organization == null) {
                return;
            }
        }

        boolean patientMessaging = rosterEntry != null && "patient_messaging".equals(rosterEntry.getFeatureService());

        // Quick reply is turned off when the org enables priority messaging, except in
        // patient-messaging conversations.
        boolean disableQuickReply = TTUtils.getBooleanOrgSetting(organization, OrgSetting.PRIORITY_MESSAGING, false) && !patientMessaging;
        boolean disableGalleryAttachments = patientMessaging ? organization.isPatientGalleryAttachmentsDisabled()
                : organization.isGalleryAttachmentsDisabled();
        EscalationPolicy escalationPolicy = RoleUtils.getEscalationPolicy(rosterEntry, organization,
                TT.getInstance().getUserManager());
        boolean disableFileAttachments = patientMessaging ? organization.isPatientFileAttachmentsDisabled()
                : organization.isFileAttachmentsDisabled();

        sendingAreaManager.updateButtonsVisibility(!disableQuickReply, escalationPolicy, disableGalleryAttachments,
                disableFileAttachments);
        // The organization token is passed only for patient-messaging conversations; other
        // conversations get null.
        sendingAreaManager.updateQuickReply(patientMessaging ? organization.getToken() : null);
    }

    private void onMultiSelectAction(int action, View view) {
        // Exclude the MULTI_SELECT_MODE marker key from the count
        int numSelected = selectionTracker.getSelection().size() - 1;
        // With only the marker selected nothing happens, so an empty recall or delete never
        // starts.
        if (numSelected == 0) {
            return;
        }

        onRecallOrDeleteChoice(numSelected, action);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false for a dead fragment lets the click go unhandled instead of touching a
        // destroyed view.
        if (!TTUtils.isFragmentAlive(this)) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.conversation_add_user -> {
                // Roles need addUserParticipant, which updateToolbarStatus resolves. The current
                // sending-as role is saved so the group search can preselect it.
                if (rosterEntry.isTypeRole()) {
                    if (addUserParticipant != null) {
                        var searchParticipants = new ArrayList<Participant>(1);
                        searchParticipants.add(addUserParticipant);

                        Role currentRole = sendingAreaManager.getSendingAsPill().getSelectedRole();
                        RolesDataSaver.INSTANCE.putLastSelectedRole(currentRole != null ? currentRole.getId() : null);

                        launchMultiSearch(MultiSearchActivity.State.NEW_GROUP, searchParticipants);
                    } else {
                        TTSnackbarUtil.makeErrorSnackbar(getString(R.string.participant_info_not_available), binding.getRoot())
                                .show();
                    }
                } else if (rosterEntry instanceof User) {
                    var searchParticipants = new ArrayList<Participant>(1);
                    searchParticipants.add((User) rosterEntry);

                    RolesDataSaver.INSTANCE.putLastSelectedRole(null);

                    launchMultiSearch(MultiSearchActivity.State.NEW_GROUP, searchParticipants);
                } else if (rosterEntry instanceof Group) {
                    launchMultiSearch(MultiSearchActivity.State.EDIT_GROUP, null);
                }

                return true;
            }

            // getCallIntent returns null when nobody can be called, for example when no one is on
            // duty; a snackbar explains this and the click counts as unhandled.
            case R.id.conversation_call -> {
                Context context = getContext();
                if (context == null) {
                    return false;
                }

                Set<Integer> callPolicy = TTCallUtils.getCallOptions(rosterEntry, context);

                Intent numberSelectIntent = TTIntentUtils.getCallIntent(context, rosterEntry, callPolicy,
                        "Conversation Screen");
                if (numberSelectIntent == null) {
                    TTSnackbarUtil.makeErrorSnackbar(getString(R.string.no_one_on_duty_to_call), binding.getRoot()).show();
                    return false;
                }

                startActivity(numberSelectIntent);
                return true;
            }

            case R.id.conversation_mute -> {
                if (rosterEntry != null) {
                    // The current mute state is read from the item title that updateMuteState
                    // sets. Unmuting happens at once, while muting first asks for a duration.
                    boolean isMuted = getString(R.string.conversation_menu_item_unmute).equalsIgnoreCase(item.getTitle().toString());
                    if (isMuted) {
                        try {
                            GenericAPICallStatusListener muteStatusListener = new MuteStatusListener(this, true);
                            MuteProcessor.unmuteRosterEntry(rosterEntry, muteStatusListener);
                            AnalyticsWrapper.trackMuteConversationOff("Conversation");
                        } catch (IllegalArgumentException e) {
                            Timber.e(e, "Invalid arguments for unmuteRosterEntry");
                        }
                    } else {
                        Resources rsrc = getResources();
                        DialogInterface.OnClickListener muteWithDuration = (dialog, which) -> muteWithDuration(isMuted, dialog, which);
                        TTAlertsUtil.getBasicAlertDialogWithTitleAndItemList(requireContext(),
                                rsrc.getString(R.string.mute_conversation_alert_title),
                                rsrc.getTextArray(R.array.mute_conversation_options), muteWithDuration).show();
                    }
                }
                return true;
            }

            case R.id.menu_conversation_details_page -> {
                // Posts a one-shot navigation event on the ViewModel, the same event a tap on the
                // toolbar content posts.
                this.viewModel.getNavigateToPageLiveData().setValue(new SingleEvent<>(1));

                return true;
            }

            case R.id.open_external_task -> {
                // Multi-window needs API 24. The conversation opens in ConversationActivity in a
                // new window, and then this screen is closed with a back press.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    return false;
                }

                FragmentActivity activity = requireActivity();
                Intent intent = new Intent(activity, ConversationActivity.class);
                intent.putExtras(ConversationFragment.Companion.getArgs(rosterEntry));
                TTUtilsForIntents.startActivityInNewWindow(activity, intent);
                requireActivity().onBackPressed();

                AnalyticsWrapper.trackMultiWindowLaunched("Conversation Screen", viewModel.getOrgId());
                return true;
            }
        }

        return false;
    }

    /**
     * Recomputes the external-window item when the mode changes, using the same host check as
     * setupToolbar. The null check covers calls before the toolbar is set up.
     */
    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);

        if (externalTaskItem != null) {
            externalTaskItem.setVisible(!(getActivity() instanceof ConversationActivity) && isInMultiWindowMode);
        }
    }

    /**
     * GONE hides the call item, CLICKABLE shows it enabled, and any other state shows it disabled.
     */
    private void updateCallButton() {
        ButtonState buttonState = TTCallUtils.getCallButtonState(rosterEntry, requireContext());

        callItem.setVisible(buttonState != ButtonState.GONE);
        callItem.setEnabled(buttonState == ButtonState.CLICKABLE);
    }

    private void hideSendingPillOnTouch(int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            sendingAreaManager.hideSendingPill();
        }
    }

    @Override
    public void onEventReceived(@NonNull String event, Object data) {
        try {
            switch (event) {
                case "userupdated" -> {
                    User user = (User) data;

                    // Three userupdated cases: the conversation's own user, then the DND
                    // auto-forward receiver in the same org, then the user currently on duty for
                    // the other side of a role group, whose name goes into the status line.
                    if (rosterEntry != null && rosterEntry.equals(user)) {
                        Activity lifecycleActivity = getActivity();
                        if (lifecycleActivity != null) {
                            lifecycleActivity.runOnUiThread(() -> onUserUpdated(user));
                        }
                    } else if (user.getId().equals(dndAutoForwardReceiverId) &&
                            viewModel.getOrgId().equals(user.getOrgId())) {
                        Activity lifecycleActivity = getActivity();
                        if (lifecycleActivity != null) {
                            lifecycleActivity.runOnUiThread(this::refreshDnd);
                        }
                    } else if (rosterEntry instanceof Group && rosterEntry.isTypeRole()) {
                        Group rosterEntryGroup = (Group) rosterEntry;
                        RoleRosterProperties roleProperties = rosterEntryGroup.getRoleRosterProps();
                        boolean isCreatorMine = RolePropertiesHelper.isCreatorMine(roleProperties, rosterEntryGroup.getOrgId());
                        if (RolePropertiesHelper.isOtherTypeRole(roleProperties, isCreatorMine)) {
                            String otherTypeRoleParticipantID = RolePropertiesHelper.getOtherId(roleProperties, isCreatorMine);
                            String onDutyUserId = rosterEntryGroup.getProxyToUserMap().get(otherTypeRoleParticipantID);
                            if (user.getId().equals(onDutyUserId)) {
                                Activity lifecycleActivity = getActivity();
                                if (lifecycleActivity != null) {
                                    lifecycleActivity.runOnUiThread(() -> {
                                        if (TTUtils.isFragmentAlive(this)) {
                                            binding.activityConversationToolbar.conversationContactStatusTextView.setText(getString(R.string.on_duty_user, user.getDisplayName()));
                                        }
                                    });
                                }
                            }
                        }
                    }
                }

                case "isTyping" -> {
                    var typingEvent = (IsTypingEvent) data;

                    // Events for other conversations are ignored.
                    if (!isTypingLogic.isTypingForThisRoster(rosterEntry, typingEvent)) {
                        return;
                    }

                    // A typing event sent through a proxy names the proxy; otherwise the sender is
                    // the participant to show.
                    String participantID = typingEvent.getProxy().isEmpty() ? typingEvent.getSender() : typingEvent.getProxy();
                    var participant = TT.getInstance().getUserManager().getParticipantSync(participantID, viewModel.getOrgId());
                    if (participant == null) {
                        return;
                    }

                    Runnable onIsTyping = () -> handleTypingEvent(typingEvent, participant);

                    Activity lifecycleActivity = getActivity();
                    if (lifecycleActivity != null) {
                        lifecycleActivity.runOnUiThread(onIsTyping);
                    }
                }

                case "clearUsersTyping" -> {
                    Activity lifecycleActivity = getActivity();
                    if (lifecycleActivity != null) {
                        lifecycleActivity.runOnUiThread(this::clearTypingDisconnect);
                    }
                }

                case "camera_error_message" -> {
                    int messageType = (int) data;
                    Runnable showCameraError = () -> showCameraError(messageType);

                    Activity lifecycleActivity = getActivity();
                    if (lifecycleActivity != null) {
                        lifecycleActivity.runOnUiThread(showCameraError);
                    }
                }

                case "sending_image_edited" -> {
                    // The payload is four strings in a fixed order: edited URI, original path,
                    // then the roster ids of the two conversations the edited image may belong to.
                    List<String> paths = (List<String>) data;
                    // Index 0 is read as the checksum and index 1 as the path, following the order
                    // described above.
                    String checksumEdited = paths.get(0);
                    String pathEdited = paths.get(1);
                    String rosterIdLeftImage = paths.get(2);
                    String rosterIdRightImage = paths.get(3);

                    if (rosterEntry == null) {
                        return;
                    }

                    // The edit is applied only when this conversation matches one of the two
                    // roster ids in the payload.
                    if (!rosterEntry.getId().equals(rosterIdLeftImage) && !rosterEntry.getId().equals(rosterIdRightImage)) {
                        return;
                    }

                    Runnable handleMediaEditedRunnable = () -> applyMediaEdit(pathEdited, checksumEdited);
                    Activity lifecycleActivity = getActivity();

                    if (lifecycleActivity == null) {
                        return;
                    }

                    lifecycleActivity.runOnUiThread(handleMediaEditedRunnable);
                }

                case "role_change" -> {
                    // Refreshes the sending-as pill and the on-duty banner with the final flag
                    // false. The cast assumes a group conversation; any other roster entry ends in
                    // the exception handler.
                    TT.getInstance().getRoleManager().getRoleAssignmentGroupsByOrgId(rosterEntry.getOrgId(),
                            new RolesInRealGroupListener(sendingAreaManager.getSendingAsPill(), binding.fragmentConversationOnDutyBanner, (Group) rosterEntry,
                                    false));
                }
            }
        } catch (Exception ex) {
            Timber.e(ex, "Exception");
        }
    }

    private void updateEscalationBanner() {
        // The banner appears only for group conversations of the escalation feature service that
        // have an escalation execution; every other case hides it.
        if (rosterEntry == null || !(rosterEntry instanceof Group) || !"escalation".equals(rosterEntry.getFeatureService())) {
            binding.escalationStatusBanner.setVisibility(View.GONE);
            return;
        }

        EscalationExecution escalationExecution = ((Group) rosterEntry).getEscalationExecution();
        if (escalationExecution == null) {
            binding.escalationStatusBanner.setVisibility(View.GONE);
            return;
        }

        binding.escalationStatusBanner.setVisibility(View.VISIBLE);
        EscalationUtils.bindEscalationStatusBanner(binding.escalationStatusBanner, escalationExecution);
    }

    /**
     * Removes the pending 10-second auto-hide so it cannot run after the manual dismissal.
     */
    private void dismissOnDutyBanner(HideViewRunnable hideOnDutyBanner, View view) {
        binding.fragmentConversationOnDutyBanner.removeCallbacks(hideOnDutyBanner);
        binding.fragmentConversationOnDutyBanner.setVisibility(View.GONE);
    }

    /**
     * Details are hidden for distribution lists and TigerPage entries. Add-user is further hidden
     * for escalation and intra-team conversations. Mute follows RosterEntryOptionsUtils.canMute.
     * The call item is handled by updateCallButton.
     */
    private void updateMenuVisibility() {
        detailsItem.setVisible(rosterEntry != null && !(rosterEntry instanceof DistList) && !TTUtilsForEntity.isTigerPage(rosterEntry));
        addUserItem.setVisible(rosterEntry != null &&
                !(rosterEntry instanceof DistList) &&
                !TTUtilsForEntity.isTigerPage(rosterEntry) &&
                !"escalation".equals(rosterEntry.getFeatureService()) &&
                !TeamUtils.INSTANCE.isIntraTeam(rosterEntry));
        muteItem.setVisible(rosterEntry != null && RosterEntryOptionsUtils.INSTANCE.canMute(rosterEntry));
        updateCallButton();
    }

    private static void goBack(Activity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Only patient-messaging groups show this banner. Their group patient info is read without a
     * null check, and a tap opens the patient's profile.
     */
    private void updatePatientBanner() {
        if (rosterEntry == null || !(rosterEntry instanceof Group) || !"patient_messaging".equals(rosterEntry.getFeatureService())) {
            binding.patientBanner.getRoot().setVisibility(View.GONE);
            return;
        }

        binding.patientBanner.getRoot().setVisibility(View.VISIBLE);
        GroupPatientInfo patientInfo = ((Group) rosterEntry).getGroupPatientInfo();

        TTViewUtils.bindOrHideIfEmpty(binding.patientBanner.contactPatientInfo,
                PatientUtils.getPatientInfoString(requireContext(), patientInfo));
        binding.patientBanner.contactPatientName.setText(patientInfo.getPatientName());
        binding.patientBanner.getRoot().setOnClickListener(view -> openPatientProfile(patientInfo, view));
    }

    private void openPageDetails(View view) {
        this.viewModel.getNavigateToPageLiveData().setValue(new SingleEvent<>(1));
    }

    /**
     * Only patient-messaging groups are handled. An SMS opt-out restyles the DND banner, otherwise
     * the banner is hidden. Other conversation types keep the banner state set by updateDndBanner.
     */
    private void updateDndForPatient() {
        if (!(rosterEntry instanceof Group)) {
            return;
        }

        if (rosterEntry.getFeatureService().equals("patient_messaging")) {
            GroupPatientInfo patientInfo = ((Group) rosterEntry).getGroupPatientInfo();
            if (patientInfo != null && patientInfo.getSmsOptedOut()) {
                showSmsOptedOutBanner();
            } else {
                binding.fragmentConversationMainDnd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every emission, even false, registers pub-sub (guarded against doubles) and applies pending
     * direct-share data. The list is positioned only once loading reports true.
     */
    private void onLoadedChanged(Boolean isLoaded) {
        registerPubSub();
        applyShareData();

        if (isLoaded != null && isLoaded) {
            scrollToNewMessageBang();
        }
    }

    /**
     * DND fields are refreshed first so updateDndBanner, reached through refreshConversationState,
     * uses the new values. The per-entry views below are rebuilt on every emission, while the full
     * rebuild runs only when the entry changed identity.
     */
    private void onRosterChanged(boolean rosterChanged) {
        refreshDndState();

        if (rosterChanged) {
            refreshConversationState();
            isTypingLogic.removeTypingDisconnect();
            setupTypingLogic();
        }

        if (rosterEntry == null) {
            return;
        }

        // The progress bar shown in initSendingArea is hidden once a roster entry is available.
        binding.progressBar.setVisibility(View.GONE);

        updateHeader();
        updateAttachmentButtons(null);
        updateEscalationBanner();
        updatePatientBanner();
        updateDndForPatient();

        // Non-public groups look up role assignments to fill the sending-as pill and the on-duty
        // banner. rosterChanged is passed through unchanged.
        if (rosterEntry instanceof Group && !((Group) rosterEntry).isPublic()) {
            TT.getInstance().getRoleManager().getRoleAssignmentGroupsByOrgId(rosterEntry.getOrgId(),
                    new RolesInRealGroupListener(sendingAreaManager.getSendingAsPill(), binding.fragmentConversationOnDutyBanner,
                            (Group) rosterEntry, rosterChanged));
        }
    }

    private void onMessageAdded(SingleEvent<Message> messageAdded) {
        if (messageAdded == null) {
            return;
        }

        // getUnhandledContent returns the message only once, so a re-delivered event after
        // recreation does not scroll again.
        MessageData message = messageAdded.getUnhandledContent();
        if (message == null) {
            return;
        }

        // Auto-scroll only when the user is already at or near the bottom, or sent the message, so
        // reading older history is not interrupted.
        if (isNearLatestMessage() || message.isMine()) {
            scrollToBottom(true);
        }
    }

    /**
     * Only one-to-one conversations have DND data. For groups the fields keep their previous
     * values. Errors are logged rather than thrown.
     */
    private void refreshDndState() throws IllegalArgumentException {
        if (rosterEntry == null) {
            Timber.e("ConversationMainFragment.updateRosterEntryDataObjects() can not have null roster entry");
            return;
        }

        try {
            if (rosterEntry instanceof User) {
                User otherUser = (User) rosterEntry;
                this.otherUserDnd = otherUser.isDnd();
                this.dndAutoForwardReceiverId = otherUser.getDndAutoForwardReceiverId();
            }
        } catch (Exception e) {
            Timber.e(e, "updateRosterEntryDataObjects - unable to setup mOthersDND due to:");
        }
    }

    private void onMultiSelectChanged(Integer action) {
        if (action == null) {
            return;
        }

        // The back callback is enabled exactly while multi-select is active.
        backPressedCallback.setEnabled(action != ConversationViewModel.NOT_IN_MULTI_SELECT_MODE);
        if (action == ConversationViewModel.NOT_IN_MULTI_SELECT_MODE) {
            exitMultiSelect();
        } else {
            // The marker keeps the tracker's selection non-empty in multi-select mode. Ids saved
            // in the ViewModel are then selected again, for example after the view was recreated.
            selectionTracker.select(MULTI_SELECT_MODE);

            if (viewModel.getSelectedMessageIds() != null) {
                for (String messageId : viewModel.getSelectedMessageIds()) {
                    selectionTracker.select(messageId);
                }
            }

            showMultiSelectToolbar(action);
        }
        // Full rebind so every row shows or hides its selection state.
        adapter.notifyDataSetChanged();
    }

    private void updateToolbarStatus() {
        if (rosterEntry == null) {
            return;
        }

        if (rosterEntry instanceof User) {
            binding.activityConversationToolbar.conversationContactStatusTextView.setBackground(null);
            clearStatusText();
        } else if (rosterEntry instanceof Group) {
            // Group status depends on the feature service: patient info for patient care, role
            // details for roles, and nothing for patient messaging and other services.
            switch (rosterEntry.getFeatureService()) {
                case "patient_care" -> {
                    binding.activityConversationToolbar.conversationContactStatusTextView.setBackground(null);
                    TTViewUtils.bindOrHideIfEmpty(binding.activityConversationToolbar.conversationContactStatusTextView,
                            PatientUtils.getPatientInfoString(requireContext(), rosterEntry.getPatientInfo()));
                }
                case "role" -> {
                    binding.activityConversationToolbar.conversationContactStatusTextView.setBackground(null);
                    RoleRosterProperties roleProperties = rosterEntry.getRoleRosterProps();
                    String orgId = rosterEntry.getOrgId();
                    boolean isCreatorMine = RolePropertiesHelper.isCreatorMine(roleProperties, orgId);
                    boolean isOtherTypeRole = RolePropertiesHelper.isOtherTypeRole(roleProperties, isCreatorMine);

                    // When the other side is a role, the toolbar takes the role tag's colour with
                    // white icons and text. The status shows who is on duty, or that no one is;
                    // the avatar shows the on-duty user or the role itself. addUserParticipant
                    // becomes the role.
                    if (isOtherTypeRole) {
                        RoleTag roleTag = RolePropertiesHelper.getOtherTag(roleProperties, isCreatorMine);
                        int toolbarColor = roleTag.getTagColorInt();
                        binding.activityConversationToolbar.getRoot().setBackgroundColor(toolbarColor);
                        var colorStateList = ContextCompat.getColorStateList(binding.activityConversationToolbar.getRoot().getContext(),
                                R.color.icon_tint_white);
                        tintToolbarIcons(colorStateList);
                        binding.activityConversationToolbar.conversationContactStatusTextView.setTextColor(Color.WHITE);
                        binding.activityConversationToolbar.conversationContactStatusTextView.setVisibility(View.VISIBLE);
                        String otherParticipantId = RolePropertiesHelper.getOtherId(roleProperties, isCreatorMine);
                        String onDutyUserId = ((Group) rosterEntry).getProxyToUserMap().get(otherParticipantId);
                        if (TextUtils.isEmpty(onDutyUserId)) {
                            binding.activityConversationToolbar.conversationContactStatusTextView.setText(R.string.no_one_is_on_duty);
                            binding.activityConversationToolbar.conversationAvatarHolder.setRoleAvatar(roleTag);
                            binding.activityConversationToolbar.conversationAvatarHolder.addLaunchRoleProfileOnClickListener(
                                    otherParticipantId, orgId,
                                    RolePropertiesHelper.getOtherDisplayName(roleProperties, isCreatorMine),
                                    ProfileLaunched.From.P2P);
                        } else {
                            User onDutyUser = TT.getInstance().getUserManager()
                                    .getUserLocally(onDutyUserId, orgId);
                            // An on-duty user missing from the local store shows an empty name and
                            // an unknown avatar, whose tap launches the profile by id.
                            String onDutyUserDisplayName =
                                    onDutyUser != null ? onDutyUser.getDisplayName() : "";
                            binding.activityConversationToolbar.conversationContactStatusTextView.setText(
                                    getString(R.string.on_duty_user, onDutyUserDisplayName));
                            if (onDutyUser != null) {
                                binding.activityConversationToolbar.conversationAvatarHolder.setAvatar(onDutyUser);
                                AvatarView.Companion.bindIndicator(binding.activityConversationToolbar.conversationAvatarHolder,
                                        onDutyUser);
                                binding.activityConversationToolbar.conversationAvatarHolder.addLaunchProfileOnClickListener(
                                        onDutyUser, ProfileLaunched.From.P2P);
                            } else {
                                binding.activityConversationToolbar.conversationAvatarHolder.setUnknownUserAvatar(null);
                                AvatarView.Companion.unbindIndicator(binding.activityConversationToolbar.conversationAvatarHolder);
                                binding.activityConversationToolbar.conversationAvatarHolder.addLaunchProfileOnClickListener(
                                        onDutyUserId, orgId, "solmero:entity:account", null,
                                        ProfileLaunched.From.P2P);
                            }
                        }
                        addUserParticipant = TT.getInstance().getUserManager().getRoleLocally(otherParticipantId, orgId);
                    } else {
                        // Otherwise the other side is a user, who also becomes addUserParticipant,
                        // possibly null if not stored locally.
                        String otherUserId = RolePropertiesHelper.getOtherId(roleProperties, isCreatorMine);
                        User onDutyUser =
                                TT.getInstance().getUserManager().getUserLocally(otherUserId, orgId);
                        addUserParticipant = onDutyUser;
                        if (onDutyUser != null) {
                            binding.activityConversationToolbar.conversationAvatarHolder.setAvatar(onDutyUser);
                            AvatarView.Companion.bindIndicator(binding.activityConversationToolbar.conversationAvatarHolder,
                                    onDutyUser);
                            binding.activityConversationToolbar.conversationAvatarHolder.addLaunchProfileOnClickListener(onDutyUser,
                                    ProfileLaunched.From.P2P);
                        } else {
                            binding.activityConversationToolbar.conversationAvatarHolder.setUnknownUserAvatar(null);
                            AvatarView.Companion.unbindIndicator(binding.activityConversationToolbar.conversationAvatarHolder);
                            binding.activityConversationToolbar.conversationAvatarHolder.addLaunchProfileOnClickListener(otherUserId,
                                    orgId, "solmero:entity:account", null,
                                    ProfileLaunched.From.P2P);
                        }

                        clearStatusText();
                    }
                }
                case "patient_messaging" -> {
                    binding.activityConversationToolbar.conversationContactStatusTextView.setVisibility(View.GONE);
                    binding.activityConversationToolbar.conversationAvatarHolder.addLaunchProfileOnClickListener(rosterEntry,
                            ProfileLaunched.From.GROUP);
                }
                default -> binding.activityConversationToolbar.conversationContactStatusTextView.setVisibility(View.GONE);
            }
        } else if (rosterEntry instanceof DistList) {
            // Zero members gives a null status, which bindOrHideIfEmpty hides.
            int numRecipients = ((DistList) rosterEntry).getTotalMembers();
            String status = numRecipients != 0 ? getResources().getQuantityString(R.plurals.search_patient_broadcast_size_text,
                    numRecipients, numRecipients) : null;
            TTViewUtils.bindOrHideIfEmpty(binding.activityConversationToolbar.conversationContactStatusTextView, status);
        } else {
            binding.activityConversationToolbar.conversationContactStatusTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Organization settings decide which attachment buttons show, and they can change the call
     * button state.
     */
    private void onOrganizationChanged(Organization organization) {
        updateAttachmentButtons(organization);
        updateCallButton();
    }

    /**
     * The menu title doubles as the stored mute state, which the mute click reads back.
     */
    private void updateMuteState(boolean isMuted) {
        binding.activityConversationToolbar.conversationAvatarHolder.setMute(isMuted);
        if (isMuted) {
            muteItem.setIcon(R.drawable.ic_unmute);
            muteItem.setTitle(R.string.conversation_menu_item_unmute);
        } else {
            muteItem.setIcon(R.drawable.ic_mute);
            muteItem.setTitle(R.string.conversation_menu_item_mute);
        }
    }

    /**
     * Runs work the ViewModel queued that needs a Context. Each runnable runs at most once.
     */
    private void runContextRunnable(SingleEvent<ContextRunnable> runnableEvent) {
        ContextRunnable runnable = runnableEvent.getUnhandledContent();
        if (runnable == null) {
            return;
        }

        runnable.run(requireContext());
    }

    private void clearStatusText() {
        binding.activityConversationToolbar.conversationContactStatusTextView.setText("");
        binding.activityConversationToolbar.conversationContactStatusTextView.setVisibility(View.GONE);
    }

    private void onRosterEntryChanged(RosterEntry rosterEntry) {
        // Compared before the field is replaced, because onRosterChanged only rebuilds the whole
        // screen for a different entry.
        boolean rosterChanged = !Util.areEqual(this.rosterEntry, rosterEntry);
        this.rosterEntry = rosterEntry;

        onRosterChanged(rosterChanged);
        updateUnreadButton();
    }

    /**
     * Role conversations show the other side's role name. The multi-select toolbar always mirrors
     * the main title.
     */
    private void updateToolbarTitles() {
        if (rosterEntry == null) {
            binding.activityConversationToolbar.conversationContactNameTextView.setText(null);
            binding.multiSelectToolbarTitle.setText(null);
        } else if (rosterEntry.isTypeRole()) {
            RoleRosterProperties roleProperties = rosterEntry.getRoleRosterProps();
            String orgId = rosterEntry.getOrgId();
            boolean isCreatorMine = RolePropertiesHelper.isCreatorMine(roleProperties, orgId);
            String roleEntityName = RolePropertiesHelper.getOtherDisplayName(roleProperties, isCreatorMine);
            binding.activityConversationToolbar.conversationContactNameTextView.setText(roleEntityName);
            binding.multiSelectToolbarTitle.setText(roleEntityName);
        } else {
            binding.activityConversationToolbar.conversationContactNameTextView.setText(rosterEntry.getDisplayName());
            binding.multiSelectToolbarTitle.setText(rosterEntry.getDisplayName());
        }
    }

    private void showReadStatus(SingleEvent<String> statusEvent) {
        if (statusEvent == null) {
            return;
        }

        // Opens the read-status sheet for that message id. Empty ids and already-handled events
        // are ignored.
        String messageId = statusEvent.getUnhandledContent();
        if (TextUtils.isEmpty(messageId)) {
            return;
        }

        var dialog = new ReadStatusBottomSheetFragment();
        dialog.setArguments(ReadStatusBottomSheetFragment.Companion.getArguments(messageId));
        dialog.show(getChildFragmentManager(), "ReadStatusBottomSheetDialog");
    }

    /**
     * For role conversations the avatar and its tap action are set in updateToolbarStatus instead.
     * The unread badge counts messages outside this conversation.
     */
    private void updateHeader() {
        if (rosterEntry != null) {
            updateMuteState(rosterEntry.isMuted());

            if (!rosterEntry.isTypeRole()) {
                binding.activityConversationToolbar.conversationAvatarHolder.setAvatar(rosterEntry);
                AvatarView.Companion.bindIndicator(binding.activityConversationToolbar.conversationAvatarHolder, rosterEntry);
                binding.activityConversationToolbar.conversationAvatarHolder.addLaunchProfileOnClickListener(rosterEntry,
                        ProfileLaunched.From.P2P);
            }
        }

        updateCallButton();

        updateUnreadBadge(getTotalUnread());

        updateToolbarTitles();
        updateToolbarStatus();
    }

    /**
     * Sums unread counts over all organizations and subtracts this conversation's own. Example:
     * orgs with 5 and 3 unread and 2 unread here give 6.
     */
    private int getTotalUnread() {
        int unreadCount = 0;

        for (Organization organization : TT.getInstance().getOrganizationManager().getOrganizations().values()) {
            unreadCount += organization.getUnreadCount();
        }

        if (rosterEntry != null) {
            return unreadCount - rosterEntry.getUnreadCount();
        }

        return unreadCount;
    }

    private void showSuccessSnackbar(SingleEvent<String> show) {
        if (show == null) {
            return;
        }

        String text = show.getUnhandledContent();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        TTSnackbarUtil.makeSnackbar(text, binding.getRoot()).show();
    }

    private void dismissRoomBanner(View view) {
        binding.llBanner.setVisibility(View.GONE);
    }

    /**
     * Clearing the tracker also drops the marker key, and the ViewModel's saved ids are cleared so
     * they are not selected again.
     */
    private void exitMultiSelect() {
        Animation bottomToTop = AnimationUtils.loadAnimation(requireContext(), R.anim.bottom_to_top);
        binding.multiSelectToolbar.startAnimation(bottomToTop);
        binding.multiSelectToolbar.setVisibility(View.GONE);
        selectionTracker.clearSelection();
        viewModel.setSelectedMessageIds(null);
        adapter.notifyDataSetChanged();
    }

    private void updateUnreadBadge(int unreadCount) {
        // Don't do anything if we're already displaying the desired count
        if (binding.activityConversationToolbar.conversationNewMessageUnreadBadge.getUnreadCount() == unreadCount) {
            return;
        }

        // Hiding flips the avatar in and the badge out, then makes the badge invisible when the
        // flip-out ends. This is skipped if the badge is not showing.
        if (unreadCount <= 0) {
            if (binding.activityConversationToolbar.conversationNewMessageUnreadBadge.getVisibility() == View.VISIBLE) {
                cardFlipIn.setTarget(binding.activityConversationToolbar.conversationAvatarHolder);
                cardFlipOut.setTarget(binding.activityConversationToolbar.conversationNewMessageUnreadBadge);
                cardFlipIn.start();
                cardFlipOut.start();
                cardFlipOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.activityConversationToolbar.conversationNewMessageUnreadBadge.setVisibility(View.INVISIBLE);
                    }
                });
            }
        } else if (binding.activityConversationToolbar.conversationNewMessageUnreadBadge.getVisibility() != View.VISIBLE) {
            // Showing flips the badge in and the avatar out. The end listener is removed so a
            // pending hide cannot make the new badge invisible.
            binding.activityConversationToolbar.conversationNewMessageUnreadBadge.setVisibility(View.VISIBLE);
            cardFlipIn.setTarget(binding.activityConversationToolbar.conversationNewMessageUnreadBadge);
            cardFlipOut.setTarget(binding.activityConversationToolbar.conversationAvatarHolder);
            cardFlipIn.start();
            cardFlipOut.start();
            cardFlipOut.removeAllListeners();
        }

        // The count is stored even when the badge is hidden, so the early return above can compare
        // against it.
        binding.activityConversationToolbar.conversationNewMessageUnreadBadge.setUnreadCount(unreadCount);
    }

    private void showErrorSnackbar(SingleEvent<String> show) {
        if (show == null) {
            return;
        }

        String text = show.getUnhandledContent();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        TTSnackbarUtil.makeErrorSnackbar(text, binding.getRoot()).show();
    }

    /**
     * Delayed target of setupRoomBanner; the alive check covers a run after the view is gone.
     */
    private void hideRoomBanner() {
        if (TTUtils.isFragmentAlive(this)) {
            binding.llBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Seeds the indicator with users who were already typing before this screen opened, filtered
     * to this conversation the same way as live events.
     */
    private void loadTypingUsers() {
        Collection<IsTypingEvent> usersTyping = TT.getInstance().getUserManager().getUsersTyping().values();

        for (var event : usersTyping) {
            if (!isTypingLogic.isTypingForThisRoster(rosterEntry, event)) {
                continue;
            }

            String participantID = event.getProxy().isEmpty() ? event.getSender() : event.getProxy();
            var participant = TT.getInstance().getUserManager().getParticipantSync(participantID, viewModel.getOrgId());

            isTypingLogic.addIsTypingPerson(participant);
        }
    }

    private void onTigerPageMessage(SingleEvent<List<String>> event) {
        if (event == null) {
            return;
        }

        List<String> phones = event.getUnhandledContent();
        if (phones == null) {
            return;
        }

        // A non-empty value in the contacts-disabled user setting counts as enabled. A failed read
        // leaves it false.
        boolean isRcomSettingEnabled = false;
        try {
            isRcomSettingEnabled = !TextUtils.isEmpty(
                    (String) TT.getInstance().getSettingsManager().get(UserSetting.CONTACTS_ORG_DISABLED));
        } catch (Exception e) {
            Timber.e(e, "Couldn't get setting 'CONTACTS_ORGS_DISABLED'");
        }

        // With the setting enabled an information dialog is shown instead of a search. Otherwise
        // several phones open a choice sheet and a single phone opens search directly.
        if (isRcomSettingEnabled) {
            TTAlertsUtil.getBlankAlertDialogBuilder(requireContext()).setTitle(R.string.rcom_enabled_title)
                    .setMessage(R.string.rcom_enabled_message).setPositiveButton(R.string.ok, null).show();
        } else {
            if (phones.size() > 1) {
                showSelectionSheet(phones);
            } else {
                openSearchWithPhone(phones.get(0));
            }
        }
    }

    private void requestStoragePermission() {
        // Returns true while a request is being shown. In that case sharing continues in
        // onRequestPermissionsResult under this request code.
        if (!TTUtilsForPermissions.checkAndRequestPermissionsIfNecessary(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, TTUtilsForPermissions.READ_EXTERNAL_STORAGE_PERMISSION_FOR_SHARE_REQUEST_CODE)) {
            // No request is pending, because the permission is already granted, so the shared
            // content is attached now.
            shareContent();
        }
    }

    private void onProfileScreen(SingleEvent<ConversationViewModel.Companion.ProfileScreenInfo> event) {
        if (event == null) {
            return;
        }

        ConversationViewModel.Companion.ProfileScreenInfo info = event.getUnhandledContent();
        if (info == null) {
            return;
        }

        // Builds and launches the profile from the ids, entity type and feature service in the
        // event.
        Intent profileActivityIntent =
                TTUtilsForIntents.getProfileIntent(requireContext(), info.getEntityId(), info.getOrgId(), info.getEntityType(),
                        info.getFeatureService());
        TTUtilsForIntents.launchProfileScreen(requireContext(), profileActivityIntent, info.getFrom());
    }

    /**
     * Visible only while the conversation has unread messages, with the count as its text.
     */
    private void updateUnreadButton() {
        if (rosterEntry == null) {
            return;
        }

        boolean hasUnread = rosterEntry.getUnreadCount() > 0;
        binding.scrollDownButton.getRoot().setVisibility(hasUnread ? View.VISIBLE : View.GONE);

        String unreadText = hasUnread ? String.valueOf(rosterEntry.getUnreadCount()) : null;
        TTViewUtils.bindOrHideIfEmpty(binding.scrollDownButton.unreadMessagesText, unreadText);
    }

    private void markMessagesReadInRange(int itemPositionToStart, int itemPositionToEnd) {
        // Both ends must be positive, so position 0 and NO_POSITION (-1) turn the call into a
        // no-op. The range is inclusive. Example: range 41 to 45 with unread rows at 42 and 44
        // sends those two ids in one call.
        if (itemPositionToStart > 0 && itemPositionToEnd > 0) {
            if (TTDataSaverUtil.getInstance().getBoolean("disable_marking_conversation_as_read", false)) {
                return;
            }
            List<String> messageIdsToMarkAsRead = new ArrayList<>();
            for (int i = itemPositionToStart; i <= itemPositionToEnd; i++) {
                ConversationItem item = adapter.getItem(i);

                if (adapter.isMessageUnread(item)) {
                    messageIdsToMarkAsRead.add(item.getMessage().getMessageId());
                }
            }

            // The array is filled and sent only when at least one unread message was found.
            String[] messageIdsThatHaveNotBeenMarkedAsRead = new String[messageIdsToMarkAsRead.size()];
            if (messageIdsToMarkAsRead.size() > 0) {
                messageIdsThatHaveNotBeenMarkedAsRead = messageIdsToMarkAsRead.toArray(messageIdsThatHaveNotBeenMarkedAsRead);
                TT.getInstance().getConversationManager().markMessagesRead(messageIdsThatHaveNotBeenMarkedAsRead);
            }
        }
    }

    /**
     * The button label shows the count for the active action. A count of 0 uses the neutral
     * colour; otherwise forward is positive and recall or delete negative.
     */
    private void updateMultiSelectAction(int numSelected) {
        if (viewModel.getMultiSelect().getValue() == null) {
            return;
        }

        int action = viewModel.getMultiSelect().getValue();

        switch (action) {
            // forward
            case ConversationViewModel.FORWARD -> {
                binding.multiSelectToolbarAction.setText(getString(R.string.forward_count, numSelected));

                int colorNeutralResId = R.color.neutral_menu_item;

                if (numSelected == 0) {
                    binding.multiSelectToolbarAction.setTextColor(ContextCompat.getColor(requireContext(), colorNeutralResId));
                } else {
                    binding.multiSelectToolbarAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.positive_menu_item));
                }
            }

            // recall
            case ConversationViewModel.RECALL -> {
                binding.multiSelectToolbarAction.setText(getString(R.string.recall_count, numSelected));

                if (numSelected == 0) {
                    binding.multiSelectToolbarAction.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.neutral_menu_item));
                } else {
                    binding.multiSelectToolbarAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_menu_item));
                }
            }

            // delete
            case ConversationViewModel.DELETE -> {
                binding.multiSelectToolbarAction.setText(getString(R.string.delete_count, numSelected));

                if (numSelected == 0) {
                    binding.multiSelectToolbarAction.setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.neutral_menu_item));
                } else {
                    binding.multiSelectToolbarAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_menu_item));
                }
            }
        }
    }

    /**
     * A file URI becomes a picture, audio or generic attachment by MIME prefix, noting whether the
     * file is temporary; other schemes go to processFileAttachment. Failures, including a missing
     * URI, log, show a snackbar and report the type. The finally block clears the share data so it
     * is used once.
     */
    private void shareContent() {
        final ShareManager shareManager = ShareManager.INSTANCE;
        String type = null;
        try {
            type = shareManager.getType();
            Uri uri = shareManager.getUriToShare();

            if ("file".equals(uri.getScheme())) {
                boolean isTempFile = TTTempFileUtil.isTempFile(getContext(), new File(uri.getPath()));
                if (type != null && type.startsWith("image")) {
                    sendingAreaManager.addAttachment(
                            new PictureAttachment(uri, type, isTempFile, "Camera", false));
                } else if (type != null && type.startsWith("audio")) {
                    sendingAreaManager.addAttachment(new AudioAttachment(uri, type, isTempFile));
                } else {
                    sendingAreaManager.addAttachment(new FileAttachment(uri, type, isTempFile));
                }
            } else {
                // not a file:// uri
                sendingAreaManager.processFileAttachment(uri);
            }
        } catch (Exception e) {
            Timber.e(e, "Failed loading media content");
            TTSnackbarUtil.makeErrorSnackbar(getString(R.string.image_attachment_failed), binding.getRoot()).show();
            AnalyticsWrapper.trackShareFailed(type);
        } finally {
            shareManager.clearAllInfoToShare();
        }
    }

    /**
     * Skipped when the sending area already has text (such as shared text), when state is being
     * restored, or when the entry has no metadata or an empty draft.
     */
    private void restoreDraft() {
        if (sendingAreaManager.hasText()) {
            return;
        }

        if (savedInstanceState != null) {
            return;
        }

        if (rosterEntry == null || rosterEntry.getTTMetadata() == null) {
            return;
        }

        String draft = rosterEntry.getTTMetadata().optString("draft", "");

        if (TextUtils.isEmpty(draft)) {
            return;
        }

        sendingAreaManager.setText(draft);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the whole view lifetime; every view update goes through it.
        binding = FragmentConversationMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Lets the typing logic finish for this conversation with the currently selected sending
        // role.
        if (isTypingLogic != null) {
            Role selectedRole = sendingAreaManager.getSendingAsPill().getSelectedRole();
            String selectedRoleID = selectedRole != null ? selectedRole.getId() : null;
            isTypingLogic.onDestroyView(selectedRoleID, rosterEntry);
        }

        TT.getInstance().getTTPubSub().removeListeners(this, EVENT_NAMES);
        listenersRegistered = false;

        // The adapter lives in the ViewModel and outlives this view; detaching it ends the link
        // between the old list and the adapter.
        binding.conversationList.setAdapter(null);

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (rosterEntry != null) {
            // Local metadata is created when missing, but the draft itself is sent to the roster
            // manager rather than written into that object.
            JSONObject metaData = rosterEntry.getTTMetadata();

            if (metaData == null) {
                metaData = new JSONObject();
                rosterEntry.setTTMetadata(metaData);
            }

            String existingDraft = metaData.optString("draft", "");
            String newDraft = sendingAreaManager.getText();

            // Nothing is sent when the draft did not change. An empty draft removes the draft key;
            // otherwise only a draft key is sent. Example: existing "hi" and new "" gives null
            // metadata and keys to remove ["draft"].
            if (!existingDraft.equals(newDraft)) {
                try {
                    metaData = null;
                    List<String> keysToRemove = null;

                    if (TextUtils.isEmpty(newDraft)) {
                        keysToRemove = Collections.singletonList("draft");
                    } else {
                        metaData = new JSONObject();
                        metaData.put("draft", newDraft);
                    }

                    TT.getInstance()
                            .getRosterManager()
                            .updateTTMetadataByKeyAsync(rosterEntry.getId(), rosterEntry.getOrgId(), metaData, keysToRemove,
                                    null);
                } catch (JSONException e) {
                    Timber.e(e, "Error updating draft");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * Handles the storage permission result. When it was denied, offers to ask again.
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(  String[], int)}
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions which is either {@link
     *                     PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty arrays mean the request was interrupted, so nothing is handled.
        if (permissions.length <= 0 || grantResults.length <= 0) {
            return;
        }
        TTUtilsForPermissions.trackPermissions(permissions, grantResults);
        switch (requestCode) {
            case TTUtilsForPermissions.READ_EXTERNAL_STORAGE_PERMISSION_FOR_SHARE_REQUEST_CODE:
                // On grant the share data is reset and then shared. On a denial from API 23 up, a
                // dialog offers to ask again or drop the share; below API 23 a denial ends
                // silently.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ShareManager.INSTANCE.resetDataToShare();
                    shareContent();
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return;
                    }
                    TTAlertsUtil.getDialogWithTitleAndTwoActions(requireActivity(), null,
                            getString(R.string.head_up_permissions_message), getString(R.string.deny),
                            ConversationMainFragment::dismissPermissionDialog, getString(R.string.allow),
                            this::onAllowPermissionClicked).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Mark as read only when the list is loaded and scrolled to the bottom
        if (!canScrollDown() && isLoaded()) {
            markConversationRead();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the sending area's state and the selection, which onViewCreated restores.
        sendingAreaManager.saveInstanceState(outState);
        selectionTracker.onSaveInstanceState(outState);
    }

    /**
     * @return the last visible position
     */
    private int getLastVisiblePosition() {
        // Compares the last child's bottom with the list's bottom in window coordinates. Example:
        // list top 100 with height 800 ends at 900; a child at 850 with height 120 ends at 970, so
        // the previous position is returned.
        View lastChild = binding.conversationList.getChildAt(binding.conversationList.getChildCount() - 1);

        if (lastChild == null) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.ViewHolder viewHolder = binding.conversationList.findContainingViewHolder(lastChild);
        if (viewHolder != null) {
            int position = viewHolder.getAdapterPosition();

            int[] loc = new int[2];
            lastChild.getLocationInWindow(loc);
            int top = loc[1];

            binding.conversationList.getLocationInWindow(loc);
            int parentBottom = loc[1] + binding.conversationList.getHeight();

            // Some messages are partially visible, subtract one from the position
            if (top + lastChild.getHeight() > parentBottom) {
                position--;
            }

            return position;
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Example: with a list 1000 pixels high, scrolling up 500 or more pixels in total counts as
     * past half.
     */
    private boolean isScrolledPastHalf() {
        return scrollOffset >= binding.conversationList.getHeight() / 2;
    }

    /**
     * Runs fetchUserInfo off the main thread through Task.callInBackground; the result is not
     * observed.
     */
    private void fetchUserInBackground(String ID, String orgId) {
        Task.callInBackground(() -> fetchUserInfo(ID, orgId));
    }

    private static void cancelDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * The positive button gets the destructive colour because it confirms a recall or delete.
     */
    private void styleDialogButtons(AlertDialog alertDialog, DialogInterface i) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(),
                R.color.cancel_dialog_button_color));

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(),
                R.color.negative_dialog_button_color));
    }

    /**
     * isMute is the state before the failed action, so the icon returns to it. Example: a failed
     * unmute passes true, restores the muted icon and shows the unmute-failed message.
     */
    private void showMuteError(boolean isMute) {
        updateMuteState(isMute);

        String message = getString(isMute ? R.string.conversation_unmute_failed : R.string.conversation_mute_failed);
        TTSnackbarUtil.makeErrorSnackbar(message, binding.getRoot()).show();
    }

    /**
     * All four conditions must hold: the button is visible, loading is done, there are unread
     * messages, and the last item is not yet visible. rosterEntry must be non-null here.
     */
    private boolean shouldShowUnreadButton() {
        return binding.scrollDownButton.getRoot().getVisibility() == View.VISIBLE &&
                isLoaded() &&
                rosterEntry.getUnreadCount() > 0 &&
                layoutManager.getItemCount() - 1 > getLastVisiblePosition();
    }

    /**
     * One-shot: the ViewModel flag is cleared before the background fetch so later roster changes
     * do not fetch again.
     */
    private void forceUserUpdateIfNeeded() {
        if (rosterEntry instanceof User && viewModel.getForceUserUpdate()) {
            viewModel.setForceUserUpdate(false);
            fetchUserInBackground(rosterEntry.getId(), rosterEntry.getOrgId());
        }
    }

    /**
     * Holds the view weakly so the delayed post does not keep a destroyed view alive. A collected
     * view makes the run a no-op.
     */
    private static class HideViewRunnable implements Runnable {
        private final WeakReference<View> viewRef;

        HideViewRunnable(View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            View view = viewRef.get();

            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared text wins and is consumed at once. A shared URI or a pending file share goes through
     * the permission flow. Otherwise any leftover share state is cleared.
     */
    private void handleShareIntent() {
        ShareManager shareManager = ShareManager.INSTANCE;
        String textToShare = shareManager.getTextToShare();

        if (!TextUtils.isEmpty(textToShare)) {
            sendingAreaManager.setText(textToShare);
            shareManager.clearAllInfoToShare();
            return;
        }

        Uri uriToShare = shareManager.getUriToShare();
        if (uriToShare != null || shareManager.isTryingToShareAFile()) {
            requestStoragePermission();
        } else {
            shareManager.clearAllInfoToShare();
        }
    }

    /**
     * Holds the fragment weakly because the mute call may finish after it is gone. Only errors
     * touch the UI.
     */
    private static class MuteStatusListener implements GenericAPICallStatusListener {
        private final WeakReference<ConversationMainFragment> fragmentRef;
        private final boolean isMuted;

        MuteStatusListener(ConversationMainFragment fragment, boolean isMuted) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.isMuted = isMuted;
        }

        @Override
        public void onError(Throwable error) {
            Timber.e(error, "Error with mute");

            ConversationMainFragment fragment = fragmentRef.get();
            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            fragment.showMuteError(isMuted);
        }

        @Override
        public void onSuccess() {
            Timber.v("Success");
        }
    }

    private void recallOrDeleteOnConfirm(boolean isRecall, DialogInterface dialogInterface, int dummyNotUsed) {
        recallOrDeleteSelected(isRecall);
    }

    /**
     * Patient-messaging conversations use a separate forwarding state. The marker key is filtered
     * out so only message ids are forwarded. The result arrives in handleActivityResult.
     */
    private void forwardSelectedMessages() {
        boolean patientMessaging = "patient_messaging".equals(rosterEntry.getFeatureService());

        Intent intent = new Intent(getContext(), MultiSearchActivity.class);
        intent.putExtra("state",
                patientMessaging ? MultiSearchActivity.State.FORWARD_FROM_PATIENT_NETWORK
                        : MultiSearchActivity.State.FORWARD_MESSAGE);
        intent.putExtra("orgId", rosterEntry.getOrgId());
        intent.putExtra("launchedFromKey", SearchEvent.FORWARDING);

        List<String> messageIds = new ArrayList<>();
        for (String key : selectionTracker.getSelection()) {
            if (!MULTI_SELECT_MODE.equals(key)) {
                messageIds.add(key);
            }
        }

        var forwardData = new ForwardCreationMetadata(messageIds, 0);
        intent.putExtra("forward.data", forwardData);

        activityResultLauncher.launch(intent);

        AnalyticsWrapper.trackMultiSelect("Multi-Selected Forward", messageIds.size());
    }

    /**
     * Marks read only while the fragment is resumed and the data-saver flag allows it.
     * markedReadPending tells the scroll listener to skip its range marking.
     */
    private void markConversationRead() {
        if (rosterEntry != null &&
                isResumed() &&
                !TTDataSaverUtil.getInstance().getBoolean("disable_marking_conversation_as_read", false)) {
            conversationManager.markConversationAsRead(rosterEntry);
            markedReadPending = true;
            Timber.d("Conversation marked as read");
        }
    }

    /**
     * Sending from the sending area always delegates to the conversation manager.
     */
    @NonNull
    @Override
    public Message sendMessage(@NonNull RosterEntry entry, @NonNull MessageContent messageContent) {
        return conversationManager.sendMessage(entry, messageContent);
    }

    /**
     * Used once: the data is cleared from the ViewModel after use. Plain text fills the input; any
     * other type reads EXTRA_STREAM from the nested data bundle.
     */
    private void applyShareData() {
        Bundle shareData = viewModel.getShareData();
        if (shareData != null && shareData.getBoolean("directShare")) {
            if ("text/plain".equals(shareData.getString("type"))) {
                sendingAreaManager.setText(shareData.getString("data"));
            } else {
                Bundle attachments = shareData.getBundle("data");
                Uri uri = (Uri) attachments.get(Intent.EXTRA_STREAM);
                if (uri != null) {
                    sendingAreaManager.processFileAttachment(uri);
                }
            }

            viewModel.setShareData(null);
        }
    }

    /**
     * Counts items after the last visible one. Example: 50 items with last visible 48 gives 0,
     * near; last visible 46 gives 2, not near.
     */
    private boolean isNearLatestMessage() {
        int lastVisiblePosition = getLastVisiblePosition();
        int totalMessagesAfter = adapter.getItemCount() - 1 - (lastVisiblePosition + 1);
        return totalMessagesAfter <= 1;
    }

    /**
     * A missing LiveData value counts as not loaded.
     */
    private boolean isLoaded() {
        Boolean isLoaded = viewModel.isLoadedLiveData().getValue();
        return isLoaded != null && isLoaded;
    }

    /**
     * Positions 0 and -1 are skipped, so empty and single-item lists are not scrolled.
     */
    private void scrollToBottom(boolean animate) {
        int lastPosition = adapter.getItemCount() - 1;
        if (lastPosition > 0) {
            if (animate) {
                binding.conversationList.smoothScrollToPosition(lastPosition);
            } else {
                binding.conversationList.scrollToPosition(lastPosition);
            }
        }
    }

    /**
     * With unread messages the new-message divider is placed half a list height from the top;
     * otherwise the list jumps to the newest item without animation.
     */
    private void scrollToNewMessageBang() {
        if (rosterEntry != null && rosterEntry.getUnreadCount() > 0) {
            int position = adapter.getNewMessageBangIndex();
            int centerOffset = binding.conversationList.getHeight() / 2;
            layoutManager.scrollToPositionWithOffset(position, centerOffset);
        } else {
            scrollToBottom(false);
        }
    }

    private void setSendingAreaHidden(boolean hidden) {
        sendingAreaManager.hideSendingArea(hidden);
    }

    /**
     * The marker is deselected first so the analytics count and the loop see only message ids.
     * Recall and delete both go through recallMessage; recall also tells the adapter, delete only
     * reports analytics. Multi-select ends afterwards.
     */
    private void recallOrDeleteSelected(boolean isRecall) {
        selectionTracker.deselect(MULTI_SELECT_MODE);

        AnalyticsWrapper.trackMultiSelect(
                isRecall ? "Multi-Selected Recall" : "Multi-Selected Delete",
                selectionTracker.getSelection().size());

        for (String messageId : selectionTracker.getSelection()) {
            if (isRecall) {
                adapter.trackRecallMessage(messageId);
            } else {
                AnalyticsWrapper.trackMessageDeleted(messageId);
            }

            TT.getInstance().getConversationManager().recallMessage(messageId);
        }

        viewModel.getMultiSelect().setValue(ConversationViewModel.NOT_IN_MULTI_SELECT_MODE);
    }

    @Override
    public void onSendClicked() {
        // Defaults when the organization or its settings are missing: no time-to-live and no
        // forced offline response.
        int ttlInMinutes = 0;
        boolean forceOfflineResponse = false;

        Organization organization = viewModel.getOrganization().getValue();
        if (organization != null) {
            OrganizationSetting ttlSetting = (OrganizationSetting) organization.getSettings().get(OrgSetting.TTL);
            if (ttlSetting != null) {
                ttlInMinutes = (int) ttlSetting.getValue();
            }

            OrganizationSetting dorSetting = (OrganizationSetting) organization.getSettings().get(OrgSetting.DOR);
            if (dorSetting != null) {
                forceOfflineResponse = (boolean) dorSetting.getValue();
            }
        }

        // Messages are generated for the current entry first; then typing stops, the new-message
        // divider is removed, and the list scrolls to the sent message.
        sendingAreaManager.generateMessages(rosterEntry, forceOfflineResponse, ttlInMinutes);

        if (isTypingLogic != null) {
            Role selectedRole = sendingAreaManager.getSendingAsPill().getSelectedRole();

            String selectedRoleID = selectedRole != null ? selectedRole.getId() : null;
            isTypingLogic.sendNotTypingAnymore(selectedRoleID, rosterEntry);
        }

        adapter.removeNewMessageHeader();
        scrollToBottom(true);
    }

    @Override
    public boolean shouldStackPills() {
        // This screen never stacks the sending-area pills.
        return false;
    }

    @Override
    public void onMessagesSent(@NonNull RosterEntry rosterEntry) {
    }

    /**
     * Needs an attached activity, so it is called from onViewCreated before any unread badge
     * update.
     */
    private void loadFlipAnimations() {
        FragmentActivity activity = requireActivity();

        cardFlipIn = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.card_flip_left_in);
        cardFlipOut = (AnimatorSet) AnimatorInflater.loadAnimator(activity, R.animator.card_flip_left_out);
    }

    private void onScrollDownTapped() {
        String newMessageCounterText = binding.scrollDownButton.unreadMessagesText.getText().toString();
        // The counter text is parsed back into a number for analytics; empty text counts as 0.
        int unreadCount = newMessageCounterText.isEmpty() ? 0 : Integer.parseInt(newMessageCounterText);

        AnalyticsWrapper.trackScrollDownButtonTap(unreadCount, viewModel.getOrgId());

        binding.scrollDownButton.unreadMessagesText.setVisibility(View.GONE);
        binding.scrollDownButton.getRoot().setVisibility(View.GONE);

        // Stopping the current fling before marking read and scrolling keeps it from fighting the
        // smooth scroll.
        binding.conversationList.stopScroll();
        markConversationRead();
        scrollToBottom(true);
    }

    /**
     * Holds both text views weakly because the lookup is asynchronous. A null result or collected
     * views leave the banner unchanged, and failures are ignored.
     */
    private static class AutoForwardListener implements GenericActionListener<User, Throwable> {
        private final WeakReference<TextView> dndHeaderRef;
        private final WeakReference<TextView> autoForwardRef;

        AutoForwardListener(TextView dndHeader, TextView autoForward) {
            dndHeaderRef = new WeakReference<>(dndHeader);
            autoForwardRef = new WeakReference<>(autoForward);
        }

        @Override
        public void onResult(User result) {
            TextView dndHeader = dndHeaderRef.get();
            TextView autoForward = autoForwardRef.get();

            if (dndHeader == null || autoForward == null || result == null) {
                return;
            }

            dndHeader.setText(R.string.do_not_disturb_dnd);
            autoForward.setVisibility(View.VISIBLE);
            autoForward.setText(autoForward.getContext().getString(R.string.auto_forwarding_to, result.getDisplayName()));
        }

        @Override
        public void onFail(Throwable error) {
            // No-op
        }
    }

    private void registerPubSub() {
        if (!listenersRegistered) {
            TT.getInstance().getTTPubSub().addListeners(this, EVENT_NAMES);
            listenersRegistered = true;
        }
    }

    /**
     * The progress bar stays until onRosterChanged hides it. The dispatcher tries the most
     * recently added enabled callback first, so the sending area's back handling takes priority
     * over leaving multi-select.
     */
    private void initSendingArea(@Nullable final Bundle savedInstanceState) {
        binding.progressBar.setVisibility(View.VISIBLE);
        sendingAreaManager = new SendingAreaManager(this, binding.getRoot(), savedInstanceState);
        setupToolbar();
        createConnectionListener();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), sendingAreaManager.backPressedCallback);
    }

    /**
     * The overflow drawable is mutated before tinting so other users of the same drawable keep
     * their colour.
     */
    private void tintToolbarIcons(@NonNull ColorStateList colorStateList) {
        MenuItemCompat.setIconTintList(detailsItem, colorStateList);
        MenuItemCompat.setIconTintList(addUserItem, colorStateList);
        MenuItemCompat.setIconTintList(muteItem, colorStateList);
        MenuItemCompat.setIconTintList(callItem, colorStateList);
        MenuItemCompat.setIconTintList(externalTaskItem, colorStateList);

        binding.activityConversationToolbar.getRoot().setNavigationIconTint(colorStateList.getDefaultColor());
        Drawable overflowDrawable = binding.activityConversationToolbar.getRoot().getOverflowIcon();
        overflowDrawable = DrawableCompat.wrap(overflowDrawable.mutate());
        overflowDrawable.setTint(colorStateList.getDefaultColor());
        binding.activityConversationToolbar.getRoot().setOverflowIcon(overflowDrawable);

        binding.activityConversationToolbar.conversationContactNameTextView.setTextColor(colorStateList);
        binding.activityConversationToolbar.conversationContactStatusTextView.setTextColor(colorStateList);
    }

    /**
     * Marks the messages after the new message divider as read, once per fragment.
     **/
    private void markReadFromNewMessageBang(int lastVisiblePosition) {
        // -1 means there is no divider. Example: divider at 30 and last visible 38 marks positions
        // 31 to 38, and later calls do nothing.
        int newMessageBangInx = adapter.getNewMessageBangIndex();

        if (newMessageBangInx == -1) {
            return;
        }

        if (!newMessageBangScrolled) {
            newMessageBangScrolled = true;
            markMessagesReadInRange(newMessageBangInx + 1, lastVisiblePosition);
        }
    }

    private void updateScrollDownButton(int lastVisibleItem, int dy) {
        // The counter shows how many items lie below the last visible one and hides the button
        // once none remain.
        if (shouldShowUnreadButton()) {
            int differenceToBottom = adapter.getItemCount() - 1 - lastVisibleItem;

            if (differenceToBottom <= 0) {
                binding.scrollDownButton.unreadMessagesText.setVisibility(View.GONE);
                binding.scrollDownButton.getRoot().setVisibility(View.GONE);
            } else if (lastVisibleItem >= 0) {
                ConversationItem lastItem = adapter.getItem(lastVisibleItem);
                if (isUnreadAtPosition(lastItem, dy) && rosterEntry.getUnreadCount() > 0) {
                    TTViewUtils.bindOrHideIfEmpty(binding.scrollDownButton.unreadMessagesText,
                            String.valueOf(differenceToBottom));
                }
            }
        }

        // At the bottom the conversation is marked read, the button hides and the offset resets.
        // Otherwise the button appears once scrolled up past half the list height.
        if (!canScrollDown() && isLoaded()) {
            markConversationRead();
            binding.scrollDownButton.unreadMessagesText.setVisibility(View.GONE);
            binding.scrollDownButton.getRoot().setVisibility(View.GONE);
            scrollOffset = 0;
        } else if (isScrolledPastHalf()) {
            binding.scrollDownButton.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Action codes match the multiSelect values: FORWARD, RECALL and DELETE.
     */
    private void onRecallOrDeleteChoice(int numSelected, int action) {
        // Forwarding needs no confirmation and delete always asks, while recall asks only for more
        // than one message.
        switch (action) {
            // forward
            case ConversationViewModel.FORWARD -> forwardSelectedMessages();
            // If someone is only recalling one message, don't show a confirmation dialog
            case ConversationViewModel.RECALL -> {
                if (numSelected == 1) {
                    recallOrDeleteSelected(true);
                } else {
                    showDeleteOrRecallDialog(numSelected, action);
                }
            }
            // delete
            case ConversationViewModel.DELETE -> showDeleteOrRecallDialog(numSelected, action);
        }
    }

    /**
     * Opens the patient's profile in the conversation's organization from the patient banner.
     */
    private void openPatientProfile(GroupPatientInfo patientInfo, View view) {
        Intent profileActivityIntent =
                TTUtilsForIntents.getProfileIntent(requireContext(), patientInfo.getPatientId(), rosterEntry.getOrgId(),
                        "solmero:entity:account", "patient_messaging");
        TTUtilsForIntents.launchProfileScreen(requireContext(), profileActivityIntent,
                ProfileLaunched.From.CONVERSATION_DETAILS);
    }

    private Bundle buildSelectionArgs(List<String> items) {
        var dialogItems = new ArrayList<DialogItem>();
        // Each phone becomes an item with its index as id and the number as label, which
        // onSelectionResult reads back.
        for (int i = 0; i < items.size(); i++) {
            dialogItems.add(new DialogItem(i, items.get(i), R.drawable.ic_round_call));
        }

        return BottomSheetSelectFragment.Companion.getArguments(dialogItems, null,
                "request_key_select_tigerpage");
    }

    @Override
    public void onStart() {
        // Connectivity events go to the connection banner only between onStart and onStop.
        super.onStart();

        Context applicationContext = requireActivity().getApplicationContext();
        ConnectionManager.registerToConnectivityEvents(applicationContext, connectionListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        ConnectionManager.unregisterToConnectivityEvents(connectionListener);
        // PinSecurity is told of the stop after unregistering.
        PinSecurity.onActivityStop();
    }

    @Override
    public void onTextChanged(CharSequence s) {
        // Typing state is reported for the selected sending role, or null when sending as oneself.
        if (isTypingLogic != null) {
            Role selectedRole = sendingAreaManager.getSendingAsPill().getSelectedRole();

            String selectedRoleID = selectedRole != null ? selectedRole.getId() : null;
            isTypingLogic.onTextChanged(selectedRoleID, rosterEntry, s);
        }
    }

    /**
     * Limits what the tracker may select: empty keys are refused and new selections stop at 51
     * keys including the marker, so at most 50 messages. Example: with the marker and 50 messages
     * selected a new selection is refused, but deselecting still works.
     */
    private class MultiSelectPredicate extends SelectionTracker.SelectionPredicate<String> {
        @Override
        public boolean canSetStateForKey(@NonNull String key, boolean nextState) {
            // The tracker may not be assigned yet
            if (selectionTracker == null) {
                return false;
            }

            if (selectionTracker.getSelection().size() >= 51 && nextState) {
                return false;
            }

            // Empty keys mark items that can't be selected
            return !key.isEmpty();
        }

        @Override
        public boolean canSetStateAtPosition(int position, boolean nextState) {
            // Positions are not filtered; every decision is made by key above.
            return true;
        }

        @Override
        public boolean canSelectMultiple() {
            return true;
        }
    }
}
