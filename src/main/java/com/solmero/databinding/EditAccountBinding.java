/*
 * Binds the edit_account form: a ConstraintLayout root holding a NestedScrollView, name, title and
 * department text inputs, input layouts for name and title, an information label and save and
 * cancel buttons. Inflation hands the root to bind, which resolves all nine children in a fixed
 * order and throws on the first missing one, so a constructed binding never holds a null field.
 * Callers read and write the form through these fields; the class keeps no other state.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solmero.R;

public final class EditAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Unlike name and title, the department input has no TextInputLayout field in this binding.
   */
  @NonNull
  public final TextInputEditText departmentEditText;

  @NonNull
  public final TextView information;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button save;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleInputLayout;

  /**
   * Private; only bind calls it, with every argument already checked for null.
   */
  private EditAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextInputEditText departmentEditText, @NonNull TextView information,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button save,
      @NonNull TextInputEditText titleEditText, @NonNull TextInputLayout titleInputLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.departmentEditText = departmentEditText;
    this.information = information;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.nestedScrollView = nestedScrollView;
    this.save = save;
    this.titleEditText = titleEditText;
    this.titleInputLayout = titleInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; a true attachToParent adds root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.edit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The lookups run in the order of the constructor's parameters; each one overwrites id
      // before searching, so at any break id names the view that was just looked for.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.department_edit_text;
      TextInputEditText departmentEditText = ViewBindings.findChildViewById(rootView, id);
      if (departmentEditText == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // findChildViewById searches the subtree under each of rootView's children, so the inputs
      // are found whether or not they sit inside this scroll view.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title_edit_text;
      TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.title_input_layout;
      TextInputLayout titleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EditAccountBinding((ConstraintLayout) rootView, cancel, departmentEditText,
          information, nameEditText, nameInputLayout, nestedScrollView, save, titleEditText,
          titleInputLayout);
    }
    // With every view up to save found but title_edit_text missing, id was last set to
    // R.id.title_edit_text, so the message names that view and title_input_layout is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
