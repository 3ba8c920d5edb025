/*
 * Binds the views of the alerts_and_data_fragment layout to typed, final fields, so callers can
 * reach its switches, text views, areas and toolbar without their own lookups. Both inflate
 * overloads end in bind. bind looks up every required child id in a fixed order and calls the
 * private constructor only when all of them are found. A missing id instead raises a
 * NullPointerException naming that id. The binding keeps no state beyond these view references,
 * which point into the view tree it was built from.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solmero.R;

/**
 * Instances are immutable. Each field is set once by the private constructor, and every field is
 * non-null because bind never passes along a view it failed to find.
 */
public final class AlertsAndDataFragmentBinding implements ViewBinding {
  /**
   * The root of the layout. It is typed RelativeLayout because bind casts the view it receives to
   * that class, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields typed as plain View, such as the dividers, carry no narrower class, so only View
   * methods can be called on them without a cast.
   */
  @NonNull
  public final View bgserviceDivider;

  @NonNull
  public final TextView bgserviceSubtext;

  /**
   * The SwitchMaterial fields give direct access to each switch widget. This class sets no
   * listener and no checked state, so all behaviour is wired by whoever holds the binding.
   */
  @NonNull
  public final SwitchMaterial bgserviceSwitch;

  @NonNull
  public final SwitchMaterial enableNotificationsSwitch;

  @NonNull
  public final View enableNotificationsSwitchDivider;

  /**
   * The ConstraintLayout areas are bound as containers in their own right. A view with its own
   * field here is found by a separate lookup from rootView, not through any area.
   */
  @NonNull
  public final ConstraintLayout enableWakeScreenArea;

  @NonNull
  public final View inAppAlertsDivider;

  @NonNull
  public final SwitchMaterial inAppAlertsSwitch;

  @NonNull
  public final View missedCallNotificationDivider;

  @NonNull
  public final SwitchMaterial missedCallNotificationSwitch;

  @NonNull
  public final View overrideSilentModeDivider;

  @NonNull
  public final SwitchMaterial overrideSilentModeSwitch;

  @NonNull
  public final TextView ringtoneText;

  @NonNull
  public final TextView ringtoneTitle;

  @NonNull
  public final ConstraintLayout settingsAccessRingtoneArea;

  @NonNull
  public final View settingsAccessRingtoneDivider;

  @NonNull
  public final TextView settingsAccessRingtoneSubtext;

  @NonNull
  public final TextView settingsAccessRingtoneTitle;

  @NonNull
  public final ConstraintLayout settingsAutoDownloadAttachmentsArea;

  @NonNull
  public final TextView settingsAutoDownloadAttachmentsDescription;

  @NonNull
  public final View settingsAutoDownloadAttachmentsDivider;

  @NonNull
  public final TextView settingsAutoDownloadAttachmentsTitle;

  @NonNull
  public final ConstraintLayout settingsBgserviceArea;

  @NonNull
  public final ConstraintLayout settingsNotificationChannelArea;

  @NonNull
  public final View settingsNotificationChannelDivider;

  @NonNull
  public final TextView settingsNotificationChannelSubtext;

  @NonNull
  public final TextView settingsNotificationChannelTitle;

  @NonNull
  public final ConstraintLayout settingsRingtoneArea;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A view of the platform
   * class under the same id would fail the typed lookup in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwitchMaterial vibrationsSwitch;

  @NonNull
  public final View vibrationsSwitchDivider;

  @NonNull
  public final TextView wakelockSubtext;

  @NonNull
  public final SwitchMaterial wakelockSwitch;

