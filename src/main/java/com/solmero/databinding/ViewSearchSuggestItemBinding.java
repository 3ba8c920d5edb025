/*
 * Gives typed access to the four identified children of the view_search_suggest_item layout: an
 * avatar, a selection image and two text views under a ConstraintLayout root. inflate builds the
 * tree from the layout resource and hands it to bind. bind looks up each child by ID and returns a
 * binding only when all four are found. Otherwise it throws an exception naming the first ID it
 * could not find. Once construction succeeds, the four child fields are final and non-null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewSearchSuggestItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView        suggestedAvatarHolder;

    @NonNull
    public final ImageView         suggestedMemberSelected;

    @NonNull
    public final TextView          suggestedParticipantDisplayName;

    @NonNull
    public final TextView          suggestedParticipantTag;

    private ViewSearchSuggestItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView suggestedAvatarHolder,
            @NonNull ImageView suggestedMemberSelected,
            @NonNull TextView suggestedParticipantDisplayName,
            @NonNull TextView suggestedParticipantTag) {
        this.rootView = rootView;
        this.suggestedAvatarHolder = suggestedAvatarHolder;
        this.suggestedMemberSelected = suggestedMemberSelected;
        this.suggestedParticipantDisplayName = suggestedParticipantDisplayName;
        this.suggestedParticipantTag = suggestedParticipantTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML have no container to
        // resolve against, so prefer the three-argument form when the target parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSearchSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout parameters because attachToRoot is false;
        // the explicit addView below does the attaching, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_search_suggest_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSearchSuggestItemBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just returned null.
        int id;
        // Each step sets id before searching and breaks out of this block on a null result, so the
        // return inside is reached only when all four lookups succeed. The order of the lookups
        // decides which ID is reported when several are absent; for example, with both the avatar
        // and the tag missing, the avatar's ID is named.
        missingId: {
            id = R.id.suggestedAvatarHolder;
            // findChildViewById searches the descendants of rootView; null means the inflated
            // layout has no view with this ID.
            AvatarView suggestedAvatarHolder = ViewBindings.findChildViewById(rootView, id);
            if (suggestedAvatarHolder == null) {
                break missingId;
            }

            id = R.id.suggestedMemberSelected;
            ImageView suggestedMemberSelected = ViewBindings.findChildViewById(rootView, id);
            if (suggestedMemberSelected == null) {
                break missingId;
            }

            id = R.id.suggestedParticipantDisplayName;
            TextView suggestedParticipantDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (suggestedParticipantDisplayName == null) {
                break missingId;
            }

            id = R.id.suggestedParticipantTag;
            TextView suggestedParticipantTag = ViewBindings.findChildViewById(rootView, id);
            if (suggestedParticipantTag == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ViewSearchSuggestItemBinding((ConstraintLayout) rootView,
                    suggestedAvatarHolder, suggestedMemberSelected, suggestedParticipantDisplayName,
                    suggestedParticipantTag);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
