/*
 * Binds the header and subheader text views of
 * R.layout.layout_conversation_bubble_pm_forward_banner to typed fields. inflate adds the layout
 * into a caller-supplied parent, and bind searches that parent. The parent is kept as the root.
 * bind throws NullPointerException naming whichever of the two IDs it cannot find first.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class LayoutConversationBubblePmForwardBannerBinding implements ViewBinding {
  /**
   * After inflate this is the parent that received the layout's content, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvPmHeader;

  @NonNull
  public final TextView tvPmSubheader;

  private LayoutConversationBubblePmForwardBannerBinding(@NonNull View rootView,
      @NonNull TextView tvPmHeader, @NonNull TextView tvPmSubheader) {
    this.rootView = rootView;
    this.tvPmHeader = tvPmHeader;
    this.tvPmSubheader = tvPmSubheader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationBubblePmForwardBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Runtime null guard, since the NonNull annotation does not prevent a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content goes straight into parent. No overload inflates without one, so this binding always
    // needs an existing container.
    inflater.inflate(R.layout.layout_conversation_bubble_pm_forward_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConversationBubblePmForwardBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks header, then subheader. A missing header leaves id as R.id.tv_pm_header and skips the
    // subheader lookup.
    missingId: {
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

      return new LayoutConversationBubblePmForwardBannerBinding(rootView, tvPmHeader,
          tvPmSubheader);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
