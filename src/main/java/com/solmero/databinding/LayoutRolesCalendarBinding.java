/*
 * Binds the layout_roles_calendar content, which is inflated straight into a parent the caller
 * supplies rather than into a root of its own. The parent therefore serves as the binding's root.
 * inflate adds the layout's views to it and then passes the parent to bind, which finds
 * fling_cover, ivScrollLeft, ivScrollRight, ivThreeDot, tvMonthAndYear and week_view_pager inside
 * it. There is no one-argument inflate, so this layout cannot be created detached.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.SafeTouchViewPager;

import java.util.Objects;

public final class LayoutRolesCalendarBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view the caller hands to bind, not a container
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View flingCover;

  @NonNull
  public final ImageView ivScrollLeft;

  @NonNull
  public final ImageView ivScrollRight;

  @NonNull
  public final ImageView ivThreeDot;

  @NonNull
  public final TextView tvMonthAndYear;

  @NonNull
  public final SafeTouchViewPager weekViewPager;

  private LayoutRolesCalendarBinding(@NonNull View rootView, @NonNull View flingCover,
      @NonNull ImageView ivScrollLeft, @NonNull ImageView ivScrollRight,
      @NonNull ImageView ivThreeDot, @NonNull TextView tvMonthAndYear,
      @NonNull SafeTouchViewPager weekViewPager) {
    this.rootView = rootView;
    this.flingCover = flingCover;
    this.ivScrollLeft = ivScrollLeft;
    this.ivScrollRight = ivScrollRight;
    this.ivThreeDot = ivThreeDot;
    this.tvMonthAndYear = tvMonthAndYear;
    this.weekViewPager = weekViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRolesCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument LayoutInflater.inflate attaches the views to a non-null root, so a null
    // parent is rejected before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this overload attaches the inflated views to parent and returns
    // parent, so the return value is ignored.
    inflater.inflate(R.layout.layout_roles_calendar, parent);
    // bind searches the whole of parent, so if parent already held views with these IDs, an
    // earlier child's match is returned before the new views are reached.
    return bind(parent);
  }

  @NonNull
  public static LayoutRolesCalendarBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.fling_cover;
      View flingCover = ViewBindings.findChildViewById(rootView, id);
      if (flingCover == null) {
        break missingId;
      }

      id = R.id.ivScrollLeft;
      ImageView ivScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollLeft == null) {
        break missingId;
      }

      id = R.id.ivScrollRight;
      ImageView ivScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollRight == null) {
        break missingId;
      }

      id = R.id.ivThreeDot;
      ImageView ivThreeDot = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeDot == null) {
        break missingId;
      }

      id = R.id.tvMonthAndYear;
      TextView tvMonthAndYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthAndYear == null) {
        break missingId;
      }

      id = R.id.week_view_pager;
      // The view with week_view_pager must be a SafeTouchViewPager or a subclass, or this
      // assignment throws ClassCastException.
      SafeTouchViewPager weekViewPager = ViewBindings.findChildViewById(rootView, id);
      if (weekViewPager == null) {
        break missingId;
      }

      // rootView is passed uncast, so bind accepts any View type as the root.
      return new LayoutRolesCalendarBinding(rootView, flingCover, ivScrollLeft, ivScrollRight,
          ivThreeDot, tvMonthAndYear, weekViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
