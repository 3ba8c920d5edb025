/*
 * Binds the fragment_create_password layout, rooted at a ScrollView, to typed fields for a
 * username label, a progress bar, a continue button, two password EditTexts, a verification text
 * and a privacy and terms text. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up seven required views in order and throws on the first missing one. The
 * binding holds references only, and no listeners or checks on input are set up here.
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

/**
 * Instances come only from bind, and every field is final and non-null once bind returns.
 */
public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView forUsernameTextView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton s7RegflowBtnContinue;

  /**
   * The confirmation entry. It has the same type as s7RegflowEditTxtPasswordEdit, so the two are
   * easy to mix up when editing bind or the constructor.
   */
  @NonNull
  public final EditText s7RegflowEditTxtPasswordConfirmEdit;

  @NonNull
  public final EditText s7RegflowEditTxtPasswordEdit;

  @NonNull
  public final TextView s7RegflowPasswordVerification;

  @NonNull
  public final TextView s7RegflowPrivacyPolicyTermsText;

  /**
   * The argument order must match the call in bind. Two EditText and three TextView parameters
   * would still compile if swapped but would bind the wrong views.
   */
  private FragmentCreatePasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView forUsernameTextView, @NonNull ProgressBar progress,
      @NonNull AppCompatButton s7RegflowBtnContinue,
      @NonNull EditText s7RegflowEditTxtPasswordConfirmEdit,
      @NonNull EditText s7RegflowEditTxtPasswordEdit,
      @NonNull TextView s7RegflowPasswordVerification,
      @NonNull TextView s7RegflowPrivacyPolicyTermsText) {
    this.rootView = rootView;
    this.forUsernameTextView = forUsernameTextView;
    this.progress = progress;
    this.s7RegflowBtnContinue = s7RegflowBtnContinue;
    this.s7RegflowEditTxtPasswordConfirmEdit = s7RegflowEditTxtPasswordConfirmEdit;
    this.s7RegflowEditTxtPasswordEdit = s7RegflowEditTxtPasswordEdit;
    this.s7RegflowPasswordVerification = s7RegflowPasswordVerification;
    this.s7RegflowPrivacyPolicyTermsText = s7RegflowPrivacyPolicyTermsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the ScrollView root that bind casts, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since the view is added by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      // The lookup order sets which view is reported first: if both progress and
      // s7_regflow_btn_continue are missing, only progress is named.
      id = R.id.forUsernameTextView;
      TextView forUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (forUsernameTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.s7_regflow_btn_continue;
      AppCompatButton s7RegflowBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (s7RegflowBtnContinue == null) {
        break missingId;
      }

      id = R.id.s7_regflow_edit_txt_password_confirm_edit;
      EditText s7RegflowEditTxtPasswordConfirmEdit = ViewBindings.findChildViewById(rootView, id);
      if (s7RegflowEditTxtPasswordConfirmEdit == null) {
        break missingId;
      }

      id = R.id.s7_regflow_edit_txt_password_edit;
      EditText s7RegflowEditTxtPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (s7RegflowEditTxtPasswordEdit == null) {
        break missingId;
      }

      id = R.id.s7_regflow_password_verification;
      TextView s7RegflowPasswordVerification = ViewBindings.findChildViewById(rootView, id);
      if (s7RegflowPasswordVerification == null) {
        break missingId;
      }

      id = R.id.s7_regflow_privacy_policy_terms_text;
      TextView s7RegflowPrivacyPolicyTermsText = ViewBindings.findChildViewById(rootView, id);
      if (s7RegflowPrivacyPolicyTermsText == null) {
        break missingId;
      }

      // The cast needs rootView to be this layout's ScrollView root; any other view type throws
      // ClassCastException.
      return new FragmentCreatePasswordBinding((ScrollView) rootView, forUsernameTextView, progress,
          s7RegflowBtnContinue, s7RegflowEditTxtPasswordConfirmEdit, s7RegflowEditTxtPasswordEdit,
          s7RegflowPasswordVerification, s7RegflowPrivacyPolicyTermsText);
    }
    // For example, if s7_regflow_password_verification is missing, the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
