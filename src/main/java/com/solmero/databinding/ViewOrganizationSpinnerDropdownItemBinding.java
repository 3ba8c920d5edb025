/*
 * Binds the view_organization_spinner_dropdown_item layout, a LinearLayout root with one required
 * TextView, org_spinner_text. inflate builds the tree and calls bind, which returns a binding
 * holding both views or throws an exception naming org_spinner_text when it is absent.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewOrganizationSpinnerDropdownItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Non-null in every instance, since the constructor is private and bind calls it only after
     * this view was found.
     */
    @NonNull
    public final TextView orgSpinnerText;

    private ViewOrganizationSpinnerDropdownItemBinding(@NonNull LinearLayout root,
            @NonNull TextView orgSpinnerText) {
        this.root = root;
        this.orgSpinnerText = orgSpinnerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewOrganizationSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOrganizationSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root;
        // The inflater does not attach; addView below does so only on request, and then parent
        // must be non-null.
        root = inflater.inflate(R.layout.view_organization_spinner_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrganizationSpinnerDropdownItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the block still follows the labelled-break pattern: id is set first
        // so the throw below can name it.
        missingId: {
            id = R.id.org_spinner_text;
            TextView orgSpinnerText = ViewBindings.findChildViewById(rootView, id);
            if (orgSpinnerText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new ViewOrganizationSpinnerDropdownItemBinding((LinearLayout) rootView, orgSpinnerText);
        }
        // Reachable only after the break, so id here is always org_spinner_text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
