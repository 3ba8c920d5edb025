/*
 * Handles a server request for the push id. Decoding reads only id and type, so getDecodedObject
 * has nothing to return but null. On processing, it logs receipt and asks the service to request
 * GCM registration if needed; whether a registration actually starts is decided by that service
 * call.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQGet_PushId extends IncomingStanza {

	public void decode(String srv) {
	}

	@Override
	public void decode(XmlNode parseObject) {
		
		setId(parseObject.getAttributeValueFromRawName("id"));
		setType(parseObject.getAttributeValueFromRawName("type"));

	}


	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return (Stanza.STANZA_TYPE.IN_IQ_GET_PUSH_ID);
	}

	@Override
	public Object getDecodedObject() {
		return (null);
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		
		TTLog.v("L1-L2", "************IN_IQ_GET_PUSH_ID RCVD*** ");
		tts.requestGCMRegistrationIfNeeded();

	}	
	
}
