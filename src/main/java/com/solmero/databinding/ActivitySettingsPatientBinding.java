/*
 * Maps a settings layout onto typed fields: seventeen required child views plus the root, which is
 * exposed publicly as rootView and privately as rootLayout. inflate creates the view tree from the
 * layout resource and passes its root to bind. bind looks up each child by id in a fixed order,
 * casts the root partway through, and constructs the binding only when every lookup found a view.
 * A missing child ends binding with an exception that names its id. Apart from the view references
 * there is no state, and all fields are final.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solmero.R;
import com.solmero.views.AvatarView;

public final class ActivitySettingsPatientBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field is the same object, because bind passes one
   * cast root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The lookup result is cast to AvatarView, so the layout must declare that class for this id.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dndCustomText;

  @NonNull
  public final RelativeLayout dndCustomTextArea;

  @NonNull
  public final View dndCustomTextAreaDivider;

  @NonNull
  public final ImageView dndIcon;

  @NonNull
  public final SwitchCompat dndSwitch;

  @NonNull
  public final ProgressBar progress;

  /**
   * Despite its name this field is not the private root reference, which here is rootLayout; both
   * point to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout settingsAboutArea;

  @NonNull
  public final ImageView settingsAboutIcon;

  @NonNull
  public final RelativeLayout settingsLogoutArea;

  @NonNull
  public final ImageView settingsLogoutIcon;

  @NonNull
  public final RelativeLayout settingsQuickMessagesArea;

  @NonNull
  public final ImageView settingsQuickMessagesIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Parameter order must match the call in bind exactly, since rootLayout and rootView share a
   * type, as do several ImageView and RelativeLayout pairs, and a swap would compile unnoticed.
   */
  private ActivitySettingsPatientBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AvatarView avatarView, @NonNull TextView description, @NonNull TextView displayName,
      @NonNull View divider, @NonNull TextView dndCustomText,
      @NonNull RelativeLayout dndCustomTextArea, @NonNull View dndCustomTextAreaDivider,
      @NonNull ImageView dndIcon, @NonNull SwitchCompat dndSwitch, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout rootView, @NonNull RelativeLayout settingsAboutArea,
      @NonNull ImageView settingsAboutIcon, @NonNull RelativeLayout settingsLogoutArea,
      @NonNull ImageView settingsLogoutIcon,
      @NonNull RelativeLayout settingsQuickMessagesArea,
      @NonNull ImageView settingsQuickMessagesIcon, @NonNull MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.description = description;
    this.displayName = displayName;
    this.divider = divider;
    this.dndCustomText = dndCustomText;
    this.dndCustomTextArea = dndCustomTextArea;
    this.dndCustomTextAreaDivider = dndCustomTextAreaDivider;
    this.dndIcon = dndIcon;
    this.dndSwitch = dndSwitch;
    this.progress = progress;
    this.rootView = rootView;
    this.settingsAboutArea = settingsAboutArea;
    this.settingsAboutIcon = settingsAboutIcon;
    this.settingsLogoutArea = settingsLogoutArea;
    this.settingsLogoutIcon = settingsLogoutIcon;
    this.settingsQuickMessagesArea = settingsQuickMessagesArea;
    this.settingsQuickMessagesIcon = settingsQuickMessagesIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ActivitySettingsPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_settings_patient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPatientBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up and breaks out of this labeled block on null, so id
    // ends on the first missing view; e.g. if dnd_switch is absent, the eight lookups before it
    // succeed and the message names dnd_switch.
    missingId: {
      id = R.id.avatar_view;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dnd_custom_text;
      TextView dndCustomText = ViewBindings.findChildViewById(rootView, id);
      if (dndCustomText == null) {
        break missingId;
      }

      id = R.id.dnd_custom_text_area;
      RelativeLayout dndCustomTextArea = ViewBindings.findChildViewById(rootView, id);
      if (dndCustomTextArea == null) {
        break missingId;
      }

      id = R.id.dnd_custom_text_area_divider;
      View dndCustomTextAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (dndCustomTextAreaDivider == null) {
        break missingId;
      }

      id = R.id.dnd_icon;
      ImageView dndIcon = ViewBindings.findChildViewById(rootView, id);
      if (dndIcon == null) {
        break missingId;
      }

      id = R.id.dnd_switch;
      SwitchCompat dndSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dndSwitch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, so a non-ConstraintLayout root is
      // reported as ClassCastException only if the ten views before it were found; a missing
      // earlier view is still reported by id.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.settings_about_area;
      RelativeLayout settingsAboutArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutArea == null) {
        break missingId;
      }

      id = R.id.settings_about_icon;
      ImageView settingsAboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutIcon == null) {
        break missingId;
      }

      id = R.id.settings_logout_area;
      RelativeLayout settingsLogoutArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutArea == null) {
        break missingId;
      }

      id = R.id.settings_logout_icon;
      ImageView settingsLogoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsLogoutIcon == null) {
        break missingId;
      }

      id = R.id.settings_quick_messages_area;
      RelativeLayout settingsQuickMessagesArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuickMessagesArea == null) {
        break missingId;
      }

      id = R.id.settings_quick_messages_icon;
      ImageView settingsQuickMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsQuickMessagesIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView2 is passed in the first and twelfth positions, filling rootLayout and rootView.
      return new ActivitySettingsPatientBinding(rootView2, avatarView, description,
          displayName, divider, dndCustomText, dndCustomTextArea, dndCustomTextAreaDivider, dndIcon,
          dndSwitch, progress, rootView2, settingsAboutArea, settingsAboutIcon, settingsLogoutArea,
          settingsLogoutIcon, settingsQuickMessagesArea, settingsQuickMessagesIcon, toolbar);
    }
    // Only reached by a break; the resource name of the failing id makes the message point at the
    // exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
