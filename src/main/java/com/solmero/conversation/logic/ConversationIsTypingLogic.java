/*
 * Drives the "is typing" indicator of a conversation screen in both directions. Incoming typing is
 * tracked by addIsTypingPerson and removeIsTypingPerson. Each remote participant gets a 30-second
 * main-looper timeout that removes them if no stop arrives. Animators slide the IsTypingArea in by
 * growing the conversation list's bottom margin, then dim it to 25% alpha or brighten it back.
 * Outgoing, onTextChanged sends "typing" on the first non-empty edit of a burst and re-arms a
 * 3-second Timer whose task sends "not typing". The Timer thread and onTextChanged share sendTimer
 * and sendTask under the instance lock.
 */
package com.solmero.conversation.logic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.solmero.R;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.bus.IsTypingEvent;
import com.solmero.ttandroid.conversation.ConversationManager;
import com.solmero.ttandroid.group.Participant;
import com.solmero.views.IsTypingArea;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class ConversationIsTypingLogic {

    private final IsTypingArea isTypingArea;
    private final View conversationList;
    /**
     * Keys are the participants currently counted as typing; values are the posted callbacks that
     * will remove them, so a repeated add does not extend a deadline.
     */
    private Map<Participant, Runnable> pendingTimeouts;
    private Handler handler;
    private ValueAnimator dimAnimator;
    private ValueAnimator brightenAnimator;
    private ConversationManager conversationManager;
    /**
     * Last jid a status was sent to; when the input jid changes, this old target is first sent
     * "not typing".
     */
    private String lastTypingTarget;
    /**
     * Non-null while a "not typing" send is pending; while it is non-null, further edits do not
     * send "typing" again.
     */
    private Timer sendTimer = null;
    private TimerTask sendTask = null;

    /**
     * Set only when the slide-in ends and not cleared in this class, so after the first show the
     * area is brightened rather than slid in.
     */
    private boolean isTypingShown;
    private ValueAnimator showAnimator;

    public ConversationIsTypingLogic(@NonNull View topView, ConversationManager conversationManager) {
        pendingTimeouts = new HashMap<>();
        conversationList = topView.findViewById(R.id.conversation_list);
        isTypingArea = topView.findViewById(R.id.is_typing);
        this.conversationManager = conversationManager;
        handler = new Handler(Looper.getMainLooper());
    }

    public void addIsTypingPerson(Participant person) {
        if (person == null) {
            return;
        }
        scheduleTimeout(person);
        // In P2P mode there is no per-user list, so only visibility is refreshed. In group mode
        // alpha is forced to full, visibility is refreshed only for the first typer, and then the
        // user is added.
        if (isTypingArea.isSetupForP2P()) {
            updateTypingVisibility();
        } else {
            if (isTypingArea.getAlpha() != 1f) {
                isTypingArea.setAlpha(1f);
            }
            if (isTypingArea.numberOfUsersTyping() == 0) {
                updateTypingVisibility();
            }
            isTypingArea.addUserTyping(person);
        }
    }

    private void scheduleTimeout(Participant participant) {
        if (!pendingTimeouts.containsKey(participant)) {
            ParticipantTimeout timeout = new ParticipantTimeout(participant);
            pendingTimeouts.put(participant, timeout);
            // A participant with no stop event is removed 30 000 ms after the first add, through
            // ParticipantTimeout.run and removeIsTypingPerson.
            handler.postDelayed(timeout, 30_000);
        }
    }

    private void updateTypingVisibility() {
        // Once shown, the area is only dimmed, so bringing it back means cancelling a running dim
        // and brightening; before the first show it must slide in, unless that slide is already
        // running.
        if (isTypingShown) {
            if (brightenAnimator != null && brightenAnimator.isRunning()) {
                // Just wait for the animation to finish instead of doing something new.
                return;
            }
            if (dimAnimator != null && dimAnimator.isRunning()) {
                dimAnimator.cancel();
            }
            brightenIsTypingArea();
        } else {
            if (isTypingArea.getVisibility() != View.VISIBLE) {
                if (showAnimator == null || !showAnimator.isRunning()) {
                    showIsTypingArea();
                }
            }
        }
    }

    private void showIsTypingArea() {
        isTypingArea.setAlpha(1f);
        if (showAnimator != null) {
            showAnimator.start();
        } else {
            // The value runs from 0 to the area's measured height and becomes the list's bottom
            // margin in onSlideUpdate, pushing the list up over 100 ms. The height is captured
            // when this animator is built, and later shows reuse it.
            showAnimator = ValueAnimator.ofInt(0, isTypingArea.getMeasuredHeight());
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the margin returns to 0 and the list is laid out ABOVE the typing
                    // area, so the area, now VISIBLE, takes the space the margin had opened.
                    isTypingShown = true;
                    // fix margins
                    ViewGroup.MarginLayoutParams layoutParams =
                            (ViewGroup.MarginLayoutParams) conversationList.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    RelativeLayout.LayoutParams relativeLayoutParams =
                            (RelativeLayout.LayoutParams) conversationList.getLayoutParams();
                    relativeLayoutParams.addRule(RelativeLayout.ABOVE, isTypingArea.getId());
                    conversationList.setLayoutParams(relativeLayoutParams);

                    isTypingArea.setVisibility(View.VISIBLE);
                    isTypingArea.startAnimationForIsTyping();
                }
            });
            showAnimator.addUpdateListener(animation -> onSlideUpdate(animation));
            showAnimator.setDuration(100);
            showAnimator.start();
        }
    }

    private void onSlideUpdate(ValueAnimator valueAnimator) {
        int margin = (int) valueAnimator.getAnimatedValue();

        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) conversationList.getLayoutParams();
        layoutParams.bottomMargin = margin;
        conversationList.setLayoutParams(layoutParams);
    }

    /**
     * With remove false the map entry stays, which lets clearAllTyping cancel while iterating the
     * key set and clear the map afterwards.
     */
    private synchronized void cancelTimeout(Participant participant, boolean remove) {
        Runnable timeout;
        if (remove) {
            timeout = pendingTimeouts.remove(participant);
        } else {
            timeout = pendingTimeouts.get(participant);
        }
        if (timeout != null) {
            handler.removeCallbacks(timeout);
        }
    }

    private void onBrightenUpdate(ValueAnimator valueAnimator) {
        isTypingArea.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    private void brightenIsTypingArea() {
        if (brightenAnimator != null) {
            brightenAnimator.start();
        } else {
            // Alpha runs from 0.25 to 1 over 300 ms, the reverse of dimAnimator, and the typing
            // animation restarts at the end.
            brightenAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 0.25f, 1f);
            brightenAnimator.setDuration(300);
            brightenAnimator.addUpdateListener(animation -> onBrightenUpdate(animation));
            brightenAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isTypingArea.startAnimationForIsTyping();
                }
            });
            brightenAnimator.start();
        }
    }

    public boolean isTypingForThisRoster(RosterEntry entry, IsTypingEvent event) {
        // Events sent by the signed-in user are never shown as typing.
        if (entry == null || event == null || event.getSender()
                .equals(TT.getInstance().getAccountManager().getUserId())) {
            return false;
        }
        // Group entries match on the event's group token. One-to-one entries match on the sender
        // id, and the event's org token must be empty or equal to the entry's org id.
        if (entry.isGroup() && event.isGroup()) {
            return event.getGroupToken().equals(entry.getId());
        } else if (!event.isGroup() && event.getSender().equals(entry.getId())) {
            if (TextUtils.isEmpty(event.getOrgToken()) || event.getOrgToken()
                    .equals(entry.getOrgId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hiding only dims: the area stays in the layout at 25% alpha. A running brighten is cancelled
     * first so the two animators don't run together.
     */
    private void hideIsTypingArea() {
        if (brightenAnimator != null && brightenAnimator.isRunning()) {
            brightenAnimator.cancel();
        }
        dimIsTypingArea();
    }

    public void onDestroyView(String jid, RosterEntry entry) {
        // Sends "not typing" and drops pending timeouts but leaves the typing area as it is.
        sendNotTypingAnymore(jid, entry);
        clearAllTyping(false);
    }

    private synchronized void clearAllTyping(boolean alsoDismiss) {
        // The map is not modified during iteration; the single clear afterwards empties it.
        for (Participant participant : pendingTimeouts.keySet()) {
            cancelTimeout(participant, false);
            if (alsoDismiss) {
                isTypingArea.removeUserTyping(participant);
            }
        }
        pendingTimeouts.clear();
    }

    private void dimIsTypingArea() {
        if (dimAnimator != null) {
            dimAnimator.start();
        } else {
            // When the fade ends, the typing animation stops and the area stays faded.
            dimAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 1f, 0.25f);
            dimAnimator.setDuration(300);
            dimAnimator.addUpdateListener(animation -> onDimUpdate(animation));
            dimAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isTypingArea.stopAnimationForIsTyping();
                }
            });
            dimAnimator.start();
        }
    }

    private void onDimUpdate(ValueAnimator valueAnimator) {
        isTypingArea.setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    public synchronized void onTextChanged(String chatInputJid, final RosterEntry entry,
            CharSequence field) {
        // A null sendTimer means no burst is open, so "typing" goes out once per burst. An empty
        // field sends nothing but still arms the timer.
        if (!TextUtils.isEmpty(field) && sendTimer == null) {
            sendTypingStatus(chatInputJid, true, entry);
        }
        cancelSendTimer();
        // Each edit replaces the timer, so "not typing" goes out 3000 ms after the last edit. For
        // example, edits at 0 s and 2 s send "typing" at 0 s and "not typing" at 5 s.
        sendTimer = new Timer();
        sendTask = new TypingSendTask(chatInputJid, false, entry);
        sendTimer.schedule(sendTask, 3000);
    }

    public void removeIsTypingPerson(Participant person) {
        if (person == null) {
            return;
        }
        cancelTimeout(person, true);

        if (isTypingArea.isSetupForP2P()) {
            hideIsTypingArea();
        } else {
            // The count is read before removal, so 1 means this participant is the last typer and
            // the area dims.
            if (isTypingArea.numberOfUsersTyping() == 1) {
                hideIsTypingArea();
            }

            isTypingArea.removeUserTyping(person);
        }
    }

    public void removeTypingDisconnect() {
        // Every user is removed from the area and every timeout cancelled, then the area dims.
        clearAllTyping(true);
        hideIsTypingArea();
    }

    public void sendNotTypingAnymore(String chatInputJid, RosterEntry entry) {
        sendTypingStatus(chatInputJid, false, entry);
        cancelSendTimer();
    }

    private synchronized void cancelSendTimer() {
        if (sendTimer != null) {
            sendTimer.cancel();
            sendTimer.purge();
            sendTimer = null;
            sendTask = null;
        }
    }

    public void setupIsTypingForGroup() {
        isTypingArea.setupForGroup();
    }

    public void setupIsTypingForP2P() {
        isTypingArea.setupForP2P();
    }

    private class ParticipantTimeout implements Runnable {

        private Participant participant;

        ParticipantTimeout(Participant participant) {
            this.participant = participant;
        }

        @Override
        public void run() {
            removeIsTypingPerson(participant);
        }
    }

    private void sendTypingStatus(String chatInputJid, boolean active, RosterEntry entry) {
        try {
            // For example, with lastTypingTarget A and input B, A is sent false first, and then B
            // gets the new status.
            if (!TextUtils.equals(lastTypingTarget, chatInputJid)) {
                conversationManager.updateTypingStatus(lastTypingTarget, entry, false);
            }
            conversationManager.updateTypingStatus(chatInputJid, entry, active);
            lastTypingTarget = chatInputJid;
        } catch (Exception ioe) {
            Timber.e(ioe, "Exception in updating typing status");
        }
    }

    private class TypingSendTask extends TimerTask {

        private final String jid;
        private final boolean active;
        private final RosterEntry entry;

        TypingSendTask(String jid, boolean active, RosterEntry entry) {
            this.jid = jid;
            this.active = active;
            this.entry = entry;
        }

        @Override
        public void run() {
            // Runs on the Timer thread. The field is cleared under the same lock as onTextChanged,
            // so an edit after this point starts a new "typing" cycle. A task that is no longer
            // the current one does nothing.
            synchronized (ConversationIsTypingLogic.this) {
                if (sendTask != this) {
                    return;
                }
                // This stops the Timer whose thread is running this task; the send itself happens
                // outside the lock.
                sendTimer.cancel();
                sendTimer = null;
                sendTask = null;
            }
            sendTypingStatus(jid, active, entry);
        }
    }


}
