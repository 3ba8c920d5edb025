/*
 * Gives typed access to the dial-pad layout. inflate builds R.layout.fragment_dial_pad and hands
 * its root to bind. bind looks up each required child by id and passes them all to the private
 * constructor. The resulting object holds final references to the call, close, contact and delete
 * buttons, the twelve DialButton keys, the two Barrier views, the nested keyboard layout and the
 * phone-number EditText. Lookups run in alphabetical id order. The first id that is absent ends
 * bind with a NullPointerException, so any binding that is returned has every field set.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.solmero.R;
import com.solmero.views.DialButton;

/**
 * Instances come only from bind, because the constructor is private; callers reach the views
 * through getRoot or the public fields.
 */
public final class FragmentDialPadBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton callButton;

  @NonNull
  public final Barrier callOptionsBarrier;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton contact;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * dial0 to dial9, dialPound and dialStar are the twelve keys; each one has its own id lookup in
   * bind.
   */
  @NonNull
  public final DialButton dial0;

  @NonNull
  public final DialButton dial1;

  @NonNull
  public final DialButton dial2;

  @NonNull
  public final DialButton dial3;

  @NonNull
  public final DialButton dial4;

  @NonNull
  public final DialButton dial5;

  @NonNull
  public final DialButton dial6;

  @NonNull
  public final DialButton dial7;

  @NonNull
  public final DialButton dial8;

  @NonNull
  public final DialButton dial9;

  @NonNull
  public final DialButton dialPound;

  @NonNull
  public final DialButton dialStar;

  @NonNull
  public final Barrier inputTextBarrier;

  /**
   * This ConstraintLayout is found by id below the root, so it is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final EditText phoneNumber;

  /**
   * The constructor only stores references and does no lookup or null check of its own; it relies
   * on bind to pass non-null views in parameter order.
   */
  private FragmentDialPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton callButton, @NonNull Barrier callOptionsBarrier,
      @NonNull ImageButton closeButton, @NonNull ImageButton contact,
      @NonNull ImageButton deleteButton, @NonNull DialButton dial0, @NonNull DialButton dial1,
      @NonNull DialButton dial2, @NonNull DialButton dial3, @NonNull DialButton dial4,
      @NonNull DialButton dial5, @NonNull DialButton dial6, @NonNull DialButton dial7,
      @NonNull DialButton dial8, @NonNull DialButton dial9, @NonNull DialButton dialPound,
      @NonNull DialButton dialStar, @NonNull Barrier inputTextBarrier,
      @NonNull ConstraintLayout keyboard, @NonNull EditText phoneNumber) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.callOptionsBarrier = callOptionsBarrier;
    this.closeButton = closeButton;
    this.contact = contact;
    this.deleteButton = deleteButton;
    this.dial0 = dial0;
    this.dial1 = dial1;
    this.dial2 = dial2;
    this.dial3 = dial3;
    this.dial4 = dial4;
    this.dial5 = dial5;
    this.dial6 = dial6;
    this.dial7 = dial7;
    this.dial8 = dial8;
    this.dial9 = dial9;
    this.dialPound = dialPound;
    this.dialStar = dialStar;
    this.inputTextBarrier = inputTextBarrier;
    this.keyboard = keyboard;
    this.phoneNumber = phoneNumber;
  }

  /**
   * The return type is narrowed to ConstraintLayout from the View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout parameters against,
   * and the view is returned detached.
   */
  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only so the inflater can build layout parameters for the root.
   * Passing attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dial_pad, parent, false);
    // Attaching here rather than through the inflater's own flag keeps root pointing at the
    // inflated layout instead of at the parent, so bind receives the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any tree that has already been inflated. Lookups stop at the first null. A root
   * that is not a ConstraintLayout fails with ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentDialPadBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each break skips the return at the end of this block and lands on the throw below; leaving
    // the block any other way means returning.
    missingId: {
      id = R.id.call_button;
      ExtendedFloatingActionButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.call_options_barrier;
      Barrier callOptionsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (callOptionsBarrier == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contact;
      ImageButton contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dial_0;
      DialButton dial0 = ViewBindings.findChildViewById(rootView, id);
      if (dial0 == null) {
        break missingId;
      }

      id = R.id.dial_1;
      DialButton dial1 = ViewBindings.findChildViewById(rootView, id);
      if (dial1 == null) {
        break missingId;
      }

      id = R.id.dial_2;
      DialButton dial2 = ViewBindings.findChildViewById(rootView, id);
      if (dial2 == null) {
        break missingId;
      }

      id = R.id.dial_3;
      DialButton dial3 = ViewBindings.findChildViewById(rootView, id);
      if (dial3 == null) {
        break missingId;
      }

      id = R.id.dial_4;
      DialButton dial4 = ViewBindings.findChildViewById(rootView, id);
      if (dial4 == null) {
        break missingId;
      }

      // For example, if only dial_5 is absent, dial_0 through dial_4 are found, id is set to
      // R.id.dial_5, the break fires, and the exception names that resource.
      id = R.id.dial_5;
      DialButton dial5 = ViewBindings.findChildViewById(rootView, id);
      if (dial5 == null) {
        break missingId;
      }

      id = R.id.dial_6;
      DialButton dial6 = ViewBindings.findChildViewById(rootView, id);
      if (dial6 == null) {
        break missingId;
      }

      id = R.id.dial_7;
      DialButton dial7 = ViewBindings.findChildViewById(rootView, id);
      if (dial7 == null) {
        break missingId;
      }

      id = R.id.dial_8;
      DialButton dial8 = ViewBindings.findChildViewById(rootView, id);
      if (dial8 == null) {
        break missingId;
      }

      id = R.id.dial_9;
      DialButton dial9 = ViewBindings.findChildViewById(rootView, id);
      if (dial9 == null) {
        break missingId;
      }

      id = R.id.dial_pound;
      DialButton dialPound = ViewBindings.findChildViewById(rootView, id);
      if (dialPound == null) {
        break missingId;
      }

      id = R.id.dial_star;
      DialButton dialStar = ViewBindings.findChildViewById(rootView, id);
      if (dialStar == null) {
        break missingId;
      }

      id = R.id.input_text_barrier;
      Barrier inputTextBarrier = ViewBindings.findChildViewById(rootView, id);
      if (inputTextBarrier == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ConstraintLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // The root is cast only here; the findChildViewById calls above accept any View.
      return new FragmentDialPadBinding((ConstraintLayout) rootView, callButton, callOptionsBarrier,
          closeButton, contact, deleteButton, dial0, dial1, dial2, dial3, dial4, dial5, dial6,
          dial7, dial8, dial9, dialPound, dialStar, inputTextBarrier, keyboard, phoneNumber);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like :id/dial_5 after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
