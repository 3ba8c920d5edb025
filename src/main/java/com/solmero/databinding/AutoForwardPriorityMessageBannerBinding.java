/*
 * Binds the auto_forward_priority_message_banner layout to typed fields for its header and
 * subheader TextViews and its LinearLayout root. inflate builds the tree and passes the root to
 * bind. bind checks the header first, then the subheader, and throws naming the first ID it cannot
 * find. The binding stores the references and nothing else.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class AutoForwardPriorityMessageBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPmHeader;

  @NonNull
  public final TextView tvPmSubheader;

  private AutoForwardPriorityMessageBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPmHeader, @NonNull TextView tvPmSubheader) {
    this.rootView = rootView;
    this.tvPmHeader = tvPmHeader;
    this.tvPmSubheader = tvPmSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoForwardPriorityMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoForwardPriorityMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the banner's own root and not parent; attaching is done
    // separately.
    View root = inflater.inflate(R.layout.auto_forward_priority_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoForwardPriorityMessageBannerBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so after a break it identifies the missing view.
    int id;
    missingId: {
      // Looked up before the subheader; if both were missing, the exception would name
      // tv_pm_header because the first null stops the search.
      id = R.id.tv_pm_header;
      TextView tvPmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPmHeader == null) {
        break missingId;
      }

      id = R.id.tv_pm_subheader;
      TextView tvPmSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvPmSubheader == null) {
        break missingId;
      }

      // Casting requires the banner's top-level element to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new AutoForwardPriorityMessageBannerBinding((LinearLayout) rootView, tvPmHeader,
          tvPmSubheader);
    }
    // Reached only by a break, with id naming the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
