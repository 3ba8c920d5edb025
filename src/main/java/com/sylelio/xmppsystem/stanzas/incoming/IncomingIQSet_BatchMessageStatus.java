/*
 * Decodes an IQ stanza that lists per-message delivery statuses into a Vector of StatusEntityDto
 * and passes that list to the conversation manager. decode must run before processStanza, because
 * the list stays null until decode creates it.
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

public class IncomingIQSet_BatchMessageStatus extends IncomingStanza 
{
	/**
	 * Replaced by a fresh Vector on each decode, so decoding again discards earlier entries
	 * instead of appending to them.
	 */
	private Vector<StatusEntityDto> statusList = null;

	@Override
	public void decode(XmlNode xml) 
	{
		setId(xml.getAttributeValueFromRawName("id"));
		setType(xml.getAttributeValueFromRawName("type"));
		
		StatusEntityDto statusEntity;
		TTLog.v("handling batch message status change");
		XmlNode messages = XmlUtil.getChildNode(xml, "messages");
		statusList = new Vector<StatusEntityDto>();
		
		if (messages != null)
		{
			// Only direct children of the messages element are scanned; without that element the
			// list stays empty but non-null.
			for (int ii = 0; ii < messages.getChildrenCount(); ++ii)
			{
				XmlNode child = (XmlNode) messages.getChildAt(ii);
				// ignore anything not named "message"
				if ("message".equals(child.getLocalName())) {
					
                    String status = child.getAttributeValueFromRawName("status");
                    String clientid = child.getAttributeValueFromRawName("client_id");
                    String msgreqid = child.getAttributeValueFromRawName("msg_request_id");
					TTLog.v("got clientid="+clientid+" status="+status);
					// Entries whose status fails Validator.isOk are dropped, while client_id and
					// msg_request_id are copied as read, without any check.
					if (Validator.isOk(status))
					{
						statusEntity = new StatusEntityDto();
						statusEntity.setClientid(clientid);
						statusEntity.setMsgReqid(msgreqid);
						statusEntity.setStatus(status);
						statusList.addElement(statusEntity);
					}
				}
			}
		}
	}

	@Override
	public void decode(String json) {
		
	}

	@Override
	public Object getDecodedObject() {
		return statusList;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_MESSAGE_BATCH_STATUS;
	}
	
    @Override
    public void processStanza(SolmeRoService tts, ConnectionState cstate) 
    {
        TTLog.v("L1-L2", "************MSG BATCH STATUS LIST RCVD***:");
        // The unchecked cast holds because getDecodedObject returns statusList, and the
        // conversation manager receives the same Vector this stanza holds.
        Vector<StatusEntityDto> batchStatusList = (Vector<StatusEntityDto>)this.getDecodedObject();
        tts.getConversationManager().processMessageStatus(batchStatusList);
    }

}
