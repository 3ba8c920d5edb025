/*
 * Binds the onboarding welcome layout, a ConstraintLayout root holding a page indicator, an intro
 * pager, a get-started button and two further buttons, go_to_debug_settings and switch_env.
 * inflate builds the tree and passes it to bind, which finds five views by id in a fixed order and
 * casts the root. Every lookup is required: a layout lacking any of the five, switch_env for
 * example, cannot be bound and throws naming that id. rootView and onboardingWelcomeRootView end
 * up as the same object.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rd.PageIndicatorView;
import com.solmero.R;
import com.solmero.views.SafeTouchViewPager;

public final class ActivityOnboardingWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other view here, so bind throws if the layout does not contain it.
   */
  @NonNull
  public final ImageButton goToDebugSettings;

  @NonNull
  public final PageIndicatorView indicators;

  @NonNull
  public final SafeTouchViewPager introViewPager;

  /**
   * Same object as rootView, taken by cast rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout onboardingWelcomeRootView;

  @NonNull
  public final AppCompatButton regflowLoadingGetStartedButton;

  @NonNull
  public final Button switchEnv;

  /**
   * Only bind calls this, after all five lookups have returned views.
   */
  private ActivityOnboardingWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton goToDebugSettings, @NonNull PageIndicatorView indicators,
      @NonNull SafeTouchViewPager introViewPager,
      @NonNull ConstraintLayout onboardingWelcomeRootView,
      @NonNull AppCompatButton regflowLoadingGetStartedButton, @NonNull Button switchEnv) {
    this.rootView = rootView;
    this.goToDebugSettings = goToDebugSettings;
    this.indicators = indicators;
    this.introViewPager = introViewPager;
    this.onboardingWelcomeRootView = onboardingWelcomeRootView;
    this.regflowLoadingGetStartedButton = regflowLoadingGetStartedButton;
    this.switchEnv = switchEnv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use the parent's layout params without attaching; addView
    // below attaches.
    View root = inflater.inflate(R.layout.activity_onboarding_welcome, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingWelcomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null lookup breaks out to the throw after this block; lookups run in source order, so
    // with indicators and switch_env both missing only indicators is reported.
    missingId: {
      id = R.id.go_to_debug_settings;
      ImageButton goToDebugSettings = ViewBindings.findChildViewById(rootView, id);
      if (goToDebugSettings == null) {
        break missingId;
      }

      id = R.id.indicators;
      PageIndicatorView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.introViewPager;
      SafeTouchViewPager introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException only after the first three lookups have succeeded.
      ConstraintLayout onboardingWelcomeRootView = (ConstraintLayout) rootView;

      id = R.id.regflow_loading_get_started_button;
      AppCompatButton regflowLoadingGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (regflowLoadingGetStartedButton == null) {
        break missingId;
      }

      id = R.id.switch_env;
      Button switchEnv = ViewBindings.findChildViewById(rootView, id);
      if (switchEnv == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as onboardingWelcomeRootView.
      return new ActivityOnboardingWelcomeBinding((ConstraintLayout) rootView, goToDebugSettings,
          indicators, introViewPager, onboardingWelcomeRootView, regflowLoadingGetStartedButton,
          switchEnv);
    }
    // Resolves the id left by the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
