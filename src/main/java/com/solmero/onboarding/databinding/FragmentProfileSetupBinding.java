/*
 * Binds the profile-setup onboarding layout, giving typed access to the first-name wrapper, the
 * avatar, the next button, the department, first-name, last-name and title entry fields, and the
 * loading spinner. Callers inflate through either inflate overload or pass an existing view to
 * bind; both routes end in bind. bind searches the root for each of its eight children in a fixed
 * order and constructs the binding only after all of them are found. If any is absent it throws a
 * NullPointerException naming that view, so a returned binding always has every field set.
 */
package com.solmero.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.solmero.onboarding.R;
import com.solmero.views.AvatarView;

public final class FragmentProfileSetupBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ScrollView, which throws a ClassCastException
   * if the layout's root is some other type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up separately from the first-name entry field, so both the wrapper and the field must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout firstnameWrapper;

  @NonNull
  public final AvatarView s9RegflowAvatarHolder;

  @NonNull
  public final AppCompatButton s9RegflowBtnNext;

  @NonNull
  public final EditText s9RegflowEditTxtDepartmentEdit;

  @NonNull
  public final EditText s9RegflowEditTxtFirstNameEdit;

  @NonNull
  public final EditText s9RegflowEditTxtLastNameEdit;

  @NonNull
  public final EditText s9RegflowEditTxtTitleEdit;

  @NonNull
  public final ProgressBar s9RegflowLoadingSpinner;

  /**
   * Private so that construction goes only through bind, which has checked each of the eight views
   * first.
   */
  private FragmentProfileSetupBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout firstnameWrapper, @NonNull AvatarView s9RegflowAvatarHolder,
      @NonNull AppCompatButton s9RegflowBtnNext,
      @NonNull EditText s9RegflowEditTxtDepartmentEdit,
      @NonNull EditText s9RegflowEditTxtFirstNameEdit,
      @NonNull EditText s9RegflowEditTxtLastNameEdit,
      @NonNull EditText s9RegflowEditTxtTitleEdit,
      @NonNull ProgressBar s9RegflowLoadingSpinner) {
    this.rootView = rootView;
    this.firstnameWrapper = firstnameWrapper;
    this.s9RegflowAvatarHolder = s9RegflowAvatarHolder;
    this.s9RegflowBtnNext = s9RegflowBtnNext;
    this.s9RegflowEditTxtDepartmentEdit = s9RegflowEditTxtDepartmentEdit;
    this.s9RegflowEditTxtFirstNameEdit = s9RegflowEditTxtFirstNameEdit;
    this.s9RegflowEditTxtLastNameEdit = s9RegflowEditTxtLastNameEdit;
    this.s9RegflowEditTxtTitleEdit = s9RegflowEditTxtTitleEdit;
    this.s9RegflowLoadingSpinner = s9RegflowLoadingSpinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create fitting layout parameters for the root, while attachment
    // is done by the addView below; attachToParent set to true with a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.fragment_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below, with id left holding
    // the view that was not found.
    missingId: {
      // The lookup order sets which id is reported: if both the wrapper and the avatar are
      // missing, only the wrapper's id appears in the message.
      id = R.id.firstnameWrapper;
      TextInputLayout firstnameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstnameWrapper == null) {
        break missingId;
      }

      id = R.id.s9_regflow_avatar_holder;
      AvatarView s9RegflowAvatarHolder = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowAvatarHolder == null) {
        break missingId;
      }

      id = R.id.s9_regflow_btn_next;
      AppCompatButton s9RegflowBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowBtnNext == null) {
        break missingId;
      }

      id = R.id.s9_regflow_edit_txt_department_edit;
      EditText s9RegflowEditTxtDepartmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowEditTxtDepartmentEdit == null) {
        break missingId;
      }

      id = R.id.s9_regflow_edit_txt_first_name_edit;
      EditText s9RegflowEditTxtFirstNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowEditTxtFirstNameEdit == null) {
        break missingId;
      }

      id = R.id.s9_regflow_edit_txt_last_name_edit;
      EditText s9RegflowEditTxtLastNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowEditTxtLastNameEdit == null) {
        break missingId;
      }

      id = R.id.s9_regflow_edit_txt_title_edit;
      EditText s9RegflowEditTxtTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowEditTxtTitleEdit == null) {
        break missingId;
      }

      id = R.id.s9_regflow_loading_spinner;
      ProgressBar s9RegflowLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (s9RegflowLoadingSpinner == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned views.
      return new FragmentProfileSetupBinding((ScrollView) rootView, firstnameWrapper,
          s9RegflowAvatarHolder, s9RegflowBtnNext, s9RegflowEditTxtDepartmentEdit,
          s9RegflowEditTxtFirstNameEdit, s9RegflowEditTxtLastNameEdit, s9RegflowEditTxtTitleEdit,
          s9RegflowLoadingSpinner);
    }
    // getResourceName converts the failing numeric id into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
