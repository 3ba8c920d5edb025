/*
 * Binds the activity_escalation_details layout, whose root is a FragmentContainerView. The root is
 * also the only exposed child, so bind needs no child lookups. Every inflate call funnels into
 * bind, and bind fails only on a null root or a root of the wrong type.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.R;

public final class ActivityEscalationDetailsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * This is the same instance as the private rootView, because bind passes the root as both
   * constructor arguments.
   */
  @NonNull
  public final FragmentContainerView fragmentEscalationDetails;

  private ActivityEscalationDetailsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentEscalationDetails) {
    this.rootView = rootView;
    this.fragmentEscalationDetails = fragmentEscalationDetails;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEscalationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the layout params declared on the root in XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEscalationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done with addView, so the inflated root is
    // always what gets bound. This step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_escalation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEscalationDetailsBinding bind(@NonNull View rootView) {
    // A null root is rejected at run time, even though the parameter is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No descendant is searched, because the root is the container. A root of any other class
    // throws ClassCastException here.
    FragmentContainerView fragmentEscalationDetails = (FragmentContainerView) rootView;

    return new ActivityEscalationDetailsBinding((FragmentContainerView) rootView,
        fragmentEscalationDetails);
  }
}
