/*
 * Binds R.layout.layout_alert_empty, a LinearLayout root with an icon, a title and a view-history
 * text, to typed fields. Both inflate overloads end in bind. bind finds the three children by ID
 * and throws NullPointerException naming the first one missing, so a returned holder never has a
 * null field.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class LayoutAlertEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyAlertsIcon;

  @NonNull
  public final TextView emptyAlertsTitle;

  /**
   * Looked up by R.id.empty_alerts_view_history like the other children; bind fails if it is
   * absent.
   */
  @NonNull
  public final TextView emptyAlertsViewHistory;

  private LayoutAlertEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyAlertsIcon, @NonNull TextView emptyAlertsTitle,
      @NonNull TextView emptyAlertsViewHistory) {
    this.rootView = rootView;
    this.emptyAlertsIcon = emptyAlertsIcon;
    this.emptyAlertsTitle = emptyAlertsTitle;
    this.emptyAlertsViewHistory = emptyAlertsViewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot and the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is the addView below. A null
    // parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_alert_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order is icon, title, view-history. For example, with the title missing, id stays
    // R.id.empty_alerts_title and the view-history lookup never runs.
    missingId: {
      id = R.id.empty_alerts_icon;
      ImageView emptyAlertsIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsIcon == null) {
        break missingId;
      }

      id = R.id.empty_alerts_title;
      TextView emptyAlertsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsTitle == null) {
        break missingId;
      }

      id = R.id.empty_alerts_view_history;
      TextView emptyAlertsViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsViewHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new LayoutAlertEmptyBinding((LinearLayout) rootView, emptyAlertsIcon, emptyAlertsTitle,
          emptyAlertsViewHistory);
    }
    // Turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
