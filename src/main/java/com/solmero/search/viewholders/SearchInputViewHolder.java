/*
 * Binds an EditText list item whose hint, text and single text watcher are set by callers, and
 * whose payloads move focus or place the cursor. The item view itself must be the EditText,
 * because the constructor casts it.
 */
package com.solmero.search.viewholders;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.ttandroid.Util;
import com.solmero.utils.ui.views.TTViewUtils;

import java.util.List;

/**
 * This viewholder is designed to create the search input view. It handles setting the text and showing the keyboard.
 */
public class SearchInputViewHolder extends RecyclerView.ViewHolder {
    @SuppressWarnings("CheckStyle")
    private EditText editText;
    @Nullable
    private TextWatcher textWatcher;

    public SearchInputViewHolder(View itemView) {
        super(itemView);
        editText = (EditText) itemView;
    }

    public static final String REQUEST_FOCUS = "requestFocus";

    private void requestFocusAndShowKeyboard() {
        editText.requestFocus();
        TTViewUtils.INSTANCE.showKeyboard(editText);
    }

    private void setCursorPosition(int newCursorPosition) {
        editText.setSelection(newCursorPosition);
    }

    public void processPayloads(List<Object> payloads) {
        for (Object payload : payloads) {
            // Payloads are matched by identity against REQUEST_FOCUS, so the constant itself must
            // be sent. Any Integer sets the cursor, other payloads are ignored, and payloads are
            // handled in list order.
            if (payload == REQUEST_FOCUS) {
                requestFocusAndShowKeyboard();
            } else if (payload instanceof Integer) {
                setCursorPosition((int) payload);
            }
        }
    }

    public void setHint(@Nullable String hintText) {
        editText.setHint(hintText);
    }

    public void setText(String text) {
        // Skipping equal text avoids resetting the cursor and firing the watcher when a rebind
        // carries the text already shown.
        if (Util.areEqual(text, editText.getText().toString())) {
            return;
        }

        editText.setText(text);
    }

    public void setTextWatcher(@Nullable TextWatcher watcher) {
        // Keeps at most one watcher attached: the old one is removed before the new one is added,
        // and passing null only detaches.
        if (textWatcher == watcher) {
            return;
        }

        if (textWatcher != null) {
            editText.removeTextChangedListener(textWatcher);
        }

        textWatcher = watcher;

        if (watcher != null) {
            editText.addTextChangedListener(watcher);
        }
    }
}
