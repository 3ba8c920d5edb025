/*
 * Runs a conversation's message composer: the text box, the row of option buttons, the list of
 * pending attachments, and a bottom sheet that hosts picker fragments or a drag-and-drop overlay.
 * Text edits, clicks, drops and inserted content all end in refreshSendState, which switches the
 * round button between quick reply and send by checking for trimmed text or attachments. Priority
 * and escalation are stored as Boolean tags on their buttons and exclude each other, and either
 * one limits a message to a single attachment. Incoming URIs are copied into temp files on a
 * background task and added on the UI thread. Sending goes through ParentInteraction, one message
 * per attachment, and then clears the composer.
 */
package com.solmero.conversation.logic;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bolts.Task;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.analytics.SendMessageAnalyticAssistant;
import com.solmero.application.SolmeRoApplication;
import com.solmero.conversation.attachment_open.logic.MediaInfo;
import com.solmero.conversation.attachment_send.holder.AudioAttachment;
import com.solmero.conversation.attachment_send.holder.FileAttachment;
import com.solmero.conversation.attachment_send.holder.PictureAttachment;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.attachment_send.holder.VideoAttachment;
import com.solmero.conversation.attachment_send.send_preview.SendAttachmentAdapter;
import com.solmero.conversation.attachment_send.view.GalleryPickerFragment;
import com.solmero.conversation.attachment_send.view.QuickReplySelectFragment;
import com.solmero.conversation.attachment_send.view.RecordAudioFragment;
import com.solmero.conversation.attachment_send.view.SendingAreaRedirectFragment;
import com.solmero.databinding.ViewDragAndDropBinding;
import com.solmero.databinding.ViewSendingAreaBinding;
import com.solmero.roles.views.SendingAsPill;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.exceptions.TTException;
import com.solmero.ttandroid.message.MessageContent;
import com.solmero.ttandroid.message.escalation.EscalationPolicy;
import com.solmero.utils.AutomatedTestTagger;
import com.solmero.utils.FileUtils;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTAnimationUtil;
import com.solmero.utils.TTConstants;
import com.solmero.utils.TTDataSaverUtil;
import com.solmero.utils.TTMessageUtils;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTTempFileUtil;
import com.solmero.utils.TTUtilsForPermissions;
import com.solmero.utils.ui.selectiondialog.DialogItem;
import com.solmero.voip.BottomSheetSelectFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Container for managing the sending area of a conversation.
 */
public class SendingAreaManager implements View.OnClickListener, TextWatcher {

    // Interfaces
    public interface ParentInteraction {

        /**
         * Mime types accepted for pasted or keyboard-inserted content; setupMessageInput passes
         * them to ViewCompat.setOnReceiveContentListener.
         */
        String[] getSupportedAttachmentTypes();

        /**
         * The same kinds as a set, checked against each mime type a drag offers when it starts.
         */
        Set<String> getSupportedAttachmentTypesAsSet();

        void onTextChanged(CharSequence text);

        /**
         * Sends one built message and returns it; sendAttachments passes the returned message to
         * the attachment analytics.
         */
        @NonNull Message sendMessage(@NonNull RosterEntry rosterEntry, @NonNull MessageContent content);

        void onMessagesSent(@NonNull RosterEntry rosterEntry);

        /**
         * Read once in the constructor; it supplies the manager for every bottom-sheet fragment,
         * the More dialog and the fragment result listener.
         */
        FragmentManager getChildFragmentManager();

        /**
         * Scopes the add-option result listener, so results stop arriving once this owner is
         * destroyed.
         */
        LifecycleOwner getViewLifecycleOwner();

        /**
         * Checked before a background attachment result touches any view; false makes the result
         * be dropped.
         */
        boolean isAlive();

        /**
         * When false, turning escalation on hides the sending-as pill.
         */
        boolean shouldStackPills();

        /**
         * Called when the round button is tapped in send mode; in quick reply mode the manager
         * opens the quick reply picker itself.
         */
        void onSendClicked();
    }

    /**
     * Implemented by sheet fragments that need this manager. restoreInstanceState hands the
     * manager back to each one after recreation, and the Done button calls onDoneClicked on the
     * fragment under the shared tag before the sheet closes.
     */
    public interface ChildInteraction {

        void setSendingAreaManager(SendingAreaManager sendingAreaManager);

        void onDoneClicked();
    }

    // Other
    private final int doneCancelHeight = SolmeRoApplication.getApp().getResources()
            .getDimensionPixelSize(R.dimen.attachment_done_cancel_height);
    /**
     * Caps the onSlide divisor: the done/cancel bar reaches its full doneCancelHeight once it
     * overlaps the sheet by this many pixels, or by the whole frame height if the frame is
     * shorter.
     */
    private final int minBottomSheetHeight = SolmeRoApplication.getApp().getResources()
            .getDimensionPixelSize(R.dimen.conversation_bottom_gutter_attachment_min_height);
    /**
     * Dropped URIs wait here until read permission is confirmed. processPendingUris empties the
     * list only after handing each URI to processFileAttachment, so a permission redirect leaves
     * them queued for a later call.
     */
    private final List<Uri> pendingUris = new ArrayList<>();
    /**
     * Starts disabled, and the sheet callback enables it whenever the sheet is not hidden. Back
     * therefore hides an open sheet first, and otherwise passes through to the other handlers.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            attachmentSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    };
    /**
     * Routes content inserted into the text box to handleReceivedContent.
     */
    private final OnReceiveContentListener contentListener = this::handleReceivedContent;

    // Parent Interaction
    private final ParentInteraction parent;

    // View binding
    @NonNull
    private final ViewSendingAreaBinding binding;

    /**
     * Drag-and-drop overlay. It stays null until the first accepted drag inflates it into the
     * sheet, and it is reused after that.
     */
    @Nullable
    private ViewDragAndDropBinding dragAndDropBinding;

    /**
     * Child fragment manager of the parent. All sheet fragments share one tag in it, so a lookup
     * by that tag finds the current one.
     */
    private final FragmentManager fragmentManager;

    /**
     * Setting STATE_HIDDEN, whether from Back, Cancel, Done or a finished drag, runs the state
     * callback that clears the sheet fragment and the overlay.
     */
    @NonNull
    private final BottomSheetBehavior<FrameLayout> attachmentSheetBehavior;

    /**
     * Holds the attachments to send plus a temporary download spinner row; whether it is empty
     * helps decide send mode.
     */
    private final SendAttachmentAdapter attachmentAdapter;

    // Data
    private EscalationPolicy escalationPolicy;
    /**
     * The caller's request to hide the file option, kept apart from the button's visibility. This
     * way the More menu does not offer a file option the caller hid.
     */
    private boolean fileOptionHidden;
    /**
     * True while there is trimmed text or an attachment. In that state the send button sends and
     * hardware Enter submits; otherwise the button opens quick reply.
     */
    private boolean sendMode;
    /**
     * Character limit read from resources; zero or less turns off the length warning.
     */
    private final int maxCharacters;

    /**
     * When set, the quick reply button uses the patient network color and the id is passed to the
     * quick reply picker.
     */
    @Nullable
    private String patientNetworkOrgId;

    /**
     * Rotate plays the first time Done becomes enabled and shake on later enables; shrink and grow
     * swap the send button's icon.
     */
    private Animation rotateAnimation;
    private Animation shakeAnimation;
    private Animation shrinkAnimation;
    private Animation growAnimation;

