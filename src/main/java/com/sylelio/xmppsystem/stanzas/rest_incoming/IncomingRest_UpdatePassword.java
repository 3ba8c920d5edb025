/*
 * Receives the reply to a password update made over REST. decode(Response) reads the whole body
 * into a string and passes it to decode(String), which only writes it to two log tags. Nothing is
 * stored, so getDecodedObject returns null and processStanza just logs and defers to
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

public class IncomingRest_UpdatePassword extends IncomingRestStanza
{
	@Override
    public Object getDecodedObject() {
        return null;
    }

	public boolean isDataOK() {
		// Always true, whether or not any body was decoded.
		return true;
	}
	
	@Override // Never implemented
	public void decode(XmlNode xmlnode) {
	}
	
	@Override
	public void decode(Response okresponse) {
		try {
			// string() reads the body to its end; if that throws IOException the trace is printed,
			// decode(String) is not reached, and nothing is logged.
			String response_string = okresponse.body().string();
			decode(response_string);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void decode(String httpresponse)
	{
		TTLog.v("TTRESTV2", getStanzaType()+":"+httpresponse);
		TTLog.v("TTREG", getStanzaType()+":"+httpresponse);
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_UPDATE_PASSWORD;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState connectionState)
	{
		TTLog.v("L2FSM", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		TTLog.v("TTERR", "*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		this.catchMissingStanzaProcess();
	}
}
