/*
 * Shows a quick reply as read-only text: the constructor looks up the message TextView once, and
 * each bind copies the item's mMessage into that view and into the row's accessibility
 * description.
 */
package com.solmero.settings.view;

import android.view.View;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.settings.adapter.QuickReplyAdapter;

public class QuickReplyDoneItemViewHolder extends QuickReplyItemViewHolder {

    private TextView messageView;

    public QuickReplyDoneItemViewHolder(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.quick_reply_message);
    }

    @Override
    public void bindView(QuickReplyAdapter.QuickReplyItemData itemData, boolean isMessage) {
        messageView.setText(itemData.mMessage);
        itemView.setContentDescription(itemData.mMessage);
    }


}
