/*
 * Builds an authenticated HTTPS DELETE that removes a roster entry on the DevAPI host. Callers set
 * token and orgID before getRequest: encode puts the token at the end of the v1/roster path, and
 * getRequest sends orgID as the TT-X-Organization-Key header. getRequest also builds Basic auth
 * from the inherited key and secret, and getIncomingRestStanza supplies the
 * IncomingRest_AccountDelete that the reply is decoded into.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountDelete;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_AccountDelete extends OutgoingAuthenticatedRestStanza {

	/**
	 * Left null until its setter runs; string concatenation then puts the text null into the path,
	 * giving v1/roster/null.
	 */
	String token = null;
	String orgID = null;
	
	public OutgoingRest_AccountDelete(String key, String secret)
	{		
		super(key, secret);
		this.setSpdyRestTransport();
	}
	
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getToken() {
		return this.token;
	}
	
	public void setOrgID(String orgID) {
		this.orgID = orgID;
	}
	
	public String getOrgID() {
		return this.orgID;
	}

	public String encode() {
		List <NameValuePair> qparams = new ArrayList <NameValuePair>(); 
		
		String endpoint = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path =  "v1/roster/" + token;

		// No query parameters are ever added, so the formatted query is empty.
		String query = URLEncodedUtils.format(qparams, "UTF-8");
		String uri_object = null;
		try {
			// Port -1 leaves the port out of the URI; with token abc the path is v1/roster/abc on
			// the configured host.
			URI uri = URIUtils.createURI	(endpoint, host, -1, path, query, null);
			uri_object = uri.toString();
		} catch (URISyntaxException e) {}
        
        // If createURI throws URISyntaxException, uri_object keeps its null and null is returned.
        return uri_object;
	}

	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_ACCOUNT_DELETE;
	}

	public Request getRequest(SpdyRestConnection spdy) {
		//
		// get cur key:secret and base64
		//
		String keysecret_string = getKey() + ":" + getSecret();
		// For key k and secret s the text encoded is k:s, which is sent after the Basic prefix.
		String encodedAuthStringForThisAccount_B64 = Base64Coder.encodeString(keysecret_string);
		
		Request request = new Request.Builder()
		.url(this.encode())
		.addHeader("Authorization", "Basic " + encodedAuthStringForThisAccount_B64)
		.addHeader("User-Agent", TTUtil.getRestUA(spdy.tts))
		.addHeader("TT-X-Type", "solmero:entity:account")
		.addHeader("TT-X-Organization-Key", getOrgID())
		.delete()
		.build();
		
		TTLog.v("TTREG", "TTS.OUT:GET:"+getStanzaType()+":"+this.encode());
		return request;
	}
	
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_AccountDelete();
	}

}