  /**
   * Private, so that bind is the only way to build an instance. The parameter order must match the
   * argument order in bind's return statement exactly, because many parameters share a type and a
   * swap would still compile.
   */
  private AlertsAndDataFragmentBinding(@NonNull RelativeLayout rootView, @NonNull View bgserviceDivider,
      @NonNull TextView bgserviceSubtext, @NonNull SwitchMaterial bgserviceSwitch,
      @NonNull SwitchMaterial enableNotificationsSwitch,
      @NonNull View enableNotificationsSwitchDivider,
      @NonNull ConstraintLayout enableWakeScreenArea, @NonNull View inAppAlertsDivider,
      @NonNull SwitchMaterial inAppAlertsSwitch, @NonNull View missedCallNotificationDivider,
      @NonNull SwitchMaterial missedCallNotificationSwitch,
      @NonNull View overrideSilentModeDivider, @NonNull SwitchMaterial overrideSilentModeSwitch,
      @NonNull TextView ringtoneText, @NonNull TextView ringtoneTitle,
      @NonNull ConstraintLayout settingsAccessRingtoneArea,
      @NonNull View settingsAccessRingtoneDivider,
      @NonNull TextView settingsAccessRingtoneSubtext,
      @NonNull TextView settingsAccessRingtoneTitle,
      @NonNull ConstraintLayout settingsAutoDownloadAttachmentsArea,
      @NonNull TextView settingsAutoDownloadAttachmentsDescription,
      @NonNull View settingsAutoDownloadAttachmentsDivider,
      @NonNull TextView settingsAutoDownloadAttachmentsTitle,
      @NonNull ConstraintLayout settingsBgserviceArea,
      @NonNull ConstraintLayout settingsNotificationChannelArea,
      @NonNull View settingsNotificationChannelDivider,
      @NonNull TextView settingsNotificationChannelSubtext,
      @NonNull TextView settingsNotificationChannelTitle,
      @NonNull ConstraintLayout settingsRingtoneArea, @NonNull Toolbar toolbar,
      @NonNull SwitchMaterial vibrationsSwitch, @NonNull View vibrationsSwitchDivider,
      @NonNull TextView wakelockSubtext, @NonNull SwitchMaterial wakelockSwitch) {
    // References are stored as they are. No view is changed or measured here.
    this.rootView = rootView;
    this.bgserviceDivider = bgserviceDivider;
    this.bgserviceSubtext = bgserviceSubtext;
    this.bgserviceSwitch = bgserviceSwitch;
    this.enableNotificationsSwitch = enableNotificationsSwitch;
    this.enableNotificationsSwitchDivider = enableNotificationsSwitchDivider;
    this.enableWakeScreenArea = enableWakeScreenArea;
    this.inAppAlertsDivider = inAppAlertsDivider;
    this.inAppAlertsSwitch = inAppAlertsSwitch;
    this.missedCallNotificationDivider = missedCallNotificationDivider;
    this.missedCallNotificationSwitch = missedCallNotificationSwitch;
    this.overrideSilentModeDivider = overrideSilentModeDivider;
    this.overrideSilentModeSwitch = overrideSilentModeSwitch;
    this.ringtoneText = ringtoneText;
    this.ringtoneTitle = ringtoneTitle;
    this.settingsAccessRingtoneArea = settingsAccessRingtoneArea;
    this.settingsAccessRingtoneDivider = settingsAccessRingtoneDivider;
    this.settingsAccessRingtoneSubtext = settingsAccessRingtoneSubtext;
    this.settingsAccessRingtoneTitle = settingsAccessRingtoneTitle;
    this.settingsAutoDownloadAttachmentsArea = settingsAutoDownloadAttachmentsArea;
    this.settingsAutoDownloadAttachmentsDescription = settingsAutoDownloadAttachmentsDescription;
    this.settingsAutoDownloadAttachmentsDivider = settingsAutoDownloadAttachmentsDivider;
    this.settingsAutoDownloadAttachmentsTitle = settingsAutoDownloadAttachmentsTitle;
    this.settingsBgserviceArea = settingsBgserviceArea;
    this.settingsNotificationChannelArea = settingsNotificationChannelArea;
    this.settingsNotificationChannelDivider = settingsNotificationChannelDivider;
    this.settingsNotificationChannelSubtext = settingsNotificationChannelSubtext;
    this.settingsNotificationChannelTitle = settingsNotificationChannelTitle;
    this.settingsRingtoneArea = settingsRingtoneArea;
    this.toolbar = toolbar;
    this.vibrationsSwitch = vibrationsSwitch;
    this.vibrationsSwitchDivider = vibrationsSwitchDivider;
    this.wakelockSubtext = wakelockSubtext;
    this.wakelockSwitch = wakelockSwitch;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from a
   * container. It delegates to the three-argument overload.
   */
  @NonNull
  public static AlertsAndDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsAndDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent, when given, only supplies layout params. With true,
    // LayoutInflater would return parent instead of the layout's root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.alerts_and_data_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the thirty-three required ids one at a time, in the same order as the fields, and
   * returns a binding only if every one is found.
   */
  @NonNull
  public static AlertsAndDataFragmentBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // Every break leaves this block and skips the return, landing on the throw below. Only a pass
    // with no missing view reaches the constructor.
    missingId: {
      // Only the first missing id is reported. For example, if both ringtone_title and toolbar are
      // absent, the scan stops at ringtone_title, and id still holds that value when the message
      // is built.
      id = R.id.bgservice_divider;
      // findChildViewById searches only the views below rootView, so rootView itself never
      // satisfies a lookup, even if it carries one of these ids.
      View bgserviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (bgserviceDivider == null) {
        break missingId;
      }

      id = R.id.bgservice_subtext;
      TextView bgserviceSubtext = ViewBindings.findChildViewById(rootView, id);
      if (bgserviceSubtext == null) {
        break missingId;
      }

      id = R.id.bgservice_switch;
      // The lookup's result type is inferred from this local. A view of another class under
      // bgservice_switch therefore throws ClassCastException here, rather than returning null and
      // taking the missing-id path.
      SwitchMaterial bgserviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bgserviceSwitch == null) {
        break missingId;
      }

      id = R.id.enable_notifications_switch;
      SwitchMaterial enableNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.enable_notifications_switch_divider;
      View enableNotificationsSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationsSwitchDivider == null) {
        break missingId;
      }

