/*
 * Draws a message sent by the current user on the shared conversation item holder. It supplies the
 * outgoing bubble colour, resolved once in the constructor, as the regular message colour. bindTo
 * clears isRestricted before the base class binds, so the base logic sees the outgoing value. The
 * background uses the outgoing border drawable, mutated and stroked with the given colour, or the
 * filled drawable tinted with that colour.
 */
package com.solmero.conversation.adapter.view_holders;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.utils.TTDrawableUtils;

import java.util.Set;

public class OutgoingConversationItemHolder extends ConversationItemViewHolder {
    private final int messageBoxBackgroundColor;

    public OutgoingConversationItemHolder(View itemView, ConversationItemViewBinder binder, ConversationViewModel conversationViewModel) {
        super(itemView, binder, conversationViewModel);
        messageBoxBackgroundColor = ContextCompat.getColor(itemView.getContext(), R.color.conversation_outgoing_message_box_background);
    }

    @Override
    public void bindTo(RosterEntry rosterEntry, Set<String> alteredAttributes, boolean isInMultiSelectMode) {
        // Set before super.bindTo because the base binding reads this inherited flag; the incoming
        // holder sets it to true instead.
        isRestricted = false;
        super.bindTo(rosterEntry, alteredAttributes, isInMultiSelectMode);
    }

    @Override
    protected int getRegularMessageColor() {
        return messageBoxBackgroundColor;
    }

    @Override
    protected void setMessageBackground(boolean showBorder, @ColorInt int color) {
        if (showBorder) {
            messageBubbleBackground.setBackgroundResource(R.drawable.message_border_outgoing);
            // mutate stops the stroke change from leaking into other views that share the same
            // drawable state.
            messageBubbleBackground.getBackground().mutate();
            ((GradientDrawable) messageBubbleBackground.getBackground()).setStroke(bubbleStrokeWidth, color);
        } else {
            messageBubbleBackground.setBackgroundResource(R.drawable.message_filled_outgoing);
            TTDrawableUtils.setColor(messageBubbleBackground.getBackground(), color);
        }
    }
}
