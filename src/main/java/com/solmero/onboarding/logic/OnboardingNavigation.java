package com.solmero.onboarding.logic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.solmero.ttandroid.account.SolmeRoAccountManager;

/**
 * What the onboarding fragments need from their host activity (OnboardingFlowsActivity): screen
 * changes by OBD_FRAGMENT_ID, the flow manager that holds the onboarding state, and the dialogs
 * and pages shared by several screens. onBackPressed, getApplicationContext and
 * startActivityForResult are the host activity's own.
 */
public interface OnboardingNavigation {

    /**
     * The onboarding screens. Each name is also the tag of its fragment.
     */
    enum OBD_FRAGMENT_ID {
        OBD_FRAG_S4,                        // enter email, username or phone
        OBD_FRAG_S6,                        // enter password
        OBD_FRAG_S7,                        // create password
        OBD_FRAG_S8,                        // outbound SMS verification
        OBD_FRAG_SMS_IN,                    // inbound SMS: enter phone number
        OBD_FRAG_SMS_IN_VALIDATE,           // inbound SMS: enter the received code
        OBD_FRAG_S9,                        // profile setup
        OBD_FRAG_S9a,                       // profile setup of an external-auth account
        OBD_FRAG_HELP,
        OBD_FRAG_PASSWORD_RESET_EMAIL_SENT,
        OBD_FRAG_MAGIC_LOGIN,               // auto login: magic link, MDM, Smart Lock, IdP
        OBD_FRAG_QR
    }

    /**
     * Activities the flow hands over to when it ends.
     */
    enum ACTIVITY_ID {
        INBOX
    }

    SolmeRoAccountManager getAccountManager();

    @Nullable
    GoogleApiClient getGoogleApiClient();

    OnboardingFlowManager getOnboardingFlowManager();

    void navigateToActivity(ACTIVITY_ID activityId);

    void replaceFragment(OBD_FRAGMENT_ID fragId);

    void onLoginFailed(@Nullable Throwable cause);

    void onSignUpFailed(@Nullable Throwable cause);

    void onResetPasswordEmailSentSuccess(Bundle args);

    void onResetPasswordEmailSentFailed(Bundle args);

    void openWebViewForMagicLogin(String url);

    void openPrivacyPolicy();

    void openTerms();

    void savePasswordToSmartLock();

    void onBackPressed();

    Context getApplicationContext();

    void startActivityForResult(Intent intent, int requestCode);
}
