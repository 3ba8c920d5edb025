/*
 * Gives typed access to the view_send_audio layout: a RelativeLayout root with a single play/pause
 * ImageView found by ID. inflate builds the view tree from the layout resource and passes it to
 * bind. bind either returns the binding or throws an exception naming the missing child.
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

public final class ViewSendAudioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView       audioPlayPause;

    private ViewSendAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioPlayPause) {
        this.rootView = rootView;
        this.audioPlayPause = audioPlayPause;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendAudioBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes layout parameters; parent must be non-null
        // when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.view_send_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendAudioBinding bind(@NonNull View rootView) {
        // Holds the ID being searched so the code after the block can name it when the lookup
        // fails.
        int id;
        missingId: {
            id = R.id.audio_play_pause;
            // Searches only the descendants of rootView; a null result means the layout lacks this
            // ID and triggers the break.
            ImageView audioPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (audioPlayPause == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewSendAudioBinding((RelativeLayout) rootView, audioPlayPause);
        }
        // Reached only via the break; getResourceName gives the package:type/entry form of the ID
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
