/*
 * Records which destination the user opened from the roles tab, as a single "Destination" property
 * plus the shared extras. Allowed values come from the nested RoleTabDestinations annotation.
 */
package com.solmero.analytics.events;

import androidx.annotation.StringDef;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RoleTabInteractionEvent extends MixpanelEvent {
    /**
     * Sent as "Destination". A null value removes the key, leaving only the extras.
     */
    private String destination;

    /**
     * The annotation only guides lint; any string is accepted at runtime.
     */
    public RoleTabInteractionEvent(@RoleTabDestinations String destination) {
        super();
        this.destination = destination;
    }

    @Override
    public String getEventName() {
        return "Roles Tab Interaction";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject roleTabDestinationResult = new JSONObject();
        try {
            roleTabDestinationResult.put("Destination", destination);
            MixpanelUtil.setExtraProperties(roleTabDestinationResult, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for %s failed", getEventName());
        }
        return roleTabDestinationResult;
    }

    /**
     * SOURCE retention means this value list exists only for compile-time checks. A new
     * destination needs both a constant and an entry here.
     */
    @StringDef({
            RoleTabDestinations.DESTINATION_MY_ROLES,
            RoleTabDestinations.DESTINATION_ROLES_LIST,
            RoleTabDestinations.DESTINATION_ON_DUTY,
            RoleTabDestinations.DESTINATION_FILTER,
            RoleTabDestinations.DESTINATION_MY_CALENDAR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleTabDestinations {

        String DESTINATION_MY_ROLES = "My Roles";
        String DESTINATION_ROLES_LIST = "Roles List";
        String DESTINATION_ON_DUTY = "On Duty";
        String DESTINATION_FILTER = "Filter";
        String DESTINATION_MY_CALENDAR = "My Calendar";

    }
}
