/*
 * Holds typed references to every view of the quick-call screen layout: the call and video
 * buttons, the ten digit keys, the phone number field and the status views. Callers get an
 * instance in one of two ways. Either inflate builds the view tree from
 * R.layout.activity_quick_call and hands it to bind, or they pass bind an existing root directly.
 * bind resolves each required child ID in a fixed order and only reaches the private constructor
 * when all twenty are found, so a returned instance never holds a null view.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmero.R;
import com.solmero.views.DialButton;

public final class ActivityQuickCallBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed ConstraintLayout because bind casts
   * the passed root to that class, so a root of any other class fails with a ClassCastException
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton callButton;

  @NonNull
  public final Barrier callOptionsBarrier;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * dial0 through dial9 are ten separate DialButton references, one per digit key, each found by
   * its own ID lookup in bind from dial_0 up to dial_9.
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
  public final TextView establishingConnection;

  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final ImageView patient;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final View pulseRing;

  @NonNull
  public final TextView title;

  @NonNull
  public final FloatingActionButton videoButton;

  private ActivityQuickCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton callButton, @NonNull Barrier callOptionsBarrier,
      @NonNull ImageButton closeButton, @NonNull ImageButton deleteButton,
      @NonNull DialButton dial0, @NonNull DialButton dial1, @NonNull DialButton dial2,
      @NonNull DialButton dial3, @NonNull DialButton dial4, @NonNull DialButton dial5,
      @NonNull DialButton dial6, @NonNull DialButton dial7, @NonNull DialButton dial8,
      @NonNull DialButton dial9, @NonNull TextView establishingConnection,
      @NonNull ConstraintLayout keyboard, @NonNull ImageView patient,
      @NonNull EditText phoneNumber, @NonNull View pulseRing, @NonNull TextView title,
      @NonNull FloatingActionButton videoButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.callOptionsBarrier = callOptionsBarrier;
    this.closeButton = closeButton;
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
    this.establishingConnection = establishingConnection;
    this.keyboard = keyboard;
    this.patient = patient;
    this.phoneNumber = phoneNumber;
    this.pulseRing = pulseRing;
    this.title = title;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * the caller must attach it, for example with setContentView.
   */
  @NonNull
  public static ActivityQuickCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityQuickCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attachment is
    // always false here. That makes inflate return the layout's own root rather than the parent,
    // and that root is the view bind expects.
    View root = inflater.inflate(R.layout.activity_quick_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCallBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. The local
    // id always holds the ID of the most recent lookup, so the error reports exactly the view that
    // was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both close_button and
      // dial_3 are absent, only close_button is reported.
      id = R.id.call_button;
      FloatingActionButton callButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.establishing_connection;
      TextView establishingConnection = ViewBindings.findChildViewById(rootView, id);
      if (establishingConnection == null) {
        break missingId;
      }

      id = R.id.keyboard;
      ConstraintLayout keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.patient;
      ImageView patient = ViewBindings.findChildViewById(rootView, id);
      if (patient == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.pulse_ring;
      View pulseRing = ViewBindings.findChildViewById(rootView, id);
      if (pulseRing == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_button;
      FloatingActionButton videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the argument order must match the
      // constructor's parameter order, since several parameters share a type, such as the ten
      // DialButtons and the two FloatingActionButtons.
      return new ActivityQuickCallBinding((ConstraintLayout) rootView, callButton,
          callOptionsBarrier, closeButton, deleteButton, dial0, dial1, dial2, dial3, dial4, dial5,
          dial6, dial7, dial8, dial9, establishingConnection, keyboard, patient, phoneNumber,
          pulseRing, title, videoButton);
    }
    // getResourceName gives the full package:type/entry name. A missing dial_5 therefore yields a
    // message ending in the app package followed by ":id/dial_5", which reads more clearly than a
    // raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
