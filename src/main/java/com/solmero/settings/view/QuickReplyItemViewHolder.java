/*
 * A common base for quick reply rows, so the adapter can bind any row type through one bindView
 * call with the item and the isMessage flag.
 */
package com.solmero.settings.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.settings.adapter.QuickReplyAdapter;

public abstract class QuickReplyItemViewHolder extends RecyclerView.ViewHolder {

    public QuickReplyItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(QuickReplyAdapter.QuickReplyItemData itemData, boolean isMessage);
}
