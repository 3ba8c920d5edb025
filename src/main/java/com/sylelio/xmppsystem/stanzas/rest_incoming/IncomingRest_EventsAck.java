/*
 * Represents the incoming HTTP acknowledgement for events, typed IN_HTTP_IQ_EVENTS_ACK. The body
 * is read and discarded, isDataOK always reports true and getDecodedObject returns null.
 * processStanza only logs a deferral and calls catchMissingStanzaProcess.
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

public class IncomingRest_EventsAck extends IncomingRestStanza {

	@Override
	public void decode(Response response) 
	{
		try {
			// decode(String) is empty, so the text read here leaves no state behind. An
			// IOException is only printed.
			decode(response.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void decode(XmlNode xml) 
	{
	}

	@Override
	public boolean isDataOK() 
	{
		return true;
	}

	@Override
	public Object getDecodedObject() 
	{
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_EVENTS_ACK;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) 
	{
		  // The same deferral line is written under two log tags.
		  TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  catchMissingStanzaProcess();
	}

	@Override
	public void decode(String text) 
	{
		
	}

	
}
