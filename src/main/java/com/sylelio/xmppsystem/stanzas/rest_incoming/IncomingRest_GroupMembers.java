/*
 * Decodes an HTTP reply listing a group's members into the public groupMembers field.
 * decode(Response) passes the body text to decode(String), which parses it with Gson into
 * GroupMembers: a status string plus a reply array of strings. isDataOK always reports true, so
 * only a null check on groupMembers shows whether parsing worked. processStanza only logs a
 * deferral.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

public class IncomingRest_GroupMembers extends IncomingRestStanza 
{
    /**
     * Gson fills status and reply from JSON keys with the same names, such as
     * {"status":"success","reply":["a","b"]}.
     */
    public class GroupMembers {

        private String status;
        private String[] reply;

        public GroupMembers() {

        }

        public GroupMembers(String status, String[] reply) {
            this.status = status;
            this.reply = reply;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String[] getReply() {
            return reply;
        }

        public void setReply(String[] reply) {
            this.reply = reply;
        }

    }
	
	/**
	 * Public and read directly. It is null before any decode, and also when an empty body makes
	 * Gson return null.
	 */
	public GroupMembers groupMembers;

	public IncomingRest_GroupMembers()
	{
		groupMembers = null;
	}

	@Override
	public void decode(Response resp) 
	{
		try {
			// An IOException is printed and leaves groupMembers unchanged.
			decode(resp.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public boolean isDataOK() {
		return true;
	}

	@Override
	public void decode(String body) 
	{
		Gson gson = new Gson();
		// There is no empty-body check here. Malformed JSON clears groupMembers.
		try
		{
			groupMembers = gson.fromJson(body, GroupMembers.class);
		}
		catch(JsonSyntaxException e){ groupMembers = null; }
	}

	@Override
	public void decode(XmlNode arg0) {

	}

	@Override
	public Object getDecodedObject() {
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_GROUP_MEMBERS;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) 
	{
		  TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  catchMissingStanzaProcess();
	}

}
