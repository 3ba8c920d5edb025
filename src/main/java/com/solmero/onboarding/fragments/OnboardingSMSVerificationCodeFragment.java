/*
 * Collects the SMS code sent to the number stored by the previous screen and asks the account
 * manager to verify it. The fragment is its own click, text and editor-action listener. Each
 * request goes through setLoading, which shows the progress bar and disables the resend and
 * validate buttons until a callback clears it. A failed verification shows the error text and
 * tints the field red, and editing the code hides both again. A successful verification hands
 * control to the flow manager, and a successful resend shows a snackbar.
 */
package com.solmero.onboarding.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.solmero.onboarding.logic.OnboardingData;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.TTAlertsUtil;
import com.solmero.utils.TTSnackbarUtil;
import com.solmero.utils.TTUtils;
import com.solmero.utils.ui.R;
import com.solmero.utils.ui.views.TTViewUtils;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * Asks the user for their SMS verification code. Once we have this code, we send a request
 * to verify the code is correct.
 */
public class OnboardingSMSVerificationCodeFragment extends Fragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Uses the same weak-reference and alive-check pattern as VerifyCodeListener. On success it
     * only re-enables the buttons and shows a confirmation.
     */
    private static class ResendCodeListener implements GenericAPICallStatusListener {

        private WeakReference<OnboardingSMSVerificationCodeFragment> fragmentRef;

        ResendCodeListener(OnboardingSMSVerificationCodeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(Throwable e) {

            OnboardingSMSVerificationCodeFragment fragment = fragmentRef.get();

            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            Timber.e(e, "Error in requesting phone verification");

            fragment.setLoading(false);

            // Only errors other than no-response are reported to Crashlytics.
            if (TTUtils.isNoResponseError(e)) {
                TTAlertsUtil.getBasicAlertDialogWithTitleNoAction(
                        fragment.getContext(),
                        fragment.getString(com.solmero.R.string.verification_failed_no_internet_title),
                        fragment.getString(com.solmero.R.string.verification_failed_no_internet_body),
                        fragment.getString(com.solmero.R.string.ok)).show();
            } else {
                TTSnackbarUtil.makeErrorSnackbar(
                        fragment.getString(com.solmero.R.string.sorry_please_try_that_again),
                        fragment.rootView).show();

                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void onSuccess() {
            OnboardingSMSVerificationCodeFragment fragment = fragmentRef.get();

            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            fragment.setLoading(false);

            String message = fragment.getString(com.solmero.R.string.resend_code_success);
            TTSnackbarUtil.makeSnackbar(message, fragment.rootView).show();
        }
    }

    /**
     * On success the flow manager picks the next screen from the navigation.
     */
    private static class VerifyCodeListener implements GenericAPICallStatusListener {

        private WeakReference<OnboardingSMSVerificationCodeFragment> fragmentRef;

        VerifyCodeListener(OnboardingSMSVerificationCodeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onError(Throwable e) {
            OnboardingSMSVerificationCodeFragment fragment = fragmentRef.get();

            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            Timber.e(e, "Error in requesting phone verification");

            fragment.setLoading(false);

            if (TTUtils.isNoResponseError(e)) {
                TTAlertsUtil.getBasicAlertDialogWithTitleNoAction(
                        fragment.getContext(),
                        fragment.getString(com.solmero.R.string.verification_failed_no_internet_title),
                        fragment.getString(com.solmero.R.string.verification_failed_no_internet_body),
                        fragment.getString(com.solmero.R.string.ok)).show();
            } else {
                // A rejected code is shown inline with the red field tint rather than a snackbar,
                // and it is not reported to Crashlytics.
                fragment.errorText.setVisibility(View.VISIBLE);
                fragment.setErrorState(true);
            }
        }

        @Override
        public void onSuccess() {

            OnboardingSMSVerificationCodeFragment fragment = fragmentRef.get();

            if (!TTUtils.isFragmentAlive(fragment)) {
                return;
            }

            fragment.setLoading(false);

            fragment.flowManager.fromVerifyPhoneFragment(fragment.navigation);
        }
    }

    private OnboardingNavigation navigation;
    private OnboardingFlowManager flowManager;
    private OnboardingData onboardingData;

    private EditText codeInput;
    private Button validateButton;
    private TextView resendButton;
    private TextView errorText;
    private ProgressBar progressBar;
    private View rootView;
    private boolean isLoading;

    /**
     * The navigation field is set in onActivityCreated, so a click before that does nothing.
     */
    private void handleBackClick(View v) {
        if (navigation != null) {
            navigation.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.solmero.R.id.regflow_sms_resend_code) {
            resendCode();
        } else if (id == com.solmero.R.id.regflow_sms_validate_next_button) {
            submitCode();
        }
    }


    /**
     * This does not check the button itself. Callers reach it only through the validate button's
     * click, which fires only while the button is enabled.
     */
    private void submitCode() {
        setLoading(true);

        // The error is cleared up front so a stale message is not shown while the new code is
        // being checked.
        if (errorText.getVisibility() != View.INVISIBLE) {
            errorText.setVisibility(View.INVISIBLE);
            setErrorState(false);
        }

        // The code is sent with the number the previous screen stored in the onboarding data.
        TT.getInstance().getAccountManager().verifyPhoneVerification(onboardingData.getPhoneToValidate(), codeInput.getText().toString(), new VerifyCodeListener(this));
    }

    private void resendCode() {
        setLoading(true);

        // The resend request reuses the stored number and the same request call as the first
        // screen.
        TT.getInstance().getAccountManager().requestPhoneVerification(onboardingData.getPhoneToValidate(), new ResendCodeListener(this));
    }

    /**
     * The unqualified R here is the ui module's, used for the colors; ids, layouts and strings use
     * com.solmero.R.
     */
    private void setErrorState(boolean isError) {
        // The field is tinted red on error and rich blue otherwise.
        int colorId = isError ? R.color.tt_red : R.color.tt_rich_blue;
        int color = ContextCompat.getColor(
                codeInput.getContext(),
                colorId
        );

        // SRC_ATOP tints only the drawn pixels of the field's background.
        codeInput.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the first screen, any editor action submits here, but only while the validate
        // button is enabled.
        if (validateButton.isEnabled()) {
            validateButton.performClick();
            return true;
        }

        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, "123" leaves the button disabled, while "1234" enables it when no request
        // is pending.
        updateValidateButton();

        // Hide any previous error once the code is edited.
        if (errorText.getVisibility() != View.INVISIBLE) {
            errorText.setVisibility(View.INVISIBLE);
            setErrorState(false);
        }
    }

    /**
     * Sets the loading flag or not.
     *
     * @param isLoading True or false depending on the state.
     */
    private void setLoading(boolean isLoading) {
        // Both buttons are recomputed from this flag, so neither can start a second request while
        // one is in flight.
        this.isLoading = isLoading;
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        updateResendButton();
        updateValidateButton();
    }

    private void bindButtons(View view) {
        validateButton = view.findViewById(com.solmero.R.id.regflow_sms_validate_next_button);
        // The button starts disabled because the field starts empty and at least four characters
        // are needed.
        validateButton.setEnabled(false);
        validateButton.setOnClickListener(this);

        resendButton = view.findViewById(com.solmero.R.id.regflow_sms_resend_code);
        resendButton.setOnClickListener(this);

        ((ImageView) view.findViewById(com.solmero.R.id.regflow_top_icon_shelf_button_back)).setOnClickListener(this::handleBackClick);
    }

    private void bindCodeInput(View view) {
        codeInput = view.findViewById(com.solmero.R.id.regflow_sms_validation_code_edit);
        codeInput.addTextChangedListener(this);
        codeInput.setOnEditorActionListener(this);

        setErrorState(false);
    }

    private void bindMessageViews(View view) {
        TextView subtext = view.findViewById(com.solmero.R.id.regflow_sms_validate_subtext);

        // The subtext shows the number being verified, formatted into the string resource.
        subtext.setText(getString(com.solmero.R.string.connect_this_phone_by_entering_code, onboardingData.getPhoneToValidate()));

        errorText = view.findViewById(com.solmero.R.id.regflow_sms_validate_error_text);
        // INVISIBLE keeps the error's layout space, so showing it does not shift the views. The
        // visibility checks elsewhere compare against INVISIBLE.
        errorText.setVisibility(View.INVISIBLE);
    }

    private void updateValidateButton() {
        validateButton.setEnabled(!isLoading && codeInput.getText().length() >= 4);
    }

    private void updateResendButton() {
        resendButton.setEnabled(!isLoading);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        navigation = (OnboardingNavigation) getActivity();
        flowManager = navigation.getOnboardingFlowManager();
        onboardingData = flowManager.getOnboardingData();

        // progressBar must be found before any request calls setLoading.
        progressBar = rootView.findViewById(com.solmero.R.id.progress);

        bindMessageViews(rootView);
        bindButtons(rootView);
        // The code input is bound last, after errorText and the buttons that its text listener
        // touches.
        bindCodeInput(rootView);

        codeInput.requestFocus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(com.solmero.R.layout.fragment_onboarding_sms_verification_code, container, false);

        // isLoading is reset for each new view so the buttons start enabled by input alone.
        isLoading = false;

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The keyboard is shown on every resume, not just the first display.
        TTViewUtils.INSTANCE.showKeyboard(codeInput);
    }

    /**
     * This is required by TextWatcher. Only onTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
