/*
 * Builds the payload for the "Roles Send-As Launched" event from a role count, an organization id
 * and a launch origin kept in a static field. Callers set the origin with setPossibleLaunchOrigin
 * before the event is serialized, because getJSON reads the field at that moment and not at
 * construction.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RolesSendAsLaunchedEvent extends MixpanelEvent {
    public static final String LAUNCHED_FROM_CONVERSATION = "Conversation";
    public static final String LAUNCHED_FROM_SELECT_RECIPIENTS = "Select Recipients";
    public static final String LAUNCHED_FROM_ROLE_DETAILS = "Role Details";
    public static final String LAUNCHED_FROM_SHARE = "Share";

    /**
     * Shared by every instance and never reset here, so an origin set for one launch carries over
     * to later events until it is set again.
     */
    private static String possibleLaunchOrigin = LAUNCHED_FROM_SELECT_RECIPIENTS;
    private int roleCount;
    private String organizationId;

    public RolesSendAsLaunchedEvent(int roleCount, String organizationId) {
        this.roleCount = roleCount;
        this.organizationId = organizationId;
    }

    public static void setPossibleLaunchOrigin(String possibleLaunchOrigin) {
        RolesSendAsLaunchedEvent.possibleLaunchOrigin = possibleLaunchOrigin;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("Launched From", possibleLaunchOrigin);
            json.put("Count of Roles", roleCount);
            // Looked up when the JSON is built; if no organization matches the id, the name
            // property is left out.
            Organization organization = TT.getInstance().getOrganizationManager().getOrganization(organizationId);
            if (organization != null) {
                json.put("Organization Name", organization.getName());
            }

            // Inside the try, so a failed put above skips the extra properties and the partly
            // filled object is returned.
            MixpanelUtil.setExtraProperties(json, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Roles Send-As Launched failed");
        }

        return json;
    }

    @Override
    public String getEventName() {
        return "Roles Send-As Launched";
    }
}
