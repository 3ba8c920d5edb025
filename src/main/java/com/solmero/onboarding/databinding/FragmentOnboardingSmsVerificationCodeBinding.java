/*
 * Binds the SMS verification-code onboarding screen, exposing its progress bar, resend-code text,
 * error text, next button, subtext, code entry field and toolbar as typed fields. Both inflate
 * overloads funnel into bind, which can also be called directly on an existing view. bind looks up
 * all seven children in turn and builds the binding only when every one is found; otherwise it
 * throws, naming the first missing view. The fields are final and set once in the private
 * constructor, so a caller holding an instance can use any field without a null check.
 */
package com.solmero.onboarding.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.onboarding.R;

public final class FragmentOnboardingSmsVerificationCodeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to ScrollView, so a root of any other view type
   * fails with a ClassCastException.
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

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after all seven views have been
   * found.
   */
  private FragmentOnboardingSmsVerificationCodeBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar progress, @NonNull TextView regflowSmsResendCode,
      @NonNull TextView regflowSmsValidateErrorText,
      @NonNull AppCompatButton regflowSmsValidateNextButton,
      @NonNull TextView regflowSmsValidateSubtext, @NonNull EditText regflowSmsValidationCodeEdit,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.regflowSmsResendCode = regflowSmsResendCode;
    this.regflowSmsValidateErrorText = regflowSmsValidateErrorText;
    this.regflowSmsValidateNextButton = regflowSmsValidateNextButton;
    this.regflowSmsValidateSubtext = regflowSmsValidateSubtext;
    this.regflowSmsValidationCodeEdit = regflowSmsValidationCodeEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSmsVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is left detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSmsVerificationCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can produce matching layout parameters;
    // attaching is done separately below, and requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_onboarding_sms_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSmsVerificationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks straight to the code after this block, with id still naming
    // that view, so the constructor is never reached with a missing child.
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned views.
      return new FragmentOnboardingSmsVerificationCodeBinding((ScrollView) rootView, progress,
          regflowSmsResendCode, regflowSmsValidateErrorText, regflowSmsValidateNextButton,
          regflowSmsValidateSubtext, regflowSmsValidationCodeEdit, toolbar);
    }
    // getResourceName maps the failing id to its full resource name, which is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
