/*
 * Binds a participant layout that is inflated straight into a caller-supplied parent, so that
 * parent becomes the binding's root. The only inflate requires a parent: it adds the layout's
 * views to that parent and then hands the parent to bind. bind finds thirteen required children by
 * id in a fixed order and keeps each one in a final field. Because the root is whatever view the
 * children were added to, it is kept as a plain View and is never cast.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;
import com.solmero.views.AvatarView;
import com.twilio.video.VideoTextureView;

public final class ViewVoipParticipantBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view passed to bind, and not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView callerAvatar;

  @NonNull
  public final AvatarView callerAvatarRole;

  @NonNull
  public final ImageView callerAvatarRoleBackground;

  @NonNull
  public final ImageView callerMute;

  @NonNull
  public final TextView callerName;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helpers used for positioning. They
   * are looked up like any other child, so bind fails if the layout does not contain them.
   */
  @NonNull
  public final Barrier callerNameBarrier;

  @NonNull
  public final TextView callerState;

  @NonNull
  public final TextView callerSubname;

  @NonNull
  public final VideoTextureView callerVideo;

  @NonNull
  public final View dominantSpeakerBorder;

  @NonNull
  public final ImageView pulseRing;

  @NonNull
  public final Guideline voipBottomGuideline;

  @NonNull
  public final Guideline voipLeftGuideline;

  private ViewVoipParticipantBinding(@NonNull View rootView, @NonNull AvatarView callerAvatar,
      @NonNull AvatarView callerAvatarRole, @NonNull ImageView callerAvatarRoleBackground,
      @NonNull ImageView callerMute, @NonNull TextView callerName,
      @NonNull Barrier callerNameBarrier, @NonNull TextView callerState,
      @NonNull TextView callerSubname, @NonNull VideoTextureView callerVideo,
      @NonNull View dominantSpeakerBorder, @NonNull ImageView pulseRing,
      @NonNull Guideline voipBottomGuideline, @NonNull Guideline voipLeftGuideline) {
    this.rootView = rootView;
    this.callerAvatar = callerAvatar;
    this.callerAvatarRole = callerAvatarRole;
    this.callerAvatarRoleBackground = callerAvatarRoleBackground;
    this.callerMute = callerMute;
    this.callerName = callerName;
    this.callerNameBarrier = callerNameBarrier;
    this.callerState = callerState;
    this.callerSubname = callerSubname;
    this.callerVideo = callerVideo;
    this.dominantSpeakerBorder = dominantSpeakerBorder;
    this.pulseRing = pulseRing;
    this.voipBottomGuideline = voipBottomGuideline;
    this.voipLeftGuideline = voipLeftGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoipParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. That is
    // why its result is ignored and parent itself is bound.
    inflater.inflate(R.layout.view_voip_participant, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoipParticipantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order below. The first null leaves id set to that view's id and jumps
    // to the throw, so one call reports only one missing view even when several are absent. For
    // example, if caller_avatar and caller_mute are both missing, the message names caller_avatar.
    missingId: {
      id = R.id.caller_avatar;
      AvatarView callerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (callerAvatar == null) {
        break missingId;
      }

      id = R.id.caller_avatar_role;
      AvatarView callerAvatarRole = ViewBindings.findChildViewById(rootView, id);
      if (callerAvatarRole == null) {
        break missingId;
      }

      id = R.id.caller_avatar_role_background;
      ImageView callerAvatarRoleBackground = ViewBindings.findChildViewById(rootView, id);
      if (callerAvatarRoleBackground == null) {
        break missingId;
      }

      id = R.id.caller_mute;
      ImageView callerMute = ViewBindings.findChildViewById(rootView, id);
      if (callerMute == null) {
        break missingId;
      }

      id = R.id.caller_name;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.caller_name_barrier;
      Barrier callerNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (callerNameBarrier == null) {
        break missingId;
      }

      id = R.id.caller_state;
      TextView callerState = ViewBindings.findChildViewById(rootView, id);
      if (callerState == null) {
        break missingId;
      }

      id = R.id.caller_subname;
      TextView callerSubname = ViewBindings.findChildViewById(rootView, id);
      if (callerSubname == null) {
        break missingId;
      }

      id = R.id.caller_video;
      VideoTextureView callerVideo = ViewBindings.findChildViewById(rootView, id);
      if (callerVideo == null) {
        break missingId;
      }

      id = R.id.dominant_speaker_border;
      View dominantSpeakerBorder = ViewBindings.findChildViewById(rootView, id);
      if (dominantSpeakerBorder == null) {
        break missingId;
      }

      id = R.id.pulse_ring;
      ImageView pulseRing = ViewBindings.findChildViewById(rootView, id);
      if (pulseRing == null) {
        break missingId;
      }

      id = R.id.voip_bottom_guideline;
      Guideline voipBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (voipBottomGuideline == null) {
        break missingId;
      }

      id = R.id.voip_left_guideline;
      Guideline voipLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (voipLeftGuideline == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. rootView is stored as a plain
      // View, so no cast can fail at this point.
      return new ViewVoipParticipantBinding(rootView, callerAvatar, callerAvatarRole,
          callerAvatarRoleBackground, callerMute, callerName, callerNameBarrier, callerState,
          callerSubname, callerVideo, dominantSpeakerBorder, pulseRing, voipBottomGuideline,
          voipLeftGuideline);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // its own not-found exception if the id is absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
