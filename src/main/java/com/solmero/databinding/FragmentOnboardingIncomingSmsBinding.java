/*
 * Inflates or wraps the incoming-SMS onboarding layout and hands out typed references to its five
 * required child views, with a ScrollView as root. Callers either pass a LayoutInflater to
 * inflate, which creates the layout and then delegates to bind, or pass an already inflated root
 * straight to bind. bind looks up each view by id in a fixed order and fails on the first one
 * absent, so every public field of a returned object is non-null.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.solmero.R;

public final class FragmentOnboardingIncomingSmsBinding implements ViewBinding {
  /**
   * The root view returned by getRoot; it is private so callers reach it only through that method,
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatButton regflowSmsNextButton;

  @NonNull
  public final TextView ttWillSendYouSmsText;

  private FragmentOnboardingIncomingSmsBinding(@NonNull ScrollView rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull EditText phoneNumber,
      @NonNull ProgressBar progress, @NonNull AppCompatButton regflowSmsNextButton,
      @NonNull TextView ttWillSendYouSmsText) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.phoneNumber = phoneNumber;
    this.progress = progress;
    this.regflowSmsNextButton = regflowSmsNextButton;
    this.ttWillSendYouSmsText = ttWillSendYouSmsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingIncomingSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingIncomingSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view. Attachment happens below only when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_incoming_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingIncomingSmsBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with its id.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that was not
    // found. Lookups run in field order, so if both the country code picker and the phone number
    // are absent, only country_code_picker is reported.
    missingId: {
      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.phone_number;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regflow_sms_next_button;
      AppCompatButton regflowSmsNextButton = ViewBindings.findChildViewById(rootView, id);
      if (regflowSmsNextButton == null) {
        break missingId;
      }

      id = R.id.tt_will_send_you_sms_text;
      TextView ttWillSendYouSmsText = ViewBindings.findChildViewById(rootView, id);
      if (ttWillSendYouSmsText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentOnboardingIncomingSmsBinding((ScrollView) rootView, countryCodePicker,
          phoneNumber, progress, regflowSmsNextButton, ttWillSendYouSmsText);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
