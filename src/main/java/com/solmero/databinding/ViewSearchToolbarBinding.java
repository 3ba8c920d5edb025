/*
 * Gives typed access to the view_search_toolbar layout: a RelativeLayout root holding a
 * clear-button image and a search text field, both found by ID. inflate builds the tree from the
 * resource and delegates to bind. bind returns a binding only when both children exist, and
 * otherwise throws an exception naming the missing one.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewSearchToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView       clearButton;

    @NonNull
    public final EditText        searchEditText;

    private ViewSearchToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clearButton,
            @NonNull EditText searchEditText) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.searchEditText = searchEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the XML root's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout parameters because attachToRoot is false; when
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.view_search_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchToolbarBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the failure path can still read the ID of the lookup
        // that came back null.
        int id;
        missingId: {
            // clearButton is looked up first, so if both views are absent the exception names
            // clearButton.
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a RelativeLayout.
            return new ViewSearchToolbarBinding((RelativeLayout) rootView, clearButton,
                    searchEditText);
        }
        // Only reached through a break; the message carries the resource name rather than the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
