/*
 * Builds a typed handle on the select_from layout: an AvatarView, a display-name text, a
 * RadioButton and a roles text under a ConstraintLayout root. inflate creates the views and passes
 * the root to bind. bind finds the four children by id and only builds a binding when all of them
 * are present. Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class SelectFromBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView selectFromAvatarView;

  @NonNull
  public final TextView selectFromDisplayname;

  @NonNull
  public final RadioButton selectFromRadiobutton;

  @NonNull
  public final TextView tagForRoles;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private SelectFromBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView selectFromAvatarView, @NonNull TextView selectFromDisplayname,
      @NonNull RadioButton selectFromRadiobutton, @NonNull TextView tagForRoles) {
    this.rootView = rootView;
    this.selectFromAvatarView = selectFromAvatarView;
    this.selectFromDisplayname = selectFromDisplayname;
    this.selectFromRadiobutton = selectFromRadiobutton;
    this.tagForRoles = tagForRoles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params for the root, with attaching left to the check
    // below.
    View root = inflater.inflate(R.layout.select_from, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFromBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // select_from_avatar_view must hold an AvatarView. The lookup's result is cast on
      // assignment, so another view class there throws ClassCastException rather than the
      // missing-view error.
      id = R.id.select_from_avatar_view;
      AvatarView selectFromAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (selectFromAvatarView == null) {
        break missingId;
      }

      id = R.id.select_from_displayname;
      TextView selectFromDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (selectFromDisplayname == null) {
        break missingId;
      }

      id = R.id.select_from_radiobutton;
      RadioButton selectFromRadiobutton = ViewBindings.findChildViewById(rootView, id);
      if (selectFromRadiobutton == null) {
        break missingId;
      }

      id = R.id.tagForRoles;
      TextView tagForRoles = ViewBindings.findChildViewById(rootView, id);
      if (tagForRoles == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a ConstraintLayout for this cast.
      return new SelectFromBinding((ConstraintLayout) rootView, selectFromAvatarView,
          selectFromDisplayname, selectFromRadiobutton, tagForRoles);
    }
    // id holds the id of the lookup that failed, because each id is assigned before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
