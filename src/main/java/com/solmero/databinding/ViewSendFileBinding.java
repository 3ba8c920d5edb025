/*
 * Gives typed access to the view_send_file layout: a RelativeLayout root holding one TextView for
 * the file name, found by ID. inflate builds the tree from the resource and hands it to bind. bind
 * returns a binding, or throws an exception naming the ID when that TextView is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewSendFileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView        fileName;

    private ViewSendFileBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName) {
        this.rootView = rootView;
        this.fileName = fileName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes from the XML are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSendFileBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout parameters; the addView below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_send_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendFileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the failure path after it can still read which ID
        // was searched.
        int id;
        missingId: {
            id = R.id.file_name;
            // findChildViewById looks among the descendants of rootView and returns null when none
            // has this ID.
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ViewSendFileBinding((RelativeLayout) rootView, fileName);
        }
        // Reached only through the break; the message ends with the resource name of the missing
        // ID, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
