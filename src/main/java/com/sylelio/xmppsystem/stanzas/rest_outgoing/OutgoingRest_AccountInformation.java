/*
 * Builds an authenticated HTTPS GET that fetches a user record from the v2/user path on the DevAPI
 * host. The token must be set before getRequest, since encode appends it to the path each time it
 * runs. getRequest adds Basic auth from the inherited key and secret plus the REST user agent, and
 * getIncomingRestStanza returns the IncomingRest_AccountInformation that decodes the reply.
 */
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountInformation;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_AccountInformation extends OutgoingAuthenticatedRestStanza {

	/**
	 * Null until setToken is called; an unset token yields the path v2/user/null.
	 */
	String token = null;
	
	public OutgoingRest_AccountInformation(String key, String secret)
	{		
		super(key, secret);
		this.setSpdyRestTransport();
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String encode() {
		List <NameValuePair> qparams = new ArrayList <NameValuePair>(); 
		String endpoint = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		// With token u42 the path is v2/user/u42; an empty token leaves the path ending in a
		// slash.
		String path = "v2/user/" + token ;

		String query = URLEncodedUtils.format(qparams, "UTF-8");

		String uri_object = null;
		try {
			URI uri = URIUtils.createURI(endpoint, host, -1, path, query, null);
			uri_object = uri.toString();
		} catch (URISyntaxException e) {}

		// Null when createURI throws URISyntaxException, since the catch leaves the initial null
		// in place.
		return uri_object;
	}

	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_ACCOUNT_INFORMATION ;
	}

	public Request getRequest(SpdyRestConnection spdy) {
		//
		// get cur key:secret and base64
		//
		String keysecret_string = getKey() + ":" + getSecret();
		String encodedAuthStringForThisAccount_B64 = Base64Coder.encodeString(keysecret_string);
		
		Request request = new Request.Builder()
		.url(this.encode())
		.addHeader("Authorization", "Basic " + encodedAuthStringForThisAccount_B64)
        .addHeader("User-Agent", TTUtil.getRestUA(spdy.tts))
        .get()
        .build();

		// encode() runs a second time here, so the logged URL is rebuilt from the same token.
		TTLog.v("TTREG", "TTS.OUT:GET:"+getStanzaType()+":"+this.encode());
		return request;
	}
	
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_AccountInformation();
	}

}
