/*
 * Gives typed access to the view_send_video layout: a RelativeLayout root with one preview
 * ImageView found by ID. inflate builds the tree from the resource and delegates to bind. bind
 * returns a binding, or throws an exception naming the missing ID.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewSendVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView       imagePreview;

    private ViewSendVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePreview) {
        this.rootView = rootView;
        this.imagePreview = imagePreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendVideoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent supplies only layout parameters; attaching through
        // addView requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_send_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendVideoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path can still name the ID that was
        // searched.
        int id;
        missingId: {
            // This is the same image_preview ID used by the image layout's binding; the lookup is
            // limited to this rootView's descendants, so the two layouts do not affect each other.
            id = R.id.image_preview;
            ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewSendVideoBinding((RelativeLayout) rootView, imagePreview);
        }
        // Reached only through the break; the message carries the resource name of the ID rather
        // than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
