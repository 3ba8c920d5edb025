/*
 * Decodes a JSON roster from an HTTP response into an array of User entries. decode(Response)
 * reads the body and passes it to decode(String), which logs it, parses it with Gson into
 * GetRosterResponse and copies its reply array into users. Callers check isDataOK before reading
 * getUsers. Each User reports its kind through isGroup, isList or isAccount by comparing its type
 * string. processStanza only logs a deferral and calls catchMissingStanzaProcess.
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

public class IncomingRest_GetRoster extends IncomingRestStanza 
{
	/**
	 * Null until a parse succeeds and again after malformed JSON; users holds its reply array.
	 */
	GetRosterResponse getRosterResponse;
	private User[] users;
	
	public IncomingRest_GetRoster()
	{
		users = null;
		getRosterResponse = null;
	}

	@Override
	public boolean isDataOK() {
		// Requires a decoded response whose status equals "success" ignoring case. For example,
		// {"status":"Success","reply":[]} passes and leaves an empty users array.
		return (getRosterResponse != null && "success".equalsIgnoreCase(getRosterResponse.getStatus()));
	}

	@Override
	public void decode(String text) 
	{
		TTLog.v("TTRESTV2",getStanzaType()+":"+text);
		TTLog.v("TTREG",getStanzaType()+":"+text);
		// Empty text returns early, so the fields keep any values from an earlier decode.
		if(TTUtil.isEmpty(text))
		{
			return; 
		}

		Gson gson = new GsonBuilder().create();
		
		// Malformed JSON clears both fields, so no earlier response is used.
		try
		{
			getRosterResponse = gson.fromJson(text, GetRosterResponse.class);
			users = getRosterResponse.reply;
		}
		catch(JsonSyntaxException e)
		{
			getRosterResponse = null;
			users = null;
		}
	}

	@Override
	public void decode(XmlNode arg0) 
	{
		// Empty
	}

	@Override
	public Object getDecodedObject() 
	{
		return null;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.IN_HTTP_IQ_GET_ROSTER;
	}

	/**
	 * Gson fills status and reply by matching JSON key names.
	 */
	public class GetRosterResponse 
	{
	    private String status;
	    private User[] reply;

	    @SuppressWarnings("unused")
	    private GetRosterResponse() {

	    }

	    public GetRosterResponse(String status, User[] reply) {
	        this.status = status;
	        this.reply = reply;
	    }

	    public String getStatus() {
	        return status;
	    }
	}
	
	public User[] getUsers() {
		return users;
	}


	/**
	 * The fields are named after the JSON keys, such as organization_key and display_name, so Gson
	 * fills them without annotations.
	 */
	public class User 
	{
	    private String token;
	    private String organization_key;
	    private String display_name;
	    private String status;
	    private String dnd;
	    private String avatar;
	    private String title;
	    private String type;
	    private String username;
	    private String department;
	    
	    public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getToken() {
			return token;
		}
		public void setToken(String token) {
			this.token = token;
		}
		public String getOrganization_key() {
			return organization_key;
		}
		public void setOrganization_key(String organization_key) {
			this.organization_key = organization_key;
		}
		public String getDisplay_name() {
			return display_name;
		}
		public void setDisplay_name(String display_name) {
			this.display_name = display_name;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getDnd() {
			return dnd;
		}
		public void setDnd(String dnd) {
			this.dnd = dnd;
		}
		public String getAvatar() {
			return avatar;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public String getUsername() {
			return username;
		}
		public void setUsername(String username) {
			this.username = username;
		}
		public String getDepartment() {
			return department;
		}
		public void setDepartment(String department) {
			this.department = department;
		}
		
		/**
		 * Matches type ignoring case. For example, "SOLMERO:ENTITY:GROUP" counts as a group, and a
		 * type that matches none of the three makes all three methods return false.
		 */
		public boolean isGroup()
		{
			return (type.equalsIgnoreCase("solmero:entity:group"));
		}
		public boolean isList()
		{
			return (type.equalsIgnoreCase("solmero:entity:list"));
		}
		public boolean isAccount()
		{
			return (type.equalsIgnoreCase("solmero:entity:account"));
		}
		
	}

	@Override
	public void decode(Response response) {
		try {
			// An IOException is printed and leaves earlier decoded state in place.
			decode(response.body().string());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void processStanza(SolmeRoService tts, ConnectionState cstate) 
	{
		  // Writes the deferral to both the L2FSM and TTERR tags, then calls
		  // catchMissingStanzaProcess in the base class.
		  TTLog.v("L2FSM","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  TTLog.v("TTERR","*** STANZA PROCESS DEFERRED FOR "+getStanzaType());
		  catchMissingStanzaProcess();
	}
	
}
