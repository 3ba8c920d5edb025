/*
 * Records a conversation being muted. It reports where the mute was triggered, the recipient type,
 * a duration and the organization name. Both constructors fill the same fields: one derives the
 * recipient type from a RosterEntry through MessageEvent.getRecipientType, the other from an
 * entity ID string. getJSON looks up the organization name when it runs, then applies the shared
 * extra properties.
 */
package com.solmero.analytics.events;

import androidx.annotation.NonNull;

import com.solmero.analytics.MixpanelUtil;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.org.Organization;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MuteConversationOnEvent extends MessageEvent {

    /**
     * The expected values for triggeredFrom, although the constructors accept any non-null string.
     */
    public static final String TRIGGERED_FROM_NOTIFICATION = "Notification";
    public static final String TRIGGERED_FROM_NOTIFICATION_WEAR = "Notification_Wear";
    public static final String TRIGGERED_FROM_INBOX = "Inbox";
    public static final String TRIGGERED_FROM_CONVERSATION = "Conversation";

    private final String triggeredFrom;
    private final String orgId;
    private final String recipientType;
    /**
     * Passed through unchanged to "Duration"; the unit is whatever the caller supplies.
     */
    private final int duration;

    /**
     * conversationTo must be non-null. Its org ID and recipient type are copied here, so later
     * changes to the entry are not reflected.
     */
    public MuteConversationOnEvent(@NonNull String triggeredFrom, RosterEntry conversationTo, int duration) {
        super();
        this.triggeredFrom = triggeredFrom;
        this.orgId = conversationTo.getOrgId();
        this.recipientType = getRecipientType(conversationTo);
        this.duration = duration;
    }

    /**
     * Variant for callers without a RosterEntry. Only the exact entity ID
     * "solmero:entity:account" is reported as P2P; anything else, including null, is reported as
     * Group.
     */
    public MuteConversationOnEvent(@NonNull String triggeredFrom, String orgId, String entityId, int duration) {
        super();
        this.triggeredFrom = triggeredFrom;
        this.orgId = orgId;
        this.recipientType = "solmero:entity:account".equals(entityId) ? "P2P" : "Group";
        this.duration = duration;
    }

    @Override
    public String getEventName() {
        return "Mute Conversation - On";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject muteConversationProperties = new JSONObject();
        try {
            muteConversationProperties.put("Triggered From", triggeredFrom);
            muteConversationProperties.put("Type of Recipient", recipientType);
            muteConversationProperties.put("Duration", duration);
            // The lookup runs each time the JSON is built, not at construction. An unknown orgId
            // leaves "Organization Name" out.
            Organization organization = TT.getInstance().getOrganizationManager().getOrganizations().get(orgId);
            if (organization != null) {
                muteConversationProperties.put("Organization Name", organization.getName());
            }

            MixpanelUtil.setExtraProperties(muteConversationProperties, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for Mute Conversation - On event failed");
        }
        return muteConversationProperties;
    }
}
