/*
 * Binds the magic-login onboarding layout, rooted at a RelativeLayout, to typed fields for its
 * label, logging-in spinner and try-again text. inflate creates the view tree and always routes
 * through bind, which can also be used on its own for a root inflated elsewhere. bind checks the
 * three ids in order and throws naming the first missing one, so a returned binding never holds a
 * null view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentOnboardingMagicLoginBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot exposes it with that
   * narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView magicLinkRegflowLabelText;

  @NonNull
  public final ProgressBar magicLinkRegflowLoggingInSpinner;

  @NonNull
  public final TextView magicLinkRegflowTryAgain;

  private FragmentOnboardingMagicLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView magicLinkRegflowLabelText,
      @NonNull ProgressBar magicLinkRegflowLoggingInSpinner,
      @NonNull TextView magicLinkRegflowTryAgain) {
    this.rootView = rootView;
    this.magicLinkRegflowLabelText = magicLinkRegflowLabelText;
    this.magicLinkRegflowLoggingInSpinner = magicLinkRegflowLoggingInSpinner;
    this.magicLinkRegflowTryAgain = magicLinkRegflowTryAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingMagicLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingMagicLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given: the parent only supplies layout params,
    // and the addView below does the attaching, which throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_magic_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingMagicLoginBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id.
    int id;
    // Because id is overwritten before each lookup, the value left after a break is the id of the
    // failing view. For example, it is magic_link_regflow_try_again when only that text view is
    // absent.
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
      TextView magicLinkRegflowTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (magicLinkRegflowTryAgain == null) {
        break missingId;
      }

      return new FragmentOnboardingMagicLoginBinding((RelativeLayout) rootView,
          magicLinkRegflowLabelText, magicLinkRegflowLoggingInSpinner, magicLinkRegflowTryAgain);
    }
    // The NullPointerException carries the readable resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
