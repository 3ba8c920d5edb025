/*
 * Reports the outcome of a password action as three string properties chosen by the check type.
 * The constructor stores the type and the pass flag. getJSON maps them so that at most one
 * property carries a value and the others read "N/A".
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PasswordEvent extends MixpanelEvent {

    /**
     * The check-type codes the switch recognizes. Any other int falls to the default branch.
     */
    public static final int PASSWORD_SERVER_CHECK = 0;
    public static final int PASSWORD_CLIENT_CHECK = 1;
    public static final int FORGOT_PASSWORD = 2;

    private int checkType;
    private boolean passed;

    public PasswordEvent(int checkType, boolean passed) {
        super();
        this.checkType = checkType;
        this.passed = passed;
    }

    @Override
    public String getEventName()  {
        return "Password";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject passwordProperties = new JSONObject();
        try {
            String passwordCheck;
            String created = "N/A";
            String forgotPassword = "N/A";
            // For example, (PASSWORD_SERVER_CHECK, false) gives Password Check "Failed", with
            // Created and Forgot Password at "N/A". (PASSWORD_CLIENT_CHECK, anything) gives
            // Created "Yes". The passed flag is only used for the server check.
            switch (checkType) {
                case PASSWORD_SERVER_CHECK:
                    passwordCheck = passed ? "Passed":"Failed";
                    break;

                case PASSWORD_CLIENT_CHECK:
                    passwordCheck = "N/A";
                    created = "Yes";
                    break;

                case FORGOT_PASSWORD:
                    passwordCheck = "N/A";
                    forgotPassword = "Yes";
                    break;

                // An unknown code reports all three properties as "N/A".
                default:
                    passwordCheck = "N/A";
            }
            passwordProperties.put("Password Check", passwordCheck);
            passwordProperties.put("Created", created);
            passwordProperties.put("Forgot Password", forgotPassword);
            MixpanelUtil.setExtraProperties(passwordProperties, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for password event failed");
        }
        return passwordProperties;
    }
}
