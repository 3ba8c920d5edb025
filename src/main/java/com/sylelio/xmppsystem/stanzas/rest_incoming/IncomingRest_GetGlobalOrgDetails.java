/*
 * Decodes the JSON details of one organisation and applies them to the global organisation
 * settings. decode(Response) hands the body text to decode(String), which parses it with Gson into
 * GetGlobalOrgInfoResponse and keeps its Reply in the reply field. processStanza then builds an
 * Organization from the reply's scalar fields and selected named settings, and passes it to
 * UserSettingsManager.updateGlobalOrganization. If no reply was decoded, processStanza does
 * nothing, so decode must run first for any effect.
 */
package com.sylelio.xmppsystem.stanzas.rest_incoming;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Response;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.connfsm.ConnectionState;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Organization;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;

import java.io.IOException;

import org.gjt.xpp.XmlNode;

public class IncomingRest_GetGlobalOrgDetails extends IncomingRestStanza
{
	/**
	 * Set only by a successful decode or by setReply; it is processStanza's only input.
	 */
	private Reply reply;
	GetGlobalOrgInfoResponse getGlobalOrgInfoResponse;
	
	public IncomingRest_GetGlobalOrgDetails()
	{
		reply = null;
		getGlobalOrgInfoResponse = null;
	}

	@Override
	public void decode(Response resp)
	{
		try
		{
			// An IOException is printed and leaves reply as it was.
			decode(resp.body().string());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Gson maps the JSON status and reply keys onto these fields by name.
	 */
	public class GetGlobalOrgInfoResponse 
	{
	    private String status;
	    private Reply reply;
	    
	    private GetGlobalOrgInfoResponse() 
	    {
	    }

	    public GetGlobalOrgInfoResponse(String status, Reply reply) 
	    {
	        this.status = status;
	        this.reply = reply;
	    }

	    public String getStatus() {
	        return status;
	    }

	    public Reply getReply() {
	        return reply;
	    }
	}
	
	public class Reply 
	{
	    private String token;
	    private String name;
	    private String members;
	    private String pending;
	    private SettingsEntity[] settings;
	    private boolean paid;
	    
		/**
		 * Looks up a setting's value ignoring case. It yields "" when settings is null, empty or
		 * lacks the name, and the first matching entry wins when names repeat.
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
		 * Returns the first match's locked flag, or false when no setting has that name, so an
		 * absent setting counts as unlocked.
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
		public boolean isPaid() {
			return paid;
		}
		public void setPaid(boolean paid) {
			this.paid = paid;
		}
		public SettingsEntity[] getSettings() {
			return settings;
		}
		public void setSettings(SettingsEntity[] settings) {
			this.settings = settings;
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
	public boolean isDataOK()
	{
		// Reports true whether or not parsing succeeded. The null check on reply in processStanza
		// is what stops an update when nothing was decoded.
		return true;
	}

	@Override
	public void decode(String text) 
	{
		
		Gson gson = new Gson();
		
		// A JSON syntax error clears reply and getGlobalOrgInfoResponse, so no earlier reply is
		// applied.
		try
		{
			getGlobalOrgInfoResponse = gson.fromJson(text, GetGlobalOrgInfoResponse.class);
			// an empty body decodes to null
			if(getGlobalOrgInfoResponse != null)
				reply = getGlobalOrgInfoResponse.getReply();
		}
		catch(JsonSyntaxException e){ getGlobalOrgInfoResponse = null; reply = null; }
	}

	@Override
	public void decode(XmlNode arg0)
	{
	}

	@Override
	public Object getDecodedObject()
	{
		return null;
	}
	
	public Reply getReply() 
	{
		return reply;
	}
	public void setReply(Reply reply)
	{
		this.reply = reply;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType()
	{
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_GET_GLOBAL_ORG_DETAILS;
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate)
	{
		 // Nothing was decoded, or the last parse failed, so the global organisation is left
		 // untouched.
		 if(reply == null)
			 return;

		 // copy the organization's settings into the global organization
		 Organization orgToModify = new Organization();
		 orgToModify.setPaid(reply.isPaid());
		 orgToModify.setId(reply.getToken());
		 orgToModify.setName(reply.getName());
		 orgToModify.setTotalMembers(reply.getMembers());
		 // Pending becomes true only for the text "true" in any letter case; "yes", "1" or null
		 // give false.
		 orgToModify.setPending("true".equalsIgnoreCase(reply.getPending()));

		 // Each named setting is applied only when findVal returns non-empty text, so a missing
		 // setting leaves the Organization's default. For example, with no "ttl" entry, setTtl is
		 // never called.
		 String settingval = reply.findVal("message_preview"); 
		 if(settingval.length()>0)
			 orgToModify.setMessage_preview(settingval);
		 settingval = reply.findVal("repeat_push");
		 if(settingval.length()>0)
			 orgToModify.setRepeatPush(settingval);
		 settingval = reply.findVal("pin_lock");
		 if(settingval.length()>0)
			 orgToModify.setPinLock(settingval);
		 settingval = reply.findVal("dor");
		 // dor, ttl and forward also pass their locked flag; the other settings are passed as
		 // plain values.
		 if(settingval.length()>0)
			 orgToModify.setDor(settingval,reply.isLocked("dor"));
		 settingval = reply.findVal("ttl");
		 if(settingval.length()>0)
			 orgToModify.setTtl(settingval,reply.isLocked("ttl"));
		 settingval = reply.findVal("forward");
		 if(settingval.length()>0)
			 orgToModify.setForward(settingval, reply.isLocked("forward"));
		 settingval = reply.findVal("copy");
		 if(settingval.length()>0)
			 orgToModify.setCopy(settingval);
		 settingval = reply.findVal("department");
		 if(settingval.length()>0)
			 orgToModify.setDepartment(settingval);
		 settingval = reply.findVal("title");
		 if(settingval.length()>0)
			 orgToModify.setTitle(settingval);
		 
		 // The update itself is the static UserSettingsManager.updateGlobalOrganization call,
		 // which receives the fully populated Organization.
		 tts.getUserSettingsManager();
		 UserSettingsManager.updateGlobalOrganization(orgToModify);
		
	}

}
