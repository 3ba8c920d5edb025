/*
 * Binds the fragment_onboarding_help layout, whose root is a ScrollView, to its single required
 * TextView. inflate builds the tree and bind resolves that view by id before constructing the
 * binding.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentOnboardingHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView regflowS10HelpMoreHelpSubtext;

  private FragmentOnboardingHelpBinding(@NonNull ScrollView rootView,
      @NonNull TextView regflowS10HelpMoreHelpSubtext) {
    this.rootView = rootView;
    this.regflowS10HelpMoreHelpSubtext = regflowS10HelpMoreHelpSubtext;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root receives no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the ScrollView root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingHelpBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break always means regflow_s10_help_more_help_subtext was not found.
    missingId: {
      id = R.id.regflow_s10_help_more_help_subtext;
      TextView regflowS10HelpMoreHelpSubtext = ViewBindings.findChildViewById(rootView, id);
      if (regflowS10HelpMoreHelpSubtext == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView; any other view type throws ClassCastException.
      return new FragmentOnboardingHelpBinding((ScrollView) rootView, regflowS10HelpMoreHelpSubtext
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by resource name; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
