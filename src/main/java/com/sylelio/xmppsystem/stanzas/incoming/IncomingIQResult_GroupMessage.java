/*
 * Decodes a group chat message into a MessageDto and passes it to the conversation manager. decode
 * copies the envelope attributes and then picks the node that holds the message data according to
 * src. decodeGroupMessageXML fills group, ordering numbers, server id, expiry, body, sender,
 * settings, timestamps and attachment fields. src defaults to 2 and must be set with setSrc before
 * decode, since it chooses that node and, when it is 1, forces the status to "Delivered".
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.TimeUtil;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingMessageStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.util.Date;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_GroupMessage extends IncomingMessageStanza {
	/**
	 * With 2 the message data sits in a child of the stanza; with any other value the given node
	 * is the message itself. A value of 1 also marks the message "Delivered".
	 */
	int src = 2; // where the message came from
	MessageDto msg = null;

	
	public void setSrc(int src) {
		this.src = src;
	}

	@Override
	public int getSrc() {
		return this.src;
	}

	
	@Override
	public MessageDto getXmppMessageData() {
		return msg;
	}

	public String getBody() {
		return (msg != null) ? msg.getBody() : null;
	}

	@Override
	public String getType() {
		return (msg != null) ? msg.getType() : null;
	}

	@Override
	public void decode(XmlNode xml) {
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));

		// A new dto is built on each decode, so decoding again replaces the earlier message; id
		// and type go to both the stanza and the dto.
		msg = new MessageDto();
		msg.setFrom(xml.getAttributeValueFromRawName("from"));
		msg.setTo(xml.getAttributeValueFromRawName("to"));
		msg.setId(xml.getAttributeValueFromRawName("id"));
		msg.setType(xml.getAttributeValueFromRawName("type"));

		XmlNode message;

		if (this.src == 2) {
			// If no child node is found, decodeGroupMessageXML is skipped and the dto keeps only
			// the envelope fields.
			message = XmlUtil.getChildNode(xml);
		} else {
			message = xml;
		}

		if (message != null) {
			decodeGroupMessageXML(msg, message, src);
		}
	}

	@Override
	public void decode(String jsonmsg) {
	}

	@Override
	public Object getDecodedObject() {
		return msg;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_RES_GROUPMESSAGE;
	}


	public void decodeGroupMessageXML(MessageDto msg, XmlNode message, int source) {

		msg.setGroup(message.getAttributeValueFromRawName("group_token"));
		msg.setSenderOrg(message.getAttributeValueFromRawName("organization_id"));
		msg.setStatus(message.getAttributeValueFromRawName("status"));
		msg.setTTIdFromClient(message.getAttributeValueFromRawName("client_id"));
		// Long.parseLong throws NumberFormatException on a missing or non-numeric sort value, and
		// that exception leaves decode. server_id below is guarded instead.
		msg.setSortSeries(Long.parseLong(message.getAttributeValueFromRawName("sort_series")));
		msg.setSortNumber(Long.parseLong(message.getAttributeValueFromRawName("sort_number")));
		msg.setReplay(message.getAttributeValueFromRawName("replay"));
		String serverId = message.getAttributeValueFromRawName("server_id");
		if (Validator.isOk(serverId)) {
			try {
				long serverIdLong = Long.parseLong(serverId);
				msg.setTTIdFromServer(serverIdLong);
			} catch (NumberFormatException exc) {
				// a malformed server id is ignored
			}
		}
		msg.setOriginalSender(message.getAttributeValueFromRawName("original_sender"));

		String dateStr = message.getAttributeValueFromRawName("original_timestamp");
		if (dateStr != null) {
			msg.setOriginalTimestamp(TimeUtil.parseTime(dateStr));
		}

		// Read once so the computed delete time and the recall delete time share the same instant.
		long now = System.currentTimeMillis();

		String expireIn = message.getAttributeValueFromRawName("expire_in");

		// expire_in is a count of seconds from now, and -1 marks a message kept forever. For
		// example, expire_in 60 with now at 1,000,000 ms gives deleteAt 1,060,000 ms. A
		// non-numeric value throws out of decode.
		if (Validator.isOk(expireIn)) {
			long secsUntilDelete = Long.parseLong(expireIn);
			if (secsUntilDelete == -1) {
				msg.setForever(true);
			} else {
				Date deleteAt = new Date(1000 * secsUntilDelete + now);
				msg.setDeleteAt(deleteAt);

				// A recalled message with an expiry is deleted at once: status "Deleted", delete
				// time now and body emptied.
				if (msg.isRecalled()) {
					msg.setStatus("Deleted");
					msg.setDeleteAt(new Date(now));
					// clear out body
					msg.setBody("");
				}
			}
		}

		// Text children between elements are skipped. For body and sender_token only the first
		// child is read and cast to String.
		for (int i = 0; i < message.getChildrenCount(); i++) {
			if (!(message.getChildAt(i) instanceof XmlNode)) continue;
			XmlNode child = (XmlNode) message.getChildAt(i);

			if (child.getLocalName().equals("body") && child.getChildrenCount() > 0) {
				String text = (String) child.getChildAt(0);
				msg.setBody(text);
			} else if (child.getLocalName().equals("sender_token") && child.getChildrenCount() > 0) {
				msg.setSender((String) child.getChildAt(0));
			} else if (child.getLocalName().equals("settings") && child.getChildrenCount() > 0) {
				for (int j = 0; j < child.getChildrenCount(); j++) {
					XmlNode innerchild = (XmlNode) child.getChildAt(j);
					if (innerchild.getLocalName().equals("ttl") && innerchild.getChildrenCount() > 0) {
						msg.setTtl((String) innerchild.getChildAt(0));
					} else if (innerchild.getLocalName().equals("dor") && innerchild.getChildrenCount() > 0) {
						msg.setDor((String) innerchild.getChildAt(0));
					} else if (innerchild.getLocalName().equals("forward") && innerchild.getChildrenCount() > 0) {
						msg.setForward((String) innerchild.getChildAt(0));
					}
				}
			} else if (child.getLocalName().equals("created_at") && child.getChildrenCount() > 0) {
				// created_at may hold client and server subelements. Each is parsed on its own and
				// ignored when absent or when its text fails Validator.isOk.
				XmlNode node = XmlUtil.getChildNode(child, "client");
				if (node != null) {
					String dateText = XmlUtil.getText(node); // client
					if (Validator.isOk(dateText)) {
						Date created = TimeUtil.parseTime(dateText);
						msg.setClientCreatedOn(created);
					}
				}
		
				node = XmlUtil.getChildNode(child, "server");
				if (node != null) {
					String dateText = XmlUtil.getText(node); // server
					if (Validator.isOk(dateText)) {
						Date created = TimeUtil.parseTime(dateText);
						msg.setServerCreatedOn(created);
					}
				}
			} else if ("attachments".equals(child.getLocalName())) {
				// Each attachment element overwrites the dto's attachment fields, so only the last
				// one's ref, mimetype and file size remain.
				if (child.getChildrenCount() > 0) {
					for (int j = 0; j < child.getChildrenCount(); j++) {
						if (child.getChildAt(j) instanceof XmlNode) {
							XmlNode childXml = (XmlNode) child.getChildAt(j);
							if ("attachment".equals(childXml.getLocalName())) {
								String mimeType = childXml.getAttributeValueFromRawName("mimetype");
								String ref = childXml.getAttributeValueFromRawName("ref");
								String fileSize = childXml.getAttributeValueFromRawName("file_size");
								
								msg.setAttachmentUrl(ref);
								msg.setAttachmentMimeType(mimeType);
								msg.setAttachmentFileSize(fileSize);
							}
						}
					}
				}
			} else if ("recipient_status".equals(child.getLocalName())) {
				if (child.getChildrenCount() > 0) {
					for (int j = 0; j < child.getChildrenCount(); j++) {
						if (child.getChildAt(j) instanceof XmlNode) {
							XmlNode childXml = (XmlNode) child.getChildAt(j);
							if ("status".equals(childXml.getLocalName())) {
								String mimeType = childXml.getAttributeValueFromRawName("mimetype");
								String ref = childXml.getAttributeValueFromRawName("ref");
							}
						}
					}
				}
			}
		}
		// These overrides come after all children are read, so "Deleted" for a recalled message
		// wins over both "Delivered" and the status attribute.
		if (source == 1) {
			msg.setStatus("Delivered");
		}
		if (msg.isRecalled()) {
			msg.setStatus("Deleted");
		}
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L1-L2", "************GROUP MSG RCVD***:" + getType() + ":" + getBody());
		// The whole stanza goes to the conversation manager, which reads the dto through
		// getXmppMessageData and the source through getSrc.
		tts.getConversationManager().process(this);
	}

}
