/*
 * Decodes a JSON list of an account's organisations from an HTTP response into nested inner
 * classes. decode(Response) reads the body and passes it to decode(String), which parses it with
 * Gson into GetOrgsResponse and copies its reply array into orgs. Callers then check isDataOK and
 * read getOrgs or getGetOrgsResponse. Each Organisation carries a settings array that findVal and
 * isLocked search by name. processStanza does no work beyond logging and calling
 * catchMissingStanzaProcess.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

public class IncomingRest_GetAccountOrgsList extends IncomingRestStanza 
{
	/**
	 * Null until a parse succeeds and again after malformed JSON; orgs holds its reply array.
	 */
	GetOrgsResponse getOrgsResponse;
	private Organisation[] orgs;
	
	public IncomingRest_GetAccountOrgsList()
	{
		orgs = null;
		getOrgsResponse = null;
	}

	/**
	 * Gson fills status and reply from JSON keys with the same names.
	 */
	public class GetOrgsResponse 
	{
	    private String status;
	    private Organisation[] reply;

	    private GetOrgsResponse() {

	    }

	    public GetOrgsResponse(String status, Organisation[] reply) {
	        this.status = status;
	        this.reply = reply;
	    }

	    public String getStatus() {
	        return status;
	    }

	    public Organisation[] getReply() {
	        return reply;
	    }
	}
	
	public Organisation[] getOrgs() {
		return orgs;
	}
	
	public GetOrgsResponse getGetOrgsResponse() {
		return getOrgsResponse;
	}

	public class Organisation 
	{
	    private String token;
	    private String name;
	    private String members;
	    private String pending;
	    private SettingsEntity[] settings;
	    private boolean paid;
	    
	    public String getToken() {
			return token;
		}
	    
		public void setToken(String token) {
			this.token = token;
		}
	    
		public String getName() {
			return name;
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public String getMembers() {
			return members;
		}
		
		public void setMembers(String members) {
			this.members = members;
		}
		
		public String getPending() {
			return pending;
		}
		public void setPending(String pending) {
			this.pending = pending;
		}
		public SettingsEntity[] getSettings() {
			return settings;
		}
		public void setSettings(SettingsEntity[] settings) {
			this.settings = settings;
		}
		public boolean isPaid() {
			return paid;
		}
		public void setPaid(boolean paid) {
			this.paid = paid;
		}
	    
		/**
		 * Returns the value of the first setting whose name matches ignoring case. It returns ""
		 * when settings is null, empty or has no match. For example, settings
		 * [{name:"TTL",value:"60"}] with findVal("ttl") gives "60".
		 */
		public String findVal(String settingname)
		{
			String result = "";
			if(settings == null || settings.length == 0)
			{
				return result;
			}
			for(SettingsEntity se : settings)
			{
				if(se.getName().equalsIgnoreCase(settingname))
				{
					return se.getValue();
				}
			}
			return result;
		}

		/**
		 * Uses the same search as findVal but returns the matched entry's locked flag, defaulting
		 * to false when nothing matches.
		 */
		public boolean isLocked(String settingname)
		{
			if(settings == null || settings.length == 0)
			{
				return false;
			}
			for(SettingsEntity se : settings)
			{
				if(se.getName().equalsIgnoreCase(settingname))
				{
					return se.isLocked();
				}
			}
			return false;
		}

	}
	
	public class SettingsEntity 
	{
		 private String name;
		 private String value;
		 private String source;
		 private boolean locked;
		 
		 public String getName() {
			 return name;
		 }
		 
		 public void setName(String name) {
			 this.name = name;
		 }
		 
		 public String getValue() {
			 return value;
		 }
		 
		 public void setValue(String value) {
			 this.value = value;
		 }
		 
		 public String getSource() {
			 return source;
		 }
		 
		 public void setSource(String source) {
			 this.source = source;
		 }
		 
		 public boolean isLocked() {
			 return locked;
		 }
		 
		 public void setLocked(boolean locked) {
			 this.locked = locked;
		 }
	}
	
	@Override
	public boolean isDataOK() {
		// True only after a response decoded with status "success" in any letter case. For
		// example, "SUCCESS" passes, while "error" fails, and so does a fresh object whose body
		// was empty.
		return (getOrgsResponse != null && "success".equalsIgnoreCase(getOrgsResponse.getStatus()));
	}

	@Override
	public void decode(String text) 
	{
		TTLog.v("TTRESTV2",getStanzaType()+":"+text);
		TTLog.v("TTREG",getStanzaType()+":"+text);
		// Empty text returns before parsing, so the fields keep whatever an earlier decode set.
		if(TTUtil.isEmpty(text))
		{
			return; 
		}

		Gson gson = new GsonBuilder().create();
		
		// Malformed JSON clears getOrgsResponse and orgs, so no earlier response is used.
		try
		{
			getOrgsResponse = gson.fromJson(text, GetOrgsResponse.class);
			orgs = getOrgsResponse.reply;
		}
		catch(JsonSyntaxException e)
		{
			getOrgsResponse = null;
			orgs = null;
		}
	}

	@Override
	public void decode(XmlNode xml) {

	}

	@Override
	public Object getDecodedObject() {
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_GET_ACCOUNT_ORGS_LIST;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) 
	{
		  TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  catchMissingStanzaProcess();
	}

	@Override
	public void decode(Response response) 
	{
		try {
			// An IOException while reading the body is printed and leaves earlier decoded fields
			// unchanged.
			decode(response.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
