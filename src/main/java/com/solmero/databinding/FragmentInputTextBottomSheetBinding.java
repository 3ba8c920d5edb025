/*
 * Binds the fragment_input_text_bottom_sheet layout: a ConstraintLayout root holding an EditText
 * and a MaterialToolbar. inflate creates the tree and bind resolves both children before the
 * binding is constructed.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;

public final class FragmentInputTextBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentInputTextBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the root element's layout_ attributes are not applied without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputTextBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_input_text_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputTextBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // edit_text is looked up before toolbar, so if both are missing only edit_text appears in the
    // error.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentInputTextBottomSheetBinding((ConstraintLayout) rootView, editText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, naming the missing view's resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
