/*
 * Exposes the eight required children of R.layout.fragment_setting_change_password under a
 * ScrollView root. They are three TextInputLayouts with their TextInputEditTexts, a verification
 * TextView and a MaterialToolbar. inflate creates the view tree and passes its root to bind. bind
 * finds each child by ID in a fixed order and builds the binding only when all eight are present.
 * Otherwise it throws naming the first missing ID.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solmero.R;

public final class FragmentSettingChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView; this is the same object bind received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText currentPasswordEditText;

  @NonNull
  public final TextInputLayout currentPasswordTextInputLayout;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTextInputLayout;

  @NonNull
  public final TextView settingsPasswordVerification;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each field is final and assigned once here; bind is the only caller and has already checked
   * every view for null.
   */
  private FragmentSettingChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTextInputLayout,
      @NonNull TextInputEditText currentPasswordEditText,
      @NonNull TextInputLayout currentPasswordTextInputLayout,
      @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordTextInputLayout,
      @NonNull TextView settingsPasswordVerification, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTextInputLayout = confirmPasswordTextInputLayout;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTextInputLayout = newPasswordTextInputLayout;
    this.settingsPasswordVerification = settingsPasswordVerification;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting_change_password, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched at each step, so breaking out of this block leaves the first
    // missing view's ID for the message below; later lookups are skipped.
    missingId: {
      // The edit text and its TextInputLayout are separate required lookups, so the layout must
      // give both their own IDs.
      id = R.id.confirm_password_edit_text;
      TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirm_password_text_input_layout;
      TextInputLayout confirmPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      TextInputEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.current_password_text_input_layout;
      TextInputLayout currentPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      TextInputEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.new_password_text_input_layout;
      TextInputLayout newPasswordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.settings_password_verification;
      TextView settingsPasswordVerification = ViewBindings.findChildViewById(rootView, id);
      if (settingsPasswordVerification == null) {
        break missingId;
      }

      // The found view must be a MaterialToolbar; a plain Toolbar under this ID would throw
      // ClassCastException at this assignment.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root given to bind to
      // be a ScrollView.
      return new FragmentSettingChangePasswordBinding((ScrollView) rootView,
          confirmPasswordEditText, confirmPasswordTextInputLayout, currentPasswordEditText,
          currentPasswordTextInputLayout, newPasswordEditText, newPasswordTextInputLayout,
          settingsPasswordVerification, toolbar);
    }
    // Turns the failing numeric ID into a package:id/entry name, so a missing toolbar yields a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
