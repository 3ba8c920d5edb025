/*
 * Gives typed access to the view_send_image layout: a RelativeLayout root with one preview
 * ImageView found by ID. inflate builds the tree from the resource and passes it to bind. bind
 * either returns the binding or throws an exception naming the missing view.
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

public final class ViewSendImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView       imagePreview;

    private ViewSendImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imagePreview) {
        this.rootView = rootView;
        this.imagePreview = imagePreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root's layout_ attributes unresolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendImageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters because attachToRoot is false; a null parent
        // with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.view_send_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendImageBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the code after it can report which lookup failed.
        int id;
        missingId: {
            id = R.id.image_preview;
            // The search covers only descendants of rootView; null means this layout has no view
            // with the image_preview ID.
            ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // RelativeLayout.
            return new ViewSendImageBinding((RelativeLayout) rootView, imagePreview);
        }
        // Only reached via the break; getResourceName converts the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
