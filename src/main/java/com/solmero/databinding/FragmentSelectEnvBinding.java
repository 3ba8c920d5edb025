/*
 * Binds R.layout.fragment_select_env to five typed view references: a button, two
 * TextInputLayouts, the TextInputEditText and the AutoCompleteTextView. Both inflate overloads end
 * in bind, which checks each required child in turn and throws naming the first absent one, so a
 * returned instance never holds a null view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solmero.R;

public final class FragmentSelectEnvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextInputLayout enterUrlLayout;

  @NonNull
  public final TextInputEditText etEnterIp;

  @NonNull
  public final TextInputLayout serverDropdownLayout;

  @NonNull
  public final AutoCompleteTextView serverDropdownText;

  /**
   * Only bind calls this, after confirming every argument was found under rootView.
   */
  private FragmentSelectEnvBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull TextInputLayout enterUrlLayout,
      @NonNull TextInputEditText etEnterIp, @NonNull TextInputLayout serverDropdownLayout,
      @NonNull AutoCompleteTextView serverDropdownText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.enterUrlLayout = enterUrlLayout;
    this.etEnterIp = etEnterIp;
    this.serverDropdownLayout = serverDropdownLayout;
    this.serverDropdownText = serverDropdownText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attaching is deferred, so bind always receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_select_env, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEnvBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one so the throw below reports
    // exactly which view was missing, for example applyButton when it is checked first and absent.
    missingId: {
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.enter_url_layout;
      TextInputLayout enterUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterUrlLayout == null) {
        break missingId;
      }

      id = R.id.etEnterIp;
      TextInputEditText etEnterIp = ViewBindings.findChildViewById(rootView, id);
      if (etEnterIp == null) {
        break missingId;
      }

      id = R.id.server_dropdown_layout;
      TextInputLayout serverDropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverDropdownLayout == null) {
        break missingId;
      }

      id = R.id.server_dropdown_text;
      AutoCompleteTextView serverDropdownText = ViewBindings.findChildViewById(rootView, id);
      if (serverDropdownText == null) {
        break missingId;
      }

      // The root inflated from this layout is cast to ConstraintLayout; binding a root of another
      // type fails here with ClassCastException.
      return new FragmentSelectEnvBinding((ConstraintLayout) rootView, applyButton, enterUrlLayout,
          etEnterIp, serverDropdownLayout, serverDropdownText);
    }
    // Resolves the failing ID to a readable resource name for the exception message; an ID unknown
    // to these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
