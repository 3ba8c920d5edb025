/*
 * Wraps the views of the PIN entry layout in final fields: ten digit buttons, back and cancel
 * buttons, four dot images, a header image, two text views, the keypad grid, a progress indicator
 * and an anchor view. inflate builds the tree and passes its root to bind, while bind alone wraps
 * a tree that already exists, and both end in the private constructor. bind checks each ID in a
 * set order and throws on the first one missing, so a returned binding has no null field. The root
 * RelativeLayout is exposed twice, through getRoot and through pinScreenRootView.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solmero.R;

public final class ActivityPinEntryBinding implements ViewBinding {
  /**
   * Holds the bound root. bind casts it to RelativeLayout, so it is the same object as
   * pinScreenRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so any view type carrying the center_anchor ID satisfies bind.
   */
  @NonNull
  public final View centerAnchor;

  /**
   * pin0 through pin9 each hold one button, matched to the IDs pin_0 to pin_9 in bind.
   */
  @NonNull
  public final Button pin0;

  @NonNull
  public final Button pin1;

  @NonNull
  public final Button pin2;

  @NonNull
  public final Button pin3;

  @NonNull
  public final Button pin4;

  @NonNull
  public final Button pin5;

  @NonNull
  public final Button pin6;

  @NonNull
  public final Button pin7;

  @NonNull
  public final Button pin8;

  @NonNull
  public final Button pin9;

  @NonNull
  public final Button pinBack;

  @NonNull
  public final Button pinCancel;

  /**
   * The dot images are numbered from 1 to 4, while the digit buttons run from 0 to 9.
   */
  @NonNull
  public final ImageView pinDot1;

  @NonNull
  public final ImageView pinDot2;

  @NonNull
  public final ImageView pinDot3;

  @NonNull
  public final ImageView pinDot4;

  @NonNull
  public final ImageView pinHeader;

  @NonNull
  public final TextView pinInstruction;

  @NonNull
  public final GridLayout pinKeyboard;

  /**
   * Not found by ID: bind stores the root itself here, so this field and getRoot return the same
   * layout.
   */
  @NonNull
  public final RelativeLayout pinScreenRootView;

  @NonNull
  public final TextView pinSubtext;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Reached only from bind once every lookup has succeeded, so no argument is null.
   */
  private ActivityPinEntryBinding(@NonNull RelativeLayout rootView, @NonNull View centerAnchor,
      @NonNull Button pin0, @NonNull Button pin1, @NonNull Button pin2, @NonNull Button pin3,
      @NonNull Button pin4, @NonNull Button pin5, @NonNull Button pin6, @NonNull Button pin7,
      @NonNull Button pin8, @NonNull Button pin9, @NonNull Button pinBack,
      @NonNull Button pinCancel, @NonNull ImageView pinDot1, @NonNull ImageView pinDot2,
      @NonNull ImageView pinDot3, @NonNull ImageView pinDot4, @NonNull ImageView pinHeader,
      @NonNull TextView pinInstruction, @NonNull GridLayout pinKeyboard,
      @NonNull RelativeLayout pinScreenRootView, @NonNull TextView pinSubtext,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.centerAnchor = centerAnchor;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.pinBack = pinBack;
    this.pinCancel = pinCancel;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
    this.pinHeader = pinHeader;
    this.pinInstruction = pinInstruction;
    this.pinKeyboard = pinKeyboard;
    this.pinScreenRootView = pinScreenRootView;
    this.pinSubtext = pinSubtext;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a parent until a caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_pin_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block to the throw after it, and only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.center_anchor;
      // Lookups stop at the first null. If pin_3 and pin_dot_1 were both absent, pin_3 is checked
      // first, so the exception names pin_3 and no later ID is examined.
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.pin_0;
      Button pin0 = ViewBindings.findChildViewById(rootView, id);
      if (pin0 == null) {
        break missingId;
      }

      id = R.id.pin_1;
      Button pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin_2;
      Button pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin_3;
      Button pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin_4;
      Button pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin_5;
      Button pin5 = ViewBindings.findChildViewById(rootView, id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.pin_6;
      Button pin6 = ViewBindings.findChildViewById(rootView, id);
      if (pin6 == null) {
        break missingId;
      }

      id = R.id.pin_7;
      Button pin7 = ViewBindings.findChildViewById(rootView, id);
      if (pin7 == null) {
        break missingId;
      }

      id = R.id.pin_8;
      Button pin8 = ViewBindings.findChildViewById(rootView, id);
      if (pin8 == null) {
        break missingId;
      }

      id = R.id.pin_9;
      Button pin9 = ViewBindings.findChildViewById(rootView, id);
      if (pin9 == null) {
        break missingId;
      }

      id = R.id.pin_back;
      Button pinBack = ViewBindings.findChildViewById(rootView, id);
      if (pinBack == null) {
        break missingId;
      }

      id = R.id.pin_cancel;
      Button pinCancel = ViewBindings.findChildViewById(rootView, id);
      if (pinCancel == null) {
        break missingId;
      }

      id = R.id.pin_dot_1;
      ImageView pinDot1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot1 == null) {
        break missingId;
      }

      id = R.id.pin_dot_2;
      ImageView pinDot2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot2 == null) {
        break missingId;
      }

      id = R.id.pin_dot_3;
      ImageView pinDot3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot3 == null) {
        break missingId;
      }

      id = R.id.pin_dot_4;
      ImageView pinDot4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot4 == null) {
        break missingId;
      }

      id = R.id.pin_header;
      ImageView pinHeader = ViewBindings.findChildViewById(rootView, id);
      if (pinHeader == null) {
        break missingId;
      }

      id = R.id.pin_instruction;
      TextView pinInstruction = ViewBindings.findChildViewById(rootView, id);
      if (pinInstruction == null) {
        break missingId;
      }

      id = R.id.pin_keyboard;
      GridLayout pinKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (pinKeyboard == null) {
        break missingId;
      }

      // The root needs no lookup or null check here. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout pinScreenRootView = (RelativeLayout) rootView;

      id = R.id.pin_subtext;
      TextView pinSubtext = ViewBindings.findChildViewById(rootView, id);
      if (pinSubtext == null) {
        break missingId;
      }

      id = R.id.progress;
      // The same R.id.progress ID is bound as a ProgressBar by the quick-add binding. Each binding
      // assigns the view to its own declared type, so a view of a different type fails here with
      // ClassCastException.
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityPinEntryBinding((RelativeLayout) rootView, centerAnchor, pin0, pin1, pin2,
          pin3, pin4, pin5, pin6, pin7, pin8, pin9, pinBack, pinCancel, pinDot1, pinDot2, pinDot3,
          pinDot4, pinHeader, pinInstruction, pinKeyboard, pinScreenRootView, pinSubtext, progress);
    }
    // id still holds the ID whose lookup failed, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
