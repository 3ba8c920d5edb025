/*
 * Holds the SMS validation details from a server response: whether verification uses inbound SMS,
 * plus a number and a text. fromJson reads the flag from the top level and the two strings from a
 * nested "validation_code" object. The Parcelable support writes and reads the flag byte first,
 * then the two strings.
 */
package com.solmero.ttandroid.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "UnusedDeclaration"})
public class ValidationResponse implements Parcelable {
    public static final Parcelable.Creator<ValidationResponse> CREATOR = new Parcelable.Creator<ValidationResponse>() {
        @Override
        public ValidationResponse createFromParcel(Parcel source) {
            return new ValidationResponse(source);
        }

        @Override
        public ValidationResponse[] newArray(int size) {
            return new ValidationResponse[size];
        }
    };
    private boolean inboundSmsVerification;
    private String smsNumber;
    private String smsText;

    private ValidationResponse() {
    }

    // Never returns null. If "validation_code" is absent or is not an object, it logs an error
    // through Timber and returns an instance whose smsNumber and smsText stay null. If the object
    // exists but lacks a key, that field becomes an empty string, so callers may see either null
    // or "".
    @NonNull
    public static ValidationResponse fromJson(JSONObject jsonResponse) {
        final ValidationResponse validationResponse = new ValidationResponse();
        validationResponse.inboundSmsVerification = jsonResponse.optBoolean("inbound_sms_verification");
        JSONObject validationCode = jsonResponse.optJSONObject("validation_code");
        if(validationCode == null) {
            Timber.e("missing validation code");
        } else {
            validationResponse.smsNumber = validationCode.optString("sms_number");
            validationResponse.smsText = validationCode.optString("text");
        }
        return validationResponse;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public String getSmsText() {
        return smsText;
    }

    public boolean isInboundSmsVerification() {
        return inboundSmsVerification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Write order is flag, smsNumber, smsText; the Parcel constructor depends on this exact
    // sequence.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (inboundSmsVerification ? 1 : 0));
        dest.writeString(smsNumber);
        dest.writeString(smsText);
    }

    protected ValidationResponse(Parcel in) {
        inboundSmsVerification = in.readByte() != 0;
        smsNumber = in.readString();
        smsText = in.readString();
    }
}
