package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.Request;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_TypingStop;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

/**
* Typing Stop notification to the server, sent as a DELETE for the recipient.
*/
public class OutgoingRest_TypingStop extends OutgoingAuthenticatedRestStanza {

	private int status;
	private String recipient=null;
	
	/**
	 * This constructor leaves recipient null. Set it before encode(), or the string concatenation
	 * puts the text "null" into the path.
	 */
	public OutgoingRest_TypingStop(String key,String secret)
	{
		super(key,secret);
		setSpdyRestTransport();   // Rest Transport set to SPDY so this will go out on SPDY
	}

	public OutgoingRest_TypingStop(String recipient,String key,String secret)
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
	
	/**
	 * Sends a DELETE with no body, so the recipient is named only in the URL. Authorization is
	 * Basic over key:secret, the same as the start request.
	 */
	public Request getRequest(SpdyRestConnection restConnection)
	{
		// Create Authentication String
		
		String authstr=getKey()+":"+getSecret();
		String b64encode=Base64Coder.encodeString(authstr);

		Request request=new Request.Builder()
			.url(encode())
			.addHeader("Authorization", "Basic "+b64encode)
			.addHeader("User-Agent",TTUtil.getRestUA(restConnection.tts))
			.delete()
			.build();
		
			TTLog.v("TTREG","TTS.OUT:GET:"+getStanzaType()+":"+encode());

			return(request);
	}

	// Incoming Rest
	
	public IncomingRestStanza getIncomingRestStanza()
	{
		// Returns a fresh instance on every call, used to parse the reply to this request.
		IncomingRestStanza iq=new IncomingRest_TypingStop();
		return(iq);
	}

	
	// Encode Request Line 

	public String encode()
	{

		List<NameValuePair> qparams = new ArrayList <NameValuePair>();

		String schema="https";
		String host=NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		int port=-1;
		// Recipient "u1" gives the path "v1/message/typing/u1". The value goes in as-is, so it
		// must hold only characters legal in a URI path, or createURI throws.
		String path="v1/message/typing/"+recipient; 
		String query=URLEncodedUtils.format(qparams,"UTF-8");
		String fragment=null;
		String qstring=null;

		try {
			URI uri=URIUtils.createURI(schema,host,port,path,query,fragment);
			qstring=uri.toString();
		} catch (URISyntaxException e) {
		}

		return(qstring);      // null if the URI could not be built
	}

	 /**
	 * getStanzaType() <br>
	 * 
	 * Return current StanzaType      <br>
	 */	

	public Stanza.STANZA_TYPE getStanzaType()
	{
		return(Stanza.STANZA_TYPE.OUT_HTTP_IQ_TYPING_STOP);
	}


	// Return the Log Data
	
	public String getLogData() 
	{
		return("");
	}

	
}
