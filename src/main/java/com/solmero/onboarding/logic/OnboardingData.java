package com.solmero.onboarding.logic;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmero.ttandroid.User;
import com.solmero.ttandroid.account.LoginCheckUser;
import com.solmero.ttandroid.account.ValidationResponse;

/**
 * What the onboarding screens have learned so far: the typed account id and password, the user the
 * login check chose, the logged-in user with the server's SMS validation data, and the auto-login
 * method. It travels inside OnboardingFlowManager.
 */
public class OnboardingData implements Parcelable {

    public static final Creator<OnboardingData> CREATOR = new Creator<OnboardingData>() {
        @Override
        public OnboardingData createFromParcel(Parcel in) {
            return new OnboardingData(in);
        }

        @Override
        public OnboardingData[] newArray(int size) {
            return new OnboardingData[size];
        }
    };

    private String accountId;
    private String accountPassword;
    private String phoneToValidate;
    // 0 when no auto login runs; otherwise 1 magic link, 2 password (MDM), 3 Smart Lock, 4 IdP,
    // the AutoLogin values in order.
    private int autoLoginMethod;
    private boolean shouldShowUsernameOnly;
    // Only a self sign-up clears this, so a first login of any other account skips profile setup.
    private boolean didAdminCreate = true;
    private LoginCheckUser selectedUser;
    private User loggedInUser;
    private ValidationResponse validationResponse;

    public OnboardingData() {
    }

    protected OnboardingData(Parcel in) {
        accountId = in.readString();
        accountPassword = in.readString();
        phoneToValidate = in.readString();
        autoLoginMethod = in.readInt();
        shouldShowUsernameOnly = in.readByte() != 0;
        didAdminCreate = in.readByte() != 0;
        selectedUser = in.readParcelable(LoginCheckUser.class.getClassLoader());
        loggedInUser = in.readParcelable(User.class.getClassLoader());
        validationResponse = in.readParcelable(ValidationResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeString(accountId);
        dest.writeString(accountPassword);
        dest.writeString(phoneToValidate);
        dest.writeInt(autoLoginMethod);
        dest.writeByte((byte) (shouldShowUsernameOnly ? 1 : 0));
        dest.writeByte((byte) (didAdminCreate ? 1 : 0));
        dest.writeParcelable(selectedUser, flags);
        dest.writeParcelable(loggedInUser, flags);
        dest.writeParcelable(validationResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountPassword() {
        return accountPassword;
    }

    public void setAccountPassword(String accountPassword) {
        this.accountPassword = accountPassword;
    }

    public String getPhoneToValidate() {
        return phoneToValidate;
    }

    public void setPhoneToValidate(String phoneToValidate) {
        this.phoneToValidate = phoneToValidate;
    }

    public int getAutoLoginMethod() {
        return autoLoginMethod;
    }

    public void setAutoLoginMethod(int autoLoginMethod) {
        this.autoLoginMethod = autoLoginMethod;
    }

    public boolean isAutoLogin() {
        return autoLoginMethod != 0;
    }

    public boolean getShouldShowUsernameOnly() {
        return shouldShowUsernameOnly;
    }

    public boolean getDidAdminCreate() {
        return didAdminCreate;
    }

    public void setDidAdminCreate(boolean didAdminCreate) {
        this.didAdminCreate = didAdminCreate;
    }

    @Nullable
    public LoginCheckUser getSelectedUser() {
        return selectedUser;
    }

    /**
     * A chosen user also replaces the account id with a name the server logs in with, unless the
     * user has none.
     */
    public void setSelectedUser(@Nullable LoginCheckUser selectedUser) {
        this.selectedUser = selectedUser;
        if (selectedUser != null) {
            String username = OnboardingLoginCheckHelper.getUsableUsername(selectedUser);
            if (!TextUtils.isEmpty(username)) {
                accountId = username;
            }
        }
    }

    @Nullable
    public User getLoggedInUser() {
        return loggedInUser;
    }

    public void setLoggedInUser(User loggedInUser) {
        this.loggedInUser = loggedInUser;
    }

    public ValidationResponse getValidationResponse() {
        return validationResponse;
    }

    public void setValidationResponse(ValidationResponse validationResponse) {
        this.validationResponse = validationResponse;
    }
}
