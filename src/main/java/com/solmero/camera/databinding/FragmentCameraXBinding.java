/*
 * Binds the fragment_camera_x layout. Its ConstraintLayout root also serves as cameraContainer and
 * holds the preview view, a chronometer and four image buttons inside a UI container. bind
 * resolves every child by resource ID and fails as a whole if any of them is absent, so a
 * constructed binding never has a null field. inflate builds the view tree and then goes through
 * bind.
 */
package com.solmero.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.camera.R;

public final class FragmentCameraXBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cameraContainer;

    @NonNull
    public final ImageButton cameraSwitchButton;

    @NonNull
    public final ImageButton cameraTorchButton;

    @NonNull
    public final ConstraintLayout cameraUiContainer;

    @NonNull
    public final ImageButton imageCaptureButton;

    @NonNull
    public final Chronometer recordDuration;

    @NonNull
    public final ImageButton videoCaptureButton;

    @NonNull
    public final PreviewView viewFinder;

    private FragmentCameraXBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout cameraContainer,
                                   @NonNull ImageButton cameraSwitchButton,
                                   @NonNull ImageButton cameraTorchButton,
                                   @NonNull ConstraintLayout cameraUiContainer,
                                   @NonNull ImageButton imageCaptureButton,
                                   @NonNull Chronometer recordDuration,
                                   @NonNull ImageButton videoCaptureButton,
                                   @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.cameraContainer = cameraContainer;
        this.cameraSwitchButton = cameraSwitchButton;
        this.cameraTorchButton = cameraTorchButton;
        this.cameraUiContainer = cameraUiContainer;
        this.imageCaptureButton = imageCaptureButton;
        this.recordDuration = recordDuration;
        this.videoCaptureButton = videoCaptureButton;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCameraXBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path after it. id
        // is assigned before each search, so after a break it holds the ID of the view that was
        // not found.
        missingId: {
            // The root itself is the container, so it is cast rather than looked up. A root that
            // is not a ConstraintLayout fails here with ClassCastException.
            ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

            id = R.id.camera_switch_button;
            // The search covers views below the root, not the root itself. A view that has this ID
            // but is of another type fails at the cast and never reaches the null check.
            ImageButton cameraSwitchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (cameraSwitchButton == null) {
                break missingId;
            }

            id = R.id.camera_torch_button;
            ImageButton cameraTorchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (cameraTorchButton == null) {
                break missingId;
            }

            id = R.id.camera_ui_container;
            ConstraintLayout cameraUiContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cameraUiContainer == null) {
                break missingId;
            }

            id = R.id.image_capture_button;
            ImageButton imageCaptureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageCaptureButton == null) {
                break missingId;
            }

            id = R.id.record_duration;
            Chronometer recordDuration = (Chronometer) ViewBindings.findChildViewById(rootView, id);
            if (recordDuration == null) {
                break missingId;
            }

            id = R.id.video_capture_button;
            ImageButton videoCaptureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (videoCaptureButton == null) {
                break missingId;
            }

            id = R.id.view_finder;
            PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded.
            return new FragmentCameraXBinding((ConstraintLayout) rootView, cameraContainer,
                    cameraSwitchButton, cameraTorchButton, cameraUiContainer, imageCaptureButton,
                    recordDuration, videoCaptureButton, viewFinder);
        }
        // Lookups run in field order, so only the first missing ID is reported. For example, a
        // layout lacking both record_duration and view_finder reports record_duration.
        // getResourceName turns the integer ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentCameraXBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCameraXBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params, then added by hand when
        // requested. If attachToParent is true and the parent is null, addView fails.
        View root = inflater.inflate(R.layout.fragment_camera_x, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
