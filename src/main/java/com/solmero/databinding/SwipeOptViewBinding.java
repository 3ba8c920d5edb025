/*
 * Provides typed access to the swipe_opt_view layout: a RelativeLayout root holding six child
 * views of mixed types. These are a nested RelativeLayout, a FrameLayout, two ImageViews and two
 * TextViews. inflate builds the hierarchy and delegates to bind, which checks all six ids in order
 * and constructs the binding only when every one resolves. Fields are final, so the binding keeps
 * pointing at the views found during bind.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class SwipeOptViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A descendant RelativeLayout, distinct from rootView even though both share the type; getRoot
   * never returns this one.
   */
  @NonNull
  public final RelativeLayout areaToAnimate;

  @NonNull
  public final ImageView arrowOptIn;

  @NonNull
  public final ImageView arrowOptOut;

  @NonNull
  public final TextView successfulOpt;

  @NonNull
  public final FrameLayout swipeOptColoredArea;

  @NonNull
  public final TextView swipeToOptMessage;

  private SwipeOptViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaToAnimate, @NonNull ImageView arrowOptIn,
      @NonNull ImageView arrowOptOut, @NonNull TextView successfulOpt,
      @NonNull FrameLayout swipeOptColoredArea, @NonNull TextView swipeToOptMessage) {
    this.rootView = rootView;
    this.areaToAnimate = areaToAnimate;
    this.arrowOptIn = arrowOptIn;
    this.arrowOptOut = arrowOptOut;
    this.successfulOpt = successfulOpt;
    this.swipeOptColoredArea = swipeOptColoredArea;
    this.swipeToOptMessage = swipeToOptMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeOptViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent; callers add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeOptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.swipe_opt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeOptViewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    missingId: {
      // Searches the descendants of rootView; if an id appears more than once, the first match
      // found is used.
      id = R.id.area_to_animate;
      RelativeLayout areaToAnimate = ViewBindings.findChildViewById(rootView, id);
      if (areaToAnimate == null) {
        break missingId;
      }

      id = R.id.arrow_opt_in;
      ImageView arrowOptIn = ViewBindings.findChildViewById(rootView, id);
      if (arrowOptIn == null) {
        break missingId;
      }

      id = R.id.arrow_opt_out;
      ImageView arrowOptOut = ViewBindings.findChildViewById(rootView, id);
      if (arrowOptOut == null) {
        break missingId;
      }

      id = R.id.successful_opt;
      TextView successfulOpt = ViewBindings.findChildViewById(rootView, id);
      if (successfulOpt == null) {
        break missingId;
      }

      id = R.id.swipe_opt_colored_area;
      FrameLayout swipeOptColoredArea = ViewBindings.findChildViewById(rootView, id);
      if (swipeOptColoredArea == null) {
        break missingId;
      }

      id = R.id.swipe_to_opt_message;
      TextView swipeToOptMessage = ViewBindings.findChildViewById(rootView, id);
      if (swipeToOptMessage == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout lets getRoot return the narrower type; a different root
      // class throws ClassCastException here.
      return new SwipeOptViewBinding((RelativeLayout) rootView, areaToAnimate, arrowOptIn,
          arrowOptOut, successfulOpt, swipeOptColoredArea, swipeToOptMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
