/*
 * Holds typed references to the views of the fragment_profile_setup layout, whose root is a
 * ScrollView. Both inflate overloads turn the layout resource into a view tree and pass it to
 * bind. bind looks up eight required child views by ID and hands them, with the root, to the
 * private constructor. Callers reach the root through getRoot and the children through public
 * final fields that are set once per instance. A missing child stops binding with a
 * NullPointerException that names the first absent ID.
 */
package com.solmero.databinding;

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
import com.solmero.R;
import com.solmero.views.AvatarView;

public final class FragmentProfileSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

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

  private FragmentProfileSetupBinding(@NonNull ScrollView root,
      @NonNull TextInputLayout firstnameWrapper, @NonNull AvatarView s9RegflowAvatarHolder,
      @NonNull AppCompatButton s9RegflowBtnNext,
      @NonNull EditText s9RegflowEditTxtDepartmentEdit,
      @NonNull EditText s9RegflowEditTxtFirstNameEdit,
      @NonNull EditText s9RegflowEditTxtLastNameEdit,
      @NonNull EditText s9RegflowEditTxtTitleEdit,
      @NonNull ProgressBar s9RegflowLoadingSpinner) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and the view is
    // attached by hand below. If attachToParent is true, parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and reassigned before each lookup, so after a break it
    // still holds the ID that failed, which the error message then names.
    int id;
    missingId: {
      id = R.id.firstnameWrapper;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself.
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

      // The cast requires rootView to be the ScrollView root of this layout; any other view type
      // throws ClassCastException.
      return new FragmentProfileSetupBinding((ScrollView) rootView, firstnameWrapper,
          s9RegflowAvatarHolder, s9RegflowBtnNext, s9RegflowEditTxtDepartmentEdit,
          s9RegflowEditTxtFirstNameEdit, s9RegflowEditTxtLastNameEdit, s9RegflowEditTxtTitleEdit,
          s9RegflowLoadingSpinner);
    }
    // Reached only through a break. Lookups run in a fixed order, so if both the button and the
    // spinner are missing, id still holds R.id.s9_regflow_btn_next and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
