/*
 * Stanza for push-update REST responses that decodes nothing: all three decode methods are empty,
 * getDecodedObject returns null and isDataOK always returns false. Processing only logs a deferral
 * message under two tags and calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingRest_PushUpdate extends IncomingRestStanza {
	@Override
	public void decode(Response response) {
		
	}

	@Override
	public boolean isDataOK() {
		return false;
	}

	@Override
	public void decode(XmlNode node) {
		
	}

	@Override
	public void decode(String node) {
		
	}

	@Override
	public Object getDecodedObject() {
		return null;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR " + this.getStanzaType());
		catchMissingStanzaProcess();
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_PUSH_UPDATE;
	}
	
	@Override
	public String getLogData(){
		// An empty string, so this stanza adds nothing to log data.
		return "";
	}
}
