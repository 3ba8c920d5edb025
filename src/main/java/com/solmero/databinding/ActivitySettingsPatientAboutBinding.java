/*
 * Binds a layout holding four required children, three TextViews and an appcompat Toolbar, under a
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks up the
 * children in declaration order and builds the immutable binding only when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivitySettingsPatientAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final TextView learnAboutTigerTouch;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySettingsPatientAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion, @NonNull TextView contactSupport,
      @NonNull TextView learnAboutTigerTouch, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.contactSupport = contactSupport;
    this.learnAboutTigerTouch = learnAboutTigerTouch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPatientAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPatientAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, if asked for, happens below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings_patient_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPatientAboutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the failing id; e.g. with
    // contact_support absent, app_version is found, id becomes contact_support and the error names
    // it.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      id = R.id.learn_about_tiger_touch;
      TextView learnAboutTigerTouch = ViewBindings.findChildViewById(rootView, id);
      if (learnAboutTigerTouch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root of the wrong type with
      // all children present fails with ClassCastException.
      return new ActivitySettingsPatientAboutBinding((ConstraintLayout) rootView, appVersion,
          contactSupport, learnAboutTigerTouch, toolbar);
    }
    // getResourceName converts the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
