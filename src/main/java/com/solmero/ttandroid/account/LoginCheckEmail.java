/*
 * Models one email entry of a user: an address plus private-domain and validated flags.
 * LoginCheckUser.fromJson builds these from its "emails" array through fromJsonArray.
 * writeToParcel and the Parcel constructor mirror each other field by field, so an instance
 * survives being passed between components.
 */
package com.solmero.ttandroid.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class LoginCheckEmail implements Parcelable {
    public static final Creator<LoginCheckEmail> CREATOR = new Creator<LoginCheckEmail>() {
        @Override
        public LoginCheckEmail createFromParcel(Parcel in) {
            return new LoginCheckEmail(in);
        }

        @Override
        public LoginCheckEmail[] newArray(int size) {
            return new LoginCheckEmail[size];
        }
    };
    private String address;
    private boolean privateDomain;
    private boolean validated;

    private LoginCheckEmail() {
    }

    /**
     * Each element must be a JSON object, or getJSONObject throws and the whole list is lost.
     * Missing keys give an empty address and false flags, through the optString and optBoolean
     * defaults.
     */
    public static List<LoginCheckEmail> fromJsonArray(JSONArray jsonArray) throws JSONException {
        final List<LoginCheckEmail> loginCheckEmailList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++) {
            final LoginCheckEmail loginCheckEmail = new LoginCheckEmail();
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            loginCheckEmail.address = jsonObject.optString("address");
            loginCheckEmail.privateDomain = jsonObject.optBoolean("private_domain");
            loginCheckEmail.validated = jsonObject.optBoolean("validated");

            loginCheckEmailList.add(loginCheckEmail);
        }
        return loginCheckEmailList;
    }

    public String getAddress() {
        return address;
    }

    public boolean isPrivateDomain() {
        return privateDomain;
    }

    public boolean isValidated() {
        return validated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        // Each boolean is written as one byte, 1 or 0; the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (privateDomain ? 1 : 0));
        dest.writeByte((byte) (validated ? 1 : 0));
    }

    protected LoginCheckEmail(Parcel in) {
        address = in.readString();
        privateDomain = in.readByte() != 0;
        validated = in.readByte() != 0;
    }
}
