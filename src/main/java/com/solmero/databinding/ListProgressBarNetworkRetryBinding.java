/*
 * Binds list_progress_bar_network_retry, a RelativeLayout root that holds a progress bar and a
 * nested retry section. bind finds the nested section's root view by ID and hands it to
 * NetworkRetryBinding.bind, so llNoNetworkRetry is a binding object rather than a view. The
 * progress bar is looked up next, and the holder is built only when both steps succeed.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ListProgressBarNetworkRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NetworkRetryBinding llNoNetworkRetry;

  @NonNull
  public final ProgressBar pbList;

  private ListProgressBarNetworkRetryBinding(@NonNull RelativeLayout rootView,
      @NonNull NetworkRetryBinding llNoNetworkRetry, @NonNull ProgressBar pbList) {
    this.rootView = rootView;
    this.llNoNetworkRetry = llNoNetworkRetry;
    this.pbList = pbList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListProgressBarNetworkRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListProgressBarNetworkRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_progress_bar_network_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListProgressBarNetworkRetryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.llNoNetworkRetry;
      View llNoNetworkRetry = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetworkRetry == null) {
        break missingId;
      }
      // Runs before the pbList lookup, so any exception from NetworkRetryBinding.bind is raised
      // before pbList is checked, and it does not go through the missing-ID message below.
      NetworkRetryBinding binding_llNoNetworkRetry = NetworkRetryBinding.bind(llNoNetworkRetry);

      id = R.id.pbList;
      ProgressBar pbList = ViewBindings.findChildViewById(rootView, id);
      if (pbList == null) {
        break missingId;
      }

      return new ListProgressBarNetworkRetryBinding((RelativeLayout) rootView,
          binding_llNoNetworkRetry, pbList);
    }
    // Reached only from the two direct lookups, so id names whichever of llNoNetworkRetry or
    // pbList returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
