/*
 * Wraps the inflated mark_up_controls layout and exposes its child views as typed final fields: an
 * anchor view, eight radio buttons, a radio group, and clear and undo TextViews. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up every required child by
 * ID in a fixed order and stops at the first one it cannot find. Instances hold only these
 * references and never change after construction.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class MarkUpControlsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to RelativeLayout, so a
   * layout rooted in another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final RadioButton blackRadioButton;

  @NonNull
  public final RadioButton blueRadioButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final RadioButton greenRadioButton;

  @NonNull
  public final RadioButton orangeRadioButton;

  @NonNull
  public final RadioButton purpleRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton redRadioButton;

  @NonNull
  public final TextView undoButton;

  @NonNull
  public final RadioButton whiteRadioButton;

  @NonNull
  public final RadioButton yellowRadioButton;

  /**
   * Private, so instances come only from bind; it stores each argument unchanged and does no
   * checks of its own, relying on bind to have found every view.
   */
  private MarkUpControlsBinding(@NonNull RelativeLayout rootView, @NonNull View anchor,
      @NonNull RadioButton blackRadioButton, @NonNull RadioButton blueRadioButton,
      @NonNull TextView clearButton, @NonNull RadioButton greenRadioButton,
      @NonNull RadioButton orangeRadioButton, @NonNull RadioButton purpleRadioButton,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton redRadioButton,
      @NonNull TextView undoButton, @NonNull RadioButton whiteRadioButton,
      @NonNull RadioButton yellowRadioButton) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.blackRadioButton = blackRadioButton;
    this.blueRadioButton = blueRadioButton;
    this.clearButton = clearButton;
    this.greenRadioButton = greenRadioButton;
    this.orangeRadioButton = orangeRadioButton;
    this.purpleRadioButton = purpleRadioButton;
    this.radioGroup = radioGroup;
    this.redRadioButton = redRadioButton;
    this.undoButton = undoButton;
    this.whiteRadioButton = whiteRadioButton;
    this.yellowRadioButton = yellowRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static MarkUpControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static MarkUpControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // returned View is always the layout root, never the parent.
    View root = inflater.inflate(R.layout.mark_up_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkUpControlsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw; because checks run in field order, only the first missing ID is reported, e.g. with
    // anchor present but blackRadioButton absent the message names blackRadioButton's ID.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.blackRadioButton;
      RadioButton blackRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (blackRadioButton == null) {
        break missingId;
      }

      id = R.id.blueRadioButton;
      RadioButton blueRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (blueRadioButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.greenRadioButton;
      RadioButton greenRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (greenRadioButton == null) {
        break missingId;
      }

      id = R.id.orangeRadioButton;
      RadioButton orangeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (orangeRadioButton == null) {
        break missingId;
      }

      id = R.id.purpleRadioButton;
      RadioButton purpleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (purpleRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.redRadioButton;
      RadioButton redRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (redRadioButton == null) {
        break missingId;
      }

      id = R.id.undoButton;
      TextView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      id = R.id.whiteRadioButton;
      RadioButton whiteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteRadioButton == null) {
        break missingId;
      }

      id = R.id.yellowRadioButton;
      RadioButton yellowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yellowRadioButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is cast only after the child
      // checks.
      return new MarkUpControlsBinding((RelativeLayout) rootView, anchor, blackRadioButton,
          blueRadioButton, clearButton, greenRadioButton, orangeRadioButton, purpleRadioButton,
          radioGroup, redRadioButton, undoButton, whiteRadioButton, yellowRadioButton);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
