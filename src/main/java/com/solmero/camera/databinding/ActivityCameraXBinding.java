/*
 * Wraps the activity_camera_x layout, whose root view is itself a FragmentContainerView, so
 * getRoot() and fragmentContainer return the same view. inflate builds the view tree and then
 * passes it to bind, and callers with an already inflated view can call bind directly.
 */
package com.solmero.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.camera.R;

public final class ActivityCameraXBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    private ActivityCameraXBinding(@NonNull FragmentContainerView rootView,
                                   @NonNull FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraXBinding bind(@NonNull View rootView) {
        // A null root is rejected with an explicit NullPointerException that names the argument. A
        // root of any type other than FragmentContainerView fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView view = (FragmentContainerView) rootView;

        return new ActivityCameraXBinding((FragmentContainerView) rootView,
                view);
    }

    @NonNull
    public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraXBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build matching
        // layout params. Attaching is done by hand below, and that needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