      id = R.id.enable_wake_screen_area;
      ConstraintLayout enableWakeScreenArea = ViewBindings.findChildViewById(rootView, id);
      if (enableWakeScreenArea == null) {
        break missingId;
      }

      id = R.id.in_app_alerts_divider;
      View inAppAlertsDivider = ViewBindings.findChildViewById(rootView, id);
      if (inAppAlertsDivider == null) {
        break missingId;
      }

      id = R.id.in_app_alerts_switch;
      SwitchMaterial inAppAlertsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (inAppAlertsSwitch == null) {
        break missingId;
      }

      id = R.id.missed_call_notification_divider;
      View missedCallNotificationDivider = ViewBindings.findChildViewById(rootView, id);
      if (missedCallNotificationDivider == null) {
        break missingId;
      }

      id = R.id.missed_call_notification_switch;
      SwitchMaterial missedCallNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (missedCallNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.override_silent_mode_divider;
      View overrideSilentModeDivider = ViewBindings.findChildViewById(rootView, id);
      if (overrideSilentModeDivider == null) {
        break missingId;
      }

      id = R.id.override_silent_mode_switch;
      SwitchMaterial overrideSilentModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (overrideSilentModeSwitch == null) {
        break missingId;
      }

      id = R.id.ringtone_text;
      TextView ringtoneText = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneText == null) {
        break missingId;
      }

