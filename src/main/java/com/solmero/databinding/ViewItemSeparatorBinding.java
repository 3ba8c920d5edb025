/*
 * Wraps the root view of the view_item_separator layout, which has no child views to look up, so
 * binding only checks for null and keeps the view. Both inflate overloads funnel into bind, and
 * getRoot hands the same view back.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewItemSeparatorBinding implements ViewBinding {
    @NonNull
    private final View root;

    private ViewItemSeparatorBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static ViewItemSeparatorBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at runtime, so this explicit check does, naming the
        // parameter in the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewItemSeparatorBinding(rootView);
    }

    @NonNull
    public static ViewItemSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewItemSeparatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root;
        // Passing false keeps the inflater from attaching, so parent only supplies layout
        // parameters; addView below attaches instead and needs a non-null parent whenever
        // attachToParent is true.
        root = inflater.inflate(R.layout.view_item_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
