/*
 * Binds the clinical alert history layout, rooted at a CoordinatorLayout, to a toolbar, a
 * RecyclerView, a progress bar and a ViewStub for the empty state. Either inflate overload
 * produces the tree and passes it to bind. bind resolves the four ids in a fixed order, stops at
 * the first absent one and otherwise calls the private constructor.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class ActivityClinicalAlertHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This holds the stub itself. When the stub is inflated, the platform replaces it in the
   * hierarchy, so from then on this field points at a view outside the tree, and the inflated
   * content comes from the View that inflate returns.
   */
  @NonNull
  public final ViewStub emptyAlertsViewStub;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityClinicalAlertHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewStub emptyAlertsViewStub, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emptyAlertsViewStub = emptyAlertsViewStub;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicalAlertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicalAlertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, and attaching is left to the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clinical_alert_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicalAlertHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup jumps to the error code with id still set to that lookup. For example, with
    // both progressBar and toolbar missing, progressBar is checked first and is named.
    missingId: {
      id = R.id.empty_alerts_view_stub;
      ViewStub emptyAlertsViewStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsViewStub == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityClinicalAlertHistoryBinding((CoordinatorLayout) rootView,
          emptyAlertsViewStub, progressBar, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
