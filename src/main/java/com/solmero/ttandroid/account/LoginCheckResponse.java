/*
 * Turns the login-check JSON into response objects. Each response holds two flags, a base URL and
 * its name, the matching users and the email-check results. fromJsonArray walks a top-level array
 * and hands each element to fromJson. fromJson passes user objects to LoginCheckUser.fromJson and
 * email checks to LoginCheckEmailCheck.fromJson. The whole tree is Parcelable: writeToParcel
 * writes the nested lists through each element's own writeToParcel, and the Parcel constructor
 * rebuilds them with each type's CREATOR.
 */
package com.solmero.ttandroid.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.solmero.ttandroid.exceptions.TTNetworkException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"UnusedDeclaration", "WeakerAccess"})
public class LoginCheckResponse implements Parcelable {
    public static final Creator<LoginCheckResponse> CREATOR = new Creator<LoginCheckResponse>() {
        @Override
        public LoginCheckResponse createFromParcel(Parcel in) {
            return new LoginCheckResponse(in);
        }

        @Override
        public LoginCheckResponse[] newArray(int size) {
            return new LoginCheckResponse[size];
        }
    };
    private boolean phoneValidated;
    private boolean idpEnabled;
    // After fromJson this list is never null; it is empty when the JSON has no "users" array or
    // when that array holds only non-object elements.
    private List<LoginCheckUser> loginCheckUserList;
    private List<LoginCheckEmailCheck> loginCheckEmailCheckList;
    private String baseUrl;
    private String baseUrlName;

    private LoginCheckResponse(boolean phoneValidated,
                               List<LoginCheckUser> loginCheckUserList,
                               List<LoginCheckEmailCheck> loginCheckEmailCheckList, String baseUrl, String baseUrlName, boolean idpEnabled) {
        this.phoneValidated = phoneValidated;
        this.idpEnabled = idpEnabled;
        this.loginCheckUserList = loginCheckUserList;
        this.loginCheckEmailCheckList = loginCheckEmailCheckList;
        this.baseUrl = baseUrl;
        this.baseUrlName = baseUrlName;
    }

    // Reads in exactly the order writeToParcel writes: two flag bytes, the users, the email
    // checks, then the two strings.
    private LoginCheckResponse(Parcel in) {
        phoneValidated = in.readByte() != 0;
        idpEnabled = in.readByte() != 0;
        loginCheckUserList = in.createTypedArrayList(LoginCheckUser.CREATOR);
        loginCheckEmailCheckList = in.createTypedArrayList(LoginCheckEmailCheck.CREATOR);
        baseUrl = in.readString();
        baseUrlName = in.readString();
    }

    // A null or empty array counts as no answer and raises TTNetworkException with NO_RESPONSE
    // instead of returning an empty list. Callers therefore get either at least one element or an
    // exception.
    static List<LoginCheckResponse> fromJsonArray(JSONArray jsonArray) throws Exception {
        if(jsonArray != null && jsonArray.length() > 0) {
            int size = jsonArray.length();
            List<LoginCheckResponse> loginCheckResponseList = new ArrayList<>(size);
            for(int i = 0; i < size; i++) {
                loginCheckResponseList.add(fromJson(jsonArray.optJSONObject(i)));
            }
            return loginCheckResponseList;
        } else {
            throw new TTNetworkException("Error - no response", TTNetworkException.NO_RESPONSE);
        }
    }

    // Missing scalar keys fall back to "" or false. Users and email checks are treated
    // differently. A non-object user element is skipped. A non-object email-check element makes
    // getJSONObject throw, which aborts the whole response. A user without "token" also throws,
    // through LoginCheckUser.fromJson.
    public static LoginCheckResponse fromJson(JSONObject responseJsonObject) throws Exception {
        String baseUrl = responseJsonObject.optString("base_url");
        String baseUrlName = responseJsonObject.optString("name");
        boolean idpEnabled = responseJsonObject.optBoolean("idp_enabled");
        boolean phoneValidated = responseJsonObject.optBoolean("validated_phone_number");
        JSONArray userArray = responseJsonObject.optJSONArray("users");
        // A missing "users" array gives a size of 0, so the loop never touches the null userArray
        // and the list is simply empty.
        int size = userArray != null ? userArray.length() : 0;
        List<LoginCheckUser> loginCheckUserList = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            JSONObject jsonObject = userArray.optJSONObject(i);
            if(jsonObject != null) {
                loginCheckUserList.add(LoginCheckUser.fromJson(jsonObject));
            }
        }
        // size is reused for the email-check array, so it must be reset first. Otherwise, with 2
        // users and no "email_check" key, the second loop would run twice and index a null array.
        size = 0;
        JSONArray emailCheckArray = responseJsonObject.optJSONArray("email_check");
        if(emailCheckArray != null) {
            size = emailCheckArray.length();
        }
        List<LoginCheckEmailCheck> loginCheckEmailCheckList = new ArrayList<>(size);
        for(int i = 0; i < size; i++) {
            loginCheckEmailCheckList.add(LoginCheckEmailCheck.fromJson(emailCheckArray.getJSONObject(i)));
        }
        return new LoginCheckResponse(phoneValidated, loginCheckUserList, loginCheckEmailCheckList, baseUrl, baseUrlName, idpEnabled);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBaseUrlName() {
        return baseUrlName;
    }

    public List<LoginCheckEmailCheck> getLoginCheckEmailCheckList() {
        return loginCheckEmailCheckList;
    }

    public List<LoginCheckUser> getLoginCheckUserList() {
        return loginCheckUserList;
    }

    public boolean isIdpEnabled() {
        return idpEnabled;
    }

    public boolean isPhoneValidated() {
        return phoneValidated;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (phoneValidated ? 1 : 0));
        dest.writeByte((byte) (idpEnabled ? 1 : 0));
        dest.writeTypedList(loginCheckUserList);
        dest.writeTypedList(loginCheckEmailCheckList);
        dest.writeString(baseUrl);
        dest.writeString(baseUrlName);
    }
}
