/*
 * Holds typed references to the views of the view_profile_patient_group layout: a group avatar,
 * three text views, a divider and three guidelines inside a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind, and bind can also be called on a view already inflated
 * elsewhere. bind looks up each child in a fixed order, builds the binding only when all eight are
 * found, and otherwise throws with the resource name of the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewProfilePatientGroupBinding implements ViewBinding {
  /**
   * The group view's root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final View divider;

  @NonNull
  public final AvatarView groupAvatar;

  @NonNull
  public final TextView groupMembers;

  @NonNull
  public final TextView groupName;

  /**
   * The three guidelines are ConstraintLayout helpers, yet bind requires them like the visible
   * views, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Private, so instances come only from bind after every reference has been checked for null; the
   * arguments are stored as given.
   */
  private ViewProfilePatientGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createdBy, @NonNull View divider, @NonNull AvatarView groupAvatar,
      @NonNull TextView groupMembers, @NonNull TextView groupName,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight) {
    this.rootView = rootView;
    this.createdBy = createdBy;
    this.divider = divider;
    this.groupAvatar = groupAvatar;
    this.groupMembers = groupMembers;
    this.groupName = groupName;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePatientGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so it returns the layout's own root, not parent, which is the view
   * bind must search; attachToParent true needs a non-null parent because addView is then called
   * on it.
   */
  @NonNull
  public static ViewProfilePatientGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_patient_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching and leaves the labeled block at the first null, so later
   * lookups never run. For example, if group_name is absent, created_by, divider, group_avatar and
   * group_members are found, id becomes R.id.group_name, and the break skips the three guideline
   * lookups and construction.
   */
  @NonNull
  public static ViewProfilePatientGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.created_by;
      TextView createdBy = ViewBindings.findChildViewById(rootView, id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      AvatarView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_members;
      TextView groupMembers = ViewBindings.findChildViewById(rootView, id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewProfilePatientGroupBinding((ConstraintLayout) rootView, createdBy, divider,
          groupAvatar, groupMembers, groupName, guidelineBottom, guidelineLeft, guidelineRight);
    }
    // Reached only through a break, so id is the first missing id in lookup order; getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
