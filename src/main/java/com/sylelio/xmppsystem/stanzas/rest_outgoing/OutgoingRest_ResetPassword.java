/*
 * Builds the SPDY-routed POST request that asks the server for a temporary password for one email
 * address, using an anonymous XMPP authorization header. getRequest gets the auth string from the
 * connection, turns the email into JSON through the inner JSON_Body with Gson, and takes its URL
 * from encode. getIncomingRestStanza supplies the reply object that pairs with this stanza type.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_ResetPassword;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_ResetPassword extends OutgoingRestStanza {

	/**
	 * Set once by the constructor and sent as the only field of the JSON body.
	 */
	String email_address=null;

	public OutgoingRest_ResetPassword(String emailaddr)
	{
		super();
		email_address=emailaddr;
		setSpdyRestTransport();  // Rest Transport set to SPDY so this will go out on SPDY
	}

	//
	// Prepare Request and Headers for making actual HTTP call
	//
	
	public Request getRequest(SpdyRestConnection restConnection)
	{
		// Create HTTP ResetPassword POST Request, with Headers/Params/etc.
		String authstr=restConnection.getAnonymousAuthenticationString();
		String json=encodeJSONBody();									
		MediaType mtype=MediaType.parse("application/json");
		// getBytes uses the platform default charset, so any non-ASCII characters in the address
		// are encoded according to the device setting.
		RequestBody requestBody=RequestBody.create(mtype,json.getBytes());

		//
		// Create Actual Methods and Headers
		//
		Request request=new Request.Builder()
			.url(encode())
			.addHeader("Authorization", "XMPP-Anonymous "+authstr)
			.post(requestBody)
			.addHeader("User-Agent",TTUtil.getRestUA(restConnection.tts))
			.build();

			// encode runs a second time here, rebuilding the URI and reading the endpoint host
			// again; this log line also carries the JSON body.
			TTLog.v("TTREG","TTS.OUT:GET:"+getStanzaType()+":"+encode()+":"+json);

			return(request);
	}


	// Incoming Rest
	
	public IncomingRestStanza getIncomingRestStanza()
	{
		IncomingRestStanza iq=new IncomingRest_ResetPassword();
		return(iq);
	}
	
	
	// Encode Rest Json Body
	
	public String encodeJSONBody()
	{
		JSON_Body jsonBody=new JSON_Body(email_address);
		Gson gson=new Gson();
		String json=gson.toJson(jsonBody);
		return(json);
	}


	public String getEmail_address() {
		return email_address;
	}
	
	
	// Encode Request Line 

	public String encode()
	{
		StringBuffer sb=new StringBuffer();

		List<NameValuePair> qparams = new ArrayList <NameValuePair>();


		String schema="https";
		String host=NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		// -1 leaves the port out of the URI, so the https default port applies.
		int port=-1;
		String path="v2/temporary_password";  
		// No parameters are ever added, so the query is built from an empty list.
		String query=URLEncodedUtils.format(qparams,"UTF-8");
		String fragment=null;
		String qstring=null;

		try {
			URI uri=URIUtils.createURI(schema,host,port,path,query,fragment);
			qstring=uri.toString();
		} catch (URISyntaxException e) {
		}

		// If URIUtils throws URISyntaxException, qstring stays null and null is returned.
		return(qstring);
	}




	public Stanza.STANZA_TYPE getStanzaType()
	{
		return(Stanza.STANZA_TYPE.OUT_HTTP_IQ_RESET_PASSWORD);
	}

	//
	// Define Query/Params which is JSON
	//



	public class JSON_Body 		// HTTP Query - JSON - JUST THINGS THAT NEED CHANGING
	{
		String email_address=null;
		
        public JSON_Body(String emailaddr)
		{
        	email_address=emailaddr;
		}
	
	}

}
