/*
 * Gives access to the view_send_downloading layout. That layout exposes no child views, so the
 * binding holds only its FrameLayout root. inflate builds the tree from the resource, and bind
 * checks the root and casts it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewSendDownloadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewSendDownloadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendDownloadingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout parameters only; the separate addView needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_send_downloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendDownloadingBinding bind(@NonNull View rootView) {
        // There are no child lookups that could fail, so a null root is the only case checked
        // explicitly; it throws NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a FrameLayout fails here with ClassCastException.
        return new ViewSendDownloadingBinding((FrameLayout) rootView);
    }
}
