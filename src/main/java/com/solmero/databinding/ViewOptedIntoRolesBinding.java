/*
 * Binds the view_opted_into_roles layout, a CardView root with three TextViews. inflate creates
 * the tree and calls bind, which finds the children in the order role_has_status_away,
 * roles_on_duty_new, roles_on_duty_text. bind either returns a binding with all three or throws
 * for the first one missing, so no binding is ever built with a null field.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewOptedIntoRolesBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView roleHasStatusAway;

    @NonNull
    public final TextView rolesOnDutyNew;

    @NonNull
    public final TextView rolesOnDutyText;

    private ViewOptedIntoRolesBinding(@NonNull CardView root,
            @NonNull TextView roleHasStatusAway, @NonNull TextView rolesOnDutyNew,
            @NonNull TextView rolesOnDutyText) {
        this.root = root;
        this.roleHasStatusAway = roleHasStatusAway;
        this.rolesOnDutyNew = rolesOnDutyNew;
        this.rolesOnDutyText = rolesOnDutyText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewOptedIntoRolesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptedIntoRolesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; addView below does so only when attachToParent is true,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.view_opted_into_roles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptedIntoRolesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so breaking out of this block carries the failing id to
        // the throw below. With role_has_status_away present but roles_on_duty_new absent, the
        // message names roles_on_duty_new and roles_on_duty_text is not searched.
        missingId: {
            id = R.id.role_has_status_away;
            // The generic lookup is assigned to TextView, so a view with this id but another type
            // raises ClassCastException rather than breaking to the missing-id path.
            TextView roleHasStatusAway = ViewBindings.findChildViewById(rootView, id);
            if (roleHasStatusAway == null) {
                break missingId;
            }

            id = R.id.roles_on_duty_new;
            TextView rolesOnDutyNew = ViewBindings.findChildViewById(rootView, id);
            if (rolesOnDutyNew == null) {
                break missingId;
            }

            id = R.id.roles_on_duty_text;
            TextView rolesOnDutyText = ViewBindings.findChildViewById(rootView, id);
            if (rolesOnDutyText == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast requires the root to be a
            // CardView.
            return new ViewOptedIntoRolesBinding((CardView) rootView, roleHasStatusAway, rolesOnDutyNew,
                    rolesOnDutyText);
        }
        // Only the break path reaches here, so id is always the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
