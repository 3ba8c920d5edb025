/*
 * Decodes a reconnect IQ set, keeping only its id and type, and exposes the id as the decoded
 * object. processStanza performs no reconnect here: it logs the stanza type under two log tags and
 * calls catchMissingStanzaProcess from the base class.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQSet_Reconnect extends IncomingStanza {
	@Override
	public void decode(String airMsg) {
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
		return Stanza.STANZA_TYPE.IN_IQ_SET_RECONNECT;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		catchMissingStanzaProcess();
		
	}
}
