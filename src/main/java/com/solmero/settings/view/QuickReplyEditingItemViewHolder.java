/*
 * A base row for a quick reply that can be edited, deleted and dragged to a new position. bindView
 * stores the item data, and the text watcher writes each edit straight back into that same
 * object's mMessage, so the adapter's list holds the typed text without a separate save step. When
 * the EditText gains focus, the keyboard opens and the text is selected after a delay that the
 * subclass supplies through getAnimationDuration. Clicks on the delete icon and touches on the
 * drag handle go to this holder's onClick and onTouch, which the subclass implements.
 */
package com.solmero.settings.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.settings.adapter.QuickReplyAdapter;
import com.solmero.utils.ui.views.TTViewUtils;

// A class that describes a ViewHolder for editing items by dragging them up or down
public abstract class QuickReplyEditingItemViewHolder extends QuickReplyItemViewHolder implements
        View.OnClickListener, View.OnTouchListener {
    /**
     * The item bound last. It is null until the first bindView, which is why the text watcher
     * checks it before writing.
     */
    private QuickReplyAdapter.QuickReplyItemData itemData;
    // UI
    public EditText mQuickReplyMessage;
    private final ImageView deleteIcon;
    private final View dividerView;
    private final int selectedDividerColor;
    private final int defaultDividerColor;

    public QuickReplyEditingItemViewHolder(View itemView) {
        super(itemView);

        Context context = itemView.getContext();
        // Both divider colours are resolved once per holder, so bindView only has to pick one of
        // two ints.
        defaultDividerColor = ContextCompat.getColor(context, R.color.new_pm_divider_color);
        selectedDividerColor = ContextCompat.getColor(context, com.solmero.utils.ui.R.color.tt_rich_blue);
        View handler = itemView.findViewById(R.id.icon_organize);

        mQuickReplyMessage = itemView.findViewById(R.id.quick_reply_message);
        mQuickReplyMessage.setOnFocusChangeListener((v, hasFocus) -> onMessageFocusChanged(v, hasFocus));
        mQuickReplyMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This guards against text events that arrive before any item is bound. The
                // setText call in bindView also fires this watcher, but by then itemData is set,
                // so the same message is written back.
                if (itemData != null) {
                    itemData.mMessage = editable.toString();
                }
            }
        });

        deleteIcon = itemView.findViewById(R.id.icon_delete);
        deleteIcon.setOnClickListener(this);
        dividerView = itemView.findViewById(R.id.quick_reply_message_divider);

        // Set the click listener on the entire item to focus on the message area
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQuickReplyMessage.requestFocus();
            }
        });

        // Touches on the handle alone reach onTouch, so touching the rest of the row does not go
        // through that listener.
        handler.setOnTouchListener(this);
    }


    private void showKeyboardAndSelectAll() {
        TTViewUtils.INSTANCE.showKeyboard(mQuickReplyMessage);
        mQuickReplyMessage.selectAll();
    }

    /**
     * Acts only when focus is gained. For an existing item it calls onClick with the EditText as
     * the view; for a new item it clears mIsNew, so later focus gains on that item take the
     * onClick path.
     */
    private void onMessageFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {

            // If the message was in editing mode. Select it and show the keyboard
            if (!itemData.mIsNew) { // Select
                onClick(v);
            } else { // Make it not new
                itemData.mIsNew = false;
            }

            // postDelayed counts in milliseconds, so the keyboard and the select-all wait
            // getAnimationDuration() ms. For example, 300 gives a 0.3 second wait.
            mQuickReplyMessage.postDelayed(() -> {
                showKeyboardAndSelectAll();
            }, getAnimationDuration());
        }
    }

    /**
     * The delay in milliseconds before the keyboard opens after the message gains focus.
     */
    public abstract int getAnimationDuration();


    @Override
    public void bindView(QuickReplyAdapter.QuickReplyItemData itemData, boolean isMessage) {
        // This has to run before setText, because setText fires afterTextChanged, which writes
        // into whatever itemData holds at that moment.
        this.itemData = itemData;
        mQuickReplyMessage.setText(itemData.mMessage);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // selection changes.
        deleteIcon.setVisibility(itemData.mSelected ? View.VISIBLE : View.INVISIBLE);
        dividerView.setBackgroundColor(itemData.mSelected ? selectedDividerColor : defaultDividerColor);
        itemView.setContentDescription(itemData.mMessage);
        // If the request really moves focus, onMessageFocusChanged clears mIsNew, so binding the
        // same item again does not steal focus again.
        if (this.itemData.mIsNew) { // If its new automatically focus to the edittext
            mQuickReplyMessage.requestFocus();
        }
        // The hint nests one string inside another: when isMessage is true the lowercased
        // quick_message text fills add_new_string_here, and otherwise the lowercased quick_reply
        // text does.
        mQuickReplyMessage.setHint(itemView.getContext().getString(R.string.add_new_string_here, itemView.getContext().getString(isMessage ? R.string.quick_message : R.string.quick_reply).toLowerCase()));

    }

    // An interface to keep track of when items are deleted
    public interface OnQuickReplyDeleted {
        /**
         * Receives the removed item and the position it was bound at, so the implementer can put
         * it back in the same place.
         */
        void onElementDeleted(QuickReplyAdapter.QuickReplyItemData deletedItem, int boundPosition);

        boolean onUndo();
    }

}
