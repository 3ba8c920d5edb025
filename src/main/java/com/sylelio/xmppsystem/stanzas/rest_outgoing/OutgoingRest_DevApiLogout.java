/*
 * Builds the authenticated logout call to the dev API. encode assembles the https URL from the
 * configured endpoint host and the fixed path v2/logout. getRequest wraps that URL in a POST with
 * an empty JSON object as the body, HTTP Basic credentials made from the key and secret given to
 * the constructor, and a User-Agent taken from the connection. getStanzaType tags the request as
 * the logout type, and getIncomingRestStanza supplies the matching incoming stanza.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogout;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_DevApiLogout extends OutgoingAuthenticatedRestStanza {
	public OutgoingRest_DevApiLogout(String key, String secret) {
		super(key, secret);
		// Runs after super, so the key and secret are already stored when the base-class transport
		// helper is called.
		setSpdyRestTransport();
	}
	
	@Override
	public String encode() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
        String path = "v2/logout";
        // Stays null if createURI throws, so callers of encode must be ready to receive null.
        String uri = null;
        
        
        try {
	        // Port -1 keeps an explicit port out of the URL, and the query is formatted from an
	        // empty parameter list.
	        URI tmpuri = URIUtils.createURI(schema,
	                host,
	                -1,
	                path,
	                URLEncodedUtils.format(params,"UTF-8"),
	                null);
	        
	        uri = tmpuri.toString();
	        
			} catch (URISyntaxException e) {
				// an invalid URI leaves the result null
			}
		
		return uri;
		
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_LOGOUT;
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		
		// Key and secret are joined with a colon and Base64-encoded; for example, key k and secret
		// s give k:s, which is sent as Basic azpz.
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);
		
		// The logout endpoint gets an empty JSON object as its POST body.
		String json = "{}";
		MediaType mtype = MediaType.parse("application/json");
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());
		
		Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "Basic " + b64)
        .addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
        .post(requestBody)
        .build();
		
		// encode is evaluated a second time here to put the URL in the log line.
		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		
		return request;
	
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_DevApiLogout();
	}
}
