/*
 * A RecyclerView row for a call-ended entry. It shows a direction icon, a coloured label that
 * joins direction, call type and sometimes duration, an optional caller name, the call's start
 * time, and a call-again or call-back button whose clicks go to the Listener. bindTo stores the
 * roster entry before rendering, because the button state, caller-name visibility and group label
 * all read it. The message is supplied separately through setMessage, and getMessage and
 * setDateBang use it.
 */
package com.solmero.conversation.adapter.view_holders;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.conversation.adapter.Bang;
import com.solmero.conversation.adapter.CallEndedBang;
import com.solmero.sdk_common.entity.PatientUtils;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTCallUtils;
import com.solmero.utils.ui.ButtonState;
import com.solmero.utils.ui.views.TTUtilsForTimes;

public class CallBangConversationItemHolder extends RecyclerView.ViewHolder implements MessageHolder {
    private final TextView callButton;
    private final TextView dateBangView;
    private final TextView messageBodyView;
    private final TextView callerNameView;
    private final TextView callTimeView;
    /**
     * Set only through setMessage. setDateBang reads its created time, so setMessage must come
     * first.
     */
    protected Message message;
    private RosterEntry rosterEntry;

    public CallBangConversationItemHolder(View itemView, @NonNull final Listener listener) {
        super(itemView);
        messageBodyView = itemView.findViewById(R.id.conversation_bang_message_display_body);
        callerNameView = itemView.findViewById(R.id.conversation_call_bang_caller_name);
        callTimeView = itemView.findViewById(R.id.conversation_call_bang_time);
        callButton = itemView.findViewById(R.id.conversation_call_button);
        dateBangView = itemView.findViewById(R.id.conversation_call_date_bang_text_view);
        // The listener is fixed for the life of the holder, and each click calls onCallClick with
        // no row data.
        callButton.setOnClickListener(v -> notifyCallClick(listener, v));
    }

    private void bindCallBang(CallEndedBang callBang) {
        boolean isOutgoing = callBang.isAnOutgoingCall();
        boolean showAsMissed = callBang.isMissedCall();

        boolean isVideo = callBang.isVideo();

        int callButtonTextResId = isOutgoing ? R.string.call_again : R.string.call_back;
        callButton.setText(callButtonTextResId);

        // Any state other than CLICKABLE dims the button to 0.6 alpha and disables it. Both
        // branches set alpha and enabled, so a recycled holder never keeps an earlier state.
        ButtonState callButtonState = TTCallUtils.getCallButtonState(rosterEntry, itemView.getContext());
        if (callButtonState != ButtonState.CLICKABLE) {
            callButton.setAlpha(0.6f);
            callButton.setEnabled(false);
        } else {
            callButton.setAlpha(1f);
            callButton.setEnabled(true);
        }

        final int callMsgIconId;
        int textColorId = R.color.attachment_preview_text;
        // The caller name is shown only for Group entries that are not patient peer-to-peer.
        boolean shouldRenderCallerName = rosterEntry instanceof Group && !PatientUtils.isPatientP2p(rosterEntry);

        if (shouldRenderCallerName) {
            callerNameView.setVisibility(View.VISIBLE);
            callerNameView.setText(itemView.getContext().getString(R.string.caller_name, callBang.getCallerDisplayName()));
        } else {
            callerNameView.setVisibility(View.GONE);
        }

        // Outgoing is checked before missed, so an outgoing call flagged as missed still gets the
        // outgoing icon.
        if (isOutgoing) {
            callMsgIconId = R.drawable.ic_call_outgoing;
        } else if (showAsMissed) {
            callMsgIconId = R.drawable.ic_call_missed;
        } else {
            callMsgIconId = R.drawable.ic_call_incoming;
        }
        Drawable inDrawable = ContextCompat.getDrawable(itemView.getContext(), callMsgIconId);
        messageBodyView.setCompoundDrawablesWithIntrinsicBounds(inDrawable, null, null, null);

        callTimeView.setText(TTUtilsForTimes.getFormattedDateOrTime(itemView.getContext(), callBang.getStartTime(TT.getInstance().getAccountManager().getUserId()), true));

        // Only incoming missed calls turn red. Every other case keeps the default attachment
        // preview text colour.
        if (!isOutgoing && showAsMissed) {
            textColorId = com.solmero.utils.ui.R.color.tt_red;
        }
        messageBodyView.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorId));

        int inOutId;
        if (isOutgoing) {
            inOutId = R.string.outgoing;
        } else if (showAsMissed) {
            inOutId = R.string.missed;
        } else {
            inOutId = R.string.incoming;
        }

        // A call that is not missed, in a Group that is neither a role entry nor patient
        // peer-to-peer, uses the group label in place of the direction label, even when it is
        // outgoing.
        boolean renderGroup = !showAsMissed && rosterEntry instanceof Group && !rosterEntry.isTypeRole() && !PatientUtils.isPatientP2p(rosterEntry);
        if (renderGroup) {
            inOutId = R.string.group;
        }
        // reuses the two-part name format to join the direction and the call type
        String inOutText = itemView.getContext().getString(inOutId);
        String callTypeText = itemView.getContext().getString(isVideo ? R.string.video : R.string.call);

        String callTypeAndDirection = itemView.getContext().getString(R.string.role_sender_name, inOutText, callTypeText);
        // Duration is appended unless the call is an incoming missed one. An outgoing call flagged
        // as missed is forced to 0 seconds. For example, an outgoing video call becomes
        // role_sender_name applied to role_sender_name of the outgoing and video labels, then the
        // formatted duration.
        if (isOutgoing || !showAsMissed) {
            int durationInSeconds = showAsMissed ? 0 : callBang.getDuration(TT.getInstance().getAccountManager().getUserId());
            String durationString = TTUtilsForTimes.getDetailedCallDuration(itemView.getContext().getResources(), durationInSeconds);
            callTypeAndDirection = itemView.getContext().getString(R.string.role_sender_name, callTypeAndDirection, durationString);
        }
        messageBodyView.setText(callTypeAndDirection);
    }

    private static void notifyCallClick(Listener listener, View view) {
        listener.onCallClick();
    }

    public void bindTo(RosterEntry rosterEntry, @Nullable Bang bang) {
        this.rosterEntry = rosterEntry;
        if (bang != null) {
            // Assumes any non-null bang is a CallEndedBang. A null bang stores the roster entry
            // but leaves every view showing whatever it showed before.
            bindCallBang((CallEndedBang) bang);
        }
    }

    @Override
    public Message getMessage() {
        return message;
    }

    @Override
    public void hideDateBang() {
        // The date view is null-checked here, but setDateBang uses it without a check.
        if (dateBangView != null) dateBangView.setVisibility(View.GONE);
    }

    @Override
    public void setDateBang() {
        TTUtilsForTimes.setBangDateOnTextView(dateBangView, message.getCreatedTime());
    }

    @Override
    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Listener {
        void onCallClick();
    }
}
