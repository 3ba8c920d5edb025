/*
 * Gives typed access to the view_call_log_entry layout: a ConstraintLayout row with an avatar, a
 * call button, four texts, two guidelines and a divider. inflate yields a detached root,
 * optionally adds it to a parent and then calls bind. bind looks up all nine children in
 * alphabetical ID order and builds the binding only if every one is present. Otherwise it throws
 * NullPointerException naming the first missing ID in that order.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ViewCallLogEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View rowDivider;

  private ViewCallLogEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView callButton,
      @NonNull TextView callDuration, @NonNull TextView callStatus, @NonNull TextView callerName,
      @NonNull TextView displayName, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineTop, @NonNull View rowDivider) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.callButton = callButton;
    this.callDuration = callDuration;
    this.callStatus = callStatus;
    this.callerName = callerName;
    this.displayName = displayName;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.rowDivider = rowDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallLogEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallLogEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_call_log_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallLogEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each lookup that returns null breaks out of this block with id left at that lookup. For
    // example, a layout lacking both caller_name and row_divider reports caller_name, since it is
    // checked fifth and row_divider ninth.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.call_button;
      ImageView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.call_status;
      TextView callStatus = ViewBindings.findChildViewById(rootView, id);
      if (callStatus == null) {
        break missingId;
      }

      id = R.id.caller_name;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // The two guideline lookups come after the text views, so a missing text is reported before
      // a missing guideline.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.row_divider;
      View rowDivider = ViewBindings.findChildViewById(rootView, id);
      if (rowDivider == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. A root that is not a ConstraintLayout fails
      // this cast.
      return new ViewCallLogEntryBinding((ConstraintLayout) rootView, avatarView, callButton,
          callDuration, callStatus, callerName, displayName, guidelineBottom, guidelineTop,
          rowDivider);
    }
    // Only a break reaches this point; getResourceName converts the numeric ID into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
