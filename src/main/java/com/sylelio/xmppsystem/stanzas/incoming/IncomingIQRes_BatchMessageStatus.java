/*
 * Turns a batch message-status IQ result into a Vector of StatusEntityDto and hands it to the
 * conversation manager. decode looks up the "messages" child and turns each "message" child whose
 * status passes Validator.isOk into an entry carrying client_id, msg_request_id and status.
 * processStanza then reads that Vector back through getDecodedObject and passes it to
 * processMessageStatus, so decode must run first.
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

public class IncomingIQRes_BatchMessageStatus extends IncomingStanza {

	/**
	 * Stays null until decode runs; after decode it is never null.
	 */
	private Vector<StatusEntityDto> statusList = null;
	
	@Override
	public void decode(String string) {
		
	}
	
	@Override
	public void decode(XmlNode parseObject) {
		
		setId(parseObject.getAttributeValueFromRawName("id"));
		setType(parseObject.getAttributeValueFromRawName("type"));

		TTLog.v("handling batch message status change");
		
		XmlNode messages = XmlUtil.getChildNode(parseObject, "messages");

		// A new list is created before the null check, so a stanza without a "messages" child
		// yields an empty list rather than null.
		statusList = new Vector<StatusEntityDto>();
		
		if (messages != null) {
		
			for (int ii=0; ii < messages.getChildrenCount(); ii++) {
				
				XmlNode child = (XmlNode)messages.getChildAt(ii);
				
				// Matching uses the local name, so a namespace prefix on the element does not stop
				// it from being read.
				if ("message".equals(child.getLocalName())) {
					
					String status = child.getAttributeValueFromRawName("status");
					String clientid = child.getAttributeValueFromRawName("client_id");
					String msgreqid = child.getAttributeValueFromRawName("msg_request_id");
				
					TTLog.v("got clientid="+clientid+" status="+status);
					
					// Entries whose status fails the check are dropped entirely; client_id and
					// msg_request_id are stored without any check and may be null.
					if (Validator.isOk(status)) {
						StatusEntityDto statusEntity = new StatusEntityDto();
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
	public Object getDecodedObject() {
		return (statusList);
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return (Stanza.STANZA_TYPE.IN_IQ_RES_MESSAGE_BATCH_STATUS);
	}	

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		
		TTLog.v("L1-L2", "************MSG BATCH STATUS LIST RCVD***:");
		// The unchecked cast relies on getDecodedObject returning statusList.
		Vector<StatusEntityDto> batchStatusList = (Vector<StatusEntityDto>)getDecodedObject();
		
		tts.getConversationManager().processMessageStatus(batchStatusList);
		
	}			

}
