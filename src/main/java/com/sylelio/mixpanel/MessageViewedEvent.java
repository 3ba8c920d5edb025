/*
 * Builds a "Message Viewed" event from a received Message. Content type comes from the attachment
 * MIME type, together with message ID, forwarding, lifespan, distribution list, organization,
 * recipient type and recipient ID. Unlike the sent event, it reports counters through a
 * name-to-amount map; the single counter name stays null. All derivation happens in the
 * constructor, and the getters return the live maps.
 */
package com.sylelio.mixpanel;

import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.Message;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.Organization;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MessageViewedEvent implements MixpanelEvent {

	Map<String, Object> userProperties = new HashMap<String, Object>();
	Map<String, Object> eventProperties = new HashMap<String, Object>();
	/**
	 * Each counter is set to 1. Repeated puts to "Messages Viewed" overwrite the entry, so it
	 * never exceeds 1 per event.
	 */
	Map<String, Integer> userIncrementProperties = new HashMap<String, Integer>();
	/**
	 * Left null; this event's counters go through userIncrementProperties.
	 */
	String userIncrementProperty = null;

	public MessageViewedEvent(Message m) {

		
		// m must be non-null. Text-only messages count toward "Messages Viewed".
		if (!m.hasAttachment()) {
			eventProperties.put("Has Attachment", "No");
			eventProperties.put("Content Type", "Text");
			userIncrementProperties.put("Messages Viewed", 1);
		} else {
			// The generic "attachment" label remains when the MIME type is empty or matches no
			// branch below.
			eventProperties.put("Content Type", "attachment");
			eventProperties.put("Has Attachment", "Yes");

			String mime = m.getAttachmentMimeType();
			if (!TTUtil.isEmpty(mime)) {
				// The first match wins, and only photo and audio attachments add a counter.
				if (mime.startsWith("text")) {
					eventProperties.put("Content Type", "Text");
				} else if (mime.startsWith("image")) {
					eventProperties.put("Content Type", "Photo");
					userIncrementProperties.put("Photos Viewed", 1);
				} else if (mime.startsWith("audio")) {
					eventProperties.put("Content Type", "Audio");
					userIncrementProperties.put("Audio Recordings Viewed", 1);
				} else if (mime.startsWith("video")) {
					eventProperties.put("Content Type", "Video");
				} else if (Constants.isExcel(mime)){
					eventProperties.put("Content Type", "Excel");
				} else if (Constants.isWord(mime)){
					eventProperties.put("Content Type", "Word");
				} else if (Constants.isPowerpoint(mime)){
					eventProperties.put("Content Type", "PPT");
				}else if (Constants.isPowerpoint(mime)){
					eventProperties.put("Content Type", "PPT");
				}else if (Constants.isPdf(mime)){
					eventProperties.put("Content Type", "PDF");
				}
			}

		}
		String messageId = m.getClientIdOrServerId();
		if (!TTUtil.isEmpty(messageId)) {
			eventProperties.put("Message ID", messageId);
		}
		eventProperties.put("Forwarded", m.isForwarded());
		// getDto() must return non-null because it is dereferenced several times. The TTL is sent
		// as the string stored on the DTO.
		String lifeSpan  = m.getDto().getTtl();
		if (!TTUtil.isEmpty(lifeSpan)) {
			eventProperties.put("Lifespan of Message", lifeSpan);
		}
		// A distribution list with an empty name sends no "Distribution List Name" key, while a
		// message outside a list gets "Not DL".
		if (m.getDto().isDistributionList()) {
			String distributionListName = m.getDto().getDistributionList();
			if (!TTUtil.isEmpty(distributionListName)) {
				eventProperties.put("Distribution List Name", distributionListName);
			}
		} else {
			eventProperties.put("Distribution List Name", "Not DL");
		}

		
		ConversationSummaryExt c = m.getConversation();

		if (c != null) {
			String orgName = c.getOrgName();
			if (!TTUtil.isEmpty(orgName)) {
				eventProperties.put("Organization Name", orgName);
			}
			String orgId = c.getOrgId();
			if (!TTUtil.isEmpty(orgId)) {
				eventProperties.put("Organization ID", orgId);
			}
			// Sent as a Boolean here, whereas the sent event uses the strings "true" and "false".
			// A null or empty orgId gives false.
			eventProperties.put("Personal Org", Constants.TT_CONSUMER_ORG_ID.equals(orgId));
			if (Constants.TT_CONSUMER_ORG_ID.equals(orgId)) {
				eventProperties.put("Org Type", "Personal");
				// Personal-org views also set "Messages Viewed" to 1. So a photo viewed in a
				// personal org counts under both "Photos Viewed" and "Messages Viewed".
				userIncrementProperties.put("Messages Viewed", 1);
			} else {
				// Also reached when orgId is empty; an org that is not found is reported as Free.
				Organization org = UserSettingsManager.getGlobalOrganization(orgId);
				if (org != null && org.isPaid()) {
					eventProperties.put("Org Type", "Paid");
				} else {
					eventProperties.put("Org Type", "Free");
				}
			}
			// Precedence is Group, then DL, then P2P. The key here is spelled "Type of recipient",
			// which downstream is a separate property from the sent event's "Type of Recipient".
			if (c.isGroup()) {
				eventProperties.put("Type of recipient", "Group");
				if (c.isPublicGroup()) {
					eventProperties.put("Group Type", "Public");
				} else {
					eventProperties.put("Group Type", "Private");
				}
			} else if (c.isDistributionList()) {
				eventProperties.put("Type of recipient", "DL");
				eventProperties.put("Group Type", "DL");
			} else {
				eventProperties.put("Type of recipient", "P2P");
				eventProperties.put("Group Type", "Not Group");
			}
		}

		// The recipient ID comes from the DTO rather than the conversation, so it is sent even
		// when there is no conversation.
		String recipientID = m.getDto().getRecipient();
		if(!TTUtil.isEmpty(recipientID)){
			eventProperties.put("Recipient ID", recipientID);
		}
		// The timestamp is the time this event object was constructed, not when it is sent.
		userProperties.put("Last Message Viewed", MixpanelManager.getNowinUTC());

	}

	/**
	 * Returns the properties of event.
	 * 
	 * 
	 */
	@Override
	public Map<String, Object> getEventProperties() {
		return eventProperties;
	}

	/**
	 * Returns the properties of user.
	 * 
	 * 
	 */
	@Override
	public Map<String, Object> getUserProperties() {
		return userProperties;
	}

	/**
	 * 
	 * Returns the properties which should be increased in the user profile when
	 * this event occurs.
	 * 
	 * 
	 */
	@Override
	public Map<String, Integer> getUserIncrementProperties() {
		return userIncrementProperties;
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
		return "Message Viewed";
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

	@Override
	public Map<String, Object> getUserListUnionProperties() {
		return Collections.emptyMap();
	}

}
