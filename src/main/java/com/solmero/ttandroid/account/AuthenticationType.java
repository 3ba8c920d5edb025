/*
 * Holds one method/url pair read from JSON and passes it between Android components as a
 * Parcelable. fromJson builds a single instance, and fromJsonArray builds a list by filling each
 * element the same way. CREATOR rebuilds an instance by reading the two strings in the order
 * writeToParcel wrote them. There are no setters, so the values stay as parsed or unparceled.
 */
package com.solmero.ttandroid.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationType implements Parcelable {
    public static final Creator<AuthenticationType> CREATOR = new Creator<AuthenticationType>() {
        @Override
        public AuthenticationType createFromParcel(Parcel in) {
            return new AuthenticationType(in);
        }

        @Override
        public AuthenticationType[] newArray(int size) {
            return new AuthenticationType[size];
        }
    };
    private String method;
    private String url;

    private AuthenticationType() {
    }

    private AuthenticationType(Parcel in) {
        method = in.readString();
        url = in.readString();
    }

    /**
     * optString yields an empty string for a missing key, so a parsed instance never reports null
     * for either getter.
     */
    public static AuthenticationType fromJson(JSONObject jsonObject) {
        final AuthenticationType authenticationType = new AuthenticationType();
        authenticationType.method = jsonObject.optString("method");
        authenticationType.url = jsonObject.optString("url");
        return authenticationType;
    }

    /**
     * getJSONObject throws JSONException when an element is not a JSON object, so one bad element
     * aborts the whole list instead of being skipped.
     */
    public static List<AuthenticationType> fromJsonArray(JSONArray jsonArray) throws JSONException {
        final int size = jsonArray.length();
        List<AuthenticationType> authenticationTypeList = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            final AuthenticationType authenticationType = new AuthenticationType();
            final JSONObject jsonObject = jsonArray.getJSONObject(i);
            authenticationType.method = jsonObject.optString("method");
            authenticationType.url = jsonObject.optString("url");
            authenticationTypeList.add(authenticationType);
        }
        return authenticationTypeList;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order, method then url, must match the Parcel constructor; changing the order on
     * only one side silently swaps the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(method);
        dest.writeString(url);
    }
}
