/*
 * Wraps the view_clinical_alert_base layout: a CardView root with three required children, exposed
 * as final fields. Both inflate overloads build the view tree and pass it to bind. bind can also
 * be called on a view that is already inflated. It finds every child before it constructs
 * anything, so a returned binding never holds a null child.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.solmero.R;

public final class ViewClinicalAlertBaseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FlexboxLayout clinicalAlertBase;

  @NonNull
  public final View clinicalAlertBaseDisableView;

  @NonNull
  public final ProgressBar clinicalAlertProgressBar;

  private ViewClinicalAlertBaseBinding(@NonNull CardView rootView,
      @NonNull FlexboxLayout clinicalAlertBase, @NonNull View clinicalAlertBaseDisableView,
      @NonNull ProgressBar clinicalAlertProgressBar) {
    this.rootView = rootView;
    this.clinicalAlertBase = clinicalAlertBase;
    this.clinicalAlertBaseDisableView = clinicalAlertBaseDisableView;
    this.clinicalAlertProgressBar = clinicalAlertProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClinicalAlertBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClinicalAlertBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, so the addView below attaches it exactly once; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_clinical_alert_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClinicalAlertBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it naming the
    // first child not found; for example, if the flexbox is present but the disable view is not,
    // the exception names clinical_alert_base_disable_view.
    missingId: {
      id = R.id.clinical_alert_base;
      FlexboxLayout clinicalAlertBase = ViewBindings.findChildViewById(rootView, id);
      if (clinicalAlertBase == null) {
        break missingId;
      }

      id = R.id.clinical_alert_base_disable_view;
      View clinicalAlertBaseDisableView = ViewBindings.findChildViewById(rootView, id);
      if (clinicalAlertBaseDisableView == null) {
        break missingId;
      }

      id = R.id.clinical_alert_progress_bar;
      ProgressBar clinicalAlertProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clinicalAlertProgressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ViewClinicalAlertBaseBinding((CardView) rootView, clinicalAlertBase,
          clinicalAlertBaseDisableView, clinicalAlertProgressBar);
    }
    // Turns the numeric id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
