/*
 * Reports joining a public group with the organization name and a join type. The join type is held
 * in a static field shared by all instances. Callers set the type before the join.
 * shouldIgnoreNextJoin consumes a pending "Create" marker, and getJSON reports the current type
 * and then resets it to Invite. So a type, once set, applies to a single event.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PublicGroupJoinedEvent extends MixpanelEvent {

    public static final String JOIN_TYPE_SELF = "Self";
    public static final String JOIN_TYPE_INVITE = "Invite";
    public static final String IGNORE_NEXT_JOIN = "Create";

    private String organizationId;
    /**
     * Static, so one pending value is shared across all instances. It is read when getJSON runs,
     * not when the event is constructed.
     */
    private static String possibleJoinType = JOIN_TYPE_INVITE;

    public PublicGroupJoinedEvent(String organizationId) {
        super();
        this.organizationId = organizationId;
    }

    public static void setPossibleJoinType(String possibleJoinType) {
        PublicGroupJoinedEvent.possibleJoinType = possibleJoinType;
    }

    /**
     * Returns true once per "Create" and resets the type to Invite. For example, after
     * setPossibleJoinType("Create") the first call gives true and the second gives false.
     */
    public static boolean shouldIgnoreNextJoin() {
        if (IGNORE_NEXT_JOIN.equals(possibleJoinType)) {
            possibleJoinType = JOIN_TYPE_INVITE;
            return true;
        }

        return false;
    }

    @Override
    public String getEventName()  {
        return "Public Group Joined";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject result = new JSONObject();
        try {
            Organization organization = TT.getInstance().getOrganizationManager().getOrganization(organizationId);
            if (organization != null) {
                result.put("Organization Name", organization.getName());
            }

            // The reset to Invite below comes after this read, so the next event reports Invite
            // unless the type is set again.
            result.put("Join Type", possibleJoinType);

            // this value needs to be reset after this event is consumed
            possibleJoinType = JOIN_TYPE_INVITE;

            MixpanelUtil.setExtraProperties(result, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Public Group Joined failed");
        }
        return result;
    }
}
