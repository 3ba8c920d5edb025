/*
 * Holds direct references to the views of the settings_fragment layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id and passes them all to the private constructor in one
 * call. It stops at the first id it cannot find and throws, so a returned binding never holds a
 * null field. The root must be a ScrollView, since bind casts it to that type before building the
 * binding.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solmero.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and is set once from the tree given to bind, so a binding stays tied to that one inflated
 * layout.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which satisfies the ViewBinding contract with the
   * concrete ScrollView type.
   */
  @NonNull
  private final ScrollView scrollRoot;

  /**
   * The public fields follow the ids that bind looks up, in the same alphabetical order. Each
   * holds the view whose id is its name in snake case; for example, additionalDndArea comes from
   * R.id.additional_dnd_area.
   */
  @NonNull
  public final ConstraintLayout additionalDndArea;

  @NonNull
  public final ConstraintLayout alertsAndDataArea;

  /**
   * Declared as plain View, like the other divider fields, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View autoForwardDivider;

  @NonNull
  public final ConstraintLayout autoForwardSelectedArea;

  /**
   * The binding stores only the reference; a switch's checked state lives in the view itself and
   * is not mirrored in any field here.
   */
  @NonNull
  public final SwitchMaterial autoForwardSwitch;

  @NonNull
  public final ConstraintLayout changePasswordArea;

  @NonNull
  public final ConstraintLayout changePinLockArea;

  @NonNull
  public final TextView controlledBy;

  /**
   * Typed as CardView, so card methods such as elevation or corner radius can be called without a
   * cast; logout, notifications, pinAndPassword and preferences are typed the same way.
   */
  @NonNull
  public final CardView debug;

  @NonNull
  public final View deleteOnReadDivider;

  @NonNull
  public final SwitchMaterial deleteOnReadSwitch;

  @NonNull
  public final ConstraintLayout deviceContactsArea;

  @NonNull
  public final View deviceContactsDivider;

  @NonNull
  public final TextView deviceContactsText;

  @NonNull
  public final TextView dndIsDisabledText;

  @NonNull
  public final ConstraintLayout doNotDisturbArea;

  @NonNull
  public final View doNotDisturbBottomDivider;

  /**
   * The only EditText in the binding, so it is the one field whose text can be read or set as
   * editable input.
   */
  @NonNull
  public final EditText doNotDisturbEditText;

  @NonNull
  public final SwitchMaterial doNotDisturbSwitch;

  @NonNull
  public final TextView enterpriseCalling;

  @NonNull
  public final View fingerprintFaceUnlockDivider;

  @NonNull
  public final SwitchMaterial fingerprintFaceUnlockSwitch;

  @NonNull
  public final TextView forwardToHeader;

  @NonNull
  public final TextView forwardToValue;

  @NonNull
  public final CardView logout;

  @NonNull
  public final ConstraintLayout messageLifespanArea;

  @NonNull
  public final TextView messageLifespanText;

  @NonNull
  public final CardView notifications;

  @NonNull
  public final TextView notificationsTitle;

  @NonNull
  public final CardView pinAndPassword;

  @NonNull
  public final TextView pinAndPasswordTitle;

  @NonNull
  public final ConstraintLayout pinDurationArea;

  @NonNull
  public final TextView pinDurationSubtext;

  @NonNull
  public final TextView pinDurationText;

  @NonNull
  public final SwitchMaterial pinLockSwitch;

  @NonNull
  public final View pinLockSwitchDivider;

  @NonNull
  public final CardView preferences;

  @NonNull
  public final TextView preferencesTitle;

  @NonNull
  public final ConstraintLayout quickReplyArea;

  /**
   * The only SeekBar in the binding; nothing here sets its range or listeners, so they stay as the
   * layout defines them until a caller changes them.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView version;

  /**
   * Many parameters share a type, for example several TextViews and several ConstraintLayouts. The
   * compiler therefore cannot catch two swapped arguments, and the call in bind must list them in
   * exactly this order or a field will point at the wrong view.
   */
  private SettingsFragmentBinding(@NonNull ScrollView scrollRoot,
      @NonNull ConstraintLayout additionalDndArea, @NonNull ConstraintLayout alertsAndDataArea,
      @NonNull View autoForwardDivider, @NonNull ConstraintLayout autoForwardSelectedArea,
      @NonNull SwitchMaterial autoForwardSwitch, @NonNull ConstraintLayout changePasswordArea,
      @NonNull ConstraintLayout changePinLockArea, @NonNull TextView controlledBy,
      @NonNull CardView debug, @NonNull View deleteOnReadDivider,
      @NonNull SwitchMaterial deleteOnReadSwitch, @NonNull ConstraintLayout deviceContactsArea,
      @NonNull View deviceContactsDivider, @NonNull TextView deviceContactsText,
      @NonNull TextView dndIsDisabledText, @NonNull ConstraintLayout doNotDisturbArea,
      @NonNull View doNotDisturbBottomDivider, @NonNull EditText doNotDisturbEditText,
      @NonNull SwitchMaterial doNotDisturbSwitch, @NonNull TextView enterpriseCalling,
      @NonNull View fingerprintFaceUnlockDivider,
      @NonNull SwitchMaterial fingerprintFaceUnlockSwitch, @NonNull TextView forwardToHeader,
      @NonNull TextView forwardToValue, @NonNull CardView logout,
      @NonNull ConstraintLayout messageLifespanArea, @NonNull TextView messageLifespanText,
      @NonNull CardView notifications, @NonNull TextView notificationsTitle,
      @NonNull CardView pinAndPassword, @NonNull TextView pinAndPasswordTitle,
      @NonNull ConstraintLayout pinDurationArea, @NonNull TextView pinDurationSubtext,
      @NonNull TextView pinDurationText, @NonNull SwitchMaterial pinLockSwitch,
      @NonNull View pinLockSwitchDivider, @NonNull CardView preferences,
      @NonNull TextView preferencesTitle, @NonNull ConstraintLayout quickReplyArea,
      @NonNull SeekBar seekbar, @NonNull TextView version) {
    // The assignments do no checks of their own; the fields are non-null only because bind rejects
    // any missing view before calling here.
    this.scrollRoot = scrollRoot;
    this.additionalDndArea = additionalDndArea;
    this.alertsAndDataArea = alertsAndDataArea;
    this.autoForwardDivider = autoForwardDivider;
    this.autoForwardSelectedArea = autoForwardSelectedArea;
    this.autoForwardSwitch = autoForwardSwitch;
    this.changePasswordArea = changePasswordArea;
    this.changePinLockArea = changePinLockArea;
    this.controlledBy = controlledBy;
    this.debug = debug;
    this.deleteOnReadDivider = deleteOnReadDivider;
    this.deleteOnReadSwitch = deleteOnReadSwitch;
    this.deviceContactsArea = deviceContactsArea;
    this.deviceContactsDivider = deviceContactsDivider;
    this.deviceContactsText = deviceContactsText;
    this.dndIsDisabledText = dndIsDisabledText;
    this.doNotDisturbArea = doNotDisturbArea;
    this.doNotDisturbBottomDivider = doNotDisturbBottomDivider;
    this.doNotDisturbEditText = doNotDisturbEditText;
    this.doNotDisturbSwitch = doNotDisturbSwitch;
    this.enterpriseCalling = enterpriseCalling;
    this.fingerprintFaceUnlockDivider = fingerprintFaceUnlockDivider;
    this.fingerprintFaceUnlockSwitch = fingerprintFaceUnlockSwitch;
    this.forwardToHeader = forwardToHeader;
    this.forwardToValue = forwardToValue;
    this.logout = logout;
    this.messageLifespanArea = messageLifespanArea;
    this.messageLifespanText = messageLifespanText;
    this.notifications = notifications;
    this.notificationsTitle = notificationsTitle;
    this.pinAndPassword = pinAndPassword;
    this.pinAndPasswordTitle = pinAndPasswordTitle;
    this.pinDurationArea = pinDurationArea;
    this.pinDurationSubtext = pinDurationSubtext;
    this.pinDurationText = pinDurationText;
    this.pinLockSwitch = pinLockSwitch;
    this.pinLockSwitchDivider = pinLockSwitchDivider;
    this.preferences = preferences;
    this.preferencesTitle = preferencesTitle;
    this.quickReplyArea = quickReplyArea;
    this.seekbar = seekbar;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call: the root that inflate produced, or the view
    // passed to bind.
    return scrollRoot;
  }

  /**
   * Passes no parent, so the inflater has no parent from which to generate layout params for the
   * root, and the root is returned detached for the caller to place.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which keeps the return value the layout's
    // own root rather than parent, and that root is what bind needs. A non-null parent still lends
    // the root its layout params.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, not only one made by inflate; all lookups are made
   * beneath rootView.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block straight to the error code after it. The
    // block can only be left that way or through its final return, so reaching the lines below
    // always means id holds an id that was not found.
    missingId: {
      id = R.id.additional_dnd_area;
      // findChildViewById returns null rather than throwing when the id is absent. The result type
      // is inferred from the variable, so a view of another class under this id would fail with a
      // ClassCastException at this assignment.
      ConstraintLayout additionalDndArea = ViewBindings.findChildViewById(rootView, id);
      if (additionalDndArea == null) {
        break missingId;
      }

      id = R.id.alerts_and_data_area;
      ConstraintLayout alertsAndDataArea = ViewBindings.findChildViewById(rootView, id);
      if (alertsAndDataArea == null) {
        break missingId;
      }

      id = R.id.auto_forward_divider;
      View autoForwardDivider = ViewBindings.findChildViewById(rootView, id);
      if (autoForwardDivider == null) {
        break missingId;
      }

      id = R.id.auto_forward_selected_area;
      ConstraintLayout autoForwardSelectedArea = ViewBindings.findChildViewById(rootView, id);
      if (autoForwardSelectedArea == null) {
        break missingId;
      }

      id = R.id.auto_forward_switch;
      SwitchMaterial autoForwardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoForwardSwitch == null) {
        break missingId;
      }

      id = R.id.change_password_area;
      ConstraintLayout changePasswordArea = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordArea == null) {
        break missingId;
      }

      id = R.id.change_pin_lock_area;
      ConstraintLayout changePinLockArea = ViewBindings.findChildViewById(rootView, id);
      if (changePinLockArea == null) {
        break missingId;
      }

      id = R.id.controlled_by;
      TextView controlledBy = ViewBindings.findChildViewById(rootView, id);
      if (controlledBy == null) {
        break missingId;
      }

      // Checks run in order and stop at the first null, so only one id is ever reported. If both
      // debug and logout were absent, id would still hold R.id.debug when the block is left, and
      // the message would name debug alone.
      id = R.id.debug;
      CardView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.delete_on_read_divider;
      View deleteOnReadDivider = ViewBindings.findChildViewById(rootView, id);
      if (deleteOnReadDivider == null) {
        break missingId;
      }

      id = R.id.delete_on_read_switch;
      SwitchMaterial deleteOnReadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deleteOnReadSwitch == null) {
        break missingId;
      }

      id = R.id.device_contacts_area;
      ConstraintLayout deviceContactsArea = ViewBindings.findChildViewById(rootView, id);
      if (deviceContactsArea == null) {
        break missingId;
      }

      id = R.id.device_contacts_divider;
      View deviceContactsDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceContactsDivider == null) {
        break missingId;
      }

      id = R.id.device_contacts_text;
      TextView deviceContactsText = ViewBindings.findChildViewById(rootView, id);
      if (deviceContactsText == null) {
        break missingId;
      }

      id = R.id.dnd_is_disabled_text;
      TextView dndIsDisabledText = ViewBindings.findChildViewById(rootView, id);
      if (dndIsDisabledText == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_area;
      ConstraintLayout doNotDisturbArea = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbArea == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_bottom_divider;
      View doNotDisturbBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbBottomDivider == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_edit_text;
      EditText doNotDisturbEditText = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbEditText == null) {
        break missingId;
      }

      id = R.id.do_not_disturb_switch;
      SwitchMaterial doNotDisturbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doNotDisturbSwitch == null) {
        break missingId;
      }

      id = R.id.enterprise_calling;
      TextView enterpriseCalling = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseCalling == null) {
        break missingId;
      }

      id = R.id.fingerprint_face_unlock_divider;
      View fingerprintFaceUnlockDivider = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintFaceUnlockDivider == null) {
        break missingId;
      }

      id = R.id.fingerprint_face_unlock_switch;
      SwitchMaterial fingerprintFaceUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintFaceUnlockSwitch == null) {
        break missingId;
      }

      id = R.id.forward_to_header;
      TextView forwardToHeader = ViewBindings.findChildViewById(rootView, id);
      if (forwardToHeader == null) {
        break missingId;
      }

      id = R.id.forward_to_value;
      TextView forwardToValue = ViewBindings.findChildViewById(rootView, id);
      if (forwardToValue == null) {
        break missingId;
      }

      id = R.id.logout;
      CardView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.message_lifespan_area;
      ConstraintLayout messageLifespanArea = ViewBindings.findChildViewById(rootView, id);
      if (messageLifespanArea == null) {
        break missingId;
      }

      id = R.id.message_lifespan_text;
      TextView messageLifespanText = ViewBindings.findChildViewById(rootView, id);
      if (messageLifespanText == null) {
        break missingId;
      }

      id = R.id.notifications;
      CardView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_title;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = R.id.pin_and_password;
      CardView pinAndPassword = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPassword == null) {
        break missingId;
      }

      id = R.id.pin_and_password_title;
      TextView pinAndPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinAndPasswordTitle == null) {
        break missingId;
      }

      id = R.id.pin_duration_area;
      ConstraintLayout pinDurationArea = ViewBindings.findChildViewById(rootView, id);
      if (pinDurationArea == null) {
        break missingId;
      }

      id = R.id.pin_duration_subtext;
      TextView pinDurationSubtext = ViewBindings.findChildViewById(rootView, id);
      if (pinDurationSubtext == null) {
        break missingId;
      }

      id = R.id.pin_duration_text;
      TextView pinDurationText = ViewBindings.findChildViewById(rootView, id);
      if (pinDurationText == null) {
        break missingId;
      }

      id = R.id.pin_lock_switch;
      SwitchMaterial pinLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinLockSwitch == null) {
        break missingId;
      }

      id = R.id.pin_lock_switch_divider;
      View pinLockSwitchDivider = ViewBindings.findChildViewById(rootView, id);
      if (pinLockSwitchDivider == null) {
        break missingId;
      }

      id = R.id.preferences;
      CardView preferences = ViewBindings.findChildViewById(rootView, id);
      if (preferences == null) {
        break missingId;
      }

      id = R.id.preferences_title;
      TextView preferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferencesTitle == null) {
        break missingId;
      }

      id = R.id.quick_reply_area;
      ConstraintLayout quickReplyArea = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyArea == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; a tree whose root has another type throws
      // ClassCastException here, even after every child was found.
      return new SettingsFragmentBinding((ScrollView) rootView, additionalDndArea,
          alertsAndDataArea, autoForwardDivider, autoForwardSelectedArea, autoForwardSwitch,
          changePasswordArea, changePinLockArea, controlledBy, debug, deleteOnReadDivider,
          deleteOnReadSwitch, deviceContactsArea, deviceContactsDivider, deviceContactsText,
          dndIsDisabledText, doNotDisturbArea, doNotDisturbBottomDivider, doNotDisturbEditText,
          doNotDisturbSwitch, enterpriseCalling, fingerprintFaceUnlockDivider,
          fingerprintFaceUnlockSwitch, forwardToHeader, forwardToValue, logout, messageLifespanArea,
          messageLifespanText, notifications, notificationsTitle, pinAndPassword,
          pinAndPasswordTitle, pinDurationArea, pinDurationSubtext, pinDurationText, pinLockSwitch,
          pinLockSwitchDivider, preferences, preferencesTitle, quickReplyArea, seekbar, version);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message names the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
