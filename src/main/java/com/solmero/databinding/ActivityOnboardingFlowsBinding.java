/*
 * Binds the onboarding-flows layout, a RelativeLayout root holding one FragmentContainerView with
 * id container. inflate builds the tree and passes it to bind, which needs only that one lookup
 * and then casts the root, so rootView and onboardingflowsactivityRootView are the same object.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ActivityOnboardingFlowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only view found by id; bind throws naming container if it is absent.
   */
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final RelativeLayout onboardingflowsactivityRootView;

  private ActivityOnboardingFlowsBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView container,
      @NonNull RelativeLayout onboardingflowsactivityRootView) {
    this.rootView = rootView;
    this.container = container;
    this.onboardingflowsactivityRootView = onboardingflowsactivityRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingFlowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingFlowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params; attaching is done manually
    // below.
    View root = inflater.inflate(R.layout.activity_onboarding_flows, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingFlowsBinding bind(@NonNull View rootView) {
    int id;
    // If container is not found, the break leaves id set to R.id.container, so the message after
    // the block names it.
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout onboardingflowsactivityRootView = (RelativeLayout) rootView;

      return new ActivityOnboardingFlowsBinding((RelativeLayout) rootView, container,
          onboardingflowsactivityRootView);
    }
    // Turns the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
