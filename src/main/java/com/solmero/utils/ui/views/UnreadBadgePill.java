package com.solmero.utils.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.solmero.utils.ui.R;
import com.solmero.utils.ui.databinding.ViewUnreadBadgePillBinding;

/**
 * A filter pill with a label and an unread badge. Selecting it marks the pill and its label as
 * selected, which the pill background shows; the badge shows only while the count is above zero.
 */
public class UnreadBadgePill extends LinearLayout {

    private final ViewUnreadBadgePillBinding binding;
    private boolean pillSelected;

    public UnreadBadgePill(Context context) {
        this(context, null);
    }

    public UnreadBadgePill(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        binding = ViewUnreadBadgePillBinding.inflate(LayoutInflater.from(context), this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UnreadBadgePill);
        try {
            binding.unreadPillText.setText(array.getText(R.styleable.UnreadBadgePill_android_text));
            setPillSelected(array.getBoolean(R.styleable.UnreadBadgePill_pillSelected, false));
        } finally {
            array.recycle();
        }
        setBadgeCount(0);
    }

    public void setText(CharSequence text) {
        binding.unreadPillText.setText(text);
    }

    public void setBadgeCount(int count) {
        UnreadBadgeView.setWithVisibility(binding.unreadPillBadge, count);
    }

    public boolean isPillSelected() {
        return pillSelected;
    }

    public void setPillSelected(boolean selected) {
        pillSelected = selected;
        setSelected(selected);
        binding.unreadPillText.setSelected(selected);
    }
}
