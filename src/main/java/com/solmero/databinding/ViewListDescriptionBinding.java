/*
 * Binds the view_list_description layout, whose root is itself a TextView, so there are no child
 * lookups and getRoot returns that TextView. Both inflate overloads end in bind.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewListDescriptionBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    private ViewListDescriptionBinding(@NonNull TextView root) {
        this.root = root;
    }

    @NonNull
    public static ViewListDescriptionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given view is not a TextView or a subclass of
        // it.
        return new ViewListDescriptionBinding((TextView) rootView);
    }

    @NonNull
    public static ViewListDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // left unattached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root;
        root = inflater.inflate(R.layout.view_list_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
}
