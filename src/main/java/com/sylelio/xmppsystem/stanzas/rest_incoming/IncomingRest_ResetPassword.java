/*
 * Stanza for reset-password REST responses: decode(Response) reads the body as text and passes it
 * to decode(String), which only logs it under two tags. isDataOK always returns true and
 * getDecodedObject returns null, so no parsed result is kept. Processing logs a deferral and calls
 * catchMissingStanzaProcess.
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

public class IncomingRest_ResetPassword extends IncomingRestStanza {

	@Override
	public void decode(Response response) {
		try {
			String data = response.body().string();
			// The body is read once here; a read failure is only printed, and decode(String) is
			// then not called.
			decode(data);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isDataOK() {
		return true;
	}

	@Override
	public void decode(XmlNode node) {
		
	}

	@Override
	public void decode(String node) {
        TTLog.v("TTRESTV2", getStanzaType() + ":" + node);
 		TTLog.v("TTREG", getStanzaType() + ":" + node);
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
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_RESET_PASSWORD;
	}
}