    // Constructor and inner helpers
    public SendingAreaManager(ParentInteraction parent, View parentView, @Nullable Bundle savedInstance) {
        this.parent = parent;
        binding = ViewSendingAreaBinding.bind(parentView);

        fragmentManager = parent.getChildFragmentManager();
        attachmentSheetBehavior = BottomSheetBehavior.from(binding.attachmentBottomSheetFrame);
        // The sheet is hidden before the state callback is added, so this initial state runs none
        // of the callback's cleanup.
        attachmentSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        ((SimpleItemAnimator) binding.sendAttachmentRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        attachmentAdapter = new SendAttachmentAdapter(this);
        binding.sendAttachmentRecyclerView.setAdapter(attachmentAdapter);

        // Animations
        Context context = binding.getRoot().getContext();
        // Animations must exist before any send mode change, because refreshSendState starts the
        // shrink animation and runs during restore and at the end of the constructor.
        loadAnimations(context);

        // Listen for clicks
        setClickListeners();
        maxCharacters = binding.getRoot().getResources().getInteger(R.integer.max_amount_of_characters_to_send);

        // Message text input
        setupMessageInput();

        // Listens for the option picked in the More dialog, under the key that
        // buildAddOptionsBundle sets.
        registerFragmentResultListener();

        // Listen for when the bottom sheet opens and closes
        attachmentSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                backPressedCallback.setEnabled(newState != BottomSheetBehavior.STATE_HIDDEN);
                // Hiding also hides the done/cancel bar, removes the sheet fragment unless it is a
                // redirect, and hides the drag overlay, so the next opening starts empty.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.INVISIBLE);
                    removeBottomSheetFragment();
                    if (dragAndDropBinding != null) {
                        dragAndDropBinding.getRoot().setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Shrinks the done/cancel bar while it is shown and the sheet is dragged down.
                if (binding.activityConversationSendAttachmentDoneCancel.getVisibility() == View.VISIBLE) {
                    // The height scales with how far the bar's bottom overlaps the sheet top,
                    // divided by the smaller of the frame height and minBottomSheetHeight and
                    // capped at 1. With a 48 px bar, a 200 px minimum, a 300 px frame and a 100 px
                    // overlap, 100 / 200 = 0.5 gives 24 px. No overlap gives 0, and 200 px or more
                    // gives 48.
                    int newHeight = (int) (Math.min(
                            (float) Math.max(binding.activityConversationSendAttachmentDoneCancel.getBottom() - bottomSheet.getTop(),
                                    0) / Math.min(binding.attachmentBottomSheetFrame.getHeight(), minBottomSheetHeight),
                            1f)
                            * doneCancelHeight);
                    setDoneCancelHeight(newHeight);
                }
            }
        });

        // Drag and drop files
        binding.attachmentBottomSheetFrame.setOnDragListener(this::handleDrag);

        // Restored only after the listeners and animations exist, since re-adding attachments
        // refreshes send state and may start the shrink animation.
        if (savedInstance != null) {
            restoreInstanceState(savedInstance);
        }

