/*
 * Stands for an incoming REST typing-start reply that carries no data. Every decode overload does
 * nothing, isDataOK always reports false, getDecodedObject returns null, and processing only logs
 * the stanza type before deferring to the inherited catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import org.gjt.xpp.XmlNode;

public class IncomingRest_TypingStart extends IncomingRestStanza
{
	@Override
    public Object getDecodedObject() {
        return null;
    }
	
	@Override // Never implemented
	public boolean isDataOK() {
		return false;
	}
	
	@Override // Never implemented
	public void decode(XmlNode xmlnode) {
	}
	
	@Override // Never implemented
	public void decode(Response response) {
	}

	@Override // Never implemented
	public void decode(String string) {
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		// This enum value is the text the two log lines in processStanza print after their
		// message.
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_TYPING_START;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState connectionState)
	{
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		// The service and connection state passed in are not read here; handling is left to the
		// base class helper.
		this.catchMissingStanzaProcess();
	}

	@Override
	public String getLogData() {
		return "";
	}
}
