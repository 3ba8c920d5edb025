/*
 * Records a role list refresh together with the screen it came from. The allowed origins are
 * declared in the nested RoleListRefreshedOrigins annotation. Because it is a StringDef with
 * SOURCE retention, lint can check the constructor argument, but nothing is enforced at runtime.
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

public class RoleListRefreshedEvent extends MixpanelEvent {
    /**
     * Stored as given and sent as "Origin". A null value removes the key.
     */
    private final String origin;

    public RoleListRefreshedEvent(@RoleListRefreshedOrigins String origin) {
        super();
        this.origin = origin;
    }

    @Override
    public String getEventName() {
        return "Role List Refreshed";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject roleListRefreshedProperties = new JSONObject();
        try {
            roleListRefreshedProperties.put("Origin", origin);
            MixpanelUtil.setExtraProperties(roleListRefreshedProperties, mPeopleMap);
        } catch (JSONException e) {
            // Timber fills %s with the event name.
            Timber.e(e, "creating json for %s failed", getEventName());
        }
        return roleListRefreshedProperties;
    }

    /**
     * The list of allowed values. Adding a new origin takes both a constant below and an entry
     * here, or lint will flag callers that use it.
     */
    @StringDef({
            RoleListRefreshedOrigins.ORIGIN_ROLES_TAB_MY_ROLES,
            RoleListRefreshedOrigins.ORIGIN_ROLES_TAB_ALL,
            RoleListRefreshedOrigins.ORIGIN_ROLES_ON_DUTY,
            RoleListRefreshedOrigins.ORIGIN_MY_CALENDAR,
            RoleListRefreshedOrigins.ORIGIN_ROLE_CALENDAR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RoleListRefreshedOrigins {
        String ORIGIN_ROLES_TAB_MY_ROLES = "Roles Tab - My Roles";
        String ORIGIN_ROLES_TAB_ALL = "Roles Tab - All";
        String ORIGIN_ROLES_ON_DUTY = "Roles Tab - On Duty";
        String ORIGIN_MY_CALENDAR = "My Calendar";
        String ORIGIN_ROLE_CALENDAR = "Role Calendar";
    }
}
