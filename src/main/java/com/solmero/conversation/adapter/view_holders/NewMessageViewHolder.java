/*
 * Shows the divider row that marks new messages; setNewMessageHeader fills its text from the
 * new_messages_bang string resource and must be called when the row is bound.
 */
package com.solmero.conversation.adapter.view_holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;

public class NewMessageViewHolder extends RecyclerView.ViewHolder {

    private TextView newMessagesBangView;

    public NewMessageViewHolder(View view) {
        super(view);
        newMessagesBangView = view.findViewById(R.id.new_messages_bang);
    }

    public void setNewMessageHeader() {
        String newMessages = itemView.getContext().getString(R.string.new_messages_bang);
        newMessagesBangView.setText(newMessages);
    }
}
