/*
 * Gives access to the view_send_remove layout, whose root is itself a single ImageView. The
 * binding exposes that one view both as the root and as removeButton. inflate builds the view from
 * the resource and bind checks it for null and casts it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewSendRemoveBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView  removeButton;

    private ViewSendRemoveBinding(@NonNull ImageView rootView, @NonNull ImageView removeButton) {
        this.rootView = rootView;
        this.removeButton = removeButton;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendRemoveBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendRemoveBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout parameters here; addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_send_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendRemoveBinding bind(@NonNull View rootView) {
        // No child lookups happen, so a null root is the one failure checked explicitly, and the
        // message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the button itself, so this cast and the one below yield the same object; a
        // non-ImageView root throws ClassCastException.
        ImageView removeButton = (ImageView) rootView;

        return new ViewSendRemoveBinding((ImageView) rootView, removeButton);
    }
}
