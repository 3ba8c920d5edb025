/*
 * Builds the analytics payload recorded when a user answers the EULA prompt. The constructor keeps
 * only the answer and an organization id. getJSON then looks that organization up through the TT
 * singleton, so the organization name and its title and department settings are read when the JSON
 * is built, not when the event is created.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationSetting;
import com.solmero.ttandroid.settings.OrgSetting;

import org.json.JSONObject;

import timber.log.Timber;

public class AcceptEULAEvent extends MixpanelEvent {

    public final static String PEOPLE_PROPERTY_NAME = "EULA prompt";
    private final boolean response;
    private final String organizationId;

    public AcceptEULAEvent(boolean response, String organizationId) {
        this.response = response;
        this.organizationId = organizationId;
    }

    @Override
    public String getEventName() {
        return "Accepted EULA prompt";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        // Any exception in this block is caught and logged, including one from a missing
        // organization or a missing title or department setting, and keys put before the failure
        // stay in the object.
        try {
            o.put("Response", this.response);
            Organization organization = TT.getInstance().getOrganizationManager()
                    .getOrganization(organizationId);
            o.put("Organization Name", organization.getName());
            o.put("Title", ((OrganizationSetting)organization.getSettings().get(OrgSetting.TITLE)).getValue());
            o.put("Department", ((OrganizationSetting)organization.getSettings().get(OrgSetting.DEPARTMENT)).getValue());
        } catch (Exception ex) {
            Timber.e(ex, "creating json for Accepted EULA prompt event failed");
        }
        // This runs outside the try, so the extra properties are applied even when the
        // organization lookup failed.
        MixpanelUtil.setExtraProperties(o, mPeopleMap);
        return o;
    }
}
