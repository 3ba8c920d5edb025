/*
 * Sends a typing-started notice for one recipient as an authenticated POST over the SPDY
 * transport. The base class holds the key and secret, which become a Basic authorization header.
 * The recipient is turned into the JSON body, and encode supplies the fixed typing endpoint URL.
 * The recipient can come from the three-argument constructor or be set later through setRecipient,
 * but it must be set before getRequest runs, otherwise the body is {} because Gson leaves null
 * fields out.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.google.gson.Gson;
import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_TypingStart;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

//
// Typing Start notification to the server
// 

public class OutgoingRest_TypingStart extends OutgoingAuthenticatedRestStanza {

	private int status;
	private String recipient=null;
	
	/**
	 * Leaves recipient null; setRecipient has to be called before getRequest for the body to name
	 * anyone.
	 */
	public OutgoingRest_TypingStart(String key,String secret)
	{
		super(key,secret);
		setSpdyRestTransport();   // Rest Transport set to SPDY so this will go out on SPDY
	}

	public OutgoingRest_TypingStart(String recipient,String key,String secret)
	{
		super(key,secret);
		this.recipient=recipient;
		setSpdyRestTransport();   // Rest Transport set to SPDY so this will go out on SPDY
	}

	
	// Getters/Setters
	
	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}
	
	public Request getRequest(SpdyRestConnection restConnection)
	{
		// Create Authentication String
		
		String authstr=getKey()+":"+getSecret();
		// Example: key "k" and secret "s" give "k:s", which Base64 encodes to "azpz", sent as
		// "Basic azpz".
		String b64encode=Base64Coder.encodeString(authstr);

		String json=encodeJSONBody();									
		MediaType mtype=MediaType.parse("application/json");
		RequestBody requestBody=RequestBody.create(mtype,json.getBytes());
		
		Request request=new Request.Builder()
			.url(encode())
			.addHeader("Authorization", "Basic "+b64encode)
			.addHeader("User-Agent",TTUtil.getRestUA(restConnection.tts))
			.post(requestBody)
			.build();

			// encode is called again just for this log line, rebuilding the URL; the body is not
			// logged here.
			TTLog.v("TTREG","TTS.OUT:GET:"+getStanzaType()+":"+encode());

			return(request);
	}

	// Incoming Rest
	
	public IncomingRestStanza getIncomingRestStanza()
	{
		IncomingRestStanza iq=new IncomingRest_TypingStart();
		return(iq);
	}

	// Encode Rest Json Body
	
	public String encodeJSONBody()
	{
		// The recipient is read at call time, so a setRecipient made after construction is picked
		// up; "bob" yields {"recipient":"bob"}.
		JSON_Body jsonBody=new JSON_Body(recipient);
		Gson gson=new Gson();
		String json=gson.toJson(jsonBody);
		return(json);
	}
	
	
	// Encode Request Line 

	public String encode()
	{

		List<NameValuePair> qparams = new ArrayList <NameValuePair>();

		String schema="https";
		String host=NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		int port=-1;
		// The recipient travels in the body, not the path, so this URL is the same for every
		// recipient.
		String path="v1/message/typing";  
		String query=URLEncodedUtils.format(qparams,"UTF-8");
		String fragment=null;
		String qstring=null;

		try {
			URI uri=URIUtils.createURI(schema,host,port,path,query,fragment);
			qstring=uri.toString();
		} catch (URISyntaxException e) {
		}

		// null when URIUtils throws URISyntaxException.
		return(qstring);
	}
	
	// Return Stanza Type
	
	public Stanza.STANZA_TYPE getStanzaType()
	{
		return(Stanza.STANZA_TYPE.OUT_HTTP_IQ_TYPING_START);
	}


	// Return the Log Data
	
	public String getLogData() 
	{
		// Returns an empty string, so this stanza offers no log data.
		return("");
	}

	

	// Query/Params for JSON
	
	public class JSON_Body {
		private String recipient=null;
		
		public JSON_Body(String recipient)
		{
			this.recipient=recipient;
		}
	}
	

}
