/*
 * Decides whether and how to verify the phone by SMS, using the selected user and the server's
 * validation response from the shared onboarding data. The checks run in a fixed order. If SMS
 * validation is disabled for the user, or the device cannot send SMS, the stage is skipped with
 * null. An inbound-verification response goes to the inbound SMS screen. Otherwise the outbound S8
 * screen is chosen, but only when the server sent both an SMS number and SMS text.
 */
package com.solmero.onboarding.logic.stages;

import android.text.TextUtils;

import com.solmero.application.SolmeRoApplication;
import com.solmero.onboarding.logic.OnboardingDeviceAccountCollector;
import com.solmero.onboarding.logic.OnboardingFlowManager;
import com.solmero.onboarding.logic.OnboardingNavigation;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.ttandroid.account.ValidationResponse;

import timber.log.Timber;

public class StageVerifyPhone implements Stage {

    private OnboardingFlowManager flowManager;

    public StageVerifyPhone(OnboardingFlowManager flowManager) {
        this.flowManager = flowManager;
    }

    @Override
    public OnboardingNavigation.OBD_FRAGMENT_ID getStageFragment() {
        SolmeRoApplication app = SolmeRoApplication.getApp();
        // The selected user is null-checked, but the validation response is used without a check,
        // so it must be set before this stage runs.
        ValidationResponse validationResponse = flowManager.getOnboardingData().getValidationResponse();
        LoginCheckUser selectedUser = flowManager.getOnboardingData().getSelectedUser();

        if (selectedUser != null && selectedUser.isSmsValidationDisabled()) {
            Timber.v("SMS verification - SMS is explicitly disabled for user");
            return null;
        }
        if (!OnboardingDeviceAccountCollector.canPhoneSendSms(app)) {
            return null;
        }
        // Inbound verification is checked before the number and text, so it does not need either
        // of them from the server.
        if (validationResponse.isInboundSmsVerification()) {
            Timber.v("SMS verification - going to inbound SMS flow");
            return OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_SMS_IN;
        }

        if (TextUtils.isEmpty(validationResponse.getSmsNumber()) || TextUtils.isEmpty(validationResponse.getSmsText())) {
            Timber.v("SMS verification - sms number or text from server is missing");
            return null;
        }
        Timber.v("SMS verification - going to outbound SMS flow");
        return OnboardingNavigation.OBD_FRAGMENT_ID.OBD_FRAG_S8;
    }
}
