/*
 * Assembles a "Message Sent" analytics event and derives most of its properties in the
 * constructor. It uses the conversation, the message text or attachment MIME type, the lifespan,
 * the recipient workflow and the origin. Optional setters then add forwarding, resend, photo-type,
 * device and distribution-list details to the same event-property map, and setForwarded can
 * replace the counter chosen by the constructor. The getters return the live maps, so setters must
 * run before the event is handed off to be sent. The send time is stamped as a user property at
 * construction.
 */
package com.sylelio.mixpanel;

import android.content.Context;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MessageSentEvent implements MixpanelEvent {

	/**
	 * Set by the constructor to one of the TYPE_ constants. It stays 0 for a message with no text
	 * whose MIME type is empty or matches no branch.
	 */
	private int type = 0;
	Map<String, Object> userProperties = new HashMap<String, Object>();
	Map<String, Object> eventProperties = new HashMap<String, Object>();
	/**
	 * Filled by getUserListUnionProperties from deviceId at read time.
	 */
	Map<String, Object> userAppendProperties = new HashMap<String, Object>();

	String deviceId;
	/**
	 * Names the single user counter to bump. The constructor picks it by content kind, and
	 * setForwarded(true) changes it to "Forwarded".
	 */
	String userIncrementProperty = null;
	public static final int TYPE_TEXT = 1;
	public static final int TYPE_PHOTO = 2;
	public static final int TYPE_AUDIO = 3;
	public static final int TYPE_Video = 4;
	public static final int TYPE_PDF = 5;
	public static final int TYPE_EXCEL = 6;
	public static final int TYPE_PPT = 7;
	public static final int TYPE_WORD = 8;

	public enum ConversationOrigin {
		Roster, Search, MA, FromNotification
	}

	/**
	 * solmeRoWorkflow must not be null, because its recipients are read on every path.
	 */
	public MessageSentEvent(ConversationSummaryExt conversationObjNew, Integer ttlMinutes, String message,
			byte[] attachmentByteArray, String mime, boolean isComposeFirst, ConversationOrigin origin,
			SolmeRoWorkflow solmeRoWorkflow, Context context, String messageID) {

		eventProperties.put("Display Mode", "Client");
		
		if (messageID != null) {
			eventProperties.put("Message ID", messageID);
		}
		
		// Non-empty text wins: a message with both text and an attachment counts as Text, and its
		// MIME type is not examined.
		if (!TTUtil.isEmpty(message)) {
			type = TYPE_TEXT;
			userIncrementProperty = "Messages Sent";
			eventProperties.put("Has Attachment", "false");
			eventProperties.put("Content Type", "Text");

		} else {
			eventProperties.put("Has Attachment", "true");
			// Fallback counter for attachments. Only image and audio replace it, so video, PDF,
			// Excel, PowerPoint and Word still increment "Has Attachment".
			userIncrementProperty = "Has Attachment";
			if (!TTUtil.isEmpty(mime)) {
				// The tests run in order and stop at the first match, so the image and audio
				// prefixes are decided before the Constants helpers are asked. If nothing matches,
				// "Content Type" is left out entirely.
				if (mime.startsWith("image")) {
					type = TYPE_PHOTO;
					eventProperties.put("Content Type", "Photo");
					userIncrementProperty = "Photos Sent";
				} else if (mime.startsWith("audio")) {
					type = TYPE_AUDIO;
					eventProperties.put("Content Type", "Audio");
					userIncrementProperty = "Audio Recordings Sent";
				} else if (Constants.isVideo(mime)) {
					type = TYPE_Video;
					eventProperties.put("Content Type", "Video");
				} else if (Constants.isPdf(mime)) {
					type = TYPE_PDF;
					eventProperties.put("Content Type", "PDF");
				} else if (Constants.isExcel(mime)) {
					type = TYPE_EXCEL;
					eventProperties.put("Content Type", "Excel");
				} else if (Constants.isPowerpoint(mime)) {
					type = TYPE_PPT;
					eventProperties.put("Content Type", "PPT");
				} else if (Constants.isWord(mime)) {
					type = TYPE_WORD;
					eventProperties.put("Content Type", "Word");
				}
			}

		}

		if (ttlMinutes != null) {
			eventProperties.put("Lifespan of Message", ttlMinutes);
		}
		if (conversationObjNew != null) {
			eventProperties.put("Recipient ID", conversationObjNew.getToken());
			String orgName = conversationObjNew.getOrgName();
			if (!TTUtil.isEmpty(orgName)) {
				eventProperties.put("Organization Name", orgName);
			}
			String orgId = conversationObjNew.getOrgId();
			if (!TTUtil.isEmpty(orgId)) {
				eventProperties.put("Organization ID", orgId);

				// The consumer org ID marks a personal org. Any other ID is looked up, and the org
				// is reported as Paid only if it is found and paid; otherwise it is Free,
				// including when it is unknown.
				if (Constants.TT_CONSUMER_ORG_ID.equals(orgId)) {
					eventProperties.put("Personal Org", "true");
					eventProperties.put("Org Type", "Personal");
				} else {
					eventProperties.put("Personal Org", "false");
					Organization org = UserSettingsManager.getGlobalOrganization(orgId);
					if (org != null && org.isPaid()) {
						eventProperties.put("Org Type", "Paid");
					} else {
						eventProperties.put("Org Type", "Free");
					}
				}

				// This value is provisional: the group, DL or P2P block below writes "Type of
				// Recipient" again for every non-null conversation.
				if (conversationObjNew.isDistributionList()) {
					eventProperties.put("Type of Recipient", "DL");
				} else {
					eventProperties.put("Type of Recipient", "P2P");
				}

			}

			// Final precedence for "Type of Recipient" is Group, then DL, then P2P. After that, MA
			// replaces any of them when the workflow is a message-anyone send.
			if (conversationObjNew.isGroup()) {
				eventProperties.put("Type of Recipient", "Group");
				if (conversationObjNew.isPublicGroup()) {
					eventProperties.put("Group Type", "Public");
				} else {
					eventProperties.put("Group Type", "Private");
				}
			} else if (conversationObjNew.isDistributionList()) {
				eventProperties.put("Type of Recipient", "DL");
				eventProperties.put("Group Type", "DL");
			} else {
				eventProperties.put("Type of Recipient", "P2P");
				eventProperties.put("Group Type", "Not Group");
			}

			if (conversationObjNew.isGroup()) {
				eventProperties.put("Type of Recipient", "Group");
			}
			// Reads solmeRoWorkflow, so a null workflow throws here whenever a conversation is
			// present.
			if (solmeRoWorkflow.isMessageAnyone()) {
				eventProperties.put("Type of Recipient", "MA");
			}

		}

		if (conversationObjNew != null) {
			// Passes the context through to the delete-on-read lookup; the value is stored as that
			// method returns it.
			eventProperties.put("Delete on Read", conversationObjNew.getDORFromOrgOrConversation(context));
		}

		if (conversationObjNew != null && conversationObjNew.isGroup()) {
			// Multiplies the recipient count by the group size minus one, which leaves out the
			// sender. For example, 2 recipients in a group of 5 give 2 × 4 = 8, and no recipients
			// give 0.
			int x=0;
			for (int i = 0; i < solmeRoWorkflow.getRecipients().size(); i++) {
				x += conversationObjNew.getGroupSize() - 1;
			}
			eventProperties.put("Number of Recipients", x);
		} else {
			// For a non-group or null conversation, the count is simply the number of workflow
			// recipients.
			eventProperties.put("Number of Recipients", solmeRoWorkflow.getRecipients().size());
		}

		// A null origin omits "Conversation Origin". The default branch labels any constant that
		// has no case here as "N/A".
		if (origin != null) {
			switch (origin) {
			case Roster: {
				eventProperties.put("Conversation Origin", "Roster");
				break;
			}
			case Search: {
				eventProperties.put("Conversation Origin", "Search");
				break;
			}
			case MA: {
				eventProperties.put("Conversation Origin", "MA");
				break;
			}
			case FromNotification: {
				eventProperties.put("Conversation Origin", "From Notification");
				break;
			}
			default:
				eventProperties.put("Conversation Origin", "N/A");
				break;
			}
		}
		userProperties.put("Last Message Sent", MixpanelManager.getNowinUTC());

	}

	// "Forwarded" (true/false), also increment "Forwarded" property count. if
	// true, "Forwarded # of Recipients" (count)
	public void setForwarded(boolean forwarded, SolmeRoWorkflow solmeRoWorkflow,
			ConversationSummaryExt conversationObjNew) {
		// Both branches record the flag. Only true also switches the counter to "Forwarded",
		// overriding the content-based one, and records the workflow's recipient count. The
		// conversation argument is not read.
		if (forwarded) {
			eventProperties.put("Forwarded", forwarded);
			userIncrementProperty = "Forwarded";
			eventProperties.put("Forwarded # of Recipients", solmeRoWorkflow.getRecipients().size());
		} else {
			eventProperties.put("Forwarded", forwarded);
		}

	}

	public void setIsResend(Boolean isResend) {
		// A null isResend throws NullPointerException on unboxing; both branches store the same
		// value.
		if (isResend) {
			eventProperties.put("Resend Message", isResend);
		} else {
			eventProperties.put("Resend Message", isResend);
		}
	}

	// Photo Type (String; "N/A" when empty)
	public void setPhotoType(String photoType) {
		// photoType must be non-null because isEmpty is called on it; an empty string is stored as
		// "N/A".
		if (photoType.isEmpty() || photoType.length() == 0) {
			eventProperties.put("Photo Type", "N/A");
		} else {
			eventProperties.put("Photo Type", photoType);
		}

	}

	// Sender resource - deviceID
	public void setDeviceID(String deviceID) {
		// deviceID must be non-null. An empty ID is ignored, which leaves any earlier device ID
		// and property in place.
		if (!deviceID.isEmpty() && deviceID.length() != 0) {
			deviceId = deviceID;
			eventProperties.put("Sender Resource", deviceID);
		}
	}

	public void setDistributionList(MessageDto msgdto) {
		// msgdto must be non-null. A message that is not a distribution list gets the literal "Not
		// DL".
		if (msgdto.isDistributionList()) {
			eventProperties.put("Distribution List Name", msgdto.getDistributionList());
		} else {
			eventProperties.put("Distribution List Name", "Not DL");
		}
	}

	@Override
	public Map<String, Object> getUserListUnionProperties() {
		// Writes into the field map on each call, so repeated calls return the same map holding
		// the latest device ID.
		if(deviceId!=null ){
			userAppendProperties.put("Sender Resource", deviceId);
		}
		return userAppendProperties;
	}

	@Override
	public Map<String, Object> getEventProperties() {
		return eventProperties;
	}

	@Override
	public Map<String, Object> getUserProperties() {
		return userProperties;
	}

	@Override
	public Map<String, Integer> getUserIncrementProperties() {
		// Empty, because this event names its counter through getUserIncrementProperty instead.
		return Collections.emptyMap();
	}

	/**
	 * Returns the name of the property which should be increased in the user
	 * profile when this event occurs.
	 * 
	 * @return String property
	 */
	@Override
	public String getUserIncrementProperty() {
		return userIncrementProperty;
	}

	/**
	 * Returns the name of the event.
	 * 
	 * @return String event name
	 */
	@Override
	public String getEventName() {
		return "Message Sent";
	}

	/**
	 * Returns the token of the Project where the event is to be tracked.
	 * 
	 * @return String project token
	 */
	@Override
	public String getProjectToken() {
		return MixpanelManager.getCurrentMixpanelToken();
	}

}
