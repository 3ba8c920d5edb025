/*
 * Binds the fragment_inbox_scheduling layout to nine typed view fields under a RelativeLayout
 * root. inflate always builds the hierarchy detached and then hands it to bind. bind looks up each
 * required view in turn and constructs the binding only if none is missing. Callers reach the
 * hierarchy through getRoot and the public final fields.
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

public final class FragmentInboxSchedulingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This ViewStub and errorScheduleView stay stub references after inflation, because
   * ViewStub.inflate removes the stub from the hierarchy and puts the inflated view in its place.
   */
  @NonNull
  public final ViewStub emptyScheduleView;

  @NonNull
  public final ViewStub errorScheduleView;

  @NonNull
  public final UnreadBadgePill historyPill;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final LinearLayout pillsArea;

  @NonNull
  public final UnreadBadgePill queuePill;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout schedulingTabFragmentHolder;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentInboxSchedulingBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyScheduleView, @NonNull ViewStub errorScheduleView,
      @NonNull UnreadBadgePill historyPill, @NonNull HorizontalScrollView hsvTabs,
      @NonNull LinearLayout pillsArea, @NonNull UnreadBadgePill queuePill,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout schedulingTabFragmentHolder,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyScheduleView = emptyScheduleView;
    this.errorScheduleView = errorScheduleView;
    this.historyPill = historyPill;
    this.hsvTabs = hsvTabs;
    this.pillsArea = pillsArea;
    this.queuePill = queuePill;
    this.recyclerView = recyclerView;
    this.schedulingTabFragmentHolder = schedulingTabFragmentHolder;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent LayoutParams; the caller is expected to add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that the returned view is the layout root and not parent; parent
    // is still used to generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_inbox_scheduling, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, so that
      // combination is not valid.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxSchedulingBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error path, with id still set to the
    // last id tried. Example: if error_schedule_view and queue_pill are both absent, the message
    // names error_schedule_view, since it is checked second.
    missingId: {
      id = R.id.empty_schedule_view;
      // The result is cast to the variable's declared type; a view with this id but a different
      // class throws ClassCastException instead of being skipped.
      ViewStub emptyScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (emptyScheduleView == null) {
        break missingId;
      }

      id = R.id.error_schedule_view;
      ViewStub errorScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (errorScheduleView == null) {
        break missingId;
      }

      id = R.id.history_pill;
      UnreadBadgePill historyPill = ViewBindings.findChildViewById(rootView, id);
      if (historyPill == null) {
        break missingId;
      }

      id = R.id.hsv_tabs;
      HorizontalScrollView hsvTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.pills_area;
      LinearLayout pillsArea = ViewBindings.findChildViewById(rootView, id);
      if (pillsArea == null) {
        break missingId;
      }

      id = R.id.queue_pill;
      UnreadBadgePill queuePill = ViewBindings.findChildViewById(rootView, id);
      if (queuePill == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scheduling_tab_fragment_holder;
      FrameLayout schedulingTabFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (schedulingTabFragmentHolder == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Succeeds only for a RelativeLayout root; any other root type fails the cast.
      return new FragmentInboxSchedulingBinding((RelativeLayout) rootView, emptyScheduleView,
          errorScheduleView, historyPill, hsvTabs, pillsArea, queuePill, recyclerView,
          schedulingTabFragmentHolder, swipeRefreshLayout);
    }
    // Turns the numeric id into its full resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
