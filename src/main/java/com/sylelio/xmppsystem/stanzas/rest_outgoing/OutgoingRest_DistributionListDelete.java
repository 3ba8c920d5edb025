/*
 * Sends an authenticated DELETE for a distribution list. After construction the caller sets the
 * list token with setToken, and encode places it in the path v1/roster/<token> on the dev API
 * host. getRequest then adds Basic credentials, a TT-X-Type header marking the target as a list
 * entity, and the connection's User-Agent. orgID can be set and read, but it is not part of the
 * URL or headers built here.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DistributionListDelete;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_DistributionListDelete extends OutgoingAuthenticatedRestStanza {
	
	/**
	 * Must be set through setToken before encode or getRequest runs; while it is null, the
	 * concatenation produces the path v1/roster/null.
	 */
	String token = null;
	String orgID = null;
	
	public OutgoingRest_DistributionListDelete(String key, String secret) {
		super(key, secret);
		setSpdyRestTransport();
	}
	
	public void setToken(String token)
	{
		this.token = token;
	}
	
	public String getToken() 
	{
		return token;
	}
	
	public void setOrgID(String orgID)
	{
		this.orgID = orgID;
	}
	
	public String getOrgID() 
	{
		return orgID;
	}
	
	
	@Override
	public String encode() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
        // The token is appended directly; for example, token abc gives v1/roster/abc.
        String path = "v1/roster/" + token;
        
        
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
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_DISTRIBUTION_LIST_DELETE;
	}
	
	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);
		
	    // Uses the same Basic scheme as the other authenticated stanzas. The TT-X-Type value marks
	    // a list, while GroupLeave sends a group type to the same v1/roster path shape.
	    Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "Basic " + b64)
        .addHeader("TT-X-Type", "solmero:entity:list")
        .addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
        .delete()
        .build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		return request;
	
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_DistributionListDelete();
	}
}
