/*
 * Wraps an HTTP reply tagged IN_HTTP_IQ_ACCOUNT_DELETE without extracting anything from it:
 * decode(Response) reads the body and hands it to a decode(String) that does nothing, isDataOK
 * always reports true and getDecodedObject always returns null. processStanza only logs under two
 * tags and then calls catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

public class IncomingRest_AccountDelete extends IncomingRestStanza {

	public IncomingRest_AccountDelete() {
	}
	
	@Override
	public void decode(Response res) {
		try {
			// The body string is read even though the string decoder ignores it; an IOException is
			// printed and otherwise swallowed.
			decode(res.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public boolean isDataOK() {
		return true;
	}

	@Override
	public void decode(String response) {
	}
	
	@Override
	public void decode(XmlNode node) {
	}
	
	@Override
	public Object getDecodedObject() {
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_ACCOUNT_DELETE;
	}
	
	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) {
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		catchMissingStanzaProcess();
	}
	
}
