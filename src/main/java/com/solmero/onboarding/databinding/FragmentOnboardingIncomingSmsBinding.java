/*
 * Binds the incoming-SMS onboarding layout, a ScrollView root whose phone entry uses a third-party
 * CountryCodePicker next to a plain EditText. inflate creates the view tree and bind looks up six
 * required children in order, throwing on the first absent one, so every public field is non-null
 * once an instance exists. The binding keeps nothing but these references.
 */
package com.solmero.onboarding.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.solmero.onboarding.R;

public final class FragmentOnboardingIncomingSmsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Declared with the library's CountryCodePicker type, so the layout element must be that
     * widget or a subclass of it for the cast in bind to succeed.
     */
    @NonNull
    public final CountryCodePicker countryCodePicker;

    @NonNull
    public final EditText phoneNumber;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AppCompatButton regflowSmsNextButton;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView ttWillSendYouSmsText;

    /**
     * Private; only bind calls it, after each argument has been found.
     */
    private FragmentOnboardingIncomingSmsBinding(@NonNull ScrollView scrollView, @NonNull CountryCodePicker countryCodePicker, @NonNull EditText editText, @NonNull ProgressBar progressBar, @NonNull AppCompatButton appCompatButton, @NonNull MaterialToolbar materialToolbar, @NonNull TextView textView) {
        this.rootView = scrollView;
        this.countryCodePicker = countryCodePicker;
        this.phoneNumber = editText;
        this.progress = progressBar;
        this.regflowSmsNextButton = appCompatButton;
        this.toolbar = materialToolbar;
        this.ttWillSendYouSmsText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentOnboardingIncomingSmsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and attach false, the root comes back unattached and the caller adds it
        // to a hierarchy itself.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FragmentOnboardingIncomingSmsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the method returns the layout root itself; attaching happens
        // only through the addView below, which needs a non-null parent whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.fragment_onboarding_incoming_sms, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentOnboardingIncomingSmsBinding bind(@NonNull View view) {
        // i records the ID being searched for at each step; if country_code_picker and
        // phone_number are found but progress is not, the chain falls through with i equal to
        // R.id.progress and the message names that view.
        int i = R.id.country_code_picker;
        CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.country_code_picker);
        if (countryCodePicker != null) {
            i = R.id.phone_number;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.phone_number);
            if (editText != null) {
                i = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                if (progressBar != null) {
                    i = R.id.regflow_sms_next_button;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.regflow_sms_next_button);
                    if (appCompatButton != null) {
                        i = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (materialToolbar != null) {
                            i = R.id.tt_will_send_you_sms_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tt_will_send_you_sms_text);
                            if (textView != null) {
                                // The ScrollView cast comes last, after every child lookup, so a
                                // wrong root type yields ClassCastException rather than the
                                // missing-view error.
                                return new FragmentOnboardingIncomingSmsBinding((ScrollView) view, countryCodePicker, editText, progressBar, appCompatButton, materialToolbar, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
