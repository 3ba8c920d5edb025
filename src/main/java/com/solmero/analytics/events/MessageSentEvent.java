/*
 * Builds the payload for a sent message. The constructor captures the message, recipient and
 * flags, and resolves the sender's organization name and auto-forward status right away. getJSON
 * derives the recipient, sender, group and role labels through the MessageEvent helpers. The
 * conversation origin is a static value shared by every instance, so setConversationPossibleOrigin
 * must be called before getJSON to report the right origin, and the value stays until the next
 * call.
 */
package com.solmero.analytics.events;

import com.solmero.analytics.MixpanelUtil;
import com.solmero.sdk_common.entity.RoleUtils;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.message.Attachment;
import com.solmero.ttandroid.org.Organization;
import com.solmero.utils.TTAutoForwardUtil;
import com.solmero.utils.TTDataSaverUtil;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageSentEvent extends MessageEvent {
    /**
     * These are the origin labels passed to setConversationPossibleOrigin.
     */
    public static final String FROM_ROSTER = "Roster";

    public static final String FROM_GROUPS = "Groups Tab";

    public static final String FROM_ROLE_DETAIL = "Role Detail";

    public static final String FROM_COMPOSE = "Compose";

    public static final String FROM_SEARCH = "Search";

    public static final String FROM_SHORTCUT = "From Shortcut";

    public static final String FROM_TEAMS_TAB = "Team Card";

    public static final String FROM_PROFILE = "Profile";

    public static final String FROM_UP_NEXT_ROLE_OWNER = "Up Next Role Owner";

    public static final String FROM_NOTIFICATION = "From Notification";

    public static final String FROM_MA = "MA";

    public static final String FROM_VOIP = "Voip";

    public static final String MESSAGES_SENT = "Messages Sent";
    public static final String PHOTO_TYPE_PROPERTY = "Photo Type";
    public static final String PHOTO_TYPE_GALLERY = "Gallery";
    public static final String PHOTO_TYPE_SECURE_CAMERA = "TT Camera";
    public static final String PHOTO_TYPE_CAMERA = "Camera";
    public static final String PHOTO_TYPE_IMAGE_MARKUP_FROM_ATTACHMENT = "Image Mark Up from "
      + "Attachment";

    /**
     * Null until it is first set; while it is null, org.json leaves "Conversation Origin" out of
     * the payload.
     */
    private static String conversationOrigin;

    private final String senderOrgId;
    private String organizationName;
    private final Message message;
    private final RosterEntry recipient;
    private final boolean forwarded;
    private final boolean autoForwarded;
    private final boolean resend;
    private final String photoType;
    private final boolean hasMarkup;

    public MessageSentEvent(RosterEntry recipient, Message message, boolean messageForwarded,
                            boolean isMessageResend, String photoType, boolean hasMarkup) {
        super();
        this.message = message;
        this.recipient = recipient;
        senderOrgId = message.getSenderOrgId();
        // If the sender org is missing from the organization map, organizationName stays null and
        // the "Organization Name" key is omitted from the payload.
        Organization organization =
          TT.getInstance().getOrganizationManager().getOrganizations().get(senderOrgId);
        if (organization != null) {
            organizationName = organization.getName();
        }
        forwarded = messageForwarded;
        // Auto-forward status is parsed from the message's metadata JSON once, at construction.
        autoForwarded =
          new TTAutoForwardUtil.AutoForwardMetadataParser(message.getMessageMetadataJson())
            .isAutoForwarded();
        resend = isMessageResend;
        this.photoType = photoType;
        this.hasMarkup = hasMarkup;
    }

    public static void setConversationPossibleOrigin(String origin) {
        // When TTDataSaverUtil reports isContactsLastSelectedOrg, the given origin is ignored and
        // FROM_MA is stored instead.
        if (TTDataSaverUtil.getInstance().isContactsLastSelectedOrg()) {
            MessageSentEvent.conversationOrigin = FROM_MA;
        } else {
            MessageSentEvent.conversationOrigin = origin;
        }
    }

    @Override
    public String getEventName() {
        return "Message Sent";
    }

    @Override
    public JSONObject getJSON() {
        JSONObject o = new JSONObject();
        try {
            o.put("Content Type", getFormattedContentType(message.getAttachment()));
            o.put("Message ID", message.getId());
            Attachment attachment = message.getAttachment();
            o.put("Has Attachment", attachment != null);
            o.put("Forwarded", forwarded);
            o.put("Is Auto Forwarded", autoForwarded);
            o.put("Resend Message", resend);
            o.put("Lifespan of Message", message.getTtl());
            o.put("Delete on Read", message.isDor());
            o.put("Type of Recipient", getRecipientType(recipient));
            o.put("Sender Type", getSenderType(message));
            // True only when the sender org is the same fixed org id that MessageEvent maps to
            // "MA".
            o.put("Personal Org", "UpM28mnfW65vJkbqEATtKvxm".equals(senderOrgId));

            o.put("Group Type", getGroupType(recipient));
            o.put("Distribution List Name", getDistListName(recipient));
            o.put("Organization Name", organizationName);
            o.put("Organization ID", senderOrgId);

            o.put("Conversation Origin", conversationOrigin);
            o.put("Is Priority Message", message.getPriority() == 1);

            // Sending as a role is detected first from role metadata on the message. Failing that,
            // a role-type group recipient counts when RoleUtils.isMyRole accepts any of its member
            // ids for that org, and the loop stops at the first match.
            boolean asRole = (message.getRoleMessageMetadata() != null);
            if (!asRole && recipient instanceof Group && recipient.isTypeRole()) {
                for (String userId : ((Group) recipient).getMemberIdsSet()) {
                    if (RoleUtils.isMyRole(userId, recipient.getOrgId())) {
                        asRole = true;
                        break;
                    }
                }
            }
            o.put("As Role", asRole);
            // Photo type is only added when one was given, so messages without one carry no "Photo
            // Type" key.
            if (photoType != null) {
                o.put(PHOTO_TYPE_PROPERTY, photoType);
            }
            o.put("Has Markup", hasMarkup ? "Yes" : "No");

            // Only non-role groups report their member count; users, role groups and all other
            // entries count as one. For example, a group of 5 members gives 5, and a role group
            // gives 1.
            int recipientsCount = (recipient instanceof Group && !recipient.isTypeRole()) ?
              ((Group) recipient).getMemberCount() : 1;
            o.put("Number of Recipients", recipientsCount);
            // The forwarded count repeats the recipient count and is present only on forwarded
            // messages.
            if (forwarded) {
                o.put("Forwarded # of Recipients", recipientsCount);
            }
            o.put(PROPERTY_IS_ESCALATED, message.getEscalationExecution() != null);
            o.put("Is a TigerTouch message", "patient_messaging".equals(recipient.getFeatureService()));

            MixpanelUtil.setExtraProperties(o, mPeopleMap);
            // This is written to mPeopleMap after setExtraProperties has already run for this
            // payload, so that call did not see it.
            mPeopleMap.put("Last Message Sent", Util.messageDate(message.getCreatedTime()));
        } catch (JSONException ex) {
            Timber.e(ex, "creating json for message sent event failed");
        }
        return o;
    }
}
