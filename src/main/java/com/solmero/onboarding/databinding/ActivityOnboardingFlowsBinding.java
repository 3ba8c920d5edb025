/*
 * Wraps the onboarding flows layout, whose root is itself a FragmentContainerView, so callers can
 * inflate it or bind an existing view and reach that container through a typed field. Both inflate
 * overloads end in bind, which only null-checks and casts the root, since the one exposed
 * container is the root.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.solmero.onboarding.R;

public final class ActivityOnboardingFlowsBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView onboardingNavHostFragment;

    private ActivityOnboardingFlowsBinding(@NonNull FragmentContainerView fragmentContainerView, @NonNull FragmentContainerView fragmentContainerView2) {
        this.rootView = fragmentContainerView;
        this.onboardingNavHostFragment = fragmentContainerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FragmentContainerView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityOnboardingFlowsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ActivityOnboardingFlowsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Always inflates detached so that z alone decides attachment; the parent is still passed
        // so the root can get layout parameters from it. z true with a null parent makes addView
        // throw a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_onboarding_flows, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityOnboardingFlowsBinding bind(@NonNull View view) {
        if (view != null) {
            FragmentContainerView fragmentContainerView = (FragmentContainerView) view;
            // Both fields receive the same object, so getRoot() and onboardingNavHostFragment
            // always return one view; a root of another type throws ClassCastException here.
            return new ActivityOnboardingFlowsBinding(fragmentContainerView, fragmentContainerView);
        }
        throw new NullPointerException("rootView");
    }
}
