/*
 * Builds the SPDY-routed POST that changes a user's password. The connection turns the email
 * address and current password into an XMPP-Simple authorization header. The email also forms part
 * of the URL path, and only the new password goes into the JSON body. getIncomingRestStanza
 * supplies the reply object for this stanza type.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_UpdatePassword;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_UpdatePassword extends OutgoingRestStanza {

	String email_address=null;
	String current_password=null;
	String new_password=null;
	
	
	/**
	 * All three values are stored as given; none is checked for null or empty here.
	 */
	public OutgoingRest_UpdatePassword(String emailaddr,String curpasswd,String newpasswd)
	{
		super();
		email_address=emailaddr;
		current_password=curpasswd;
		new_password=newpasswd;
		setSpdyRestTransport();  // Rest Transport set to SPDY so this will go out on SPDY
	}

	//
	// Prepare Request and Headers for making actual HTTP call
	//
	
	public Request getRequest(SpdyRestConnection restConnection)
	{
		// Create HTTP UpdatePassword POST Request, with Headers/Params/etc.
		
		String authstr=restConnection.getXmppSimpleAuthenticationString(getEmail_address(),getCurrent_password());
		String json=encodeJSONBody();									
		MediaType mtype=MediaType.parse("application/json");
		RequestBody requestBody=RequestBody.create(mtype,json.getBytes());
		
		// Create Actual Methods and Headers
		
		Request request=new Request.Builder()
			.url(encode())
			.addHeader("Authorization", "XMPP-Simple "+authstr)
			.post(requestBody)
			.addHeader("User-Agent",TTUtil.getRestUA(restConnection.tts))
			.build();
		
			// encode runs again for the log, so the logged URL includes the email address; the
			// body holding the new password is not logged.
			TTLog.v("TTREG","TTS.OUT:GET:"+getStanzaType()+":"+encode());

			return(request);

	}

	// Incoming Rest

	public IncomingRestStanza getIncomingRestStanza()
	{
		IncomingRestStanza iq=new IncomingRest_UpdatePassword();
		return(iq);
	}

	// Encode Rest Json Body

	public String encodeJSONBody()
	{
		// Only the new password goes into the JSON: "x1" gives {"password":"x1"}.
		JSON_Body jsonBody=new JSON_Body(new_password);
		Gson gson=new Gson();
		String json=gson.toJson(jsonBody);
		return(json);
	}


	public String encode()
	{
		StringBuffer sb=new StringBuffer();

		List<NameValuePair> qparams = new ArrayList <NameValuePair>();

		String schema="https";
		String host=NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		int port=-1;
		String path="v2/user/"+email_address+"/password";   
		String query=URLEncodedUtils.format(qparams,"UTF-8");
		String fragment=null;
		String qstring=null;

		try {
			URI uri=URIUtils.createURI(schema,host,port,path,query,fragment);
			qstring=uri.toString();
		} catch (URISyntaxException e) {
		}

		// null when URI building failed, including the case of an email address the URI parser
		// rejects.
		return(qstring);
	}
	
 	public Stanza.STANZA_TYPE getStanzaType()
	{
		return(Stanza.STANZA_TYPE.OUT_HTTP_IQ_UPDATE_PASSWORD);
	}

	//
	// Define Query/Params which is JSON
	//


	
	public class JSON_Body 		// HTTP Query - JSON - JUST THINGS THAT NEED CHANGING
	{
		/**
		 * Written to JSON under the key password, which is how the new password reaches the
		 * server.
		 */
		String password=null;
		
        public JSON_Body(String passwd)
		{
        	password=passwd;
		}
	
	}
	
	
	// Getters/Setters 

	public String getEmail_address() {
		return email_address;
	}

	public String getCurrent_password() {
		return current_password;
	}

	public String getNew_password() {
		return new_password;
	}

}
