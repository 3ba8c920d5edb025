/*
 * Binds the view_nurse_call_alert_show_history layout, whose root is a single AppCompatButton, so
 * there are no child lookups. bind checks for null, casts, and keeps the button for getRoot.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewNurseCallAlertShowHistoryBinding implements ViewBinding {
    @NonNull
    private final AppCompatButton root;

    private ViewNurseCallAlertShowHistoryBinding(@NonNull AppCompatButton root) {
        this.root = root;
    }

    @NonNull
    public static ViewNurseCallAlertShowHistoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // ClassCastException results if the view is not an AppCompatButton or a subclass of it.
        return new ViewNurseCallAlertShowHistoryBinding((AppCompatButton) rootView);
    }

    @NonNull
    public static ViewNurseCallAlertShowHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNurseCallAlertShowHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root;
        // Inflates against parent for layout parameters but does not attach; attachment happens in
        // the next step only when requested, and then parent must not be null.
        root = inflater.inflate(R.layout.view_nurse_call_alert_show_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return root;
    }
}
