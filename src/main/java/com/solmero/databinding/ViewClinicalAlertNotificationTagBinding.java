/*
 * Wraps the view_clinical_alert_notification_tag layout, whose root is itself a TextView with no
 * named children. The binding therefore holds only that root, and both inflate overloads end in
 * bind.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ViewClinicalAlertNotificationTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewClinicalAlertNotificationTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClinicalAlertNotificationTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClinicalAlertNotificationTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the explicit addView then
    // attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_clinical_alert_notification_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClinicalAlertNotificationTagBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected here with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ViewClinicalAlertNotificationTagBinding((TextView) rootView);
  }
}
