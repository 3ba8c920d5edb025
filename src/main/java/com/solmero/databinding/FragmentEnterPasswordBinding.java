/*
 * Gives typed access to the enter-password layout, whose root is a ScrollView. inflate builds
 * R.layout.fragment_enter_password, and bind finds the terms text, the forgot-password and login
 * buttons, the password TextInputEditText, a progress bar, the toolbar and the username TextView,
 * then stores them in a new instance. Lookups run in alphabetical id order, stop at the first
 * missing id, and throw a NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solmero.R;

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView agreeToTermsText;

  @NonNull
  public final MaterialButton forgotPasswordButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * This is a plain TextView; the password TextInputEditText is the only EditText bound here.
   */
  @NonNull
  public final TextView usernameTextView;

  /**
   * The constructor is private and only assigns fields; bind is its only caller and passes
   * non-null views in this order.
   */
  private FragmentEnterPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView agreeToTermsText, @NonNull MaterialButton forgotPasswordButton,
      @NonNull AppCompatButton loginButton, @NonNull TextInputEditText passwordEditText,
      @NonNull ProgressBar progress, @NonNull MaterialToolbar toolbar,
      @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.agreeToTermsText = agreeToTermsText;
    this.forgotPasswordButton = forgotPasswordButton;
    this.loginButton = loginButton;
    this.passwordEditText = passwordEditText;
    this.progress = progress;
    this.toolbar = toolbar;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, narrowing the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters at this step. Attaching is done
    // separately, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind runs seven lookups. The root is cast to ScrollView only after all of them succeed, so a
   * wrong root type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agree_to_terms_text;
      TextView agreeToTermsText = ViewBindings.findChildViewById(rootView, id);
      if (agreeToTermsText == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      MaterialButton forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // R.id.progress is the same id constant used by the email binding. Each binding searches
      // only the tree it is given, so the shared name does not link the two layouts.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      return new FragmentEnterPasswordBinding((ScrollView) rootView, agreeToTermsText,
          forgotPasswordButton, loginButton, passwordEditText, progress, toolbar, usernameTextView);
    }
    // This point is reached only through a break. For example, a tree missing login_button but
    // holding the two ids before it reports login_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
