/*
 * Builds the analytics payload sent when a message is viewed. The constructor takes a snapshot of
 * the message fields, the auto-forward flags parsed from the message metadata JSON, the recipient
 * organization's name and a UTC view timestamp. getJSON later turns that snapshot and the roster
 * entry into properties. Along the way it checks the last selected role against group membership
 * and scans the patient-care components for an EHR header. Content, recipient, sender and group
 * types come from the inherited MessageEvent helpers. A JSONException is logged, and the
 * properties filled up to that point are returned.
 */
package com.solmero.analytics.events;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.solmero.analytics.MixpanelUtil;
import com.solmero.application.SolmeRoApplication;
import com.solmero.roles.RolesDataSaver;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.message.Attachment;
import com.solmero.ttandroid.message.PatientCareMetadata;
import com.solmero.ttandroid.org.Organization;
import com.solmero.utils.TTAutoForwardUtil;
import com.solmero.viewcomponents.utils.ViewComponentUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageViewedEvent extends MessageEvent  {
    public static final String MESSAGES_VIEWED = "Messages Viewed";

    private final String messageId;
    private final boolean forwarded;
    private final boolean autoForwarded;
    private final boolean roleAwayStatus;
    private final int lifespan;
    private final String recipientOrgId;
    private final int priority;

    private final RosterEntry rosterEntry;
    private final Attachment attachment;

    @Nullable
    private final PatientCareMetadata patientCareMetadata;

    private final boolean escalated;
    private final String lastViewedUtc;
    private final Message message;

    private String organizationName;

    /**
     * The message must be non-null, because it is read at once. The rosterEntry is stored and is
     * dereferenced later in getJSON.
     */
    public MessageViewedEvent(Message message, RosterEntry rosterEntry) {
        super();
        TTAutoForwardUtil.AutoForwardMetadataParser parser =
                new TTAutoForwardUtil.AutoForwardMetadataParser(message.getMessageMetadataJson());
        boolean autoForwarded = parser.isAutoForwarded();
        boolean roleAwayStatus = parser.isRoleAwayStatus();

        this.attachment = message.getAttachment();
        this.messageId = message.getMessageId();
        this.forwarded = message.isForwarded();
        this.autoForwarded = autoForwarded;
        this.roleAwayStatus = roleAwayStatus;
        // The TTL is narrowed to an int by a plain cast, so a value outside the int range wraps
        // around instead of being clamped.
        this.lifespan = (int) message.getTtl();
        this.recipientOrgId = message.getRecipientOrgId();
        this.priority = message.getPriority();
        this.rosterEntry = rosterEntry;
        this.message = message;

        // The name is resolved at construction, so a later rename has no effect on this event. If
        // the organization is missing, the name stays null, and JSONObject.put with a null value
        // then leaves "Organization Name" out of the payload.
        Organization organization = TT.getInstance().getOrganizationManager()
                .getOrganizations().get(recipientOrgId);
        if (organization != null) {
            organizationName = organization.getName();
        }
        this.patientCareMetadata = message.getPatientCareMetadata();
        // Any attached escalation execution counts as escalated, whatever its contents.
        this.escalated = message.getEscalationExecution() != null;

        // The view time is taken when the event is built, not when the JSON is produced.
        lastViewedUtc = MixpanelUtil.getNowInUTC();
    }

    @Override
    public String getEventName()  {
        return "Message Viewed";
    }

    @Override
    public JSONObject getJSON() {
        final JSONObject messageProperties = new JSONObject();
        try {
            messageProperties.put("Content Type", getFormattedContentType(attachment));
            messageProperties.put("Message ID", messageId);
            messageProperties.put("Has Attachment", attachment != null);
            messageProperties.put("Forwarded", forwarded);
            messageProperties.put("Is Auto Forwarded", autoForwarded);
            messageProperties.put("Is Role Auto Response", roleAwayStatus);
            messageProperties.put("Lifespan of Message", lifespan);
            messageProperties.put("Type of Recipient", getRecipientType(rosterEntry));
            messageProperties.put("Sender Type", getSenderType(message));
            // True only when the recipient org ID exactly equals this fixed ID. A null
            // recipientOrgId gives false.
            messageProperties.put("Personal Org", "UpM28mnfW65vJkbqEATtKvxm".equals(recipientOrgId));
            messageProperties.put("Group Type", getGroupType(rosterEntry));
            messageProperties.put("VWR Invite Card", message.getVwrMessageMetadata() != null);
            messageProperties.put("Distribution List Name", getDistListName(rosterEntry));
            messageProperties.put("Organization Name", organizationName);
            messageProperties.put("Organization ID", recipientOrgId);
            messageProperties.put("Last Message Viewed", lastViewedUtc);
            // Only a priority of exactly 1 is reported as a priority message. Every other value
            // gives false.
            messageProperties.put("Is Priority Message", priority == 1);
            boolean viewingAsRole = false;

            if (rosterEntry instanceof Group) {
                Group group = (Group) rosterEntry;
                String currentRole = RolesDataSaver.INSTANCE.getLastSelectedRole();
                // The role counts only if it is non-empty and differs from the user's own ID. For
                // example, a last role of "r1" in a group whose members include "r1" gives true. A
                // last role equal to the user ID gives false, and non-group entries always give
                // false.
                if (!TextUtils.isEmpty(currentRole)
                        && !currentRole.equals(TT.getInstance()
                        .getAccountManager().getUserId())) {
                    viewingAsRole = group.getMemberIdsSet().contains(currentRole);
                }
            }
            messageProperties.put("As Role", viewingAsRole);
            // Only the first component whose type is "ehr_header" sets "EHR Card Type", because
            // the loop breaks there. With no such component the key is absent. If an element is
            // not an object, getJSONObject throws, and the keys after this block are skipped.
            if (patientCareMetadata != null && patientCareMetadata.getComponents() != null) {
                final JSONArray components = patientCareMetadata.getComponents();
                final int len = components.length();
                for (int i = 0; i < len; i++) {
                    final JSONObject component = components.getJSONObject(i);
                    if ("ehr_header".equals(component.optString("type"))) {
                        final String cardType = ViewComponentUtils.INSTANCE.getFormattedValue(SolmeRoApplication.getApp(), component);
                        messageProperties.put("EHR Card Type", cardType);
                        break;
                    }
                }
            }
            messageProperties.put("Is Escalated", escalated);
            // True only when the roster entry's feature service is exactly "patient_messaging".
            messageProperties.put("Is a TigerTouch message", "patient_messaging".equals(rosterEntry.getFeatureService()));

            // Called after all event-specific keys have been put.
            MixpanelUtil.setExtraProperties(messageProperties, mPeopleMap);
        } catch (JSONException e) {
            Timber.e(e, "creating json for message viewed event failed");
        }
        return messageProperties;
    }
}
