/*
 * Deprecated helper for talking to IMDAService, which is named by its service and package
 * constants. Event and result IDs are copied from MdaEvent and MdaSdkResult, and workflow IDs are
 * fixed numbers. Static methods build JSON request parameters holding credential_fields or
 * credential_values, and read the result code and credential values from a JSON response. Each
 * JSON error is logged through SentryLogcatAdapter.e and is not rethrown. Request IDs come from a
 * static counter that goes up by one with each call to getRequestID.
 */
package com.zenvovo.onesignmobile.aidl;

import com.zenvovo.imda.sdk.common.MdaEvent;
import com.zenvovo.imda.sdk.common.MdaSdkResult;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines constants and helper functions to communicate with IMDAService
 */

@Deprecated
public final class IMDAUtil{

    // Event ID
    @Deprecated
    public static final int Event_userLogout = MdaEvent.userLogout.getId();
    @Deprecated
    public static final int Event_deviceLocked = MdaEvent.deviceLock.getId();
    @Deprecated
    public static final int Event_userLogin = MdaEvent.userLogin.getId();
    @Deprecated
    public static final int Event_userDataReady = MdaEvent.userDataReady.getId();
    @Deprecated
    public static final int Event_enteredGuestMode = MdaEvent.enteredGuestMode.getId();

    // Workflow ID
    @Deprecated
    public static final int Workflow_lowBound                      = 0;
    /**
     * The usable workflow IDs 1 to 5 lie strictly between Workflow_lowBound (0) and
     * Workflow_highBound (6).
     */
    @Deprecated
    public static final int Workflow_initialLogin                  = 1;
    @Deprecated
    public static final int Workflow_reAuthenticate                = 2;
    @Deprecated
    public static final int Workflow_witnessAuthenticate           = 3;
    @Deprecated
    public static final int Workflow_highSecurity                  = 4;
    @Deprecated
    public static final int Workflow_changePassword                = 5;
    @Deprecated
    public static final int Workflow_highBound                     = 6;

    // Request result type
    @Deprecated
    public static final int Success             = (int)MdaSdkResult.success.getId();
    /**
     * The result IDs from getId are narrowed to int so they can be compared with the int result
     * values parsed from responses.
     */
    @Deprecated
    public static final int Failure             = (int)MdaSdkResult.failure.getId();
    @Deprecated
    public static final int Wait                = (int)MdaSdkResult.asyncHandling.getId();
    @Deprecated
    public static final int canceled_by_user    = (int)MdaSdkResult.canceled.getId();

    @Deprecated
    public static final String IMDAServiceName = "com.zenvovo.imda.IMDAService";
    @Deprecated
    public static final String IMDAPkgName = "com.zenvovo.imda";

    // Request ID generator for helper APIs
    private static int requestCounter = 1;

    /**
     * result starts at -1, which is returned if parsing fails before "result" is read.
     */
    public static int getCredentialFromResponse(String response, String[] requested, Map<String, String> map){
        int result = -1;
        try {
            JSONObject jObject = new JSONObject(response);
            // Once result is set, a later JSONException, for example a missing requested field,
            // still returns this value. In that case map holds only the fields read before the
            // failure.
            result = (Integer)jObject.get("result");
            JSONObject credentialValues = (JSONObject)jObject.get("credential_values");
            // Fields are copied in the order of requested, and each one overwrites any entry
            // already in map under the same key.
            for ( String credentialField : requested) {
                String value = credentialValues.getString(credentialField);
                map.put(credentialField, value);
            }
        } catch (JSONException jException) {
            // The exception is only logged. The caller tells success from failure by the returned
            // code and by what map now holds.
            SentryLogcatAdapter.e("IMDAUtil.Deprecated", jException.getMessage(), jException);
        }

        return result;

    }

    public static int getRequestID()
    {
        // The value is returned before the increment, so the first call returns 1 and the next
        // returns 2.
        return requestCounter++;
    }

    public static String getRequestParamWithCredentialFields(String[] fields){
        JSONObject jObject = new JSONObject();
        try {
            // For fields {"a","b"}, this produces {"credential_fields":["a","b"]}.
            jObject.put("credential_fields", new JSONArray(fields));
        } catch (JSONException jException)
        {
            SentryLogcatAdapter.e("IMDAUtil.Deprecated", jException.getMessage(), jException);
        }

        return jObject.toString();
    }

    public static String getRequestParamWithCredentialMap(Map<String, String> map)
    {
        JSONObject jObject = new JSONObject();
        try {
            // The map is wrapped as a nested object, giving {"credential_values":{key:value,...}},
            // the same key that getCredentialFromResponse reads.
            jObject.put("credential_values", new JSONObject(map));
        } catch (JSONException jException)
        {
            SentryLogcatAdapter.e("IMDAUtil.Deprecated", jException.getMessage(), jException);
        }

        return jObject.toString();
    }

    public static int getResultFromResponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            return (Integer)jObject.get("result");
        } catch (JSONException jException) {
            SentryLogcatAdapter.e("IMDAUtil.Deprecated", jException.getMessage(), jException);
            // -1 marks a response that could not be parsed, or one that has no "result" key.
            return -1;
        }
    }
}
