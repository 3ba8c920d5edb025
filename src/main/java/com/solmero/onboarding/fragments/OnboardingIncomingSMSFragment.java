/*
 * Collects the phone number to verify and requests an SMS verification code for it. The country
 * picker is tied to the phone field and decides whether the number is valid. The Next button is
 * enabled only when the number is valid and no request is pending, and both the button and the
 * keyboard's Done action submit through that same check. Submitting stores the full number in the
 * shared onboarding data and calls the account manager. The listener then either moves to the
 * code-validation screen or shows an error.
 */
package com.solmero.onboarding.fragments;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rilixtech.widget.countrycodepicker.Country;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.solmero.R;
import com.solmero.databinding.FragmentOnboardingIncomingSmsBinding;
import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.ui.views.TTViewUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Asks the user for the phone number to verify. Once we have this number, we request a phone verification for it.
 */
public class OnboardingIncomingSMSFragment extends Fragment {

    /**
     * Holds the fragment weakly so that a pending request does not keep a destroyed fragment
     * alive. Each callback does nothing if TTUtils.isFragmentAlive rejects the fragment.
     */
    private static class PhoneVerificationRequestListener implements GenericAPICallStatusListener {

        private WeakReference<OnboardingIncomingSMSFragment> fragmentRef;

        PhoneVerificationRequestListener(OnboardingIncomingSMSFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(Throwable e) {
            OnboardingIncomingSMSFragment fragment = fragmentRef.get();

            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            Timber.e(e, "Error in requesting phone verification");

            fragment.setLoading(false);

            // A no-response error gets a dialog and is not sent to Crashlytics. Any other error
            // gets a snackbar and is recorded.
            if (TTUtils.isNoResponseError(e)) {
                TTAlertsUtil.getBasicAlertDialogWithTitleNoAction(
                        fragment.getContext(),
                        fragment.getString(R.string.verification_failed_no_internet_title),
                        fragment.getString(R.string.verification_failed_no_internet_body),
                        fragment.getString(R.string.ok)).show();
            } else {
                TTSnackbarUtil.makeErrorSnackbar(
                        fragment.getString(R.string.sorry_please_try_that_again),
                        fragment.binding.getRoot()).show();

                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void onSuccess() {
            OnboardingIncomingSMSFragment fragment = fragmentRef.get();

            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            // Loading is cleared before the screen is replaced, so the button state is reset.
            fragment.setLoading(false);

            fragment.navigation.replaceFragment(OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_SMS_IN_VALIDATE);
        }
    }

    private OnboardingNavigation navigation;
    private OnboardingData onboardingData;
    private FragmentOnboardingIncomingSmsBinding binding;
    private boolean isRequesting;

    private void handleBackClick(View v) {
        navigation.onBackPressed();
    }


    private void handleNextClick(View v) {
        submitPhoneNumber();
    }

    private void onPhoneValidityChanged(CountryCodePicker ccp, boolean isValid) {
        updateNextButtonState();
    }

    /**
     * Only IME_ACTION_DONE is consumed. Other actions return false and get the default handling.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPhoneNumber();

            return true;
        }

        return false;

    }

    private void onCountryChanged(Country selectedCountry) {
        updateNextButtonState();
    }

    /**
     * Checking the button's enabled state blocks submits while a request is pending or the number
     * is invalid. This also covers the Done key, which bypasses the button.
     */
    private void submitPhoneNumber() {
        if (!binding.regflowSmsNextButton.isEnabled()) {
            return;
        }

        String phoneNumber = binding.countryCodePicker.getFullNumberWithPlus();
        // The number is stored before the request because the validation screen reads it back from
        // the onboarding data.
        onboardingData.setPhoneToValidate(phoneNumber);

        setLoading(true);

        TT.getInstance().getAccountManager().requestPhoneVerification(phoneNumber, new PhoneVerificationRequestListener(this));
    }

    /**
     * If a phone number is found, set it into the text box.
     */
    private void prefillPhoneNumber() {
        // getLine1Number throws SecurityException without phone-state permission. In that case the
        // error is logged and the field stays empty.
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) requireContext().getSystemService(Context.TELEPHONY_SERVICE);

            if (telephonyManager == null) {
                return;
            }

            String phoneNumber = telephonyManager.getLine1Number();

            if (!TextUtils.isEmpty(phoneNumber)) {
                binding.countryCodePicker.setFullNumber(phoneNumber);
            }
        } catch (SecurityException e) {
            Timber.e(e, "Error getting default number");
        }
    }

    /**
     * Sets whether or not we are loading or not.
     *
     * @param isLoading True if loading, false otherwise.
     */
    private void setLoading(boolean isLoading) {
        // The isRequesting flag feeds updateNextButtonState, so the Next button stays disabled
        // until a listener callback calls setLoading(false).
        isRequesting = isLoading;
        binding.progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        updateNextButtonState();
    }

    private void bindNextButton() {
        binding.regflowSmsNextButton.setOnClickListener(this::handleNextClick);
    }

    private void setupCountryPicker(@Nullable Bundle savedInstanceState) {
        binding.countryCodePicker.registerPhoneNumberTextView(binding.phoneNumber);

        final String nameCode = binding.countryCodePicker.getSelectedCountryNameCode();

        // The temporary country always differs from nameCode: it is SG when the current code is
        // US, and US otherwise.
        if (nameCode.equals("US")) {
            binding.countryCodePicker.setCountryForNameCode("SG");
        } else {
            binding.countryCodePicker.setCountryForNameCode("US");
        }

        // Switch away and back to the originally selected country.
        binding.countryCodePicker.setCountryForNameCode(nameCode);

        // A saved country code overrides the one the picker started with.
        if (savedInstanceState != null) {
            binding.countryCodePicker.setCountryForNameCode(savedInstanceState.getString("country_code"));
        }

        binding.countryCodePicker.setPhoneNumberInputValidityListener(this::onPhoneValidityChanged);

        updateNextButtonState();

        binding.phoneNumber.setOnEditorActionListener(this::handleEditorAction);
        binding.countryCodePicker.setOnCountryChangeListener(this::onCountryChanged);

        binding.phoneNumber.requestFocus();

        TTViewUtils.INSTANCE.showKeyboard(binding.phoneNumber);

        // The number is prefilled only on a fresh start, not when state is being restored.
        if (savedInstanceState == null) {
            prefillPhoneNumber();
        }
    }

    /**
     * This is recomputed on validity changes, country changes and loading changes, the only events
     * that change its inputs.
     */
    private void updateNextButtonState() {
        binding.regflowSmsNextButton.setEnabled(!isRequesting && binding.countryCodePicker.isValid());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity must implement OnboardingNavigation, or this cast throws
        // ClassCastException.
        navigation = (OnboardingNavigation) requireActivity();
        onboardingData = navigation.getOnboardingFlowManager().getOnboardingData();

        bindNextButton();
        // This runs after onCreateView, so binding is already inflated.
        setupCountryPicker(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingIncomingSmsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The country is saved under "country_code", the key that setupCountryPicker reads back.
        outState.putString("country_code", binding.countryCodePicker.getSelectedCountryNameCode());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.regflow_top_icon_shelf_button_back).setOnClickListener(this::handleBackClick);
    }
}
