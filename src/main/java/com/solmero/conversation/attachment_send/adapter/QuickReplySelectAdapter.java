/*
 * Lists quick-reply texts for the user to tap and pick one. setQuickReplies swaps the whole list
 * and records patientMode, which chooses between two row layouts. A tap on a row reports its
 * 1-based position to analytics and then hands the row's displayed text to the ItemClickListener.
 */
package com.solmero.conversation.attachment_send.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.conversation.attachment_send.holder.QuickReplySelectViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuickReplySelectAdapter extends RecyclerView.Adapter<QuickReplySelectViewHolder> {

    private ItemClickListener itemClickListener;
    private final List<String> quickReplies = new ArrayList<>();
    private boolean patientMode;

    public QuickReplySelectAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addQuickReplies(Collection<String> quickReplies) {
        int oldSize = this.quickReplies.size();
        this.quickReplies.addAll(quickReplies);
        // The inserted range starts after the existing items; for example, 3 existing plus 2 new
        // notifies positions 3 and 4.
        notifyItemRangeInserted(oldSize, quickReplies.size());
    }

    public void clear() {
        int oldSize = quickReplies.size();
        if (oldSize > 0) {
            quickReplies.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
    }

    @Override
    public int getItemCount() {
        return quickReplies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, chosen by patientMode; the layout id doubles as viewType
        // for onCreateViewHolder.
        return patientMode ? R.layout.quick_reply_patient_done_row : R.layout.quick_reply_done_row;
    }

    public void setQuickReplies(Collection<String> quickReplies, boolean patientMode) {
        clear();
        addQuickReplies(quickReplies);
        this.patientMode = patientMode;
    }

    @Override
    public void onBindViewHolder(QuickReplySelectViewHolder holder, int position) {
        holder.bind(quickReplies.get(position));
    }

    @NotNull
    @Override
    public QuickReplySelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // This anonymous subclass supplies the click behaviour that the abstract holder leaves
        // open.
        return new QuickReplySelectViewHolder(view) {
            @Override
            public void onClick(final View view) {
                // getAdapterPosition is 0-based, so the first row is tracked as 1.
                AnalyticsWrapper.trackQuickReplyMessageSelected(getAdapterPosition() + 1);
                // Sends the text read back from the row's TextView, not the list entry.
                itemClickListener.onQuickReplySelected(getQuickReply());
            }
        };
    }

    public interface ItemClickListener {

        void onQuickReplySelected(final CharSequence sequence);
    }
}
