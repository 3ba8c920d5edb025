/*
 * Shows a match row for an email or phone value, with a selected or add icon depending on whether
 * the key is already picked, and a label built from a send-to string.
 */
package com.solmero.search.states;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmero.R;
import com.solmero.ttandroid.group.Participant;

import java.util.Map;

public class CommonSRALogicUtil {
    public static void updateEmailOrPhoneMatched(final String value, final View viewItem, Map<String, Participant> pickedParticipants, final String key, final ImageView imageViewItemMatchIcon, final TextView textViewItemMatchValue) {
        // The icon is chosen only when the row turns visible, so a row already shown keeps its
        // icon even if pickedParticipants has changed; the label is rewritten on every call.
        if (viewItem.getVisibility() != View.VISIBLE) {
            viewItem.setVisibility(View.VISIBLE);
            if (pickedParticipants.containsKey(key)) {
                imageViewItemMatchIcon.setImageResource(R.drawable.selected);
            } else {
                imageViewItemMatchIcon.setImageResource(R.drawable.add);
            }
        }
        textViewItemMatchValue.setText(textViewItemMatchValue.getResources().getString(R.string.send_to_string, value));
    }

}
