/*
 * Binds the view_options_card layout: a CardView root holding 23 required child views, namely
 * RelativeLayout containers, the TextViews and ImageViews inside them, two SwitchCompat toggles
 * and a view_profile TextView. inflate builds the tree and hands it to bind, which searches for
 * every child in a fixed order. bind stops at the first child it cannot find and throws an
 * exception that names it. When all are found it passes them with the root to the private
 * constructor, so every public field of a returned binding is non-null and points into the tree
 * that getRoot returns.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewOptionsCardBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    /**
     * Public final fields are read directly by callers; each is assigned once in the constructor
     * and cannot be replaced, though the views they point to stay mutable.
     */
    @NonNull
    public final RelativeLayout addMembersArea;

    @NonNull
    public final TextView addMembersText;

    /**
     * Typed as SwitchCompat, so the view with this id must be a SwitchCompat or a subclass; any
     * other widget type makes bind fail with ClassCastException.
     */
    @NonNull
    public final SwitchCompat deleteOnReadSwitch;

    @NonNull
    public final TextView deleteOnReadText;

    @NonNull
    public final RelativeLayout dorArea;

    @NonNull
    public final RelativeLayout leaveGroupRow;

    @NonNull
    public final ImageView leaveGroupRowIcon;

    @NonNull
    public final TextView leaveGroupRowText;

    @NonNull
    public final RelativeLayout maskedCallingArea;

    @NonNull
    public final TextView maskedCallingTitle;

    @NonNull
    public final RelativeLayout messageLifespanArea;

    @NonNull
    public final TextView messageLifespanText;

    @NonNull
    public final RelativeLayout muteArea;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final SwitchCompat muteSwitch;

    @NonNull
    public final TextView muteText;

    @NonNull
    public final RelativeLayout saveRoleRow;

    @NonNull
    public final ImageView saveRoleRowIcon;

    @NonNull
    public final TextView saveRoleRowText;

    @NonNull
    public final RelativeLayout saveTeamRow;

    @NonNull
    public final ImageView saveTeamRowIcon;

    @NonNull
    public final TextView saveTeamRowText;

    @NonNull
    public final TextView viewProfile;

    /**
     * The constructor is private, so instances come only from bind, which passes no null argument.
     * The parameter order must match the argument order in bind's return statement, because many
     * neighbouring parameters share a type and a swap would still compile.
     */
    private ViewOptionsCardBinding(@NonNull CardView root, @NonNull RelativeLayout addMembersArea,
            @NonNull TextView addMembersText, @NonNull SwitchCompat deleteOnReadSwitch,
            @NonNull TextView deleteOnReadText, @NonNull RelativeLayout dorArea,
            @NonNull RelativeLayout leaveGroupRow, @NonNull ImageView leaveGroupRowIcon,
            @NonNull TextView leaveGroupRowText, @NonNull RelativeLayout maskedCallingArea,
            @NonNull TextView maskedCallingTitle, @NonNull RelativeLayout messageLifespanArea,
            @NonNull TextView messageLifespanText, @NonNull RelativeLayout muteArea,
            @NonNull ImageView muteIcon, @NonNull SwitchCompat muteSwitch,
            @NonNull TextView muteText, @NonNull RelativeLayout saveRoleRow,
            @NonNull ImageView saveRoleRowIcon, @NonNull TextView saveRoleRowText,
            @NonNull RelativeLayout saveTeamRow, @NonNull ImageView saveTeamRowIcon,
            @NonNull TextView saveTeamRowText, @NonNull TextView viewProfile) {
        this.root = root;
        this.addMembersArea = addMembersArea;
        this.addMembersText = addMembersText;
        this.deleteOnReadSwitch = deleteOnReadSwitch;
        this.deleteOnReadText = deleteOnReadText;
        this.dorArea = dorArea;
        this.leaveGroupRow = leaveGroupRow;
        this.leaveGroupRowIcon = leaveGroupRowIcon;
        this.leaveGroupRowText = leaveGroupRowText;
        this.maskedCallingArea = maskedCallingArea;
        this.maskedCallingTitle = maskedCallingTitle;
        this.messageLifespanArea = messageLifespanArea;
        this.messageLifespanText = messageLifespanText;
        this.muteArea = muteArea;
        this.muteIcon = muteIcon;
        this.muteSwitch = muteSwitch;
        this.muteText = muteText;
        this.saveRoleRow = saveRoleRow;
        this.saveRoleRowIcon = saveRoleRowIcon;
        this.saveRoleRowText = saveRoleRowText;
        this.saveTeamRow = saveTeamRow;
        this.saveTeamRowIcon = saveTeamRowIcon;
        this.saveTeamRowText = saveTeamRowText;
        this.viewProfile = viewProfile;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds getRoot() to a container
     * later; without a parent the root's layout parameters from XML are not applied.
     */
    @NonNull
    public static ViewOptionsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOptionsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attachToParent is honoured by the explicit addView
        // below, which needs parent to be non-null when it is true. bind then runs on the tree
        // whether it was attached or not.
        View root = inflater.inflate(R.layout.view_options_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOptionsCardBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block each step sets id before the search, so a break jumps to the
        // throw with id still naming the child that failed; the return at the end of the block
        // skips the throw.
        missingId: {
            id = R.id.add_members_area;
            // findChildViewById searches below rootView, and the assignment casts its generic
            // result; a child with this id but another type throws ClassCastException instead of
            // breaking.
            RelativeLayout addMembersArea = ViewBindings.findChildViewById(rootView, id);
            if (addMembersArea == null) {
                break missingId;
            }

            id = R.id.add_members_text;
            TextView addMembersText = ViewBindings.findChildViewById(rootView, id);
            if (addMembersText == null) {
                break missingId;
            }

            // Lookups continue in declaration order. For example, if add_members_area and
            // add_members_text exist but delete_on_read_switch does not, the error names
            // delete_on_read_switch and none of the 20 later ids are searched.
            id = R.id.delete_on_read_switch;
            SwitchCompat deleteOnReadSwitch = ViewBindings.findChildViewById(rootView, id);
            if (deleteOnReadSwitch == null) {
                break missingId;
            }

            id = R.id.delete_on_read_text;
            TextView deleteOnReadText = ViewBindings.findChildViewById(rootView, id);
            if (deleteOnReadText == null) {
                break missingId;
            }

            id = R.id.dor_area;
            RelativeLayout dorArea = ViewBindings.findChildViewById(rootView, id);
            if (dorArea == null) {
                break missingId;
            }

            id = R.id.leave_group_row;
            RelativeLayout leaveGroupRow = ViewBindings.findChildViewById(rootView, id);
            if (leaveGroupRow == null) {
                break missingId;
            }

            id = R.id.leave_group_row_icon;
            ImageView leaveGroupRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (leaveGroupRowIcon == null) {
                break missingId;
            }

            id = R.id.leave_group_row_text;
            TextView leaveGroupRowText = ViewBindings.findChildViewById(rootView, id);
            if (leaveGroupRowText == null) {
                break missingId;
            }

            id = R.id.masked_calling_area;
            RelativeLayout maskedCallingArea = ViewBindings.findChildViewById(rootView, id);
            if (maskedCallingArea == null) {
                break missingId;
            }

            id = R.id.masked_calling_title;
            TextView maskedCallingTitle = ViewBindings.findChildViewById(rootView, id);
            if (maskedCallingTitle == null) {
                break missingId;
            }

            id = R.id.message_lifespan_area;
            RelativeLayout messageLifespanArea = ViewBindings.findChildViewById(rootView, id);
            if (messageLifespanArea == null) {
                break missingId;
            }

            id = R.id.message_lifespan_text;
            TextView messageLifespanText = ViewBindings.findChildViewById(rootView, id);
            if (messageLifespanText == null) {
                break missingId;
            }

            id = R.id.mute_area;
            RelativeLayout muteArea = ViewBindings.findChildViewById(rootView, id);
            if (muteArea == null) {
                break missingId;
            }

            id = R.id.mute_icon;
            ImageView muteIcon = ViewBindings.findChildViewById(rootView, id);
            if (muteIcon == null) {
                break missingId;
            }

            // This second SwitchCompat lookup has the same type rule as delete_on_read_switch: a
            // view with this id of another type fails the cast.
            id = R.id.mute_switch;
            SwitchCompat muteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (muteSwitch == null) {
                break missingId;
            }

            id = R.id.mute_text;
            TextView muteText = ViewBindings.findChildViewById(rootView, id);
            if (muteText == null) {
                break missingId;
            }

            id = R.id.save_role_row;
            RelativeLayout saveRoleRow = ViewBindings.findChildViewById(rootView, id);
            if (saveRoleRow == null) {
                break missingId;
            }

            id = R.id.save_role_row_icon;
            ImageView saveRoleRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveRoleRowIcon == null) {
                break missingId;
            }

            id = R.id.save_role_row_text;
            TextView saveRoleRowText = ViewBindings.findChildViewById(rootView, id);
            if (saveRoleRowText == null) {
                break missingId;
            }

            id = R.id.save_team_row;
            RelativeLayout saveTeamRow = ViewBindings.findChildViewById(rootView, id);
            if (saveTeamRow == null) {
                break missingId;
            }

            id = R.id.save_team_row_icon;
            ImageView saveTeamRowIcon = ViewBindings.findChildViewById(rootView, id);
            if (saveTeamRowIcon == null) {
                break missingId;
            }

            id = R.id.save_team_row_text;
            TextView saveTeamRowText = ViewBindings.findChildViewById(rootView, id);
            if (saveTeamRowText == null) {
                break missingId;
            }

            // This is the last of the 23 lookups; control reaches the return only when it
            // succeeds.
            id = R.id.view_profile;
            TextView viewProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewProfile == null) {
                break missingId;
            }

            // The cast requires the root to be a CardView; the 23 children are passed in the
            // constructor's parameter order.
            return new ViewOptionsCardBinding((CardView) rootView, addMembersArea, addMembersText,
                    deleteOnReadSwitch, deleteOnReadText, dorArea, leaveGroupRow, leaveGroupRowIcon,
                    leaveGroupRowText, maskedCallingArea, maskedCallingTitle, messageLifespanArea,
                    messageLifespanText, muteArea, muteIcon, muteSwitch, muteText, saveRoleRow,
                    saveRoleRowIcon, saveRoleRowText, saveTeamRow, saveTeamRowIcon, saveTeamRowText,
                    viewProfile);
        }
        // Reached only through a break, so id holds the missing child's id; getResourceName turns
        // it into a readable resource name for the message, which is thrown as a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
