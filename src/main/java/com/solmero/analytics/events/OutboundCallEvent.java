/*
 * Base for the outbound call analytics events. It holds the org and recipient IDs and builds the
 * properties they share. getJSON resolves the organization name. When a recipient ID is present,
 * it also fetches the participant and classifies it as a patient contact, a patient or P2P.
 * Subclasses call super.getJSON(), add their own keys, and supply the event name.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelEvent;
import com.solmero.analytics.MixpanelUtil;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.UserPatientMetadata;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.org.Organization;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class OutboundCallEvent extends MixpanelEvent {

    public static final String PATIENT_CONTACT = "Patient Contact";
    public static final String PATIENT = "Patient";
    public static final String P2P = "P2P";

    protected static final String RECIPIENT_ID_PROPERTY = "Recipient ID";
    protected static final String RECIPIENT_TYPE_PROPERTY = "Type of Recipient";
    protected static final String ORG_NAME_PROPERTY = "Organization Name";

    private String orgId;
    private String recipientId;

    public OutboundCallEvent(String orgId, String recipientId) {
        super();
        this.orgId = orgId;
        this.recipientId = recipientId;
    }

    /**
     * A User with patient metadata is reported as Patient Contact or Patient, depending on
     * isPatientContact. Every other case falls through to P2P: a User without metadata, any
     * non-User participant, and null (instanceof is false for null).
     */
    public static String getRecipientTypeProperty(Participant participant) {
        if (participant instanceof User) {
            UserPatientMetadata metaData = ((User) participant).getUserPatientMetadata();
            if (metaData != null) {
                return metaData.isPatientContact() ? PATIENT_CONTACT : PATIENT;
            }
        }
        return P2P;
    }

    @Override
    public JSONObject getJSON() {
        JSONObject properties = new JSONObject();
        try {
            Organization organization = TT.getInstance().getOrganizationManager()
                    .getOrganization(orgId);
            if (organization != null) {
                properties.put(ORG_NAME_PROPERTY, organization.getName());
            }
            // A null recipientId leaves out both recipient keys and skips the participant lookup.
            // Otherwise the lookup runs every time getJSON is called.
            if (recipientId != null) {
                properties.put(RECIPIENT_ID_PROPERTY, recipientId);
                properties.put(RECIPIENT_TYPE_PROPERTY,
                        getRecipientTypeProperty(TT.getInstance()
                                .getUserManager().getParticipantSync(recipientId, orgId)));
            }

            MixpanelUtil.setExtraProperties(properties, mPeopleMap);
        } catch (JSONException e) {
            // The log message uses the subclass's event name.
            Timber.e(e, "creating json for " + getEventName() + " failed");
        }
        return properties;
    }
}