        // Sets the initial send mode and attachment list visibility from whatever was restored.
        refreshSendState();
    }

    /**
     * Reads the provider's display name. A null cursor, a failing query or a missing value ends in
     * the catch or the empty check, and the current nanoTime is used instead, so the result is
     * never empty.
     */
    private String queryDisplayName(ContentResolver cr, Uri uri) {
        String name = null;
        try (Cursor returnCursor = cr.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (returnCursor.moveToFirst()) {
                name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception e) {
            Timber.e(e, "Couldn't get file info from cursor");
        }
        if (TextUtils.isEmpty(name)) {
            // Best effort to get a name for this file
            name = String.valueOf(System.nanoTime());
        }
        return name;
    }

    /**
     * Keeps only the part after the last slash, so "docs/report.pdf" gives "report.pdf". The
     * results of "dir/", "." and ".." would be unusable names, so nanoTime replaces them.
     */
    private static String toFileName(String name) {
        String fileName = name.substring(name.lastIndexOf('/') + 1);
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            // Best effort to get a name for this file
            return String.valueOf(System.nanoTime());
        }
        return fileName;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links, with the app's data
     * directory. The trailing separator keeps a sibling directory whose name merely starts with
     * the same text from matching. An IOException from canonicalization goes to the caller.
     */
    private static boolean isInAppDataDir(Context context, File file) throws IOException {
        String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dataDir);
    }

    /**
     * Escalation state is a Boolean tag on its button; no tag means off.
     */
    private boolean isEscalationEnabled() {
        return binding.messageOptionEscalation.getTag() == null
                ? false
                : (Boolean) binding.messageOptionEscalation.getTag();
    }

    /**
     * Returns the extension with its dot: "photo.jpg" gives ".jpg" and "a.tar.gz" gives ".gz". A
     * leading dot, as in ".profile", or no dot at all returns the whole name. The result is used
     * in the unsupported-type error message.
     */
    @VisibleForTesting
    static String getFileExtension(String fileName) {
        int lastPeriod = fileName.lastIndexOf(".");
        if (lastPeriod > 0) {
            return fileName.substring(lastPeriod);
        } else {
            // can't determine it, return whole thing
            return fileName;
        }
    }

    // Getters
    public List<SendAttachment> getAttachments() {
        return attachmentAdapter.getAttachments();
    }

    @Nullable
    public String getPatientNetworkOrgId() {
        return patientNetworkOrgId;
    }

    public SendingAsPill getSendingAsPill() {
        return binding.sendingAsPill;
    }

    @NonNull
    public String getText() {
        // Never returns null; an unset Editable reads as empty.
        Editable text = binding.activityConversationMessageSentTextEdit.getText();
        return text != null ? text.toString() : "";
    }

    // Helpers
    public boolean hasText() {
        // Whitespace-only text does not count, so a message of spaces keeps the button in quick
        // reply mode.
        return TextUtils.getTrimmedLength(binding.activityConversationMessageSentTextEdit.getText()) > 0;
    }

    private boolean hasContent() {
        // Either attachments or trimmed text put the composer in send mode.
        return !attachmentAdapter.isEmpty() || hasText();
    }

    public void hideCloseDoneViewArea() {
        binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.INVISIBLE);
    }

    public void hideSendingArea(boolean hide) {
        binding.sendAreaConstraintLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
        binding.sendingAreaSeparator.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void hideSendingPill() {
        binding.sendingAsPill.animateOut();
    }

    public boolean isParentAlive() {
        return parent.isAlive();
    }

    /**
     * Waits for the anchor's next global layout before collapsing the sheet open. The listener
     * removes itself, so this runs once per call.
     */
    public void openBottomSheetAfterLayout(View anchor) {
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                attachmentSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Checks the attachment count that would result. With priority on, one attachment present and
     * one more requested, 1 + 1 = 2 > 1, so a snackbar shows and true is returned. Passing 0
     * checks only the existing list, as setPriorityMessage and setEscalation do when turning on.
     * With neither option on, there is no limit.
     */
    @CheckResult
    public boolean shouldPreventAttachmentChange(int newAttachmentCount) {
        int totalAttachmentCount = attachmentAdapter.getItemCount() + newAttachmentCount;
        if (getPriorityForMessage() == 1 && totalAttachmentCount > 1) {
            showErrorSnackbar(R.string.more_than_one_attachment_selected_pm);
            return true;
        }
        if (isEscalationEnabled() && totalAttachmentCount > 1) {
            showErrorSnackbar(R.string.more_than_one_attachment_selected_escalation);
            return true;
        }
        return false;
    }

    public void showErrorSnackbar(String msg) {
        TTSnackbarUtil.makeErrorSnackbar(msg, binding.getRoot()).show();
    }

    public void showErrorSnackbar(int resourceId) {
        TTSnackbarUtil.makeErrorSnackbar(binding.getRoot().getResources().getString(resourceId), binding.getRoot()).show();
    }

    // ------------------------------------------------------------------------
    // TextWatcher implementation
    // ------------------------------------------------------------------------

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

    /**
     * Runs on every edit. Once the length reaches maxCharacters, the warning snackbar shows again
     * on each further change. The send state is refreshed and the parent receives the new text.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (maxCharacters > 0 && charSequence != null && charSequence.length() >= maxCharacters) {
            TTSnackbarUtil.makeErrorSnackbar(binding.getRoot().getContext().getString(R.string.max_amount_of_characters, maxCharacters),
                    binding.getRoot())
                    .show();
        }
        refreshSendState();
        // Editing reveals the sending-as pill, unless escalation is on.
        if (!isEscalationEnabled()) {
            binding.sendingAsPill.animateIn();
        }
        parent.onTextChanged(charSequence);
    }

    @Override
    public void afterTextChanged(Editable editable) { }

    // ------------------------------------------------------------------------
    // Pending URIs
    // ------------------------------------------------------------------------

    public void processPendingUris() {
        // Does nothing when no URI is waiting.
        if (!pendingUris.isEmpty()) {
            // Make sure we have permissions required to proceed
            if (TTUtilsForPermissions.INSTANCE.isPermissionGranted(getSendingAsPill().getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                for (Uri pendingUri : pendingUris) {
                    processFileAttachment(pendingUri);
                }
                // Cleared only after each URI has been handed to the background copy, so none is
                // processed twice.
                clearPendingUris();
            } else {
                showFragment(SendingAreaRedirectFragment.Companion.getInstance(this, SendingAreaRedirectFragment.PROCESS_URI_REQUEST_CODE));
            }
        }
    }

    public void clearPendingUris() {
        pendingUris.clear();
    }

    // ------------------------------------------------------------------------
    // Option buttons
    // ------------------------------------------------------------------------

    public void updateButtonsVisibility(boolean hidePriority, EscalationPolicy escalationPolicy, boolean hideGallery, boolean hideFile) {
        // Fills a row that holds four buttons, in this order: priority, escalation, gallery, one
        // slot always counted, then file, audio and location. Whatever does not fit moves to More.
        // With every one of the first four slots present, the count is 4, so file, audio and
        // location are hidden and More shows.
        int buttonsCount = 0;
        if (hidePriority) {
            binding.messageOptionPriority.setVisibility(View.GONE);
        } else {
            binding.messageOptionPriority.setVisibility(View.VISIBLE);
            buttonsCount += 1;
        }
        // Also stores the policy and may switch escalation on or off, so the escalation button's
        // visibility is read only after this call.
        updateEscalationUi(escalationPolicy);
        buttonsCount += (binding.messageOptionEscalation.getVisibility() == View.VISIBLE) ? 1 : 0;
        if (hideGallery) {
            binding.attachmentOptionGallery.setVisibility(View.GONE);
        } else {
            binding.attachmentOptionGallery.setVisibility(View.VISIBLE);
            buttonsCount += 1;
        }
        // Counted unconditionally; this method hides no button for this slot.
        buttonsCount += 1;

        fileOptionHidden = hideFile;
        if (hideFile) {
            binding.addOptionFile.setVisibility(View.GONE);
        } else {
            // File fits only while fewer than four buttons show; at four it moves to More, unless
            // the caller hid it.
            if (buttonsCount == 4) {
                binding.addOptionFile.setVisibility(View.GONE);
            } else {
                binding.addOptionFile.setVisibility(View.VISIBLE);
                buttonsCount += 1;
            }
        }

        boolean hideAudio;
        // Example: with priority and escalation hidden and gallery shown, the count is 2, file
        // makes 3 and audio makes 4.
        if (buttonsCount < 4) {
            binding.addOptionAudio.setVisibility(View.VISIBLE);
            hideAudio = false;
            buttonsCount += 1;
        } else {
            binding.addOptionAudio.setVisibility(View.GONE);
            hideAudio = true;
        }

        boolean showMoreOption;
        // Location shows only while a slot is free. More is needed when location is hidden, or
        // when audio was hidden even though location fits. With priority, escalation, gallery and
        // file all hidden, the count is 1, audio makes 2, location shows and More stays hidden.
        if (buttonsCount < 4) {
            binding.shareOptionLocation.setVisibility(View.VISIBLE);
            showMoreOption = hideAudio;
        } else {
            binding.shareOptionLocation.setVisibility(View.GONE);
            showMoreOption = true;
        }

        binding.attachmentOptionMore.setVisibility(showMoreOption ? View.VISIBLE : View.GONE);
    }

    // ------------------------------------------------------------------------
    // Sending Area
    // ------------------------------------------------------------------------

    public void addAttachment(SendAttachment sendAttachment) {
        attachmentAdapter.addAttachment(sendAttachment);
        refreshSendState();
    }

    public void setText(CharSequence text) {
        binding.activityConversationMessageSentTextEdit.setText(text);
        refreshSendState();
    }

    public void appendText(CharSequence text) {
        // Existing text gets one separating space: "ok" followed by "thanks" becomes "ok thanks".
        // An empty box gets none.
        if (binding.activityConversationMessageSentTextEdit.length() > 0) {
            binding.activityConversationMessageSentTextEdit.append(" ");
        }
        binding.activityConversationMessageSentTextEdit.append(text);
        refreshSendState();
    }

    public void setPriorityMessage(boolean value) {
        // No-op when already in the requested state, which also ends the recursion below.
        if (value == (getPriorityForMessage() == 1)) {
            return;
        }
        binding.messageOptionPriority.setTag(value);
        if (!value) {
            binding.messageOptionPriority.setImageResource(R.drawable.ic_error_outline);
            binding.messageOptionPriority.setColorFilter(ContextCompat.getColor(binding.messageOptionPriority.getContext(),
                    R.color.conversation_icon_gray));
            TTAnimationUtil.circularReveal(binding.priorityMessagePill, View.GONE);
        } else {
            // Priority and escalation are mutually exclusive
            setEscalation(false);

            // The tag is already true here, so the check applies the priority limit to the current
            // attachments. With more than one attachment, priority is turned back off and the
            // snackbar explains why.
            if (shouldPreventAttachmentChange(0)) {
                setPriorityMessage(false);
                // The inner call has already reset the icon, the pill and the test tag to off.
                return;
            } else {
                binding.messageOptionPriority.setImageResource(R.drawable.ic_error);
                binding.messageOptionPriority.setColorFilter(ContextCompat.getColor(binding.messageOptionPriority.getContext(),
                        com.solmero.utils.ui.R.color.tt_red));
                TTAnimationUtil.circularReveal(binding.priorityMessagePill, View.VISIBLE);

                TTDataSaverUtil util = TTDataSaverUtil.getInstance();
                // A persisted counter makes the explanation dialog appear only the first time
                // priority is turned on.
                int priorityBannerDisplayCount = util.getInt("priority_message_banner_count");
                if (priorityBannerDisplayCount < 1) {
                    util.putInt("priority_message_banner_count", priorityBannerDisplayCount + 1);
                    Context context = binding.getRoot().getContext();
                    TTAlertsUtil.getBasicAlertDialogWithTitleNoAction(
                            context,
                            context.getString(R.string.priority_message_dialog_title),
                            context.getString(R.string.priority_message_dialog_description),
                            context.getString(R.string.got_it)).show();
                }
            }
        }
        AutomatedTestTagger.tagPriorityIcon(binding.messageOptionPriority, value);
    }

    /**
     * Maps the button tag to the priority value sent with a message: 1 when on, 0 when off or
     * unset.
     */
    public int getPriorityForMessage() {
        return binding.messageOptionPriority.getTag() == null
                ? 0
                : (((Boolean) binding.messageOptionPriority.getTag()) ? 1 : 0);
    }

    private ArrayList<SendAttachment> getAttachmentList() {
        return attachmentAdapter.getAttachments();
    }

    /**
     * Attachments take precedence over text, and sendAttachments puts the text on the last
     * attachment. If any attachment is resizeable, a resize dialog is shown with this manager and
     * the same arguments; otherwise the attachments are sent at once.
     */
    public void generateMessages(@NonNull RosterEntry rosterEntry, boolean useOriginal, int patientId) {
        if (!attachmentAdapter.isEmpty()) {
            if (needsResize(attachmentAdapter.isEmpty(), attachmentAdapter.getAttachments())) {
                TTAlertsUtil.getResizeBitmapDialog(rosterEntry, useOriginal, patientId, binding.getRoot().getContext(), this)
                        .show();
            } else {
                sendAttachments(rosterEntry, useOriginal, patientId);
            }
        } else {
            sendTextMessage(rosterEntry, useOriginal, patientId);
        }
    }

    public void clearAttachments() {
        attachmentAdapter.clear();
        refreshSendState();
    }

    public void removeAttachment(SendAttachment sendAttachment) {
        attachmentAdapter.removeAttachment(sendAttachment);
        // Refreshes only when the list becomes empty. Any remaining attachment keeps both the list
        // visibility and send mode unchanged.
        if (attachmentAdapter.isEmpty()) {
            refreshSendState();
        }
    }

    public void showMedia(MediaInfo info) {
        // The media info is passed under "bundle_data" to the redirect fragment opened with the
        // view-media request code.
        Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_data", info);
        Fragment fragment = SendingAreaRedirectFragment.Companion.getInstance(this, SendingAreaRedirectFragment.REQUEST_CODE_VIEW_MEDIA);
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    public void handleMediaEdited(String path, String editedUri) {
        List<SendAttachment> attachments = getAttachments();
        boolean foundAttachmentMatchingPath = false;
        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i).mPath.toString().equals("file://" + path)) {
                String origin;
                if (attachments.get(i) instanceof PictureAttachment) {
                    origin = ((PictureAttachment) attachments.get(i)).getOrigin();
                } else {
                    origin = "Camera";
                }
                // Replace the matching attachment with the edited one
                removeAttachment(attachments.get(i));
                PictureAttachment newAttachment = new PictureAttachment(Uri.parse(editedUri), "image/jpeg", true, origin, true);
                addAttachment(newAttachment);
                foundAttachmentMatchingPath = true;
                break;
            }
        }

        if (!foundAttachmentMatchingPath) {
            // No attachment matched the path, so add it as a new attachment
            PictureAttachment newAttachment = new PictureAttachment(Uri.parse(editedUri), "image/jpeg", true, "Image Mark Up from Attachment", true);
            addAttachment(newAttachment);
        }
    }

    // ------------------------------------------------------------------------
    // public methods to start actions from children
    // ------------------------------------------------------------------------

    public void closeAttachmentAction() {
        // Hiding the sheet triggers the state callback, which does the cleanup.
        attachmentSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // ------------------------------------------------------------------------
    // generateMessages helpers
    // ------------------------------------------------------------------------

    public void sendAttachments(@NonNull RosterEntry rosterEntry, boolean useOriginal, int patientId) {
        // Sends one message per attachment, in list order. With three attachments and text "hi",
        // the first two go out with empty text, priority 0 and no escalation. The third carries
        // "hi" with the current priority and escalation policy.
        List<SendAttachment> sendAttachments = getAttachments();
        int numAttachments = sendAttachments.size();
        for (SendAttachment sa : sendAttachments) {
            long numberOfBytesOfAttachment = new File(sa.mPath.getPath()).length();
            // MAX_FILE_SIZE_BYTES is 20 * 1024 * 1024. Every attachment is checked before any is
            // sent, so a single oversized file stops the whole batch and nothing goes out.
            if (numberOfBytesOfAttachment > Message.MAX_FILE_SIZE_BYTES) {
                showErrorSnackbar(R.string.file_larger_than_max_error_message);
                return;
            }
        }
        int priority;
        EscalationPolicy escalationPolicy;
        String text = getText();
        String messageText;
        for (int i = 0; i < numAttachments; i++) {
            SendAttachment sa = sendAttachments.get(i);
            final File file = new File(sa.mPath.getPath());
            // Only the last attachment carries the text, priority and escalation
            if (i == (numAttachments - 1)) {
                priority = getPriorityForMessage();
                messageText = text;
                escalationPolicy = isEscalationEnabled() ? this.escalationPolicy : null;
            } else {
                messageText = "";
                priority = 0;
                escalationPolicy = null;
            }
            // A failure on one attachment shows a snackbar and the loop continues, so the rest are
            // still sent and the composer is still reset.
            try {
                MessageContent.Attachment attachment = new MessageContent.Attachment(
                        file, sa.mMimeType, sa.mShouldDelete);
                Role role = binding.sendingAsPill.getSelectedRole();
                MessageContent messageContent = TTMessageUtils.INSTANCE.generateMessageContent(messageText,
                        priority,
                        rosterEntry,
                        patientId,
                        useOriginal,
                        attachment,
                        role,
                        escalationPolicy);
                Message sent = parent.sendMessage(rosterEntry, messageContent);
                SendMessageAnalyticAssistant.INSTANCE.addAttachmentAnalytic(sent, sa);
                if ((sa instanceof PictureAttachment) && ((PictureAttachment) sa).hasMarkup()) {
                    // the attachment has markup, add analytics.
                    SendMessageAnalyticAssistant.INSTANCE.addMarkupMessageAnalytics(sent);
                }
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Error sending attachment");
                showErrorSnackbar(R.string.file_attachment_error_generic);
            }
        }
        // Clears attachments, text, priority and, unless the policy is always-escalate,
        // escalation, before the parent is told.
        resetComposer();
        parent.onMessagesSent(rosterEntry);
    }

    @VisibleForTesting
    static boolean needsResize(boolean attachmentsEmpty, ArrayList<SendAttachment> sendAttachments) {
        if (attachmentsEmpty) {
            return false;
        }
        for (SendAttachment sendAttachment : sendAttachments) {
            if (sendAttachment.isResizeable()) {
                return true;
            }
        }
        return false;
    }

    private void sendTextMessage(@NonNull RosterEntry rosterEntry, boolean useOriginal, int patientId) {
        String text = getText();
        // Whitespace-only text sends nothing and leaves the composer unchanged.
        if (TextUtils.getTrimmedLength(text) <= 0) {
            return;
        }
        int priority = getPriorityForMessage();
        Role role = binding.sendingAsPill.getSelectedRole();
        EscalationPolicy escalationPolicy = isEscalationEnabled() ? this.escalationPolicy : null;
        // Debug builds can send the same text several times
        boolean sendMultipleMessages = false;
        int multipleMessageCount = 0;
        if (SolmeRoApplication.IS_DEBUG) {
            // A persisted count, used only in debug builds; it repeats only when above 1. With 3
            // and text "test", the messages are "test 1", "test 2" and "test 3".
            multipleMessageCount = TTDataSaverUtil.getInstance().getInt("send_multiple_messages");
            sendMultipleMessages = multipleMessageCount > 1;
        }
        if (sendMultipleMessages) {
            for (int i = 1; i <= multipleMessageCount; ++i) {
                MessageContent messageContent = TTMessageUtils.INSTANCE.generateMessageContent(
                        text + " " + i,
                        priority,
                        rosterEntry,
                        patientId,
                        useOriginal,
                        null,
                        role,
                        escalationPolicy);
                parent.sendMessage(rosterEntry, messageContent);
            }
        } else { // Normal code path:
            MessageContent messageContent = TTMessageUtils.INSTANCE.generateMessageContent(
                    text,
                    priority,
                    rosterEntry,
                    patientId,
                    useOriginal,
                    null,
                    role,
                    escalationPolicy);
            parent.sendMessage(rosterEntry, messageContent);
        }
        resetComposer();
        parent.onMessagesSent(rosterEntry);
    }

    // ------------------------------------------------------------------------
    // Implementation of View.OnClickListener
    // ------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // Dispatches by view id; setClickListeners registers each view handled here.
        switch (view.getId()) {
            case R.id.message_option_priority:
                togglePriority();
                break;
            case R.id.message_option_escalation:
                // An always-escalate policy cannot be switched off here, so the tap shows an
                // explanation instead of toggling.
                if (escalationPolicy != null && escalationPolicy.getAlwaysEscalate()) {
                    Context context = binding.messageOptionEscalation.getContext();
                    TTAlertsUtil.getBlankAlertDialogBuilder(context)
                            .setTitle(R.string.escalation_enabled)
                            .setMessage(R.string.escalate_message_dialog_description_auto)
                            .setPositiveButton(R.string.got_it, SendingAreaManager::dismissDialog)
                            .show();
                } else {
                    setEscalation(!isEscalationEnabled());
                }
                break;
            case R.id.attachment_option_gallery:
                openGalleryPanel();
                break;
            case R.id.attachment_option_camera:
                // Camera is refused when priority or escalation already limits the message to one
                // attachment.
                if (shouldPreventAttachmentChange(1)) {
                    return;
                }
                AnalyticsWrapper.trackAttachmentSelectedEvent("Take Photo/Video");
                showFragment(SendingAreaRedirectFragment.Companion.getInstance(this, SendingAreaRedirectFragment.TAKE_PICTURE_REQUEST_CODE));
                break;
            case R.id.attachment_option_more:
                // Showing a dialog fragment commits a transaction, which is not allowed after
                // state is saved, so the tap is ignored then.
                if (fragmentManager.isStateSaved()) {
                    return;
                }
                BottomSheetSelectFragment optionsFragment = new BottomSheetSelectFragment();
                optionsFragment.setArguments(buildAddOptionsBundle());
                optionsFragment.show(fragmentManager, "BottomSheetSelectionDialog");
                break;
            case R.id.add_option_file:
                addFile();
                break;
            case R.id.add_option_audio:
                recordAudio();
                break;
            case R.id.share_option_location:
                openLocationShare();
                break;
            case R.id.activity_conversation_message_send_button:
                // The same button sends in send mode and opens quick reply otherwise.
                if (sendMode) {
                    parent.onSendClicked();
                } else {
                    AnalyticsWrapper.trackQuickReplyIconTapped();
                    openQuickReply();
                }
                break;
            case R.id.activity_conversation_send_attachment_cancel:
                closeAttachmentAction();
                break;
            case R.id.activity_conversation_send_attachment_done:
                // Lets the current sheet fragment act on Done before the sheet hides and the
                // fragment is removed.
                Fragment fragment = fragmentManager.findFragmentByTag("sending_area_fragment_tag");
                if (fragment instanceof ChildInteraction) {
                    ((ChildInteraction) fragment).onDoneClicked();
                }
                closeAttachmentAction();
                break;
        }
    }

    // ------------------------------------------------------------------------
    // Fragments
    // ------------------------------------------------------------------------

    private void showFragment(Fragment fragment) {
        // Each sheet fragment replaces the previous one under the single tag, which Done, removal
        // and restore use to find it. A commit after state is saved throws IllegalStateException;
        // it is logged and the fragment is not shown.
        try {
            FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
            fragmentTransaction.replace(binding.attachmentBottomSheetFrame.getId(), fragment, "sending_area_fragment_tag");
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            // Not much we can do right now
            Timber.e(e, "Unable to replace fragment in SendingAreaManager");
        }
    }

    public void removeFragment(Fragment fragment) {
        try {
            FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            // Not much we can do right now
            Timber.e(e, "Unable to remove fragment in SendingAreaManager");
        }
    }

    /**
     * When the sheet hides, redirect fragments are left in place and any other sheet fragment is
     * removed.
     */
    private void removeBottomSheetFragment() {
        Fragment topStackFragment = fragmentManager.findFragmentByTag("sending_area_fragment_tag");
        if (topStackFragment != null && !(topStackFragment instanceof SendingAreaRedirectFragment)) {
            removeFragment(topStackFragment);
        }
    }

    // ------------------------------------------------------------------------
    // Save/Restore instance
    // ------------------------------------------------------------------------

    public void saveInstanceState(Bundle outState) {
        // Saves attachments, priority and the done/cancel bar visibility; escalation and queued
        // URIs are not saved here.
        outState.putParcelableArrayList("sending_area_attachments_list", getAttachmentList());
        outState.putInt("sending_area_priority_status", getPriorityForMessage());
        outState.putInt("sending_area_close_done_visibility", binding.activityConversationSendAttachmentDoneCancel.getVisibility());
    }

    private void restoreInstanceState(@NonNull Bundle savedInstance) {
        // Each restored attachment goes through addAttachment, which refreshes send state.
        ArrayList<SendAttachment> sendAttachments = savedInstance.getParcelableArrayList("sending_area_attachments_list");
        if (sendAttachments != null) {
            for (SendAttachment sa : sendAttachments) {
                addAttachment(sa);
            }
        }
        // Goes through setPriorityMessage, so the attachment limit is checked again against the
        // restored list.
        setPriorityMessage(savedInstance.getInt("sending_area_priority_status") != 0);
        switch (savedInstance.getInt("sending_area_close_done_visibility")) {
            case View.VISIBLE:
                binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.VISIBLE);
                // A visible bar gets its full height back, since onSlide may have shrunk it.
                setDoneCancelHeight(doneCancelHeight);
                break;
            case View.INVISIBLE:
                binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.INVISIBLE);
                break;
            case View.GONE:
                binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.GONE);
                break;
        }
        // Setup reference to SendingAreaManager for all fragments in the stack
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof SendingAreaManager.ChildInteraction) {
                ((SendingAreaManager.ChildInteraction) fragment).setSendingAreaManager(this);
            }
        }
    }

    // ------------------------------------------------------------------------
    // Methods called from onClick
    // ------------------------------------------------------------------------

    private void togglePriority() {
        // Flips priority, so off or unset becomes on.
        setPriorityMessage(getPriorityForMessage() == 0);
    }

    /**
     * Shows the attachment list only when it has items. When send mode flips, any running shrink
     * or grow is cancelled and the shrink restarts. sendMode is updated right after, and the
     * shrink listener reads the new value on end to choose the icon and color before growing the
     * button back.
     */
    private void refreshSendState() {
        binding.sendAttachmentRecyclerView.setVisibility(attachmentAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        boolean toSendMode = hasContent();
        if (sendMode != toSendMode) {
            shrinkAnimation.cancel();
            growAnimation.cancel();
            binding.activityConversationMessageSendButton.startAnimation(shrinkAnimation);
            this.sendMode = toSendMode;
        }
    }

    /**
     * Public entry to the gallery, with the same one-attachment check as the camera.
     */
    public void openGalleryPanel() {
        if (shouldPreventAttachmentChange(1)) {
            return;
        }
        AnalyticsWrapper.trackAttachmentSelectedEvent("Photo Gallery");
        openGallery();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Mirrors setPriorityMessage. The tag is set first. Turning on clears priority and rechecks
     * the current attachments, and switches itself back off if there is more than one. A persisted
     * counter limits the explanation dialog to the first time.
     */
    private void setEscalation(boolean value) {
        if (value == isEscalationEnabled()) {
            return;
        }
        binding.messageOptionEscalation.setTag(value);
        if (value) {
            setPriorityMessage(false);
            if (shouldPreventAttachmentChange(0)) {
                setEscalation(false);
                return;
            }
            if (!parent.shouldStackPills()) {
                hideSendingPill();
            }
            binding.messageOptionEscalation.setColorFilter(ContextCompat.getColor(
                    binding.messageOptionEscalation.getContext(), R.color.escalate_message_enabled));
            TTAnimationUtil.circularReveal(binding.escalateMessagePill, View.VISIBLE);
            TTDataSaverUtil util = TTDataSaverUtil.getInstance();
            int count = util.getInt("escalate_message_dialog_count");
            if (count < 1) {
                util.putInt("escalate_message_dialog_count", count + 1);
                Context context = binding.getRoot().getContext();
                TTAlertsUtil.getBasicAlertDialogWithTitleNoAction(context,
                        context.getString(R.string.escalation_enabled),
                        context.getString(R.string.escalate_message_dialog_description),
                        context.getString(R.string.got_it)).show();
            }
        } else {
            binding.messageOptionEscalation.setColorFilter(ContextCompat.getColor(
                    binding.messageOptionEscalation.getContext(), R.color.conversation_icon_gray));
            TTAnimationUtil.circularReveal(binding.escalateMessagePill, View.GONE);
        }
    }

    /**
     * Three cases. No policy hides the button and turns escalation off. An always-escalate policy
     * shows the button dimmed, forces escalation on and locks priority off. Any other policy shows
     * both buttons enabled and leaves escalation as it was.
     */
    private void updateEscalationUi(@Nullable EscalationPolicy escalationPolicy) {
        // Stored first, because clicks and sending read this field.
        this.escalationPolicy = escalationPolicy;
        if (escalationPolicy == null) {
            binding.messageOptionEscalation.setVisibility(View.GONE);
            this.setEscalation(false);
            binding.messageOptionPriority.setImageAlpha(TTConstants.IntegerConstants.ENABLED_ALPHA);
            binding.messageOptionPriority.setEnabled(true);
        } else if (escalationPolicy.getAlwaysEscalate()) {
            binding.messageOptionEscalation.setVisibility(View.VISIBLE);
            binding.messageOptionEscalation.setImageAlpha(TTConstants.IntegerConstants.DISABLED_ALPHA);
            this.setEscalation(true);
            binding.escalateMessagePill.setText(R.string.escalation_auto_enabled);
            setPriorityMessage(false);
            binding.messageOptionPriority.setImageAlpha(TTConstants.IntegerConstants.DISABLED_ALPHA);
            binding.messageOptionPriority.setEnabled(false);
        } else {
            binding.messageOptionEscalation.setImageAlpha(TTConstants.IntegerConstants.ENABLED_ALPHA);
            binding.messageOptionEscalation.setVisibility(View.VISIBLE);
            binding.escalateMessagePill.setText(R.string.escalation_enabled);
            binding.messageOptionPriority.setImageAlpha(TTConstants.IntegerConstants.ENABLED_ALPHA);
            binding.messageOptionPriority.setEnabled(true);
        }
    }

    private void setDoneCancelHeight(int height) {
        // Skips setLayoutParams when the height is unchanged, avoiding a layout request on every
        // slide frame.
        if (height != binding.activityConversationSendAttachmentDoneCancel.getLayoutParams().height) {
            ViewGroup.LayoutParams params = binding.activityConversationSendAttachmentDoneCancel.getLayoutParams();
            params.height = height;
            binding.activityConversationSendAttachmentDoneCancel.setLayoutParams(params);
        }
    }

    private void openQuickReply() {
        // Quick reply hides the done/cancel bar, while the gallery shows it.
        binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.INVISIBLE);
        Fragment fragment = QuickReplySelectFragment.newInstance(this);
        // The org id is passed only when set; without it the fragment gets no arguments.
        if (!TextUtils.isEmpty(patientNetworkOrgId)) {
            Bundle args = new Bundle();
            args.putString("patient_network_org_id", patientNetworkOrgId);
            fragment.setArguments(args);
        }
        showFragment(fragment);
    }

    private void openGallery() {
        binding.activityConversationSendAttachmentDoneCancel.setVisibility(View.VISIBLE);
        Fragment fragment = GalleryPickerFragment.getInstance(this);
        showFragment(fragment);
    }

    private void addFile() {
        if (shouldPreventAttachmentChange(1)) {
            return;
        }
        AnalyticsWrapper.trackAttachmentSelectedEvent("Add File");
        showFragment(SendingAreaRedirectFragment.Companion.getInstance(this, SendingAreaRedirectFragment.GET_FILE_REQUEST_CODE));
    }

    private void openLocationShare() {
        AnalyticsWrapper.trackAttachmentSelectedEvent("Share Location");
        showFragment(SendingAreaRedirectFragment.Companion.getInstance(this, SendingAreaRedirectFragment.REQUEST_CODE_SHARE_LOCATION));
    }

    private void recordAudio() {
        if (shouldPreventAttachmentChange(1)) {
            return;
        }
        AnalyticsWrapper.trackAttachmentSelectedEvent("Record Audio");
        showFragment(RecordAudioFragment.getInstance(this));
    }

    /**
     * Offers in the More sheet each of file, audio and location whose row button is hidden. Their
     * ids are 0, 1 and 2, which onAddOptionSelected maps back to actions.
     */
    private Bundle buildAddOptionsBundle() {
        List<DialogItem> items = new ArrayList<>();
        Context context = binding.getRoot().getContext();
        if (!fileOptionHidden && binding.addOptionFile.getVisibility() == View.GONE) {
            // Only show add file as an option if the Option File button is hidden
            items.add(new DialogItem(0, context.getString(R.string.add_file), R.drawable.ic_file_outline));
        }
        if (binding.addOptionAudio.getVisibility() == View.GONE) {
            items.add(new DialogItem(1, context.getString(R.string.add_audio), R.drawable.ic_mic_outline));
        }
        if (binding.shareOptionLocation.getVisibility() == View.GONE) {
            items.add(new DialogItem(2, context.getString(R.string.share_location), R.drawable.ic_location_outline));
        }
        // The result key must match the one registered in registerFragmentResultListener.
        return BottomSheetSelectFragment.Companion.getArguments(items, null, "sending_area_add_attachment_option");
    }

    // ------------------------------------------------------------------------
    // Drag and drop
    // ------------------------------------------------------------------------

    private boolean handleDrag(View view, DragEvent event) {
        // Returning true from ACTION_DRAG_STARTED asks for the rest of the drag's events, and
        // false opts out. The overlay therefore appears only for drags offering a supported mime
        // type, and entered, exited and drop events follow only such a drag.
        int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_STARTED:
                ClipDescription description = event.getClipDescription();
                if (description == null) {
                    return false;
                }
                Set<String> supportedAttachmentTypesAsSet = parent.getSupportedAttachmentTypesAsSet();

                for (int i = 0, count = description.getMimeTypeCount(); i < count; i++) {
                    if (supportedAttachmentTypesAsSet.contains(description.getMimeType(i))) {
                        showDragAndDropArea();
                        return true;
                    }
                }
                return false;
            case DragEvent.ACTION_DRAG_ENTERED:
                setDragHighlight(true);
                return true;
            case DragEvent.ACTION_DRAG_EXITED:
                setDragHighlight(false);
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // Every accepted drag ends by hiding the sheet; the state callback then hides the
                // overlay and clears the sheet fragment.
                attachmentSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return true;
            case DragEvent.ACTION_DROP:
                ClipData clip = event.getClipData();

                // Make sure we can read the uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (binding.getRoot().getContext() instanceof AppCompatActivity)) {
                    ((AppCompatActivity) binding.getRoot().getContext()).requestDragAndDropPermissions(event);
                }

                // Only items that carry a URI are queued, and other items are skipped. The queue
                // is then processed, which needs storage permission.
                for (int i = 0, count = clip.getItemCount(); i < count; i++) {
                    ClipData.Item item = clip.getItemAt(i);
                    if (item.getUri() != null) {
                        pendingUris.add(item.getUri());
                    }
                }

                processPendingUris();
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                // Ignore
                return true;
        }
        return false;
    }

    /**
     * Needs the overlay binding, which is only reached after showDragAndDropArea has inflated it
     * for this drag.
     */
    private void setDragHighlight(boolean isOn) {
        // Set colors
        dragAndDropBinding.getRoot().setBackgroundResource(isOn ?
                R.drawable.dashed_border_selected :
                R.drawable.dashed_border_unselected);

        int color;
        if (isOn) {
            color = ContextCompat.getColor(dragAndDropBinding.dragAndDropText.getContext(),
                    R.color.drag_and_drop_selected);
        } else {
            color = ContextCompat.getColor(dragAndDropBinding.dragAndDropText.getContext(),
                    R.color.drag_and_drop_unselected);
        }

        // Set text color
        dragAndDropBinding.dragAndDropText.setTextColor(color);

        // Set image color
        dragAndDropBinding.dragAndDropText.getCompoundDrawables()[TTConstants.IntegerConstants.DRAWABLE_TOP].setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Inflates the overlay into the sheet frame once and reuses it. Any sheet fragment is removed,
     * and the sheet opens after the next layout.
     */
    private void showDragAndDropArea() {
        // Hide the done/cancel area
        hideCloseDoneViewArea();

        // Inflate the drag and drop overlay into the attachment bottom sheet
        if (dragAndDropBinding == null) {
            dragAndDropBinding = ViewDragAndDropBinding.inflate(
                    LayoutInflater.from(binding.attachmentBottomSheetFrame.getContext()), binding.attachmentBottomSheetFrame, true);
        }
        dragAndDropBinding.getRoot().setVisibility(View.VISIBLE);
        setDragHighlight(false);
        removeBottomSheetFragment();

        openBottomSheetAfterLayout(binding.attachmentBottomSheetFrame);
    }

    // ------------------------------------------------------------------------
    // Processing Attachments
    // ------------------------------------------------------------------------

    private ContentInfoCompat handleReceivedContent(View view, @NonNull ContentInfoCompat payload) {
        // Splits the payload into URI items, which become attachments, and the rest, which is
        // returned so the text box inserts it as usual. A "text/uri-list" description says nothing
        // about each file, so it is dropped and type and name come from the URI. Otherwise the
        // i-th mime type and the clip label become the override and the name prefix.
        Pair<ContentInfoCompat, ContentInfoCompat> split = payload.partition(item -> isUriItem(item));
        if (split.first != null) {
            ClipData clip = split.first.getClip();
            ClipDescription description = clip.getDescription();
            if (description.hasMimeType("text/uri-list")) {
                description = null;
            }
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();

                String mimeType = description != null ? description.getMimeType(i) : null;
                String fileNamePrefix = description != null ? description.getLabel().toString() : null;
                addUriAttachment(uri, mimeType, fileNamePrefix);
            }
        }
        return split.second;
    }

    private static boolean isUriItem(ClipData.Item item) {
        Uri uri = item.getUri();
        return uri != null;
    }

    /**
     * Shows a spinner row and refreshes send state at once, then builds the attachment on a
     * background thread. onAttachmentTaskComplete handles the result on the UI thread and removes
     * the spinner.
     */
    private void addUriAttachment(Uri uri, @Nullable String mimeTypeOverride, @Nullable String fileNamePrefix) {
        attachmentAdapter.addDownloadSpinner();
        refreshSendState();

        Task.callInBackground(() -> {
            return createAttachment(uri, mimeTypeOverride, fileNamePrefix);
        }).continueWith(this::onAttachmentTaskComplete, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Runs off the UI thread. It picks a name and mime type in one of three ways, adds a missing
     * extension, rejects unsupported types, copies the content into a temp file unless it already
     * is one, and wraps the file by mime type. Errors are thrown as TTException with a user-facing
     * message, or passed through from the copy.
     */
    private SendAttachment createAttachment(Uri uri, String mimeTypeOverride, String fileNamePrefix) throws Exception {
        Context context = SolmeRoApplication.getApp();
        ContentResolver cr = context.getContentResolver();
        String mimeType, name;
        boolean shouldDelete;

        if (uri == null) {
            throw new TTException(context.getString(R.string.file_attachment_error_generic));
        }

        // Only when both a type and a prefix are supplied. The prefix plus nanoTime, added before
        // any extension, becomes the name, and the content is always copied.
        if (!TextUtils.isEmpty(mimeTypeOverride) && !TextUtils.isEmpty(fileNamePrefix)) {
            // Information was provided
            int dot = fileNamePrefix.lastIndexOf('.');
            // The prefix's extension is kept after the timestamp, so "scan.pdf" becomes "scan" +
            // nanoTime + ".pdf". If the dot comes before the last slash, as in "v1.2/scan", or
            // there is no dot, the timestamp goes at the end. toFileName later cuts "v1.2/scan" +
            // nanoTime to "scan" + nanoTime.
            if (dot <= fileNamePrefix.lastIndexOf('/')) {
                dot = fileNamePrefix.length();
            }
            name = fileNamePrefix.substring(0, dot) + System.nanoTime() + fileNamePrefix.substring(dot);
            mimeType = mimeTypeOverride;
            shouldDelete = false;
        } else if ("file".equals(uri.getScheme())) {
            // A file uri can be used directly if it is one of our temp files
            String path = uri.getPath();
            name = path.substring(path.lastIndexOf(File.separator) + 1);
            mimeType = FileUtils.getMimeType(uri);
            // A file URI is used in place only when it is already one of this app's temp files.
            // Other files in this app's private storage are refused, and any other file is
            // copied like a content URI.
            shouldDelete = TTTempFileUtil.isTempFile(context, new File(path))
                    && !uri.getPathSegments().contains("..");
            if (!shouldDelete && isInAppDataDir(context, new File(path))) {
                throw new TTException(context.getString(R.string.file_attachment_error_generic));
            }
        } else {
            shouldDelete = false;
            // Content URIs take their name from the provider, falling back to nanoTime, and their
            // type from the resolver, which may be null and is then rejected below.
            name = queryDisplayName(cr, uri);
            mimeType = cr.getType(uri);
        }

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mimeType)) {
            throw new TTException(context.getString(R.string.file_attachment_error_generic));
        }
        // Reduced to its last path segment, so no directory part reaches the temp file name.
        name = toFileName(name);

        // Make sure the name has a file extension using the mime type
        if (!name.contains(".")) {
            // Only names with no dot at all get an extension: "notes" with "text/plain" becomes
            // "notes.txt", while "notes.v2" is left alone.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (!TextUtils.isEmpty(extension)) {
                name += "." + extension;
            }
        }

        // Check if it is supported
        if (!TT.getInstance().getConversationManager().isFileTypeSupported(mimeType)) {
            // Throw exception letting the user know this error
            throw new TTException(context.getString(R.string.file_attachment_error_type_not_supported, getFileExtension(name)));
        }

        Uri destinationUri;
        // Anything not already a usable temp file is copied into a fresh temp file. A failed copy
        // deletes the partial file before rethrowing, so the background task fails.
        if (!shouldDelete) {
            // It's not already a temp file that we can use
            File tempFile = TTTempFileUtil.getTempDestinationFile(context, name);
            destinationUri = Uri.fromFile(tempFile);

            try {
                FileUtils.copyUriToUri(uri, destinationUri, cr);
            } catch (Exception e) {
                tempFile.delete();
                throw e;
            }
        } else {
            destinationUri = uri;
        }

        // The kind follows the mime prefix: "image/png" gives a picture, "video/mp4" a video,
        // "audio/mpeg" audio, and anything else a generic file. The destination is a temp file in
        // every branch, so each is created with shouldDelete true.
        if (mimeType.startsWith("image")) {
            return new PictureAttachment(destinationUri, mimeType, /* shouldDelete= */ true, "Camera", false);
        } else if (mimeType.startsWith("video")) {
            return new VideoAttachment(destinationUri, mimeType, /* shouldDelete= */ true);
        } else if (mimeType.startsWith("audio")) {
            return new AudioAttachment(destinationUri, mimeType, /* shouldDelete= */ true);
        } else {
            return new FileAttachment(destinationUri, mimeType, /* shouldDelete= */ true);
        }
    }

    /**
     * Ignores the result once the parent is gone, so no view or adapter is touched. Otherwise the
     * spinner row is removed, and a failure shows the TTException text as written, or a generic
     * message for any other exception.
     */
    private Object onAttachmentTaskComplete(Task<SendAttachment> task) throws Exception {
        if (!isParentAlive()) {
            return null;
        }
        attachmentAdapter.removeDownloadSpinner();
        if (task.isFaulted()) {
            Exception e = task.getError();
            Timber.e(e, "Couldn't get attachment");
            String error;
            if (e instanceof TTException) {
                error = e.getMessage();
            } else {
                error = SolmeRoApplication.getApp().getString(R.string.file_attachment_error_generic);
            }
            TTSnackbarUtil.makeErrorSnackbar(error, binding.getRoot()).show();
        } else {
            SendAttachment attachment = task.getResult();
            if (attachment == null) {
                Timber.wtf("Task succeeded but SendAttachment is null");
            } else {
                addAttachment(attachment);
            }
        }

        refreshSendState();
        return null;
    }

    /**
     * Passes no override or prefix, so type and name come from the URI according to its scheme.
     */
    public void processFileAttachment(Uri fileUri) {
        addUriAttachment(fileUri, null, null);
    }

    /**
     * Camera results are added directly as pictures, with the type taken from the URI and no
     * background copy. A null URI only refreshes the state.
     */
    public void processCameraAttachment(Uri cameraFileUri) {
        refreshSendState();
        if (cameraFileUri != null) {
            addAttachment(new PictureAttachment(
                    cameraFileUri, FileUtils.getMimeType(cameraFileUri), true, "TT Camera", false));
            refreshSendState();
        }
    }

    /**
     * The Done button's tag records that its first-enable rotation has played. Enabling while the
     * bar is visible rotates the button the first time and shakes it on later calls. Disabling, or
     * enabling while the bar is hidden, stops any animation and clears the tag, so the next enable
     * rotates again.
     */
    public void setAttachmentDoneEnabled(boolean enabled) {
        binding.activityConversationSendAttachmentDone.setColorFilter(ContextCompat.getColor(
                binding.activityConversationSendAttachmentDone.getContext(),
                enabled ? com.solmero.utils.ui.R.color.tt_red : com.solmero.utils.ui.R.color.tt_grey2));
        binding.activityConversationSendAttachmentDone.setClickable(enabled);
        if (enabled && binding.activityConversationSendAttachmentDoneCancel.getVisibility() == View.VISIBLE) {
            Animation animation;
            boolean changeTag = binding.activityConversationSendAttachmentDone.getTag() == null;
            if (changeTag) {
                animation = rotateAnimation;
            } else {
                animation = shakeAnimation;
            }
            binding.activityConversationSendAttachmentDone.startAnimation(animation);
            if (changeTag) {
                binding.activityConversationSendAttachmentDone.setTag(true);
            }
        } else {
            binding.activityConversationSendAttachmentDone.clearAnimation();
            binding.activityConversationSendAttachmentDone.setTag(null);
        }
    }

    // ------------------------------------------------------------------------
    // Setup and reset
    // ------------------------------------------------------------------------

    private void resetComposer() {
        // Each step goes through the normal setters, so send state refreshes, onTextChanged runs
        // for the cleared text, and the pills animate out. An always-escalate policy keeps
        // escalation on for the next message.
        clearAttachments();
        setText("");
        setPriorityMessage(false);
        if (escalationPolicy == null || !escalationPolicy.getAlwaysEscalate()) {
            setEscalation(false);
        }
    }

    private void loadAnimations(Context context) {
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);

        shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        // One repeat makes the shake play twice.
        shakeAnimation.setRepeatCount(1);

        shrinkAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_shrink);
        growAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_grow);
        // When the shrink finishes, the icon and tint are chosen from sendMode as it stands then,
        // and the button grows back. Quick reply mode uses the patient network color when an org
        // id is set.
        shrinkAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.activityConversationMessageSendButton
                        .setImageResource(sendMode ? R.drawable.ic_round_send : R.drawable.ic_quick_reply_outline);
                binding.activityConversationMessageSendButton.setSupportBackgroundTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(
                                binding.activityConversationMessageSendButton.getContext(),
                        sendMode ? (R.color.conversation_fab_send_background)
                                : (patientNetworkOrgId != null ? com.solmero.utils.ui.R.color.patient_network_primary
                                : R.color.conversation_fab_quick_reply_background))));
                binding.activityConversationMessageSendButton.startAnimation(growAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
    }

    private void setClickListeners() {
        binding.activityConversationMessageSendButton.setOnClickListener(this);
        binding.activityConversationSendAttachmentCancel.setOnClickListener(this);
        binding.activityConversationSendAttachmentDone.setOnClickListener(this);
        binding.messageOptionPriority.setOnClickListener(this);
        TooltipCompat.setTooltipText(binding.messageOptionPriority, binding.messageOptionPriority.getContext().getString(R.string.priority_message));
        binding.messageOptionEscalation.setOnClickListener(this);
        TooltipCompat.setTooltipText(binding.messageOptionEscalation, binding.messageOptionEscalation.getContext().getString(R.string.escalate_message));
        binding.attachmentOptionGallery.setOnClickListener(this);
        binding.attachmentOptionCamera.setOnClickListener(this);
        binding.addOptionFile.setOnClickListener(this);
        binding.addOptionAudio.setOnClickListener(this);
        binding.shareOptionLocation.setOnClickListener(this);
        binding.attachmentOptionMore.setOnClickListener(this);
    }

    private void registerFragmentResultListener() {
        fragmentManager.setFragmentResultListener("sending_area_add_attachment_option", parent.getViewLifecycleOwner(), this::onAddOptionSelected);
    }

    private void onAddOptionSelected(String requestKey, Bundle result) {
        DialogItem selectedItem = result.getParcelable("selection_item");
        if (selectedItem == null) {
            return;
        }
        // Ids match the items built in buildAddOptionsBundle
        switch (selectedItem.getId()) {
            case 0:
                addFile();
                break;
            case 1:
                recordAudio();
                break;
            case 2:
                openLocationShare();
                break;
            default:
                Timber.e("Unknown case: %s", selectedItem);
                break;
        }
    }

    private void setupMessageInput() {
        binding.activityConversationMessageSentTextEdit.setOnTouchListener(this::onMessageTextTouch);
        binding.activityConversationMessageSentTextEdit.setOnKeyListener(this::onMessageTextKey);
        // Only the parent's supported mime types are routed to contentListener for pasted or
        // inserted content.
        ViewCompat.setOnReceiveContentListener(binding.activityConversationMessageSentTextEdit, parent.getSupportedAttachmentTypes(), contentListener);
        binding.activityConversationMessageSentTextEdit.addTextChangedListener(this);
        // Starts in quick reply mode without animation. The org id is still null here, so the
        // default quick reply color applies.
        binding.activityConversationMessageSendButton.setImageResource(R.drawable.ic_quick_reply_outline);
        binding.activityConversationMessageSendButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(
                binding.activityConversationMessageSendButton.getContext(),
                patientNetworkOrgId != null ? com.solmero.utils.ui.R.color.patient_network_primary
                        : R.color.conversation_fab_quick_reply_background)));
        sendMode = false;
    }

    /**
     * Returning false lets the text box handle the touch normally; a touch reveals the sending-as
     * pill unless escalation is on.
     */
    private boolean onMessageTextTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isEscalationEnabled()) {
            binding.sendingAsPill.animateIn();
        }
        return false;
    }

    /**
     * Handles hardware keys only. Enter without Shift submits through the send button in send mode
     * and is consumed otherwise, so it never inserts a newline. Shift+Enter and other keys fall
     * through.
     */
    private boolean onMessageTextKey(View v, int keyCode, KeyEvent event) {
        if ((event.getFlags() & KeyEvent.FLAG_SOFT_KEYBOARD) != 0) {
            // If this was performed by a soft keyboard, ignore it
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER && !event.isShiftPressed()) {
            if (sendMode) {
                return binding.activityConversationMessageSendButton.performClick();
            }
            return true;
        }
        return false;
    }

    /**
     * Updates only when the id changes. In send mode the tint is left alone, and the shrink
     * listener applies the new id on the next switch back to quick reply.
     */
    public void updateQuickReply(@Nullable String patientNetworkOrgId) {
        if (!Util.areEqual(this.patientNetworkOrgId, patientNetworkOrgId)) {
            this.patientNetworkOrgId = patientNetworkOrgId;
            if (!sendMode) {
                binding.activityConversationMessageSendButton.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(
                        binding.activityConversationMessageSendButton.getContext(),
                        this.patientNetworkOrgId != null
                                ? com.solmero.utils.ui.R.color.patient_network_primary
                                : R.color.conversation_fab_quick_reply_background)));
            }
        }
    }
}
