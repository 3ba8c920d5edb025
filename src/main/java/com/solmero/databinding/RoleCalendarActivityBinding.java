/*
 * Binds the role_calendar_activity layout, a CoordinatorLayout root holding a
 * FragmentContainerView and a MaterialToolbar, and hands both out as typed fields. Either inflate
 * overload builds the view and passes it to bind. bind requires both children and otherwise fails
 * with the missing resource name.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class RoleCalendarActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Only the container view's reference is held; nothing in this class places a fragment into it.
   */
  @NonNull
  public final FragmentContainerView roleCalendarFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private RoleCalendarActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView roleCalendarFragment, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.roleCalendarFragment = roleCalendarFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleCalendarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleCalendarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attaching is the separate addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.role_calendar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleCalendarActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // role_calendar_fragment is checked before toolbar, so when both are absent the message names
    // role_calendar_fragment.
    missingId: {
      id = R.id.role_calendar_fragment;
      FragmentContainerView roleCalendarFragment = ViewBindings.findChildViewById(rootView, id);
      if (roleCalendarFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes last: a root that is not a CoordinatorLayout throws ClassCastException only
      // after both lookups succeed.
      return new RoleCalendarActivityBinding((CoordinatorLayout) rootView, roleCalendarFragment,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
