/*
 * Holds typed references to every view of a patient-network inbox card so callers fill the row
 * without searching the view tree themselves. Either inflate overload ends in bind, and bind can
 * also be called directly on a view inflated elsewhere. bind looks up fourteen children in a fixed
 * order and stops at the first one absent, so a holder is built only when every field can be
 * filled. The root here is a CardView, and unlike the ConstraintLayout rows no public field refers
 * to the root itself.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.utils.ui.views.UnreadBadgeView;
import com.solmero.views.AvatarView;
import com.solmero.views.IsTypingDots;

public final class ViewInboxPatientNetworkRowBinding implements ViewBinding {
  /**
   * The outermost CardView, kept private and reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView groupMemberDetails;

  /**
   * Guidelines and the barrier are ConstraintLayout helpers that draw nothing, yet they are bound
   * like any other child, so dropping one from the layout makes bind throw for its id.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final IsTypingDots isTypingDots;

  @NonNull
  public final TextView lastTimestamp;

  @NonNull
  public final TextView messageStatus;

  @NonNull
  public final UnreadBadgeView newMessageOrgUnreadBadge;

  @NonNull
  public final TextView patientInfo;

  @NonNull
  public final View patientInfoBackground;

  @NonNull
  public final Barrier patientInfoBarrier;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final TextView subtext;

  private ViewInboxPatientNetworkRowBinding(@NonNull CardView rootView,
      @NonNull AvatarView avatarView, @NonNull TextView displayName,
      @NonNull TextView groupMemberDetails, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull IsTypingDots isTypingDots,
      @NonNull TextView lastTimestamp, @NonNull TextView messageStatus,
      @NonNull UnreadBadgeView newMessageOrgUnreadBadge, @NonNull TextView patientInfo,
      @NonNull View patientInfoBackground, @NonNull Barrier patientInfoBarrier,
      @NonNull TextView patientName, @NonNull TextView subtext) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.displayName = displayName;
    this.groupMemberDetails = groupMemberDetails;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.isTypingDots = isTypingDots;
    this.lastTimestamp = lastTimestamp;
    this.messageStatus = messageStatus;
    this.newMessageOrgUnreadBadge = newMessageOrgUnreadBadge;
    this.patientInfo = patientInfo;
    this.patientInfoBackground = patientInfoBackground;
    this.patientInfoBarrier = patientInfoBarrier;
    this.patientName = patientName;
    this.subtext = subtext;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxPatientNetworkRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the CardView gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxPatientNetworkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the inflater never attaches, and when
    // attachToParent is true the card is added at the end of parent's children by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_inbox_patient_network_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached cases go through the same checks in bind, so an incomplete
    // layout fails the same way either way.
    return bind(root);
  }

  @NonNull
  public static ViewInboxPatientNetworkRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: the first id in this sequence that is absent is the one
      // reported, even if later ones are missing too.
      id = R.id.avatar_view;
      // findChildViewById searches below rootView and returns null when nothing carries the id,
      // which is what the check after it relies on.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.group_member_details;
      TextView groupMemberDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberDetails == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.is_typing_dots;
      // The typing indicator is its own view type here; a plain view under this id fails the
      // assignment with ClassCastException rather than the missing-view error.
      IsTypingDots isTypingDots = ViewBindings.findChildViewById(rootView, id);
      if (isTypingDots == null) {
        break missingId;
      }

      id = R.id.last_timestamp;
      TextView lastTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (lastTimestamp == null) {
        break missingId;
      }

      id = R.id.message_status;
      TextView messageStatus = ViewBindings.findChildViewById(rootView, id);
      if (messageStatus == null) {
        break missingId;
      }

      id = R.id.new_message_org_unread_badge;
      UnreadBadgeView newMessageOrgUnreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (newMessageOrgUnreadBadge == null) {
        break missingId;
      }

      id = R.id.patient_info;
      TextView patientInfo = ViewBindings.findChildViewById(rootView, id);
      if (patientInfo == null) {
        break missingId;
      }

      id = R.id.patient_info_background;
      View patientInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoBackground == null) {
        break missingId;
      }

      id = R.id.patient_info_barrier;
      Barrier patientInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (patientInfoBarrier == null) {
        break missingId;
      }

      id = R.id.patient_name;
      TextView patientName = ViewBindings.findChildViewById(rootView, id);
      if (patientName == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      // The CardView cast runs only after every lookup succeeds, so a layout missing a child
      // reports that child before a wrong root type could surface as ClassCastException.
      return new ViewInboxPatientNetworkRowBinding((CardView) rootView, avatarView, displayName,
          groupMemberDetails, guidelineLeft, guidelineRight, isTypingDots, lastTimestamp,
          messageStatus, newMessageOrgUnreadBadge, patientInfo, patientInfoBackground,
          patientInfoBarrier, patientName, subtext);
    }
    // id still holds the last lookup tried, which is the failing one; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that wants to catch a bad layout has to catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
