/*
 * Records a role detail screen being opened. It reports the launch source, the role name and the
 * organization name, which is resolved when the JSON is built.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class RoleDetailLaunchedEvent extends MixpanelEvent {

    public static final String LAUNCHED_FROM_MY_ROLES = "Roles Tab - My Roles";
    public static final String LAUNCHED_FROM_ROLES_TAB_ALL = "Roles Tab - All";
    public static final String LAUNCHED_FROM_MY_CALENDAR = "My Calendar";

    /**
     * Reported through getValue(), which is called without a null check, so it must be non-null
     * when getJSON runs.
     */
    private ProfileLaunched.From launchedFrom;
    private String roleName;
    private String organizationId;

    public RoleDetailLaunchedEvent(ProfileLaunched.From launchedFrom, String roleName, String organizationId) {
        super();
        this.launchedFrom = launchedFrom;
        this.roleName = roleName;
        this.organizationId = organizationId;
    }

    @Override
    public String getEventName()  {
        return "Role Detail Launched";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject result = new JSONObject();
        try {
            result.put("Launched From", launchedFrom.getValue());
            result.put("Role Name", roleName);

            // The lookup happens at build time. An unknown organizationId leaves "Organization
            // Name" out.
            Organization organization = TT.getInstance().getOrganizationManager().getOrganization(organizationId);
            if (organization != null) {
                result.put("Organization Name", organization.getName());
            }

            MixpanelUtil.setExtraProperties(result, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Role Detail Launched failed");
        }
        return result;
    }
}
