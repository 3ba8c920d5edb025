/*
 * Holds the result of checking one email address: the address, and whether it is blacklisted or
 * its domain blocked. LoginCheckResponse.fromJson builds one for each element of its "email_check"
 * array. The public constructor and the setters for email and blacklisted also let callers build
 * or adjust one by hand. Parceling writes email, blacklisted and domainBlocked in that order, and
 * the Parcel constructor reads them back in the same order.
 */
package com.solmero.ttandroid.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class LoginCheckEmailCheck implements Parcelable {
    public static final Creator<LoginCheckEmailCheck> CREATOR = new Creator<LoginCheckEmailCheck>() {
        @Override
        public LoginCheckEmailCheck createFromParcel(Parcel in) {
            return new LoginCheckEmailCheck(in);
        }

        @Override
        public LoginCheckEmailCheck[] newArray(int size) {
            return new LoginCheckEmailCheck[size];
        }
    };
    private String email;
    private boolean blacklisted;
    private boolean domainBlocked;

    /**
     * Leaves email null and both flags false until fromJson or the setters fill them.
     */
    public LoginCheckEmailCheck() {
    }

    /**
     * Every read uses an opt method, so missing keys yield an empty email and false flags rather
     * than an exception.
     */
    public static LoginCheckEmailCheck fromJson(JSONObject jsonObject) throws JSONException {
        final LoginCheckEmailCheck loginCheckEmailCheck = new LoginCheckEmailCheck();
        loginCheckEmailCheck.email = jsonObject.optString("email");
        loginCheckEmailCheck.blacklisted = jsonObject.optBoolean("blacklisted");
        loginCheckEmailCheck.domainBlocked = jsonObject.optBoolean("domain_blocked");
        return loginCheckEmailCheck;
    }

    public String getEmail() {
        return email;
    }

    public boolean isBlacklisted() {
        return blacklisted;
    }

    public boolean isDomainBlocked() {
        return domainBlocked;
    }

    public void setBlacklisted(boolean blacklisted) {
        this.blacklisted = blacklisted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeByte((byte) (blacklisted ? 1 : 0));
        dest.writeByte((byte) (domainBlocked ? 1 : 0));
    }

    protected LoginCheckEmailCheck(Parcel in) {
        email = in.readString();
        blacklisted = in.readByte() != 0;
        domainBlocked = in.readByte() != 0;
    }
}
