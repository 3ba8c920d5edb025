/*
 * Fetches the organizations of a user. The token passed to the constructor is placed in the path
 * v2/user/<token>/organization on the dev API host. getRequest issues a GET with Basic credentials
 * built from the key and secret, plus the connection's User-Agent. The token is fixed at
 * construction and can only be read afterwards, through getToken.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GetAccountOrgsList;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_GetAccountOrgsList extends OutgoingAuthenticatedRestStanza {
	
	/**
	 * Set once in the constructor; a null token would be concatenated into the path as the text
	 * null.
	 */
	String token = null;
	
	public OutgoingRest_GetAccountOrgsList(String key, String secret, String token) {
		super(key, secret);
		this.token = token;
		setSpdyRestTransport();
	}
	
	public String getToken()
	{
		return token;
	}

	@Override
	public String encode() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
        // For example, token u1 gives the path v2/user/u1/organization.
        String path = "v2/user/" + token + "/organization";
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
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_GET_ACCOUNT_ORGS_LIST;
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);
		
	    // A GET carries no body, so the call is defined entirely by the URL and the two headers.
	    Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "Basic " + b64)
        .addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
        .get()
        .build();

		// Logs the stanza type and the URL; encode is evaluated again to produce it.
		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		return request;
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_GetAccountOrgsList();
	}
}
