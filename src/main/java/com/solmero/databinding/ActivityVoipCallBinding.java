/*
 * Binds the call screen layout and exposes every part as a typed public field. It holds a
 * ConstraintLayout root with CircleButtons such as accept, decline, mute and hold, plus avatar
 * views, status texts, a local video texture view, a participant list and two included
 * sub-layouts. Both inflate methods build the view tree and end in bind. bind looks up every child
 * by id in one fixed sequence and returns a binding only if each is present. The two included
 * sub-layouts are wrapped in their own binding objects, so callers reach their inner views through
 * those. Any missing id stops the sequence and throws, naming that id.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;
import com.solmero.views.CircleButton;
import com.twilio.video.VideoTextureView;

public final class ActivityVoipCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleButton acceptCall;

  @NonNull
  public final AvatarView avatarImage;

  /**
   * Not a raw view: the root found under bad_connection_banner is wrapped by
   * ViewVoipBadConnectionBinding.bind, so the banner's inner views are reached through this
   * object.
   */
  @NonNull
  public final ViewVoipBadConnectionBinding badConnectionBanner;

  @NonNull
  public final Flow buttonsFlow;

  @NonNull
  public final TextView callState;

  @NonNull
  public final TextView callViaTT;

  /**
   * Also a nested binding, built by LayoutVoipGridBinding.bind from the view found under
   * caller_grid.
   */
  @NonNull
  public final LayoutVoipGridBinding callerGrid;

  @NonNull
  public final View circleAroundRoleOverlay;

  @NonNull
  public final CircleButton conferenceCall;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final CircleButton declineCall;

  @NonNull
  public final CircleButton dialPad;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final CircleButton holdCall;

  @NonNull
  public final VideoTextureView localUserVideo;

  @NonNull
  public final ImageButton minimizeButton;

  @NonNull
  public final CircleButton muteCall;

  @NonNull
  public final RecyclerView participantRecyclerView;

  @NonNull
  public final CircleButton participants;

  @NonNull
  public final AvatarView roleOverlay;

  @NonNull
  public final View screenDimmer;

  @NonNull
  public final CircleButton sendMessage;

  @NonNull
  public final CircleButton speakerCall;

  @NonNull
  public final TextView statusPill;

  @NonNull
  public final CircleButton swapCall;

  @NonNull
  public final CircleButton switchCamera;

  @NonNull
  public final TextView tagNameTextView;

  @NonNull
  public final CircleButton transfer;

  @NonNull
  public final CircleButton videoCall;

  @NonNull
  public final View videoShadow;

  /**
   * Holds the same object as rootView, obtained by casting the root at the end of bind rather than
   * by a lookup.
   */
  @NonNull
  public final ConstraintLayout voipCallRootView;

  /**
   * Only bind calls this, and only after every argument has passed its null check there. That is
   * what keeps the NonNull annotations on the fields true.
   */
  private ActivityVoipCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleButton acceptCall, @NonNull AvatarView avatarImage,
      @NonNull ViewVoipBadConnectionBinding badConnectionBanner, @NonNull Flow buttonsFlow,
      @NonNull TextView callState, @NonNull TextView callViaTT,
      @NonNull LayoutVoipGridBinding callerGrid, @NonNull View circleAroundRoleOverlay,
      @NonNull CircleButton conferenceCall, @NonNull TextView debugTextView,
      @NonNull CircleButton declineCall, @NonNull CircleButton dialPad,
      @NonNull TextView displayName, @NonNull CircleButton holdCall,
      @NonNull VideoTextureView localUserVideo, @NonNull ImageButton minimizeButton,
      @NonNull CircleButton muteCall, @NonNull RecyclerView participantRecyclerView,
      @NonNull CircleButton participants, @NonNull AvatarView roleOverlay,
      @NonNull View screenDimmer, @NonNull CircleButton sendMessage,
      @NonNull CircleButton speakerCall, @NonNull TextView statusPill,
      @NonNull CircleButton swapCall, @NonNull CircleButton switchCamera,
      @NonNull TextView tagNameTextView, @NonNull CircleButton transfer,
      @NonNull CircleButton videoCall, @NonNull View videoShadow,
      @NonNull ConstraintLayout voipCallRootView) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
    this.avatarImage = avatarImage;
    this.badConnectionBanner = badConnectionBanner;
    this.buttonsFlow = buttonsFlow;
    this.callState = callState;
    this.callViaTT = callViaTT;
    this.callerGrid = callerGrid;
    this.circleAroundRoleOverlay = circleAroundRoleOverlay;
    this.conferenceCall = conferenceCall;
    this.debugTextView = debugTextView;
    this.declineCall = declineCall;
    this.dialPad = dialPad;
    this.displayName = displayName;
    this.holdCall = holdCall;
    this.localUserVideo = localUserVideo;
    this.minimizeButton = minimizeButton;
    this.muteCall = muteCall;
    this.participantRecyclerView = participantRecyclerView;
    this.participants = participants;
    this.roleOverlay = roleOverlay;
    this.screenDimmer = screenDimmer;
    this.sendMessage = sendMessage;
    this.speakerCall = speakerCall;
    this.statusPill = statusPill;
    this.swapCall = swapCall;
    this.switchCamera = switchCamera;
    this.tagNameTextView = tagNameTextView;
    this.transfer = transfer;
    this.videoCall = videoCall;
    this.videoShadow = videoShadow;
    this.voipCallRootView = voipCallRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoipCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoipCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens in the separate addView step,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voip_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoipCallBinding bind(@NonNull View rootView) {
    // Look up each required child view; stop at the first one that is missing.
    int id;
    // A failed check breaks out of this block with id still holding the view just searched for.
    // The order of the checks therefore decides what is reported. If both acceptCall and videoCall
    // are absent, the loop stops at acceptCall, the first lookup, and only that id appears in the
    // exception; videoCall is never searched for.
    missingId: {
      id = R.id.acceptCall;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException here instead of breaking out.
      CircleButton acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      AvatarView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.bad_connection_banner;
      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // built next gives it its typed form.
      View badConnectionBanner = ViewBindings.findChildViewById(rootView, id);
      if (badConnectionBanner == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view. Whatever
      // that bind demands of the banner's own children is checked inside it, during this same
      // call.
      ViewVoipBadConnectionBinding binding_badConnectionBanner = ViewVoipBadConnectionBinding.bind(badConnectionBanner);

      id = R.id.buttons_flow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.callState;
      TextView callState = ViewBindings.findChildViewById(rootView, id);
      if (callState == null) {
        break missingId;
      }

      id = R.id.callViaTT;
      TextView callViaTT = ViewBindings.findChildViewById(rootView, id);
      if (callViaTT == null) {
        break missingId;
      }

      id = R.id.caller_grid;
      // Handled the same way as the banner: a plain View lookup first, then a nested binding, and
      // only then the remaining buttons.
      View callerGrid = ViewBindings.findChildViewById(rootView, id);
      if (callerGrid == null) {
        break missingId;
      }
      LayoutVoipGridBinding binding_callerGrid = LayoutVoipGridBinding.bind(callerGrid);

      id = R.id.circleAroundRoleOverlay;
      // Typed as plain View, as are screenDimmer and videoShadow, so any view class carrying this
      // id passes the check.
      View circleAroundRoleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (circleAroundRoleOverlay == null) {
        break missingId;
      }

      id = R.id.conference_call;
      CircleButton conferenceCall = ViewBindings.findChildViewById(rootView, id);
      if (conferenceCall == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = ViewBindings.findChildViewById(rootView, id);
      if (debugTextView == null) {
        break missingId;
      }

      id = R.id.declineCall;
      CircleButton declineCall = ViewBindings.findChildViewById(rootView, id);
      if (declineCall == null) {
        break missingId;
      }

      id = R.id.dial_pad;
      CircleButton dialPad = ViewBindings.findChildViewById(rootView, id);
      if (dialPad == null) {
        break missingId;
      }

      id = R.id.displayName;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.hold_call;
      CircleButton holdCall = ViewBindings.findChildViewById(rootView, id);
      if (holdCall == null) {
        break missingId;
      }

      id = R.id.localUserVideo;
      // Looked up like every other child; the cast to VideoTextureView is the only type check this
      // view gets.
      VideoTextureView localUserVideo = ViewBindings.findChildViewById(rootView, id);
      if (localUserVideo == null) {
        break missingId;
      }

      id = R.id.minimize_button;
      ImageButton minimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (minimizeButton == null) {
        break missingId;
      }

      id = R.id.muteCall;
      CircleButton muteCall = ViewBindings.findChildViewById(rootView, id);
      if (muteCall == null) {
        break missingId;
      }

      // The list is only located here; nothing in bind sets an adapter or layout manager on it.
      id = R.id.participant_recycler_view;
      RecyclerView participantRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantRecyclerView == null) {
        break missingId;
      }

      id = R.id.participants;
      CircleButton participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.roleOverlay;
      AvatarView roleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (roleOverlay == null) {
        break missingId;
      }

      id = R.id.screenDimmer;
      View screenDimmer = ViewBindings.findChildViewById(rootView, id);
      if (screenDimmer == null) {
        break missingId;
      }

      id = R.id.sendMessage;
      CircleButton sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      id = R.id.speakerCall;
      CircleButton speakerCall = ViewBindings.findChildViewById(rootView, id);
      if (speakerCall == null) {
        break missingId;
      }

      id = R.id.statusPill;
      TextView statusPill = ViewBindings.findChildViewById(rootView, id);
      if (statusPill == null) {
        break missingId;
      }

      id = R.id.swap_call;
      CircleButton swapCall = ViewBindings.findChildViewById(rootView, id);
      if (swapCall == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      CircleButton switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tagNameTextView;
      TextView tagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTextView == null) {
        break missingId;
      }

      id = R.id.transfer;
      CircleButton transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.videoCall;
      CircleButton videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.videoShadow;
      View videoShadow = ViewBindings.findChildViewById(rootView, id);
      if (videoShadow == null) {
        break missingId;
      }

      // Cast only now, after all thirty child lookups. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException, even when every child was found.
      ConstraintLayout voipCallRootView = (ConstraintLayout) rootView;

      // The root is passed twice, once as rootView and once as voipCallRootView. The two nested
      // bindings stand in for the raw banner and grid views.
      return new ActivityVoipCallBinding((ConstraintLayout) rootView, acceptCall, avatarImage,
          binding_badConnectionBanner, buttonsFlow, callState, callViaTT, binding_callerGrid,
          circleAroundRoleOverlay, conferenceCall, debugTextView, declineCall, dialPad, displayName,
          holdCall, localUserVideo, minimizeButton, muteCall, participantRecyclerView, participants,
          roleOverlay, screenDimmer, sendMessage, speakerCall, statusPill, swapCall, switchCamera,
          tagNameTextView, transfer, videoCall, videoShadow, voipCallRootView);
    }
    // Only a break reaches this point. id still holds the first missing view in lookup order, and
    // getResourceName turns it into a full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
