/*
 * Binds the fragment_input_text_bottom_sheet layout to typed references for its root
 * ConstraintLayout, the edit_text EditText and the toolbar MaterialToolbar. Both inflate()
 * overloads inflate the layout and pass the root to bind(). bind() looks up each child by ID and
 * either returns a binding or reports the first ID it could not find.
 */
package com.solmero.utils.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.utils.ui.R;


public final class FragmentInputTextBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText editText;

  public final MaterialToolbar toolbar;

  public FragmentInputTextBottomSheetBinding(ConstraintLayout rootView,
      EditText editText, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInputTextBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInputTextBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and attaching is
    // done by hand below; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_input_text_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInputTextBottomSheetBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view; if
    // edit_text is found but toolbar is not, the message uses toolbar's resource name.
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

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentInputTextBottomSheetBinding((ConstraintLayout) rootView, editText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
