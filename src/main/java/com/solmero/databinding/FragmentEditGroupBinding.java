/*
 * Gives typed access to the edit-group layout. inflate builds R.layout.fragment_edit_group and
 * passes its root to bind. bind finds the cancel and save buttons, the name and description
 * TextInputEditText views, their two TextInputLayout views and the NestedScrollView, then stores
 * them in a new instance. A missing view stops bind at that lookup, and bind throws a
 * NullPointerException naming it.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solmero.R;

public final class FragmentEditGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputLayout descriptionInputLayout;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button save;

  /**
   * The constructor is private and only assigns fields; bind is the only caller and guarantees
   * each argument is non-null.
   */
  private FragmentEditGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextInputEditText description, @NonNull TextInputLayout descriptionInputLayout,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameInputLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.description = description;
    this.descriptionInputLayout = descriptionInputLayout;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.nestedScrollView = nestedScrollView;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, which narrows the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so layout parameters on the root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, but only when attachToParent is false, because addView is called on it
    // directly. Attaching after inflation keeps root as the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind looks up the seven views in alphabetical id order. The root is cast to ConstraintLayout
   * only after every lookup has returned non-null.
   */
  @NonNull
  public static FragmentEditGroupBinding bind(@NonNull View rootView) {
    // This variable tracks the id being looked up so the throw below can report it.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_input_layout;
      TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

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

      return new FragmentEditGroupBinding((ConstraintLayout) rootView, cancel, description,
          descriptionInputLayout, name, nameInputLayout, nestedScrollView, save);
    }
    // This point is reached only through a break, so id is the first missing view in lookup order.
    // For example, a tree with cancel through name but no name_input_layout reports
    // name_input_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
