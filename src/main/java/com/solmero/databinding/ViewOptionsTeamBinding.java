/*
 * Binds the view_options_team layout, a CardView root with two TextViews. inflate creates the tree
 * and calls bind, which finds profile_card_header and then save_team. bind returns a binding only
 * when both exist and otherwise throws an exception that names the first missing id.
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

public final class ViewOptionsTeamBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView profileCardHeader;

    @NonNull
    public final TextView saveTeam;

    private ViewOptionsTeamBinding(@NonNull CardView root,
            @NonNull TextView profileCardHeader, @NonNull TextView saveTeam) {
        this.root = root;
        this.profileCardHeader = profileCardHeader;
        this.saveTeam = saveTeam;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ViewOptionsTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptionsTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true the addView below attaches, so
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.view_options_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptionsTeamBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; if profile_card_header exists but save_team does not,
        // the break leaves id at save_team and the message names it.
        missingId: {
            id = R.id.profile_card_header;
            TextView profileCardHeader = ViewBindings.findChildViewById(rootView, id);
            if (profileCardHeader == null) {
                break missingId;
            }

            id = R.id.save_team;
            TextView saveTeam = ViewBindings.findChildViewById(rootView, id);
            if (saveTeam == null) {
                break missingId;
            }

            // The cast requires a CardView root; the two fields come from the lookups above, and
            // neither is null at this point.
            return new ViewOptionsTeamBinding((CardView) rootView, profileCardHeader, saveTeam);
        }
        // Only the break path reaches here, so id is always the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
