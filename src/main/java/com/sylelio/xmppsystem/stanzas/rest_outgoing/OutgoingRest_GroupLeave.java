/*
 * Leaves a group by sending an authenticated DELETE. setGroupToken supplies the group token, and
 * encode puts it into v1/roster/<groupToken> on the dev API host. getRequest adds Basic
 * credentials, a TT-X-Type header naming the group entity, and the connection's User-Agent. The
 * path has the same shape as the one DistributionListDelete uses; the only difference between the
 * two requests is the TT-X-Type value.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GroupLeave;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_GroupLeave extends OutgoingAuthenticatedRestStanza {
	
	/**
	 * Must be set before encode or getRequest runs; a null value becomes the literal text null in
	 * the path.
	 */
	String groupToken = null;
	String orgID = null;
	
	public OutgoingRest_GroupLeave(String key, String secret) {
		super(key, secret);
		setSpdyRestTransport();
	}
	
	public void setGroupToken(String groupToken)
	{
		this.groupToken = groupToken;
	}
	
	public String getGroupToken() 
	{
		return groupToken;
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
        // For example, group token g7 gives the path v1/roster/g7.
        String path = "v1/roster/" + groupToken;
        
        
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
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_GROUP_LEAVE;
	}
	
	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);
		
	    // The header value solmero:entity:group is what separates this DELETE from the list
	    // deletion sent to the same path shape.
	    Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "Basic " + b64)
        .addHeader("TT-X-Type", "solmero:entity:group")
        .addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
        .delete()
        .build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		return request;
	
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		// Returns a new incoming stanza on each call, typed for the group-leave reply.
		return new IncomingRest_GroupLeave();
	}
}
