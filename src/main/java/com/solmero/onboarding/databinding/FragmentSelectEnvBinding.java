/*
 * Binds the environment-selection layout, exposing an apply button, a URL entry layout with its
 * text field, and a server dropdown layout with its auto-complete text. Both inflate overloads end
 * in bind, which can also be called directly on an existing view. bind finds each of the five
 * children in order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package com.solmero.onboarding.databinding;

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
import com.solmero.onboarding.R;

public final class FragmentSelectEnvBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, which fails with a
   * ClassCastException for any other root type.
   */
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
   * Private so that every instance comes from bind with all five views already found.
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
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can supply layout parameters, but attaching is
    // left to addView below; that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectEnvBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block past the constructor, with id still holding
    // the missing view's id for the throw below.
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

      return new FragmentSelectEnvBinding((ConstraintLayout) rootView, applyButton, enterUrlLayout,
          etEnterIp, serverDropdownLayout, serverDropdownText);
    }
    // getResourceName maps the failing id to its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
