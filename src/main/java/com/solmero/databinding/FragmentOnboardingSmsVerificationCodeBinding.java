/*
 * Holds typed references to the SMS verification-code screen's views under a ScrollView root: the
 * code entry field, validate button, resend and error texts, subtext and a progress bar. Both
 * inflate overloads build the layout and funnel into bind; the one-argument form uses no parent
 * and no attachment. bind resolves six ids one after another. It either returns a binding with all
 * six set or throws on the first id it cannot find, so a partly filled binding never exists.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class FragmentOnboardingSmsVerificationCodeBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView regflowSmsResendCode;

  @NonNull
  public final TextView regflowSmsValidateErrorText;

  @NonNull
  public final AppCompatButton regflowSmsValidateNextButton;

  @NonNull
  public final TextView regflowSmsValidateSubtext;

  @NonNull
  public final EditText regflowSmsValidationCodeEdit;

  private FragmentOnboardingSmsVerificationCodeBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar progress, @NonNull TextView regflowSmsResendCode,
      @NonNull TextView regflowSmsValidateErrorText,
      @NonNull AppCompatButton regflowSmsValidateNextButton,
      @NonNull TextView regflowSmsValidateSubtext,
      @NonNull EditText regflowSmsValidationCodeEdit) {
    this.rootView = rootView;
    this.progress = progress;
    this.regflowSmsResendCode = regflowSmsResendCode;
    this.regflowSmsValidateErrorText = regflowSmsValidateErrorText;
    this.regflowSmsValidateNextButton = regflowSmsValidateNextButton;
    this.regflowSmsValidateSubtext = regflowSmsValidateSubtext;
    this.regflowSmsValidationCodeEdit = regflowSmsValidationCodeEdit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSmsVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attachment; the root then has no layout params from any
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSmsVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards, so both cases take the same bind path.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_sms_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSmsVerificationCodeBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id.
    int id;
    // The order of the six lookups decides which id is reported. If both progress and the code
    // edit are missing, the message names progress, since it is tried first.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regflow_sms_resend_code;
      TextView regflowSmsResendCode = ViewBindings.findChildViewById(rootView, id);
      if (regflowSmsResendCode == null) {
        break missingId;
      }

      id = R.id.regflow_sms_validate_error_text;
      TextView regflowSmsValidateErrorText = ViewBindings.findChildViewById(rootView, id);
      if (regflowSmsValidateErrorText == null) {
        break missingId;
      }

      id = R.id.regflow_sms_validate_next_button;
      AppCompatButton regflowSmsValidateNextButton = ViewBindings.findChildViewById(rootView, id);
      if (regflowSmsValidateNextButton == null) {
        break missingId;
      }

      id = R.id.regflow_sms_validate_subtext;
      TextView regflowSmsValidateSubtext = ViewBindings.findChildViewById(rootView, id);
      if (regflowSmsValidateSubtext == null) {
        break missingId;
      }

      id = R.id.regflow_sms_validation_code_edit;
      EditText regflowSmsValidationCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (regflowSmsValidationCodeEdit == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ScrollView; otherwise a
      // ClassCastException is thrown, not the missing-view exception.
      return new FragmentOnboardingSmsVerificationCodeBinding((ScrollView) rootView, progress,
          regflowSmsResendCode, regflowSmsValidateErrorText, regflowSmsValidateNextButton,
          regflowSmsValidateSubtext, regflowSmsValidationCodeEdit);
    }
    // Resolves the integer id held at the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
