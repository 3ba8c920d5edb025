package com.solmero.onboarding.logic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.onboarding.logic.OnboardingNavigation.ACTIVITY_ID;
import com.solmero.onboarding.logic.OnboardingNavigation.OBD_FRAGMENT_ID;
import com.solmero.onboarding.logic.stages.StageAccountCreated;
import com.solmero.onboarding.logic.stages.StagePassword;
import com.solmero.onboarding.logic.stages.StageVerifyPhone;
import com.solmero.ttandroid.account.LoginCheckResponse;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.zenvovo.ZenvovoManager;

/**
 * The state of one run of the onboarding flow and the order of its screens. OnboardingWelcomeActivity
 * builds it and hands it to OnboardingFlowsActivity, which keeps it across recreation. The screens
 * call the from/goTo methods when they are done, and the stages pick the next screen:
 * username, then the password stage (StagePassword), then after login the phone verification stage
 * (StageVerifyPhone), then the account-created stage (StageAccountCreated), then the inbox. A stage
 * with no screen for this account is skipped.
 */
public class OnboardingFlowManager implements Parcelable {

    public static final Creator<OnboardingFlowManager> CREATOR = new Creator<OnboardingFlowManager>() {
        @Override
        public OnboardingFlowManager createFromParcel(Parcel in) {
            return new OnboardingFlowManager(in);
        }

        @Override
        public OnboardingFlowManager[] newArray(int size) {
            return new OnboardingFlowManager[size];
        }
    };

    private OnboardingData onboardingData = new OnboardingData();
    @Nullable private LoginCheckResponse loginCheckResponse;
    @Nullable private OBD_FRAGMENT_ID currentFragmentId;
    @Nullable private Credential credential;
    private int lastSeenWelcomeSlideNumber;

    public OnboardingFlowManager() {
    }

    protected OnboardingFlowManager(Parcel in) {
        onboardingData = in.readParcelable(OnboardingData.class.getClassLoader());
        loginCheckResponse = in.readParcelable(LoginCheckResponse.class.getClassLoader());
        String fragmentId = in.readString();
        currentFragmentId = fragmentId == null ? null : OBD_FRAGMENT_ID.valueOf(fragmentId);
        credential = in.readParcelable(Credential.class.getClassLoader());
        lastSeenWelcomeSlideNumber = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeParcelable(onboardingData, flags);
        dest.writeParcelable(loginCheckResponse, flags);
        dest.writeString(currentFragmentId == null ? null : currentFragmentId.name());
        dest.writeParcelable(credential, flags);
        dest.writeInt(lastSeenWelcomeSlideNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public OnboardingData getOnboardingData() {
        return onboardingData;
    }

    /**
     * Starts over with a new login check result (null before any check): the user chosen from an
     * earlier check no longer applies.
     */
    public void initLoginCheck(@Nullable LoginCheckResponse response) {
        loginCheckResponse = response;
        onboardingData.setSelectedUser(null);
    }

    @Nullable
    public LoginCheckResponse getLoginCheckResponse() {
        return loginCheckResponse;
    }

    /**
     * Makes the flow sign in by itself on OBD_FRAG_MAGIC_LOGIN. The password is the magic or IdP
     * token for those methods; method is an AutoLogin value counted from 1.
     */
    public void setAutoLoginMethod(String accountId, String password, int method) {
        onboardingData.setAccountId(accountId);
        onboardingData.setAccountPassword(password);
        onboardingData.setAutoLoginMethod(method);
    }

    @Nullable
    public Credential getCredential() {
        return credential;
    }

    public void setCredential(@Nullable Credential credential) {
        this.credential = credential;
    }

    public void setLastSeenWelcomeSlideNumber(int lastSeenWelcomeSlideNumber) {
        this.lastSeenWelcomeSlideNumber = lastSeenWelcomeSlideNumber;
    }

    @Nullable
    public OBD_FRAGMENT_ID getCurrentFragmentId() {
        return currentFragmentId;
    }

    public void setCurrentFragmentId(@Nullable OBD_FRAGMENT_ID currentFragmentId) {
        this.currentFragmentId = currentFragmentId;
    }

    /**
     * The first screen: the auto-login screen when an auto-login method is set, else the username
     * screen.
     */
    public OBD_FRAGMENT_ID getLoginFragment() {
        return onboardingData.isAutoLogin() ? OBD_FRAGMENT_ID.OBD_FRAG_MAGIC_LOGIN : OBD_FRAGMENT_ID.OBD_FRAG_S4;
    }

    /**
     * The screens shown once the user is logged in, where going back would lead to a login screen:
     * back asks whether to quit instead.
     */
    public boolean shouldCurrentFragmentQuitOnBackPressed() {
        if (currentFragmentId == null) {
            return false;
        }
        switch (currentFragmentId) {
            case OBD_FRAG_S8:
            case OBD_FRAG_SMS_IN:
            case OBD_FRAG_S9:
            case OBD_FRAG_S9a:
                return true;
            default:
                return false;
        }
    }

    /**
     * An account that neither signs in elsewhere nor has a password and never logged in gets a
     * set-password email (StagePassword then shows that it was sent).
     */
    public boolean isSendResetPasswordRequired(@Nullable LoginCheckUser user) {
        return user != null && !user.isExtAuth() && !user.isLocalAuth() && TextUtils.isEmpty(user.getLastLogin());
    }

    public void fromUsernameFragment(OnboardingNavigation navigation) {
        navigation.replaceFragment(new StagePassword(this).getStageFragment());
    }

    /**
     * After any login or sign-up: records it, keeps the typed credentials with the MDM agent and
     * Smart Lock, then goes on to phone verification.
     */
    public void fromLoginFragment(OnboardingNavigation navigation, boolean didUseQRCode) {
        AnalyticsWrapper.trackLogin(didUseQRCode);
        AnalyticsWrapper.trackWelcomeSlidesDataOnUserProfile(lastSeenWelcomeSlideNumber);

        // As for Smart Lock, auto-login credentials are not saved: their password may be a token.
        if (!onboardingData.isAutoLogin()) {
            ZenvovoManager.INSTANCE.saveCredentials(onboardingData.getAccountId(), onboardingData.getAccountPassword());
        }
        navigation.savePasswordToSmartLock();

        OBD_FRAGMENT_ID next = new StageVerifyPhone(this).getStageFragment();
        if (next == null) {
            fromVerifyPhoneFragment(navigation);
        } else {
            navigation.replaceFragment(next);
        }
    }

    public void fromVerifyPhoneFragment(OnboardingNavigation navigation) {
        OBD_FRAGMENT_ID next = new StageAccountCreated(this).getStageFragment();
        if (next == null) {
            goToInboxActivity(navigation);
        } else {
            navigation.replaceFragment(next);
        }
    }

    public void goToInboxActivity(OnboardingNavigation navigation) {
        navigation.navigateToActivity(ACTIVITY_ID.INBOX);
    }

    public void goToHelpFragment(@Nullable OnboardingNavigation navigation) {
        if (navigation != null) {
            navigation.replaceFragment(OBD_FRAGMENT_ID.OBD_FRAG_HELP);
        }
    }

    public void goToQRFragment(@Nullable OnboardingNavigation navigation) {
        if (navigation != null) {
            navigation.replaceFragment(OBD_FRAGMENT_ID.OBD_FRAG_QR);
        }
    }
}
