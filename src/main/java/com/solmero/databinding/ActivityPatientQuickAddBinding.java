/*
 * Gives typed, final references to the views of the patient quick-add layout, so callers use
 * fields instead of looking each view up by hand. The private constructor leaves two ways in.
 * inflate builds the tree from the layout and hands its root to bind. bind wraps a tree that
 * already exists. bind looks up each required view in a fixed order and either returns a fully
 * filled binding or throws, naming the first ID it could not find. No field changes after
 * construction, and getRoot hands back the top ConstraintLayout.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solmero.R;

public final class ActivityPatientQuickAddBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts it to ConstraintLayout, so this field and quickAddContainer
   * always hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText dobEditText;

  @NonNull
  public final TextInputLayout dobEditTextInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameEditTextLayout;

  @NonNull
  public final AutoCompleteTextView genderAutocompleteTextview;

  @NonNull
  public final TextInputLayout genderDropdownInputLayout;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameEditTextLayout;

  @NonNull
  public final TextInputEditText mrnEditText;

  @NonNull
  public final TextInputLayout mrnEditTextInputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberEditTextLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not found by ID: bind stores the root itself here, so this is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout quickAddContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * it as null.
   */
  private ActivityPatientQuickAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText dobEditText,
      @NonNull TextInputLayout dobEditTextInputLayout,
      @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameEditTextLayout,
      @NonNull AutoCompleteTextView genderAutocompleteTextview,
      @NonNull TextInputLayout genderDropdownInputLayout, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextInputEditText lastNameEditText,
      @NonNull TextInputLayout lastNameEditTextLayout, @NonNull TextInputEditText mrnEditText,
      @NonNull TextInputLayout mrnEditTextInputLayout,
      @NonNull TextInputEditText phoneNumberEditText,
      @NonNull TextInputLayout phoneNumberEditTextLayout, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout quickAddContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dobEditText = dobEditText;
    this.dobEditTextInputLayout = dobEditTextInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameEditTextLayout = firstNameEditTextLayout;
    this.genderAutocompleteTextview = genderAutocompleteTextview;
    this.genderDropdownInputLayout = genderDropdownInputLayout;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.lastNameEditText = lastNameEditText;
    this.lastNameEditTextLayout = lastNameEditTextLayout;
    this.mrnEditText = mrnEditText;
    this.mrnEditTextInputLayout = mrnEditTextInputLayout;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberEditTextLayout = phoneNumberEditTextLayout;
    this.progress = progress;
    this.quickAddContainer = quickAddContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied until some caller adds it to a parent.
   */
  @NonNull
  public static ActivityPatientQuickAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientQuickAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams for the root
    // while leaving the attaching to the next step.
    View root = inflater.inflate(R.layout.activity_patient_quick_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must hold every required ID beneath it. Otherwise this
   * throws a NullPointerException for a missing view, or a ClassCastException from the root cast.
   */
  @NonNull
  public static ActivityPatientQuickAddBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below, and only the path
    // where every view is found reaches the return inside it.
    missingId: {
      id = R.id.app_bar_layout;
      // Lookups stop at the first null. If both progress and toolbar were absent, the message
      // would name progress, because it is checked before toolbar.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dob_edit_text;
      TextInputEditText dobEditText = ViewBindings.findChildViewById(rootView, id);
      if (dobEditText == null) {
        break missingId;
      }

      id = R.id.dob_edit_text_input_layout;
      TextInputLayout dobEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dobEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      TextInputEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text_layout;
      TextInputLayout firstNameEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditTextLayout == null) {
        break missingId;
      }

      id = R.id.gender_autocomplete_textview;
      AutoCompleteTextView genderAutocompleteTextview = ViewBindings.findChildViewById(rootView, id);
      if (genderAutocompleteTextview == null) {
        break missingId;
      }

      id = R.id.gender_dropdown_input_layout;
      TextInputLayout genderDropdownInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderDropdownInputLayout == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      TextInputEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text_layout;
      TextInputLayout lastNameEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditTextLayout == null) {
        break missingId;
      }

      id = R.id.mrn_edit_text;
      TextInputEditText mrnEditText = ViewBindings.findChildViewById(rootView, id);
      if (mrnEditText == null) {
        break missingId;
      }

      id = R.id.mrn_edit_text_input_layout;
      TextInputLayout mrnEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrnEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text_layout;
      TextInputLayout phoneNumberEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditTextLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root needs no lookup or null check here. The cast throws ClassCastException if the
      // root is some other kind of view.
      ConstraintLayout quickAddContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and quickAddContainer
      // are the same object.
      return new ActivityPatientQuickAddBinding((ConstraintLayout) rootView, appBarLayout,
          dobEditText, dobEditTextInputLayout, firstNameEditText, firstNameEditTextLayout,
          genderAutocompleteTextview, genderDropdownInputLayout, guidelineLeft, guidelineRight,
          lastNameEditText, lastNameEditTextLayout, mrnEditText, mrnEditTextInputLayout,
          phoneNumberEditText, phoneNumberEditTextLayout, progress, quickAddContainer, toolbar);
    }
    // id still holds the value from the lookup that failed, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a layout mismatch when binding, instead of later as a null field at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
