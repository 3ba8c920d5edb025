/*
 * Feeds a RecyclerView with an ordered list of quick-reply messages, shown either as read-only
 * rows (one of two layouts, chosen by patient mode) or as editable rows. The layout resource id
 * doubles as the view type, so a mode change forces a full rebind. Editable rows are built inline:
 * they delete items with a snackbar that reports undo through the listener, move focus to a
 * neighbour, select rows on click and start drags through an ItemTouchHelper supplied later.
 * Selection is a flag on each item, and clearSelectionExcept keeps it to one row. getItems hands
 * out the adapter's own list.
 */
package com.solmero.settings.adapter;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.solmero.R;
import com.solmero.settings.view.ItemTouchHelperAdapter;
import com.solmero.settings.view.QuickReplyDoneItemViewHolder;
import com.solmero.settings.view.QuickReplyEditingItemViewHolder;
import com.solmero.settings.view.QuickReplyItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyItemViewHolder> implements ItemTouchHelperAdapter
{
    /**
     * Parcelable holder for one message and its selected and new flags.
     */
    public static class QuickReplyItemData implements Parcelable
    {
        public String mMessage;
        public boolean mSelected;
        public boolean mIsNew;

        public QuickReplyItemData(String message)
        {
            mMessage = message;
        }

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // The write order (selected, new, message) must match the read order in the Parcel
            // constructor.
            dest.writeByte(mSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(mIsNew ? (byte) 1 : (byte) 0);
            dest.writeString(this.mMessage);
        }

        protected QuickReplyItemData(Parcel in)
        {
            this.mSelected = in.readByte() != 0;
            this.mIsNew = in.readByte() != 0;
            this.mMessage = in.readString();
        }

        public static final Creator<QuickReplyItemData> CREATOR = new Creator<QuickReplyItemData>() {
            @Override
            public QuickReplyItemData createFromParcel(Parcel source)
            {
                return new QuickReplyItemData(source);
            }

            @Override
            public QuickReplyItemData[] newArray(int size)
            {
                return new QuickReplyItemData[size];
            }
        };
    }

    /**
     * The list is mutated in place and returned by getItems, so callers see and share its changes.
     */
    private ArrayList<QuickReplyItemData> items;
    private boolean editing;
    private QuickReplyEditingItemViewHolder.OnQuickReplyDeleted deleteListener;

    private RecyclerView recyclerView;
    private boolean patientMode;

    private ItemTouchHelper itemTouchHelper;

    public QuickReplyAdapter(@NonNull RecyclerView recyclerView, @NonNull QuickReplyEditingItemViewHolder.OnQuickReplyDeleted deleteListener)
    {
        items = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.deleteListener = deleteListener;
    }

    /**
     * Passing -1 spares no row, so every selected row is cleared before the new empty row is
     * appended as the selected one.
     */
    public void addEmptyQuickReply()
    {
        clearSelectionExcept(-1);

        QuickReplyItemData emptyItemData = new QuickReplyItemData("");
        emptyItemData.mIsNew = true;
        emptyItemData.mSelected = true;

        items.add(emptyItemData);
        notifyItemInserted(items.size() - 1);

        // Rebinds the previous last row, e.g. with 3 items now, row 1; with 1 item the index -1 is
        // clamped to 0, the new row itself.
        int lastDeselectedPosition = items.size() - 2;
        notifyItemChanged(lastDeselectedPosition <= 0 ? 0 : lastDeselectedPosition);
    }

    /**
     * The previous last row is refreshed only when the item is appended at the end.
     */
    public void addQuickReply(int position, QuickReplyItemData itemData)
    {
        items.add(position, itemData);
        notifyItemInserted(position);
        if (position == items.size() - 1)
        {
            int lastDeselectedPosition = items.size() - 2;
            notifyItemChanged(lastDeselectedPosition <= 0 ? 0 : lastDeselectedPosition);
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    /**
     * All rows share one type set by the mode, and editing takes precedence over patient mode; the
     * returned layout id is inflated directly in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position)
    {
        if (editing)
            return R.layout.quick_reply_editing_row;

        if (patientMode)
            return R.layout.quick_reply_patient_done_row;

        return R.layout.quick_reply_done_row;
    }

    public ArrayList<QuickReplyItemData> getItems()
    {
        return items;
    }

    public boolean isEditing()
    {
        return editing;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition)
    {
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Copies the given items into the existing list rather than replacing it, then rebinds
     * everything.
     */
    public void setAllQuickReplyItems(List<QuickReplyItemData> data, boolean patientMode)
    {
        this.patientMode = patientMode;
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Switching modes changes the view type of every row, so a full refresh is needed to recreate
     * the holders.
     */
    public void setEditingMode(boolean editing)
    {
        this.editing = editing;
        notifyDataSetChanged();
    }

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper)
    {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * An empty list returns early; otherwise position must be a valid index.
     */
    public void setTheRightSelectedItem(int position)
    {
        if (items.isEmpty())
            return;

        clearSelectionExcept(position);

        items.get(position).mSelected = true;
        notifyItemChanged(position);
    }

    /**
     * Only rows whose flag actually changes are notified, which limits rebinds to the previously
     * selected row.
     */
    private void clearSelectionExcept(int position)
    {
        int i = 0;
        int itemsSize = items.size();
        QuickReplyItemData data;
        while (i < itemsSize)
        {
            data = items.get(i);
            if (data.mSelected && i != position)
            {
                data.mSelected = false;
                notifyItemChanged(i);
            }
            i++;
        }
    }

    @Override
    public void onBindViewHolder(@NotNull QuickReplyItemViewHolder holder, int position)
    {
        if (position == -1)
            return;

        holder.bindView(items.get(position), patientMode);
    }

    @Override
    @NotNull
    public QuickReplyItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        // Any layout other than the three known ones throws.
        if (viewType == R.layout.quick_reply_editing_row)
            return createEditingViewHolder(parent);
        else if (viewType == R.layout.quick_reply_done_row || viewType == R.layout.quick_reply_patient_done_row)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new QuickReplyDoneItemViewHolder(view);
        } else
        {
            throw new IllegalStateException("Unknown view type for this quick reply item...");
        }
    }

    private QuickReplyItemViewHolder createEditingViewHolder(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.quick_reply_editing_row, parent, false);

        // The anonymous holder reads the adapter's list, listener, RecyclerView and touch helper
        // directly.
        return new QuickReplyEditingItemViewHolder(view)
        {
            private void showUndoSnackbar(QuickReplyItemData data, View v)
            {
                // The restored message appears only if the listener reports the undo as done.
                if (deleteListener.onUndo())
                    Snackbar.make(v, getStyledMessage(R.string.restored_quick_reply_message, data.mMessage), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public int getAnimationDuration()
            {
                return (int) recyclerView.getItemAnimator().getAddDuration();
            }

            @Override
            public void onClick(View v)
            {
                // NO_POSITION occurs while the holder is being removed or its layout is pending,
                // so the click is ignored.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return;

                int id = v.getId();
                if (id == R.id.icon_delete)
                {
                    final QuickReplyItemData itemData = items.get(adapterPosition);

                    items.remove(adapterPosition);
                    notifyItemRemoved(adapterPosition);

                    // The next row now sits at the deleted position; if the last row was deleted,
                    // focus goes back one, e.g. deleting row 2 of 3 focuses row 1.
                    int focusPosition = adapterPosition;
                    if (adapterPosition < items.size())
                    {
                        //next item
                    } else
                    {
                        //previous item
                        focusPosition = adapterPosition - 1;
                    }

                    if (focusPosition >= 0)
                    {
                        // Null when that row is not laid out; the cast relies on editing rows
                        // being the ones shown.
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(focusPosition);
                        if (holder != null)
                            ((QuickReplyEditingItemViewHolder) holder).mQuickReplyMessage.requestFocus();
                    }

                    deleteListener.onElementDeleted(itemData, adapterPosition);

                    // Deleting an empty message shows no snackbar and so offers no undo.
                    if (!TextUtils.isEmpty(itemData.mMessage))
                    {
                        Snackbar.make(v, getStyledMessage(R.string.deleted_quick_reply_message, itemData.mMessage), Snackbar.LENGTH_LONG)
                                .setAction(getResourceString(R.string.undo).toUpperCase(), view -> showUndoSnackbar(itemData, view))
                                .show();
                    }

                } else
                {
                    // Any other click selects this row and deselects the rest.
                    setTheRightSelectedItem(getAdapterPosition());
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // A drag starts on touch-down; returning false leaves the event to the view's
                // other handlers.
                if (itemTouchHelper != null && MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN)
                    itemTouchHelper.startDrag(this);
                return false;
            }
        };
    }

    private String getResourceString(@StringRes int resId)
    {
        return recyclerView.getResources().getString(resId);
    }

    /**
     * Fills the message into the string resource and colors the whole text white for the snackbar.
     */
    private CharSequence getStyledMessage(@StringRes int resId, String quickReplyMessage)
    {
        String message = recyclerView.getResources().getString(resId, quickReplyMessage);
        Spannable spannable = new SpannableString(message);
        spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }
}
