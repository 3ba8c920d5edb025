/*
 * Binds R.layout.interstate_screen to typed fields for the rings, icons, state text and retry and
 * hang-up controls around a RelativeLayout root. inflate defers to bind, which finds seven
 * children by ID and throws NullPointerException naming the first one absent. The root is stored
 * twice: once privately for getRoot and once as the public callingStateRootView. Both refer to the
 * same object.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class InterstateScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout callingStateRootView;

  @NonNull
  public final View centerAnchor;

  @NonNull
  public final View centerSolidRing;

  @NonNull
  public final ImageView centeredIcon;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final ImageView hangUp;

  /**
   * Plain View like centerAnchor and centerSolidRing, so only the ID has to match, not a view
   * class.
   */
  @NonNull
  public final View pulseRing;

  @NonNull
  public final TextView retryStateBtn;

  private InterstateScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout callingStateRootView, @NonNull View centerAnchor,
      @NonNull View centerSolidRing, @NonNull ImageView centeredIcon,
      @NonNull TextView currentState, @NonNull ImageView hangUp, @NonNull View pulseRing,
      @NonNull TextView retryStateBtn) {
    this.rootView = rootView;
    this.callingStateRootView = callingStateRootView;
    this.centerAnchor = centerAnchor;
    this.centerSolidRing = centerSolidRing;
    this.centeredIcon = centeredIcon;
    this.currentState = currentState;
    this.hangUp = hangUp;
    this.pulseRing = pulseRing;
    this.retryStateBtn = retryStateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached; the caller must
    // add getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater. A null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.interstate_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstateScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check can report an ID.
      RelativeLayout callingStateRootView = (RelativeLayout) rootView;

      // From here each lookup stores its ID in id first. For example, a missing hang_up leaves id
      // as R.id.hang_up, and pulse_ring and retry_state_btn are never searched.
      id = R.id.center_anchor;
      View centerAnchor = ViewBindings.findChildViewById(rootView, id);
      if (centerAnchor == null) {
        break missingId;
      }

      id = R.id.center_solid_ring;
      View centerSolidRing = ViewBindings.findChildViewById(rootView, id);
      if (centerSolidRing == null) {
        break missingId;
      }

      id = R.id.centered_icon;
      ImageView centeredIcon = ViewBindings.findChildViewById(rootView, id);
      if (centeredIcon == null) {
        break missingId;
      }

      id = R.id.current_state;
      TextView currentState = ViewBindings.findChildViewById(rootView, id);
      if (currentState == null) {
        break missingId;
      }

      id = R.id.hang_up;
      ImageView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.pulse_ring;
      View pulseRing = ViewBindings.findChildViewById(rootView, id);
      if (pulseRing == null) {
        break missingId;
      }

      id = R.id.retry_state_btn;
      TextView retryStateBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryStateBtn == null) {
        break missingId;
      }

      // Passes the root twice, once cast again as rootView and once as callingStateRootView, so
      // both fields point at one view.
      return new InterstateScreenBinding((RelativeLayout) rootView, callingStateRootView,
          centerAnchor, centerSolidRing, centeredIcon, currentState, hangUp, pulseRing,
          retryStateBtn);
    }
    // Converts the failed ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
