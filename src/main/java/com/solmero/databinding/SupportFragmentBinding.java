/*
 * Wraps the support_fragment layout, whose ConstraintLayout root contains six child
 * ConstraintLayouts that callers reach through public final fields. inflate creates the hierarchy
 * and passes it to bind, and bind resolves each id before constructing the binding, throwing if
 * any is absent. The binding keeps no state beyond these references, and getRoot returns the root
 * view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each area is typed as ConstraintLayout. If one is replaced in the layout with another view
   * class, bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout aboutArea;

  @NonNull
  public final ConstraintLayout contactSupportArea;

  @NonNull
  public final ConstraintLayout disconnectAccountArea;

  @NonNull
  public final ConstraintLayout faqArea;

  @NonNull
  public final ConstraintLayout sendFeedbackArea;

  @NonNull
  public final ConstraintLayout trainingResourcesArea;

  private SupportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutArea, @NonNull ConstraintLayout contactSupportArea,
      @NonNull ConstraintLayout disconnectAccountArea, @NonNull ConstraintLayout faqArea,
      @NonNull ConstraintLayout sendFeedbackArea,
      @NonNull ConstraintLayout trainingResourcesArea) {
    this.rootView = rootView;
    this.aboutArea = aboutArea;
    this.contactSupportArea = contactSupportArea;
    this.disconnectAccountArea = disconnectAccountArea;
    this.faqArea = faqArea;
    this.sendFeedbackArea = sendFeedbackArea;
    this.trainingResourcesArea = trainingResourcesArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params derived from parent apply to the root here. addView below then attaches it
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // The six lookups run in field order. Worked case: if about_area exists but
      // contact_support_area does not, id is R.id.contact_support_area when the block exits.
      id = R.id.about_area;
      ConstraintLayout aboutArea = ViewBindings.findChildViewById(rootView, id);
      if (aboutArea == null) {
        break missingId;
      }

      id = R.id.contact_support_area;
      ConstraintLayout contactSupportArea = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportArea == null) {
        break missingId;
      }

      id = R.id.disconnect_account_area;
      ConstraintLayout disconnectAccountArea = ViewBindings.findChildViewById(rootView, id);
      if (disconnectAccountArea == null) {
        break missingId;
      }

      id = R.id.faq_area;
      ConstraintLayout faqArea = ViewBindings.findChildViewById(rootView, id);
      if (faqArea == null) {
        break missingId;
      }

      id = R.id.send_feedback_area;
      ConstraintLayout sendFeedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackArea == null) {
        break missingId;
      }

      id = R.id.training_resources_area;
      ConstraintLayout trainingResourcesArea = ViewBindings.findChildViewById(rootView, id);
      if (trainingResourcesArea == null) {
        break missingId;
      }

      // Only reached when no lookup broke out, so every argument passed here is non-null.
      return new SupportFragmentBinding((ConstraintLayout) rootView, aboutArea,
          contactSupportArea, disconnectAccountArea, faqArea, sendFeedbackArea,
          trainingResourcesArea);
    }
    // The exception message uses the resource name, not the raw integer id, so the missing view
    // can be matched to an entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
