/*
 * Represents one account candidate returned by a login check: identity strings, auth and SMS
 * flags, and its emails, phones and authentication types. fromJson fills the scalars from optional
 * keys, except the required token, and replaces a list only when its JSON array is present. The
 * public constructor creates empty lists up front, so the @NonNull list getters hold after JSON
 * parsing and for instances built by hand. Parceling hands each list to the element type's own
 * writeToParcel and CREATOR, in one fixed order shared by both directions.
 */
package com.solmero.ttandroid.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class LoginCheckUser implements Parcelable {
    public static final Creator<LoginCheckUser> CREATOR = new Creator<LoginCheckUser>() {
        @Override
        public LoginCheckUser createFromParcel(Parcel in) {
            return new LoginCheckUser(in);
        }

        @Override
        public LoginCheckUser[] newArray(int size) {
            return new LoginCheckUser[size];
        }
    };
    /**
     * Filled from the JSON "token" key, not from a key named "id".
     */
    private String id;
    private boolean extAuth;
    private boolean localAuth;
    private String username;
    private String lastLogin;
    private String firstName;
    private String lastName;
    private String displayName;
    private boolean smsValidationDisabled;
    private List<LoginCheckEmail> emailList;
    private List<LoginCheckPhone> phoneList;
    private List<AuthenticationType> authenticationTypeList;

    /**
     * Because the lists start empty, a user whose JSON lacks "emails", "phones" or "auth" still
     * reports an empty list rather than null.
     */
    public LoginCheckUser() {
        emailList = new ArrayList<>();
        phoneList = new ArrayList<>();
        authenticationTypeList = new ArrayList<>();
    }

    public static LoginCheckUser fromJson(JSONObject userJsonObject) throws JSONException {
        final LoginCheckUser loginCheckUser = new LoginCheckUser();
        // getString is the only strict read: a missing "token" throws JSONException and no user is
        // produced. Every other key is optional and defaults to "" or false.
        loginCheckUser.id = userJsonObject.getString("token");
        loginCheckUser.extAuth = userJsonObject.optBoolean("ext_auth");
        loginCheckUser.localAuth = userJsonObject.optBoolean("local_auth");
        loginCheckUser.username = userJsonObject.optString("username");
        loginCheckUser.lastLogin = userJsonObject.optString("last_login");
        loginCheckUser.firstName = userJsonObject.optString("first_name");
        loginCheckUser.lastName = userJsonObject.optString("last_name");
        loginCheckUser.displayName = userJsonObject.optString("display_name");
        loginCheckUser.smsValidationDisabled = userJsonObject.optBoolean("disable_sms_validation");
        // Each list parser runs over the whole array; a non-object element throws from inside it
        // and fails this user, and with it the enclosing response.
        JSONArray emailList = userJsonObject.optJSONArray("emails");
        if(emailList != null) {
            loginCheckUser.emailList = LoginCheckEmail.fromJsonArray(emailList);
        }
        JSONArray phoneList = userJsonObject.optJSONArray("phones");
        if(phoneList != null) {
            loginCheckUser.phoneList = LoginCheckPhone.fromJsonArray(phoneList);
        }
        JSONArray authList = userJsonObject.optJSONArray("auth");
        if(authList != null) {
            loginCheckUser.authenticationTypeList = AuthenticationType.fromJsonArray(authList);
        }
        return loginCheckUser;
    }

    @NonNull
    public List<AuthenticationType> getAuthenticationTypeList() {
        return authenticationTypeList;
    }

    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public List<LoginCheckEmail> getEmailList() {
        return emailList;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public String getLastName() {
        return lastName;
    }

    @NonNull
    public List<LoginCheckPhone> getPhoneList() {
        return phoneList;
    }

    public String getUsername() {
        return username;
    }

    public boolean isExtAuth() {
        return extAuth;
    }

    public boolean isLocalAuth() {
        return localAuth;
    }

    public boolean isSmsValidationDisabled() {
        return smsValidationDisabled;
    }

    /**
     * Only displayName, id, localAuth and username can be changed after construction; every other
     * field keeps its parsed or unparceled value.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLocalAuth(boolean localAuth) {
        this.localAuth = localAuth;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: id, two flags, five strings, the SMS flag, then emails, phones and auth types. The
     * Parcel constructor reads the same sequence, so a new field must be added at the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (extAuth ? 1 : 0));
        dest.writeByte((byte) (localAuth ? 1 : 0));
        dest.writeString(username);
        dest.writeString(lastLogin);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(displayName);
        dest.writeByte((byte) (smsValidationDisabled ? 1 : 0));
        dest.writeTypedList(emailList);
        dest.writeTypedList(phoneList);
        dest.writeTypedList(authenticationTypeList);
    }

    protected LoginCheckUser(Parcel in) {
        id = in.readString();
        extAuth = in.readByte() != 0;
        localAuth = in.readByte() != 0;
        username = in.readString();
        lastLogin = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        displayName = in.readString();
        smsValidationDisabled = in.readByte() != 0;
        emailList = in.createTypedArrayList(LoginCheckEmail.CREATOR);
        phoneList = in.createTypedArrayList(LoginCheckPhone.CREATOR);
        authenticationTypeList = in.createTypedArrayList(AuthenticationType.CREATOR);
    }
}
