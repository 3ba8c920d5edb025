/*
 * Binds the shifts_in_user_view layout, exposing seven child views of a ConstraintLayout root: a
 * plain View and six TextViews. inflate builds the hierarchy from the layout and delegates to
 * bind, which resolves every id before the private constructor stores them in final fields.
 * Because bind throws on the first absent id, callers either receive a binding where every field
 * is non-null or no binding at all.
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

public final class ShiftsInUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class at this id, and callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View roleCircle;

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

  @NonNull
  public final TextView shiftRoleTag;

  private ShiftsInUserViewBinding(@NonNull ConstraintLayout rootView, @NonNull View roleCircle,
      @NonNull TextView shiftDate, @NonNull TextView shiftDateLast,
      @NonNull TextView shiftDisplayName, @NonNull TextView shiftHourHeader,
      @NonNull TextView shiftHourSubHeader, @NonNull TextView shiftRoleTag) {
    this.rootView = rootView;
    this.roleCircle = roleCircle;
    this.shiftDate = shiftDate;
    this.shiftDateLast = shiftDateLast;
    this.shiftDisplayName = shiftDisplayName;
    this.shiftHourHeader = shiftHourHeader;
    this.shiftHourSubHeader = shiftHourSubHeader;
    this.shiftRoleTag = shiftRoleTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiftsInUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root is detached and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiftsInUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only shapes layout params. The
    // explicit addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.shifts_in_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiftsInUserViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order starting here. The order decides which id is reported
      // when several are absent, not whether bind fails.
      id = R.id.role_circle;
      View roleCircle = ViewBindings.findChildViewById(rootView, id);
      if (roleCircle == null) {
        break missingId;
      }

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

      id = R.id.shift_role_tag;
      TextView shiftRoleTag = ViewBindings.findChildViewById(rootView, id);
      if (shiftRoleTag == null) {
        break missingId;
      }

      return new ShiftsInUserViewBinding((ConstraintLayout) rootView, roleCircle, shiftDate,
          shiftDateLast, shiftDisplayName, shiftHourHeader, shiftHourSubHeader, shiftRoleTag);
    }
    // getResourceName returns the package-qualified name, in package:type/entry form, for the id
    // where the chain stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
