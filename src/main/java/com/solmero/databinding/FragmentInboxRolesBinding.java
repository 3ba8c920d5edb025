/*
 * Gives typed access to the views of the fragment_inbox_roles layout, replacing repeated id
 * lookups. Both inflate overloads end in bind. bind resolves eleven descendant views by id in a
 * fixed order and passes them, with the RelativeLayout root, to the private constructor. An
 * instance exists only when every one of those views was found; otherwise bind throws, naming the
 * first missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgePill;

public final class FragmentInboxRolesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadBadgePill allRolesPill;

  @NonNull
  public final UnreadBadgePill calendarPill;

  /**
   * Holds the stub found at bind time; ViewStub.inflate swaps the stub out of its parent, so this
   * field keeps pointing at the stub rather than at whatever it inflates into.
   */
  @NonNull
  public final ViewStub emptyStateViewStub;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final UnreadBadgePill onDutyPill;

  @NonNull
  public final LinearLayout pillsArea;

  @NonNull
  public final ViewStub rlNoNetworkError;

  @NonNull
  public final FrameLayout rolesTabFragmentHolder;

  @NonNull
  public final UnreadBadgePill savedPill;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private so that bind is the only caller, which is what keeps every non-null field actually
   * non-null.
   */
  private FragmentInboxRolesBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadBadgePill allRolesPill, @NonNull UnreadBadgePill calendarPill,
      @NonNull ViewStub emptyStateViewStub, @NonNull HorizontalScrollView hsvTabs,
      @NonNull RecyclerView mRecyclerView, @NonNull UnreadBadgePill onDutyPill,
      @NonNull LinearLayout pillsArea, @NonNull ViewStub rlNoNetworkError,
      @NonNull FrameLayout rolesTabFragmentHolder, @NonNull UnreadBadgePill savedPill,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.allRolesPill = allRolesPill;
    this.calendarPill = calendarPill;
    this.emptyStateViewStub = emptyStateViewStub;
    this.hsvTabs = hsvTabs;
    this.mRecyclerView = mRecyclerView;
    this.onDutyPill = onDutyPill;
    this.pillsArea = pillsArea;
    this.rlNoNetworkError = rlNoNetworkError;
    this.rolesTabFragmentHolder = rolesTabFragmentHolder;
    this.savedPill = savedPill;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxRolesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build LayoutParams for the root, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxRolesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent build the root's LayoutParams while still
    // returning the layout's own root; attaching inside inflate would return parent instead and
    // break the cast in bind.
    View root = inflater.inflate(R.layout.fragment_inbox_roles, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; root is
      // appended after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxRolesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the view that was
    // missing and skips the return. Order decides the report: with calendar_pill and saved_pill
    // both absent, the break happens at calendar_pill and only that name reaches the message.
    missingId: {
      id = R.id.all_roles_pill;
      UnreadBadgePill allRolesPill = ViewBindings.findChildViewById(rootView, id);
      if (allRolesPill == null) {
        break missingId;
      }

      id = R.id.calendar_pill;
      UnreadBadgePill calendarPill = ViewBindings.findChildViewById(rootView, id);
      if (calendarPill == null) {
        break missingId;
      }

      id = R.id.emptyStateViewStub;
      ViewStub emptyStateViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewStub == null) {
        break missingId;
      }

      id = R.id.hsvTabs;
      HorizontalScrollView hsvTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.on_duty_pill;
      UnreadBadgePill onDutyPill = ViewBindings.findChildViewById(rootView, id);
      if (onDutyPill == null) {
        break missingId;
      }

      id = R.id.pills_area;
      LinearLayout pillsArea = ViewBindings.findChildViewById(rootView, id);
      if (pillsArea == null) {
        break missingId;
      }

      id = R.id.rlNoNetworkError;
      ViewStub rlNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetworkError == null) {
        break missingId;
      }

      id = R.id.rolesTabFragmentHolder;
      FrameLayout rolesTabFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (rolesTabFragmentHolder == null) {
        break missingId;
      }

      id = R.id.saved_pill;
      UnreadBadgePill savedPill = ViewBindings.findChildViewById(rootView, id);
      if (savedPill == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast limits bind to RelativeLayout roots, such as those from the inflate overloads;
      // any other root type throws ClassCastException.
      return new FragmentInboxRolesBinding((RelativeLayout) rootView, allRolesPill, calendarPill,
          emptyStateViewStub, hsvTabs, mRecyclerView, onDutyPill, pillsArea, rlNoNetworkError,
          rolesTabFragmentHolder, savedPill, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind's result never needs a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
