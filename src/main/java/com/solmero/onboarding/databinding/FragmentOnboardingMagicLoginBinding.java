/*
 * Wraps the magic-login onboarding layout so callers reach its label, logging-in spinner,
 * try-again button, password-changed text and retype-password button through typed fields instead
 * of repeated view lookups. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or calls bind on a view it already holds. bind looks up
 * every child, stops at the first one that is absent, and only then builds the instance, so a
 * built binding never holds a null view.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.onboarding.R;

public final class FragmentOnboardingMagicLoginBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it is given to RelativeLayout, so a root of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView magicLinkRegflowLabelText;

  @NonNull
  public final ProgressBar magicLinkRegflowLoggingInSpinner;

  @NonNull
  public final Button magicLinkRegflowTryAgain;

  @NonNull
  public final TextView passwordChangedRecently;

  @NonNull
  public final Button retypePassword;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentOnboardingMagicLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView magicLinkRegflowLabelText,
      @NonNull ProgressBar magicLinkRegflowLoggingInSpinner,
      @NonNull Button magicLinkRegflowTryAgain, @NonNull TextView passwordChangedRecently,
      @NonNull Button retypePassword) {
    this.rootView = rootView;
    this.magicLinkRegflowLabelText = magicLinkRegflowLabelText;
    this.magicLinkRegflowLoggingInSpinner = magicLinkRegflowLoggingInSpinner;
    this.magicLinkRegflowTryAgain = magicLinkRegflowTryAgain;
    this.passwordChangedRecently = passwordChangedRecently;
    this.retypePassword = retypePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMagicLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMagicLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it, but
    // attaching is left to the addView below; when attachToParent is true, parent must not be null
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_onboarding_magic_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMagicLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw with id still set to the missing view; lookups run in a fixed order, so only the first
    // absent view is named.
    missingId: {
      id = R.id.magic_link_regflow_label_text;
      TextView magicLinkRegflowLabelText = ViewBindings.findChildViewById(rootView, id);
      if (magicLinkRegflowLabelText == null) {
        break missingId;
      }

      id = R.id.magic_link_regflow_logging_in_spinner;
      ProgressBar magicLinkRegflowLoggingInSpinner = ViewBindings.findChildViewById(rootView, id);
      if (magicLinkRegflowLoggingInSpinner == null) {
        break missingId;
      }

      id = R.id.magic_link_regflow_try_again;
      Button magicLinkRegflowTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (magicLinkRegflowTryAgain == null) {
        break missingId;
      }

      id = R.id.password_changed_recently;
      TextView passwordChangedRecently = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangedRecently == null) {
        break missingId;
      }

      id = R.id.retype_password;
      Button retypePassword = ViewBindings.findChildViewById(rootView, id);
      if (retypePassword == null) {
        break missingId;
      }

      return new FragmentOnboardingMagicLoginBinding((RelativeLayout) rootView,
          magicLinkRegflowLabelText, magicLinkRegflowLoggingInSpinner, magicLinkRegflowTryAgain,
          passwordChangedRecently, retypePassword);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
