/*
 * Binds a calendar day cell whose views are inflated straight into a parent the caller supplies,
 * so that parent becomes the binding's root. It exposes the date container, the roles-on-duty
 * container and the date and day text views. There is only one inflate overload because a parent
 * is mandatory.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class CalendarDayCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llDateContainer;

  @NonNull
  public final LinearLayout llRolesOnDuty;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private CalendarDayCellBinding(@NonNull View rootView, @NonNull LinearLayout llDateContainer,
      @NonNull LinearLayout llRolesOnDuty, @NonNull TextView tvDate, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.llDateContainer = llDateContainer;
    this.llRolesOnDuty = llRolesOnDuty;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null: the layout's views are added directly to it, and it serves as the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so there is no separate
    // addView step here, unlike layouts that have their own root.
    inflater.inflate(R.layout.calendar_day_cell, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarDayCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llDateContainer;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.llRolesOnDuty;
      LinearLayout llRolesOnDuty = ViewBindings.findChildViewById(rootView, id);
      if (llRolesOnDuty == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so bind works on any parent type that
      // contains these four ids.
      return new CalendarDayCellBinding(rootView, llDateContainer, llRolesOnDuty, tvDate, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
