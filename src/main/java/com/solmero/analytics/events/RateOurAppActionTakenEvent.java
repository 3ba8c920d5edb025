/*
 * Records the user's choice in the rate-our-app prompt as a single "User Choice" property plus the
 * shared extras.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RateOurAppActionTakenEvent extends MixpanelEvent {

    /**
     * The expected choices. The constructor stores any string without checking it.
     */
    public static final String USER_CHOICE_UNHAPPY = "Unhappy";
    public static final String USER_CHOICE_HAPPY = "Happy";
    public static final String USER_CHOICE_EMAIL_FEEDBACK = "Email Feedback";
    public static final String USER_CHOICE_LEAVE_RATING = "Leave Rating";
    public static final String USER_CHOICE_DISMISS = "Dismiss";
    public static final String USER_CHOICE_LATER = "Later";

    private String userChoice;

    public RateOurAppActionTakenEvent(String userChoice) {
        super();
        this.userChoice = userChoice;
    }

    @Override
    public String getEventName()  {
        return "Rate Our App - Action Taken";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject result = new JSONObject();
        try {
            // A null choice leaves "User Choice" out, because put with null removes the key, so
            // only the extras are sent.
            result.put("User Choice", userChoice);
            MixpanelUtil.setExtraProperties(result, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Rate Our App - Action Taken failed");
        }
        return result;
    }
}
