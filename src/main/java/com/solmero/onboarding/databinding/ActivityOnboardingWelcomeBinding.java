/*
 * Binds the onboarding welcome layout: inflate builds the view tree and hands it to bind, which
 * finds the Compose host and the get-started button beneath the root and casts the root to
 * ConstraintLayout. The object only holds these references, so callers read the public fields once
 * inflate or bind returns and use getRoot() as the content view.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.onboarding.R;

public final class ActivityOnboardingWelcomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView introComposeView;

    @NonNull
    public final ConstraintLayout onboardingWelcomeRootView;

    @NonNull
    public final Button regflowLoadingGetStartedButton;

    private ActivityOnboardingWelcomeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ComposeView composeView, @NonNull ConstraintLayout constraintLayout2, @NonNull Button button) {
        this.rootView = constraintLayout;
        this.introComposeView = composeView;
        this.onboardingWelcomeRootView = constraintLayout2;
        this.regflowLoadingGetStartedButton = button;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOnboardingWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityOnboardingWelcomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Attaching is left to the check below so that z alone decides it; z true with a null
        // parent throws from addView.
        View inflate = layoutInflater.inflate(R.layout.activity_onboarding_welcome, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityOnboardingWelcomeBinding bind(@NonNull View view) {
        // i holds the ID of the view being looked up, so the exception at the end names the first
        // one missing.
        int i = R.id.introComposeView;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, R.id.introComposeView);
        if (composeView != null) {
            // The root is reused as onboardingWelcomeRootView, so both fields point at the same
            // ConstraintLayout; a root of another type throws ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i2 = R.id.regflow_loading_get_started_button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.regflow_loading_get_started_button);
            if (button != null) {
                return new ActivityOnboardingWelcomeBinding(constraintLayout, composeView, constraintLayout, button);
            }
            // Without this reassignment a missing button would be reported under the Compose
            // view's ID; with it, finding introComposeView but not the button yields a message
            // naming the button's resource.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
