/*
 * Maps the fragment_inbox_teams layout onto eight typed fields under a ConstraintLayout root.
 * inflate creates the view tree and delegates to bind. bind checks each required id in declaration
 * order and fails fast on the first absent one. A successful bind therefore yields a binding in
 * which every field refers to a live view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgePill;

public final class FragmentInboxTeamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnreadBadgePill all;

  /**
   * Typed as ConstraintLayout here, not LinearLayout as in the other inbox bindings, so code
   * shared across the inbox screens cannot treat pillsArea uniformly.
   */
  @NonNull
  public final ConstraintLayout pillsArea;

  @NonNull
  public final HorizontalScrollView pillsScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the stub itself; once ViewStub.inflate runs, the stub is no longer in the hierarchy.
   */
  @NonNull
  public final ViewStub rlNoNetworkError;

  @NonNull
  public final UnreadBadgePill saved;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final UnreadBadgePill teamsImIn;

  private FragmentInboxTeamsBinding(@NonNull ConstraintLayout rootView, @NonNull UnreadBadgePill all,
      @NonNull ConstraintLayout pillsArea, @NonNull HorizontalScrollView pillsScrollView,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub rlNoNetworkError,
      @NonNull UnreadBadgePill saved, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull UnreadBadgePill teamsImIn) {
    this.rootView = rootView;
    this.all = all;
    this.pillsArea = pillsArea;
    this.pillsScrollView = pillsScrollView;
    this.recyclerView = recyclerView;
    this.rlNoNetworkError = rlNoNetworkError;
    this.saved = saved;
    this.swipeRefresh = swipeRefresh;
    this.teamsImIn = teamsImIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_inbox_teams, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxTeamsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the check currently running, so breaking out leaves the failing id
    // ready for the error message.
    missingId: {
      id = R.id.all;
      // If a view with this id has another class, the implicit cast to UnreadBadgePill throws
      // ClassCastException.
      UnreadBadgePill all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.pills_area;
      ConstraintLayout pillsArea = ViewBindings.findChildViewById(rootView, id);
      if (pillsArea == null) {
        break missingId;
      }

      id = R.id.pills_scroll_view;
      HorizontalScrollView pillsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pillsScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlNoNetworkError;
      ViewStub rlNoNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (rlNoNetworkError == null) {
        break missingId;
      }

      id = R.id.saved;
      UnreadBadgePill saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.teams_im_in;
      UnreadBadgePill teamsImIn = ViewBindings.findChildViewById(rootView, id);
      if (teamsImIn == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout is rejected here by ClassCastException.
      return new FragmentInboxTeamsBinding((ConstraintLayout) rootView, all, pillsArea,
          pillsScrollView, recyclerView, rlNoNetworkError, saved, swipeRefresh, teamsImIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its resource name as a NullPointerException; bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
