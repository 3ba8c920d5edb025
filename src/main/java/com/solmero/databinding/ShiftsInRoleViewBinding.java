/*
 * Wraps the shifts_in_role_view layout, giving direct typed access to five TextViews and one
 * AvatarView under a ConstraintLayout root. inflate creates the hierarchy from the layout and
 * passes it to bind, and bind alone serves views that are already inflated. bind checks the six
 * ids in a fixed order and either returns a fully populated binding or throws, so a binding never
 * holds a null view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ShiftsInRoleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shiftDate;

  @NonNull
  public final TextView shiftDateLast;

  @NonNull
  public final TextView shiftDisplayName;

  @NonNull
  public final TextView shiftHourHeader;

  @NonNull
  public final TextView shiftHourSubHeader;

  /**
   * Assigning the lookup result to AvatarView in bind throws ClassCastException if the view with
   * this id is a different class.
   */
  @NonNull
  public final AvatarView shiftRoleAvatar;

  private ShiftsInRoleViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shiftDate,
      @NonNull TextView shiftDateLast, @NonNull TextView shiftDisplayName,
      @NonNull TextView shiftHourHeader, @NonNull TextView shiftHourSubHeader,
      @NonNull AvatarView shiftRoleAvatar) {
    this.rootView = rootView;
    this.shiftDate = shiftDate;
    this.shiftDateLast = shiftDateLast;
    this.shiftDisplayName = shiftDisplayName;
    this.shiftHourHeader = shiftHourHeader;
    this.shiftHourSubHeader = shiftHourSubHeader;
    this.shiftRoleAvatar = shiftRoleAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsInRoleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent-derived layout
    // params. Use the three-argument overload when those parameters matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftsInRoleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is added to it afterward only when
    // attachToParent is true, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.shifts_in_role_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftsInRoleViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.shift_date;
      TextView shiftDate = ViewBindings.findChildViewById(rootView, id);
      if (shiftDate == null) {
        break missingId;
      }

      id = R.id.shift_date_last;
      TextView shiftDateLast = ViewBindings.findChildViewById(rootView, id);
      if (shiftDateLast == null) {
        break missingId;
      }

      id = R.id.shift_display_name;
      TextView shiftDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (shiftDisplayName == null) {
        break missingId;
      }

      id = R.id.shift_hour_header;
      TextView shiftHourHeader = ViewBindings.findChildViewById(rootView, id);
      if (shiftHourHeader == null) {
        break missingId;
      }

      id = R.id.shift_hour_sub_header;
      TextView shiftHourSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (shiftHourSubHeader == null) {
        break missingId;
      }

      id = R.id.shift_role_avatar;
      AvatarView shiftRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shiftRoleAvatar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      return new ShiftsInRoleViewBinding((ConstraintLayout) rootView, shiftDate, shiftDateLast,
          shiftDisplayName, shiftHourHeader, shiftHourSubHeader, shiftRoleAvatar);
    }
    // Example: if shift_hour_header is absent, id holds R.id.shift_hour_header here, and the
    // message names that entry even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
