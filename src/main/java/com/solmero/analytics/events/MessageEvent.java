/*
 * Shared base for message analytics events. Its helpers turn a recipient, sender or attachment
 * into the label strings that are reported as event properties. Each helper walks an ordered chain
 * of checks on the RosterEntry or Message and returns the first label that matches, so the order
 * of the branches decides which label wins when several could apply.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.AnalyticsWrapper;
import com.solmero.analytics.MixpanelEvent;
import com.solmero.ttandroid.DistList;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.message.Attachment;
import com.solmero.ttandroid.message.PatientNetworkMessageMetadata;

public abstract class MessageEvent extends MixpanelEvent {
    protected static final String GROUP = "Group";

    protected static final String P2P = "P2P";

    protected static final String ROLE = "Role";

    protected static final String PROPERTY_IS_ESCALATED = "Is Escalated";

    /**
     * Only group-typed entries get a group kind. Team groups are split by their meta type, other
     * groups by whether they are rooms, lists map to "DL" and every other entry maps to "Not
     * Group". For example, a group in the "teams" service with meta type "intra_team" gives
     * "Intra-Team", while any other meta type gives "Activated Team".
     */
    String getGroupType(RosterEntry recipient) {
        String groupType = recipient.getType();
        if ("solmero:entity:group".equals(groupType)) {
            if ("teams".equals(recipient.getFeatureService())) {
                if ("intra_team".equals(recipient.getMetaType())) {
                    return "Intra-Team";
                } else {
                    return "Activated Team";
                }
            } else {
                return recipient.isRoom() ? "Public" : "Private";
            }
        } else if ("solmero:entity:list".equals(groupType)) {
            return "DL";
        } else {
            return "Not Group";
        }
    }

    String getDistListName(RosterEntry recipient) {
        return recipient instanceof DistList ? recipient.getDisplayName() : "Not DL";
    }

    /**
     * Without patient-network metadata, the sender is always reported as a provider. With
     * metadata, the contact check runs first, so a sender matching the contact id of a
     * patient-contact message is a "Patient Contact" even if it also matches the patient id.
     */
    String getSenderType(Message message) {
        PatientNetworkMessageMetadata metadata = message.getPatientNetworkMessageMetadata();
        if (metadata != null) {
            if (metadata.isPatientContact() &&
                    Util.areEqual(metadata.getContactId(), message.getSenderId())) {
                return "Patient Contact";
            }

            if (Util.areEqual(metadata.getPatientId(), message.getSenderId())) {
                return "Patient";
            }
        }

        return "Provider";
    }

    String getRecipientType(RosterEntry recipient) {
        // This fixed org id is checked before any type test, so every recipient in that org is
        // reported as "MA", whatever its kind.
        if ("UpM28mnfW65vJkbqEATtKvxm".equals(recipient.getOrgId())) {
            return "MA";
        }

        // Patient-messaging groups are labelled before the role test, so such a group is reported
        // as patient or patient contact even if it is also a role.
        if (recipient instanceof Group &&
                "patient_messaging".equals(recipient.getFeatureService())) {
            return ((Group) recipient).getGroupPatientInfo().isPatientContact() ?
                    "Patient Contact" : "Patient";
        }

        if (recipient.isTypeRole()) {
            return ROLE;
        } else if (recipient instanceof User) {
            return P2P;
        } else if (recipient instanceof Group) {
            return GROUP;
        } else if (recipient instanceof DistList) {
            if ("patient_messaging".equals(recipient.getFeatureService())) {
                return "PatientDL";
            }
            return "DL";
        }
        // Any entry that matches none of the types falls back to "P2P".
        return P2P;
    }

    /**
     * A message with no attachment reports "Text". An attachment whose MIME type has no formatted
     * name reports its raw MIME type instead.
     */
    String getFormattedContentType(Attachment attachment) {
        String contentType = "Text";
        if (attachment != null) {
            contentType = AnalyticsWrapper.getFormattedAttachmentType(
                    attachment.getMimeType());
            if (contentType == null) {
                contentType = attachment.getMimeType();
            }
        }
        return contentType;
    }
}
