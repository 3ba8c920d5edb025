/*
 * Holds one quick-reply row's text view and registers itself as the row's click listener, leaving
 * onClick to subclasses; getQuickReply returns the text last bound.
 */
package com.solmero.conversation.attachment_send.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;

public abstract class QuickReplySelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView messageView;

    public QuickReplySelectViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        messageView = itemView.findViewById(R.id.quick_reply_message);
    }

    public void bind(String quickReply) {
        messageView.setText(quickReply);
    }

    public CharSequence getQuickReply() {
        return messageView.getText();
    }
}
