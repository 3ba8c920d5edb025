/*
 * Holds a conversation's identity as an org ID plus a token, joined as "org@token" for the
 * composite form, and carries it between Android components as a Parcelable. The string
 * constructor and setCompositeKey split a composite into its two parts, and getCompositeKey
 * rebuilds it from those parts. Org IDs are checked strictly and throw on bad input, while token
 * problems are only logged.
 */
package com.sylelio.dtos;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.service.model.Recipient;

public class ConversationSuperKey implements Parcelable {
    private String token = null;
    private String org = null;
    private String compositeKey = null;

    public ConversationSuperKey() {

    }

    public ConversationSuperKey(String org, String token) {
        this.setOrg(org);
        this.setToken(token);
    }

    public ConversationSuperKey(String compositeKey) {
        this.setCompositeKey(compositeKey);
    }

    /**
     * Rebuilt from org and token on each call rather than read from the stored compositeKey field.
     * For example, org "abc" and token "x-1" give "abc@x-1", and if either part is missing the
     * result is null.
     */
    public String getCompositeKey() {
        if(token != null && org != null)
            return getOrg() + "@" + getToken();
        return null;
    }

    public void setCompositeKey(String ck) {
        if (ck == null || ck.isEmpty()) return;
        if (ck.contains("@")) {
            String split[] = ck.split("@");
            setOrg(split[0]);
            // A group-wide "everyone" key gets its org appended to the token, so "acme@everyone"
            // gives org "acme" and token "everyone@acme".
            if(split[1].equals("everyone")) {
                setToken("everyone" + "@" + split[0]);
            } else {
                setToken(split[1]);
            }
            compositeKey = ck;
        } else {
            throw new IllegalArgumentException("Not a valid composite key");
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String s) throws IllegalArgumentException {
        if(s != null && s.startsWith("everyone@")){
            token = s;
            return;
        }
        // Null, empty or hyphenless tokens are logged with a stack trace through TTLog but are
        // still stored, and no exception is thrown.
        if(s == null) {
            TTLog.vStackTraceToCrashlyticsAndLogcat("token is null");
        } else if (s.isEmpty()) {
            TTLog.vStackTraceToCrashlyticsAndLogcat("token can not be empty");
        } else if (!s.contains("-")) {
            TTLog.vStackTraceToCrashlyticsAndLogcat("token does not contain '-'");
        }
        token = s;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String s) throws RuntimeException {
        // Org IDs must be non-empty and free of '-', and any value that fails throws
        // IllegalArgumentException before the field changes.
        if (s == null || s.isEmpty() || s.contains("-")) {
            throw new IllegalArgumentException("Not a valid orgID");
        }
        org = s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (token, org, compositeKey) must match the read order in readFromParcel,
        // or the fields arrive swapped on the receiving side.
        dest.writeString(token);
        dest.writeString(org);
        dest.writeString(compositeKey);
    }

    private void readFromParcel(Parcel source) {
        token = source.readString();
        org = source.readString();
        compositeKey = source.readString();
    }

    public static final Parcelable.Creator<ConversationSuperKey> CREATOR = new Parcelable.Creator<ConversationSuperKey>() {
        @Override
        public ConversationSuperKey createFromParcel(Parcel in) {
            return new ConversationSuperKey(in);
        }

        @Override
        public ConversationSuperKey[] newArray(int size) {
            return new ConversationSuperKey[size];
        }
    };

    public ConversationSuperKey(Parcel p) {
        this.readFromParcel(p);
    }
}
