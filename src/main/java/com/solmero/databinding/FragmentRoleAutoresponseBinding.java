/*
 * Gives typed access to the fragment_role_autoresponse layout, whose root is a ConstraintLayout
 * with seven required children: four TextViews, two ImageButtons and one EditText. Both inflate
 * overloads build the tree and delegate to bind, which resolves each child by ID and stops at the
 * first one missing. Only bind calls the private constructor, so every field of an instance is a
 * non-null view from the same tree.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentRoleAutoresponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView addCustomMessageHeader;

  @NonNull
  public final TextView automatedResponseHeader;

  @NonNull
  public final ImageButton checkMark;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView lettersCounter;

  @NonNull
  public final EditText roleCustomMessageAway;

  @NonNull
  public final TextView turnOffAutoresponse;

  private FragmentRoleAutoresponseBinding(@NonNull ConstraintLayout root,
      @NonNull TextView addCustomMessageHeader, @NonNull TextView automatedResponseHeader,
      @NonNull ImageButton checkMark, @NonNull ImageButton close, @NonNull TextView lettersCounter,
      @NonNull EditText roleCustomMessageAway, @NonNull TextView turnOffAutoresponse) {
    this.root = root;
    this.addCustomMessageHeader = addCustomMessageHeader;
    this.automatedResponseHeader = automatedResponseHeader;
    this.checkMark = checkMark;
    this.close = close;
    this.lettersCounter = lettersCounter;
    this.roleCustomMessageAway = roleCustomMessageAway;
    this.turnOffAutoresponse = turnOffAutoresponse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentRoleAutoresponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller places getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleAutoresponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below. attachToParent set to
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_role_autoresponse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleAutoresponseBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it identifies the failing view.
    int id;
    missingId: {
      id = R.id.addCustomMessageHeader;
      TextView addCustomMessageHeader = ViewBindings.findChildViewById(rootView, id);
      if (addCustomMessageHeader == null) {
        break missingId;
      }

      id = R.id.automatedResponseHeader;
      TextView automatedResponseHeader = ViewBindings.findChildViewById(rootView, id);
      if (automatedResponseHeader == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageButton checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // FragmentRolesOptedBinding looks up the same R.id.close. Because each lookup is limited to
      // its own rootView's subtree, the two layouts resolve separate views.
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lettersCounter;
      TextView lettersCounter = ViewBindings.findChildViewById(rootView, id);
      if (lettersCounter == null) {
        break missingId;
      }

      id = R.id.roleCustomMessageAway;
      EditText roleCustomMessageAway = ViewBindings.findChildViewById(rootView, id);
      if (roleCustomMessageAway == null) {
        break missingId;
      }

      id = R.id.turnOffAutoresponse;
      TextView turnOffAutoresponse = ViewBindings.findChildViewById(rootView, id);
      if (turnOffAutoresponse == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout, or the cast throws
      // ClassCastException.
      return new FragmentRoleAutoresponseBinding((ConstraintLayout) rootView, addCustomMessageHeader,
          automatedResponseHeader, checkMark, close, lettersCounter, roleCustomMessageAway,
          turnOffAutoresponse);
    }
    // Only a break reaches this point. If roleCustomMessageAway is absent, every earlier lookup
    // has already succeeded, and the exception names that ID alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
