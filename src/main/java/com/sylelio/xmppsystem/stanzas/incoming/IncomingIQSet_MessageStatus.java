/*
 * Turns an incoming IQ set carrying message statuses into a list of status records and hands that
 * list to the conversation manager. decode(XmlNode) must run first: it records the stanza id and
 * type, then walks the children of the query element and fills statusList, which getDecodedObject,
 * processStanza and getLogData all read. Each status element becomes one StatusEntityDto holding
 * its text as the status, plus the client, request, account and timestamp attributes and a
 * recalled flag.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.util.Validator;
import com.sylelio.xmppsystem.core.xmlutils.XmlUtil;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.StatusEntityDto;

import java.util.Vector;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_MessageStatus extends IncomingStanza {

	/**
	 * Built fresh by each decode call and stays null until decode runs. It is empty when there is
	 * no query element or no status child with usable text.
	 */
	private Vector<StatusEntityDto> statusList = null;

	@Override
	public void decode(String airMsg) {
	}

	@Override
	public void decode(XmlNode xmlNode) {
		setId(xmlNode.getAttributeValueFromRawName("id"));
		setType(xmlNode.getAttributeValueFromRawName("type"));
		TTLog.v("handling message status change");

		// When the query child is absent the loop is skipped, so the decoded list is empty rather
		// than null.
		XmlNode queryNode = XmlUtil.getChildNode(xmlNode, "query");

		statusList = new Vector<StatusEntityDto>();

		if (queryNode != null) {
			for (int ii = 0; ii < queryNode.getChildrenCount(); ii++) {
				XmlNode childNode = (XmlNode) queryNode.getChildAt(ii);
				// Children with any other local name are ignored.
				if ("status".equals(childNode.getLocalName())) {
					String status = XmlUtil.getText(childNode);

					String clientid = childNode
							.getAttributeValueFromRawName("client_id");
					String msgreqid = childNode
							.getAttributeValueFromRawName("msg_request_id");
					String accountid = childNode
							.getAttributeValueFromRawName("account_id");
					String timestamp = childNode
							.getAttributeValueFromRawName("timestamp");

					// recalled
					boolean recalled = false;
					String isRecalled = childNode
							.getAttributeValueFromRawName("is_recalled");

					// Only the integer 1 marks a message recalled: "1" gives true and "0" or "2"
					// gives false. A non-numeric value fails to parse, leaves ival at 0 and so
					// also gives false.
					if (isRecalled != null) {
						int ival = 0;
						try {
							ival = Integer.parseInt(isRecalled);
						} catch (NumberFormatException nfe) {
							nfe.printStackTrace();
						}

						if (ival == 1) {
							recalled = true;
						}

					}

					TTLog.v("got clientid=" + clientid + " status=" + status);
					// Entries whose status text fails Validator.isOk are dropped. The attribute
					// values are copied as read and may be null when an attribute is absent.
					if (Validator.isOk(status)) {

						StatusEntityDto statusEntity = new StatusEntityDto();
						statusEntity.setClientid(clientid);
						statusEntity.setMsgReqid(msgreqid);
						statusEntity.setAccountid(accountid);
						statusEntity.setTimestamp(timestamp);
						statusEntity.setStatus(status);
						statusEntity.setRecalled(recalled);

						statusList.addElement(statusEntity);
					}

				}

			}
		}

	}

	@Override
	public Object getDecodedObject() {
		return statusList;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_MESSAGE_STATUS;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L1-L2", "************MSG STATUS LIST RCVD***:");
		Vector<StatusEntityDto> statuses = (Vector<StatusEntityDto>) getDecodedObject();
		for (int ii = 0; ii < statuses.size(); ii++) {
			TTLog.v("L1-L2", "****MSG STATUS***:clientId="
					+ statuses.get(ii).getClientid() + ":"
					+ statuses.get(ii).getStatus());
		}
		// The whole list, possibly empty, goes to the conversation manager in a single call after
		// logging.
		tts.getConversationManager().processMessageStatus(statuses);
	}

	@Override
	public String getLogData() {
		// Every entry is followed by a comma, including the last: for client ids a and b with
		// statuses x and y this yields "[a:x,b:y,]", and an empty list yields "[]".
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		Vector<StatusEntityDto> statuses = (Vector<StatusEntityDto>) getDecodedObject();
		for (int ii = 0; ii < statuses.size(); ii++) {
			sb.append(statuses.get(ii).getClientid() + ":"
					+ statuses.get(ii).getStatus() + ",");
		}
		sb.append("]");
		return sb.toString();
	}

}
