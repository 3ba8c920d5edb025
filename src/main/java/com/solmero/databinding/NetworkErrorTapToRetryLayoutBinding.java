/*
 * Binds the network_error_tap_to_retry_layout, exposing two TextViews and a Button below a
 * RelativeLayout root. Both inflate overloads end in bind. bind checks tvErrorMsg, tvHeader and
 * tvRetry in that order and throws a NullPointerException carrying the resource name of the first
 * one not found. The private constructor sets the final fields once.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class NetworkErrorTapToRetryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvHeader;

  /**
   * A Button despite the tv prefix; bind's generic lookup assigns the found view to a Button, so a
   * view with this ID of another type fails with a ClassCastException there.
   */
  @NonNull
  public final Button tvRetry;

  private NetworkErrorTapToRetryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvHeader, @NonNull Button tvRetry) {
    this.rootView = rootView;
    this.tvErrorMsg = tvErrorMsg;
    this.tvHeader = tvHeader;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorTapToRetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorTapToRetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it; any add happens just below.
    View root = inflater.inflate(R.layout.network_error_tap_to_retry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorTapToRetryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break leaves id holding the missing view's ID, e.g.
    // tvHeader's when only the header is absent.
    missingId: {
      id = R.id.tvErrorMsg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      Button tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new NetworkErrorTapToRetryLayoutBinding((RelativeLayout) rootView, tvErrorMsg,
          tvHeader, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
