/*
 * Holds typed references to the 25 child views of the fragment_setting_debug layout, plus its
 * root, so callers reach the debug settings widgets through fields instead of repeated id lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and passes them all to the private constructor. A missing child
 * stops the search at once, and bind throws a NullPointerException naming that id, so every field
 * of a built instance is set. All fields are final and assigned once, and getRoot returns the root
 * that bind required to be a ScrollView.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solmero.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the layout, while the
 * narrower return type here hands callers the ScrollView directly.
 */
public final class FragmentSettingDebugBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very View passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView featureFlags;

  @NonNull
  public final Button pbxConfigButton;

  @NonNull
  public final Button pbxResetButton;

  /**
   * Each SwitchMaterial field is the live widget from the inflated tree, so reading or changing
   * its checked state acts on the view on screen; this class attaches no listeners to any of them.
   */
  @NonNull
  public final SwitchMaterial settingsDebugDisableC2cContactSwitch;

  @NonNull
  public final SwitchMaterial settingsDebugDisableGcmSseDownloadSwitch;

  @NonNull
  public final SwitchMaterial settingsDebugDisableReadSwitch;

  @NonNull
  public final SwitchMaterial settingsDebugDisableSslPinning;

  @NonNull
  public final SwitchMaterial settingsDebugDisableTimeSecuritySwitch;

  @NonNull
  public final TextView settingsDebugEmailLogs;

  @NonNull
  public final SwitchMaterial settingsDebugEnableMultipleVoipCallsSwitch;

  @NonNull
  public final SwitchMaterial settingsDebugEnableVoipDebugSwitch;

  /**
   * Bound as a RelativeLayout, so the view with this id must be a RelativeLayout or a subclass;
   * another type fails with ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final RelativeLayout settingsDebugEulaArea;

  @NonNull
  public final TextView settingsDebugFooterEnvironmentText;

  @NonNull
  public final TextView settingsDebugFooterText;

  @NonNull
  public final SwitchMaterial settingsDebugForceEnableScreenshotsSwitch;

  @NonNull
  public final RelativeLayout settingsDebugHibernateArea;

  @NonNull
  public final TextView settingsDebugLaunchForceUpgrade;

  @NonNull
  public final TextView settingsDebugRefreshFcm;

  @NonNull
  public final TextView settingsDebugResetUpgradeDialog;

  @NonNull
  public final SwitchMaterial settingsDebugRouteToXmppSwitch;

  @NonNull
  public final ImageView settingsDebugSendMultipleMessagesImage;

  /**
   * This class sets no listener on the seekbar, so nothing here keeps the seekbar text fields in
   * step with its progress.
   */
  @NonNull
  public final SeekBar settingsDebugSendMultipleMessagesSeekbar;

  @NonNull
  public final TextView settingsDebugSendMultipleMessagesSeekbarText;

  @NonNull
  public final TextView settingsDebugSendMultipleMessagesText;

  /**
   * This is the AppCompat Toolbar, not the platform one, so the view with this id must be the
   * androidx class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentSettingDebugBinding(@NonNull ScrollView rootView, @NonNull TextView featureFlags,
      @NonNull Button pbxConfigButton, @NonNull Button pbxResetButton,
      @NonNull SwitchMaterial settingsDebugDisableC2cContactSwitch,
      @NonNull SwitchMaterial settingsDebugDisableGcmSseDownloadSwitch,
      @NonNull SwitchMaterial settingsDebugDisableReadSwitch,
      @NonNull SwitchMaterial settingsDebugDisableSslPinning,
      @NonNull SwitchMaterial settingsDebugDisableTimeSecuritySwitch,
      @NonNull TextView settingsDebugEmailLogs,
      @NonNull SwitchMaterial settingsDebugEnableMultipleVoipCallsSwitch,
      @NonNull SwitchMaterial settingsDebugEnableVoipDebugSwitch,
      @NonNull RelativeLayout settingsDebugEulaArea,
      @NonNull TextView settingsDebugFooterEnvironmentText, @NonNull TextView settingsDebugFooterText,
      @NonNull SwitchMaterial settingsDebugForceEnableScreenshotsSwitch,
      @NonNull RelativeLayout settingsDebugHibernateArea,
      @NonNull TextView settingsDebugLaunchForceUpgrade, @NonNull TextView settingsDebugRefreshFcm,
      @NonNull TextView settingsDebugResetUpgradeDialog,
      @NonNull SwitchMaterial settingsDebugRouteToXmppSwitch,
      @NonNull ImageView settingsDebugSendMultipleMessagesImage,
      @NonNull SeekBar settingsDebugSendMultipleMessagesSeekbar,
      @NonNull TextView settingsDebugSendMultipleMessagesSeekbarText,
      @NonNull TextView settingsDebugSendMultipleMessagesText, @NonNull Toolbar toolbar) {
    // The values are copied in parameter order, and that order must match the call in bind
    // exactly: many parameters share a type, so a swap would still compile but bind the wrong
    // widget to a field.
    this.rootView = rootView;
    this.featureFlags = featureFlags;
    this.pbxConfigButton = pbxConfigButton;
    this.pbxResetButton = pbxResetButton;
    this.settingsDebugDisableC2cContactSwitch = settingsDebugDisableC2cContactSwitch;
    this.settingsDebugDisableGcmSseDownloadSwitch = settingsDebugDisableGcmSseDownloadSwitch;
    this.settingsDebugDisableReadSwitch = settingsDebugDisableReadSwitch;
    this.settingsDebugDisableSslPinning = settingsDebugDisableSslPinning;
    this.settingsDebugDisableTimeSecuritySwitch = settingsDebugDisableTimeSecuritySwitch;
    this.settingsDebugEmailLogs = settingsDebugEmailLogs;
    this.settingsDebugEnableMultipleVoipCallsSwitch = settingsDebugEnableMultipleVoipCallsSwitch;
    this.settingsDebugEnableVoipDebugSwitch = settingsDebugEnableVoipDebugSwitch;
    this.settingsDebugEulaArea = settingsDebugEulaArea;
    this.settingsDebugFooterEnvironmentText = settingsDebugFooterEnvironmentText;
    this.settingsDebugFooterText = settingsDebugFooterText;
    this.settingsDebugForceEnableScreenshotsSwitch = settingsDebugForceEnableScreenshotsSwitch;
    this.settingsDebugHibernateArea = settingsDebugHibernateArea;
    this.settingsDebugLaunchForceUpgrade = settingsDebugLaunchForceUpgrade;
    this.settingsDebugRefreshFcm = settingsDebugRefreshFcm;
    this.settingsDebugResetUpgradeDialog = settingsDebugResetUpgradeDialog;
    this.settingsDebugRouteToXmppSwitch = settingsDebugRouteToXmppSwitch;
    this.settingsDebugSendMultipleMessagesImage = settingsDebugSendMultipleMessagesImage;
    this.settingsDebugSendMultipleMessagesSeekbar = settingsDebugSendMultipleMessagesSeekbar;
    this.settingsDebugSendMultipleMessagesSeekbarText = settingsDebugSendMultipleMessagesSeekbarText;
    this.settingsDebugSendMultipleMessagesText = settingsDebugSendMultipleMessagesText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root without any lookup; it is the same object that inflate produced or
    // that the caller passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentSettingDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to turn the root's XML layout_ attributes
    // into LayoutParams, and the view is attached nowhere; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root pointing at the inflated layout root;
    // with true, LayoutInflater would return parent instead and bind would search the wrong tree.
    // parent is still used here to build matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_setting_debug, parent, false);
    // attachToParent true with a null parent reaches addView on null, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      // The view is attached before bind runs, so it stays in parent even if bind then throws for
      // a missing child.
      parent.addView(root);
    }
    // Every id check lives in bind, so both inflate paths and direct bind calls apply the same
    // rules.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingDebugBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id, looks the view up and breaks out on null. The block's only normal exit is
    // the return, so reaching the code after it means some view was missing.
    missingId: {
      id = R.id.feature_flags;
      // findChildViewById searches below rootView and returns null when no view has this id. Its
      // generic return is cast to the declared type on assignment, so a view of another type with
      // this id throws ClassCastException instead of returning null.
      TextView featureFlags = ViewBindings.findChildViewById(rootView, id);
      if (featureFlags == null) {
        break missingId;
      }

      id = R.id.pbx_config_button;
      Button pbxConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (pbxConfigButton == null) {
        break missingId;
      }

      id = R.id.pbx_reset_button;
      Button pbxResetButton = ViewBindings.findChildViewById(rootView, id);
      if (pbxResetButton == null) {
        break missingId;
      }

      id = R.id.settings_debug_disable_c2c_contact_switch;
      SwitchMaterial settingsDebugDisableC2cContactSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugDisableC2cContactSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_disable_gcm_sse_download_switch;
      SwitchMaterial settingsDebugDisableGcmSseDownloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugDisableGcmSseDownloadSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_disable_read_switch;
      SwitchMaterial settingsDebugDisableReadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugDisableReadSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_disable_ssl_pinning;
      // The lookup steps are independent, so reordering them only changes which id is reported
      // when several views are missing.
      SwitchMaterial settingsDebugDisableSslPinning = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugDisableSslPinning == null) {
        break missingId;
      }

      id = R.id.settings_debug_disable_time_security_switch;
      SwitchMaterial settingsDebugDisableTimeSecuritySwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugDisableTimeSecuritySwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_email_logs;
      TextView settingsDebugEmailLogs = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugEmailLogs == null) {
        break missingId;
      }

      id = R.id.settings_debug_enable_multiple_voip_calls_switch;
      SwitchMaterial settingsDebugEnableMultipleVoipCallsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugEnableMultipleVoipCallsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_enable_voip_debug_switch;
      SwitchMaterial settingsDebugEnableVoipDebugSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugEnableVoipDebugSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_eula_area;
      // Like the hibernate area below, this is fetched as a container, so the layout must put the
      // id on the RelativeLayout itself, not on a child inside it.
      RelativeLayout settingsDebugEulaArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugEulaArea == null) {
        break missingId;
      }

      id = R.id.settings_debug_footer_environment_text;
      TextView settingsDebugFooterEnvironmentText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugFooterEnvironmentText == null) {
        break missingId;
      }

      id = R.id.settings_debug_footer_text;
      TextView settingsDebugFooterText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugFooterText == null) {
        break missingId;
      }

      id = R.id.settings_debug_force_enable_screenshots_switch;
      SwitchMaterial settingsDebugForceEnableScreenshotsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugForceEnableScreenshotsSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_hibernate_area;
      RelativeLayout settingsDebugHibernateArea = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugHibernateArea == null) {
        break missingId;
      }

      id = R.id.settings_debug_launch_force_upgrade;
      TextView settingsDebugLaunchForceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugLaunchForceUpgrade == null) {
        break missingId;
      }

      id = R.id.settings_debug_refresh_fcm;
      TextView settingsDebugRefreshFcm = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugRefreshFcm == null) {
        break missingId;
      }

      id = R.id.settings_debug_reset_upgrade_dialog;
      TextView settingsDebugResetUpgradeDialog = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugResetUpgradeDialog == null) {
        break missingId;
      }

      id = R.id.settings_debug_route_to_xmpp_switch;
      SwitchMaterial settingsDebugRouteToXmppSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugRouteToXmppSwitch == null) {
        break missingId;
      }

      id = R.id.settings_debug_send_multiple_messages_image;
      ImageView settingsDebugSendMultipleMessagesImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugSendMultipleMessagesImage == null) {
        break missingId;
      }

      id = R.id.settings_debug_send_multiple_messages_seekbar;
      // The image, seekbar and two text views of this group are looked up one by one; bind checks
      // no relation between them beyond each being present.
      SeekBar settingsDebugSendMultipleMessagesSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugSendMultipleMessagesSeekbar == null) {
        break missingId;
      }

      id = R.id.settings_debug_send_multiple_messages_seekbar_text;
      TextView settingsDebugSendMultipleMessagesSeekbarText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugSendMultipleMessagesSeekbarText == null) {
        break missingId;
      }

      id = R.id.settings_debug_send_multiple_messages_text;
      TextView settingsDebugSendMultipleMessagesText = ViewBindings.findChildViewById(rootView, id);
      if (settingsDebugSendMultipleMessagesText == null) {
        break missingId;
      }

      // The toolbar is looked up last, so if it and an earlier view such as feature_flags are both
      // missing, the error names feature_flags; checking stops at the first gap.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only after all children are found, so a root of another
      // type passes every lookup and then throws ClassCastException here, not the
      // NullPointerException below.
      return new FragmentSettingDebugBinding((ScrollView) rootView, featureFlags, pbxConfigButton,
          pbxResetButton, settingsDebugDisableC2cContactSwitch,
          settingsDebugDisableGcmSseDownloadSwitch, settingsDebugDisableReadSwitch,
          settingsDebugDisableSslPinning, settingsDebugDisableTimeSecuritySwitch,
          settingsDebugEmailLogs, settingsDebugEnableMultipleVoipCallsSwitch,
          settingsDebugEnableVoipDebugSwitch, settingsDebugEulaArea,
          settingsDebugFooterEnvironmentText, settingsDebugFooterText,
          settingsDebugForceEnableScreenshotsSwitch, settingsDebugHibernateArea,
          settingsDebugLaunchForceUpgrade, settingsDebugRefreshFcm, settingsDebugResetUpgradeDialog,
          settingsDebugRouteToXmppSwitch, settingsDebugSendMultipleMessagesImage,
          settingsDebugSendMultipleMessagesSeekbar, settingsDebugSendMultipleMessagesSeekbarText,
          settingsDebugSendMultipleMessagesText, toolbar);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "com.solmero:id/toolbar"
    // when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name, so a log shows which id
    // the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
