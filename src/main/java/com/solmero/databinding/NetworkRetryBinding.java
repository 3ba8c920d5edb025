/*
 * Binds the network_retry layout, whose LinearLayout root also serves as the llNoNetworkRetry
 * view. No children are looked up, so bind needs only a non-null view of the right type.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class NetworkRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final LinearLayout llNoNetworkRetry;

  private NetworkRetryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoNetworkRetry) {
    this.rootView = rootView;
    this.llNoNetworkRetry = llNoNetworkRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkRetryBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llNoNetworkRetry = (LinearLayout) rootView;

    return new NetworkRetryBinding((LinearLayout) rootView, llNoNetworkRetry);
  }
}
