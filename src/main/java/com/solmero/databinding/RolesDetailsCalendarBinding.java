/*
 * Binds the roles_details_calendar layout: a RelativeLayout root holding a progress bar, a
 * network-error block, a card, a RolesCalendar and a ShiftsView. The network-error block is bound
 * through its own NetworkErrorTapToRetryLayoutBinding, so this binding holds another binding
 * rather than a plain view for it. inflate builds the tree and hands it to bind, which resolves
 * each child by id and fails on the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.roles.calendar.RolesCalendar;
import com.solmero.roles.calendar.shifts.ShiftsView;

public final class RolesDetailsCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Nested binding for the error block, built in bind from the view with id rlNoNetworkError; that
   * block's own children are reached through this object.
   */
  @NonNull
  public final NetworkErrorTapToRetryLayoutBinding rlNoNetworkError;

  @NonNull
  public final CardView roleCalendarCard;

  @NonNull
  public final RolesCalendar rolesCalendar;

  @NonNull
  public final ShiftsView shiftsView;

  private RolesDetailsCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress,
      @NonNull NetworkErrorTapToRetryLayoutBinding rlNoNetworkError,
      @NonNull CardView roleCalendarCard, @NonNull RolesCalendar rolesCalendar,
      @NonNull ShiftsView shiftsView) {
    this.rootView = rootView;
    this.progress = progress;
    this.rlNoNetworkError = rlNoNetworkError;
    this.roleCalendarCard = roleCalendarCard;
    this.rolesCalendar = rolesCalendar;
    this.shiftsView = shiftsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RolesDetailsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RolesDetailsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The addView below attaches the view when
    // requested, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.roles_details_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RolesDetailsCalendarBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlNoNetworkError;
      // Looked up as a plain View because it is wrapped by another binding on the next step rather
      // than used by type here.
      View rlNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetworkError == null) {
        break missingId;
      }
      // The nested bind runs outside this method's missing-id path. Anything it throws propagates
      // directly, and the card, calendar and shifts lookups after it are not reached.
      NetworkErrorTapToRetryLayoutBinding binding_rlNoNetworkError = NetworkErrorTapToRetryLayoutBinding.bind(rlNoNetworkError);

      id = R.id.role_calendar_card;
      CardView roleCalendarCard = ViewBindings.findChildViewById(rootView, id);
      if (roleCalendarCard == null) {
        break missingId;
      }

      id = R.id.rolesCalendar;
      RolesCalendar rolesCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rolesCalendar == null) {
        break missingId;
      }

      id = R.id.shifts_view;
      ShiftsView shiftsView = ViewBindings.findChildViewById(rootView, id);
      if (shiftsView == null) {
        break missingId;
      }

      // Reached only after all five children and the nested binding resolved; the RelativeLayout
      // cast is the last step that can fail.
      return new RolesDetailsCalendarBinding((RelativeLayout) rootView, progress,
          binding_rlNoNetworkError, roleCalendarCard, rolesCalendar, shiftsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
