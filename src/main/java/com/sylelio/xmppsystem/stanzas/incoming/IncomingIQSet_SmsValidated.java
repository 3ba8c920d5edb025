/*
 * Handles the IQ set that reports an SMS validation. decode(XmlNode) stores only the id and type,
 * and the id serves as the decoded object. processStanza signals success to the service's SMS
 * validation listener and does nothing when no listener is registered.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

/**
 * parse the IN_IQ_SET_SMS_VALIDATED stanza
 */
public class IncomingIQSet_SmsValidated extends IncomingStanza {
	@Override
	public void decode(String airMsg) {
		// The string form only logs the message; no fields are set from it.
		TTLog.v("xmpp", "IncomingIQSet_SmsValidated:json=" + airMsg);
	}

	@Override
	public void decode(XmlNode xmlNode) {
		setId(xmlNode.getAttributeValueFromRawName("id"));
		setType(xmlNode.getAttributeValueFromRawName("type"));
	}

	@Override
	public Object getDecodedObject() {
		return getId();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_SET_SMS_VALIDATED;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {

		if (tts.getOnSmsValidationListener() != null) {
			tts.getOnSmsValidationListener().onSmsValidationSuccess();
		}
	}

}
