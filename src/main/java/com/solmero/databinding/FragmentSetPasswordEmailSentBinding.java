/*
 * Gives typed access to the three required children of R.layout.fragment_set_password_email_sent,
 * a ProgressBar and two TextViews under a ScrollView root. inflate passes the inflated root to
 * bind, which looks each child up by ID and throws naming the first one missing.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentSetPasswordEmailSentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView resendResetPassword;

  @NonNull
  public final TextView resetPasswordExplanation;

  /**
   * Private, so an instance exists only once bind has found all three children.
   */
  private FragmentSetPasswordEmailSentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar progress, @NonNull TextView resendResetPassword,
      @NonNull TextView resetPasswordExplanation) {
    this.rootView = rootView;
    this.progress = progress;
    this.resendResetPassword = resendResetPassword;
    this.resetPasswordExplanation = resetPasswordExplanation;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPasswordEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPasswordEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added separately below so
    // bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_set_password_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPasswordEmailSentBinding bind(@NonNull View rootView) {
    // Lookups run in the order progress, resend_reset_password, reset_password_explanation, and id
    // tracks the current one so a failure reports which ID was absent.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.resend_reset_password;
      TextView resendResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resendResetPassword == null) {
        break missingId;
      }

      id = R.id.reset_password_explanation;
      TextView resetPasswordExplanation = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordExplanation == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ScrollView.
      return new FragmentSetPasswordEmailSentBinding((ScrollView) rootView, progress,
          resendResetPassword, resetPasswordExplanation);
    }
    // With progress missing, for example, the exception message ends in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
