/*
 * Binds the tt_basic_alert_dialog layout, giving typed access to an ImageView and two TextViews
 * inside a LinearLayout root. inflate builds the hierarchy and hands it to bind. bind looks up the
 * three ids in order and returns a binding only when all are present. The binding holds references
 * only and sets no listeners or text itself.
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

public final class TtBasicAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the id name icon with ShareOrganizationLayoutBinding. R.id.icon is one integer, so the
   * lookup matches whatever view carries that id under this root.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView okButton;

  private TtBasicAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtBasicAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtBasicAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under attachToParent and lets parent supply layout params
    // for the LinearLayout root.
    View root = inflater.inflate(R.layout.tt_basic_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtBasicAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Succeeds only when icon, message and ok_button all resolved; a root that is not a
      // LinearLayout throws ClassCastException.
      return new TtBasicAlertDialogBinding((LinearLayout) rootView, icon, message, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