      id = R.id.ringtone_title;
      TextView ringtoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneTitle == null) {
        break missingId;
      }

      id = R.id.settings_access_ringtone_area;
      ConstraintLayout settingsAccessRingtoneArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccessRingtoneArea == null) {
        break missingId;
      }

      id = R.id.settings_access_ringtone_divider;
      View settingsAccessRingtoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccessRingtoneDivider == null) {
        break missingId;
      }

      id = R.id.settings_access_ringtone_subtext;
      TextView settingsAccessRingtoneSubtext = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccessRingtoneSubtext == null) {
        break missingId;
      }

      id = R.id.settings_access_ringtone_title;
      TextView settingsAccessRingtoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsAccessRingtoneTitle == null) {
        break missingId;
      }

      id = R.id.settings_auto_download_attachments_area;
      ConstraintLayout settingsAutoDownloadAttachmentsArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoDownloadAttachmentsArea == null) {
        break missingId;
      }

      id = R.id.settings_auto_download_attachments_description;
      TextView settingsAutoDownloadAttachmentsDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoDownloadAttachmentsDescription == null) {
        break missingId;
      }

      id = R.id.settings_auto_download_attachments_divider;
      View settingsAutoDownloadAttachmentsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoDownloadAttachmentsDivider == null) {
        break missingId;
      }

      id = R.id.settings_auto_download_attachments_title;
      TextView settingsAutoDownloadAttachmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsAutoDownloadAttachmentsTitle == null) {
        break missingId;
      }

      id = R.id.settings_bgservice_area;
      ConstraintLayout settingsBgserviceArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsBgserviceArea == null) {
        break missingId;
      }

      id = R.id.settings_notification_channel_area;
      ConstraintLayout settingsNotificationChannelArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationChannelArea == null) {
        break missingId;
      }

      id = R.id.settings_notification_channel_divider;
      View settingsNotificationChannelDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationChannelDivider == null) {
        break missingId;
      }

      id = R.id.settings_notification_channel_subtext;
      TextView settingsNotificationChannelSubtext = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationChannelSubtext == null) {
        break missingId;
      }

      id = R.id.settings_notification_channel_title;
      TextView settingsNotificationChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotificationChannelTitle == null) {
        break missingId;
      }

      id = R.id.settings_ringtone_area;
      ConstraintLayout settingsRingtoneArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsRingtoneArea == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vibrations_switch;
      SwitchMaterial vibrationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationsSwitch == null) {
        break missingId;
      }

      id = R.id.vibrations_switch_divider;
      View vibrationsSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (vibrationsSwitchDivider == null) {
        break missingId;
      }

      id = R.id.wakelock_subtext;
      TextView wakelockSubtext = ViewBindings.findChildViewById(rootView, id);
      if (wakelockSubtext == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, all thirty-three locals are non-null.
      id = R.id.wakelock_switch;
      SwitchMaterial wakelockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wakelockSwitch == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Any other root class throws ClassCastException
      // here, even when every child lookup succeeded.
      return new AlertsAndDataFragmentBinding((RelativeLayout) rootView, bgserviceDivider,
          bgserviceSubtext, bgserviceSwitch, enableNotificationsSwitch,
          enableNotificationsSwitchDivider, enableWakeScreenArea, inAppAlertsDivider,
          inAppAlertsSwitch, missedCallNotificationDivider, missedCallNotificationSwitch,
          overrideSilentModeDivider, overrideSilentModeSwitch, ringtoneText, ringtoneTitle,
          settingsAccessRingtoneArea, settingsAccessRingtoneDivider, settingsAccessRingtoneSubtext,
          settingsAccessRingtoneTitle, settingsAutoDownloadAttachmentsArea,
          settingsAutoDownloadAttachmentsDescription, settingsAutoDownloadAttachmentsDivider,
          settingsAutoDownloadAttachmentsTitle, settingsBgserviceArea,
          settingsNotificationChannelArea, settingsNotificationChannelDivider,
          settingsNotificationChannelSubtext, settingsNotificationChannelTitle,
          settingsRingtoneArea, toolbar, vibrationsSwitch, vibrationsSwitchDivider, wakelockSubtext,
          wakelockSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/toolbar, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than an inflation error, so code that
    // wants to handle a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
