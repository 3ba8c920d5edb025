/*
 * Requests the roster from the dev API. encode builds the fixed https URL v2/roster on the
 * configured host. getRequest sends it as a GET with Basic credentials from the constructor's key
 * and secret and a User-Agent derived from the connection. The class keeps no state beyond the
 * credentials, so each call yields the same URL unless the configured host changes.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GetRoster;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_GetRoster extends OutgoingAuthenticatedRestStanza {
	public OutgoingRest_GetRoster(String key, String secret) {
		super(key, secret);
		setSpdyRestTransport();
	}
	
	@Override
	public String encode() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		
		// The host is read on every encode call, so a change to the configured endpoint takes
		// effect on the next request.
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
        String path = "v2/roster";
        String uri = null;

        
        try {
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
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_GET_ROSTER;
	}
	
	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		
		// For example, key k and secret s are encoded as Basic azpz.
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);
		
	    Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "Basic " + b64)
        .addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
        .get()
        .build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		return request;
	
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		// Returns a new incoming stanza on each call, typed for the roster reply.
		return new IncomingRest_GetRoster();
	}
}
