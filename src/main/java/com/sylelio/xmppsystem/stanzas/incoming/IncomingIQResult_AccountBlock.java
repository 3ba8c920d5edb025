/*
 * Represents the result of an account-block request. Decoding keeps only id and type, and the
 * decoded object is the stanza id itself. Processing is deferred: it logs under two tags and calls
 * catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.incoming;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingIQResult_AccountBlock extends IncomingStanza {

	public void decode(String srv) {
	}

	@Override
	public void decode(XmlNode parseObject) {
		setId(parseObject.getAttributeValueFromRawName("id"));
		setType(parseObject.getAttributeValueFromRawName("type"));
	}	

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return (Stanza.STANZA_TYPE.IN_IQ_RES_ACC_BLOCK);
	}

	@Override
	public Object getDecodedObject() {
		return (getId());
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + getStanzaType());
		catchMissingStanzaProcess();
	}	

}
