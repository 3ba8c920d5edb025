/*
 * Models one phone entry of a user, a number and a validated flag. LoginCheckUser.fromJson builds
 * these from its "phones" array, and they are carried between components as a Parcelable.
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
public class LoginCheckPhone implements Parcelable {
    public static final Creator<LoginCheckPhone> CREATOR = new Creator<LoginCheckPhone>() {
        @Override
        public LoginCheckPhone createFromParcel(Parcel in) {
            return new LoginCheckPhone(in);
        }

        @Override
        public LoginCheckPhone[] newArray(int size) {
            return new LoginCheckPhone[size];
        }
    };
    private String phoneNumber;
    private boolean validated;

    private LoginCheckPhone() {
    }

    /**
     * This method is package-private, so only code in this package, such as LoginCheckUser, parses
     * phones. The JSON key is "number" even though the field is phoneNumber. An element that is
     * not an object makes getJSONObject throw, which ends the parse.
     */
    static List<LoginCheckPhone> fromJsonArray(JSONArray jsonArray) throws JSONException {
        final List<LoginCheckPhone> loginCheckPhoneList = new ArrayList<>();
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            LoginCheckPhone loginCheckPhone = new LoginCheckPhone();
            loginCheckPhone.phoneNumber = jsonObject.optString("number");
            loginCheckPhone.validated = jsonObject.optBoolean("validated");
            loginCheckPhoneList.add(loginCheckPhone);
        }
        return loginCheckPhoneList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isValidated() {
        return validated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes phoneNumber, then one byte for validated; the Parcel constructor must read them in
     * this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeByte((byte) (validated ? 1 : 0));
    }

    protected LoginCheckPhone(Parcel in) {
        phoneNumber = in.readString();
        validated = in.readByte() != 0;
    }


}
