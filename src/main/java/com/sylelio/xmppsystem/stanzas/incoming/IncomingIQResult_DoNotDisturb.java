/*
 * Stands for the reply to a do-not-disturb IQ and decodes only its id and type, with no body. The
 * id also serves as the decoded object. processStanza only logs and hands off to
 * catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_DoNotDisturb extends IncomingStanza {

	@Override
	public void decode(XmlNode xml) {
		this.setId(xml.getAttributeValueFromRawName("id"));
		this.setType(xml.getAttributeValueFromRawName("type"));
	}

	@Override
	public void decode(String json) {
	}

	@Override
	public Object getDecodedObject() {
		// Returns the stanza id, which can be null if the iq had no id attribute.
		return this.getId();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_IQ_RES_DND;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate){
		TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+this.getStanzaType());
		TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+this.getStanzaType());
    	this.catchMissingStanzaProcess();
	}
}
