/*
 * Builds the signup call, which uses no account credentials. The constructor packs the email,
 * product, version, country code, device id and password into a DevApiSignupBody. getRequest
 * serializes that body with Gson as the JSON POST payload and sends it to the v2/signup URL
 * produced by encode. The Authorization header uses the connection's anonymous authentication
 * string instead of a key and secret, because this class extends OutgoingRestStanza directly
 * rather than the authenticated base.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiSignup;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_DevApiSignup extends OutgoingRestStanza{
	
	
	/**
	 * Built once in the constructor and serialized again on every getRequest call.
	 */
	DevApiSignupBody devApiSignupBody = null;
	String userId;
	String password;
	
	public OutgoingRest_DevApiSignup(String userId, String password, String primary_email, String product, String version, String country_code, String device_id) {
		this.userId = userId;
		this.password = password;
		// The password goes into the JSON body. userId stays only in this object's field and is
		// not part of the payload.
		devApiSignupBody = new DevApiSignupBody(primary_email, product, version, country_code, device_id, password);
		setSpdyRestTransport();
	}
	
	@Override
	public String encode() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
        String path = "v2/signup";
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
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_SIGNUP;
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		
		// Comes from the connection rather than from this stanza, because signup carries no key or
		// secret.
		String authstr = restConnection.getAnonymousAuthenticationString();
		
		Gson gson = new Gson();
		// Gson uses the field names of DevApiSignupBody as the JSON keys, so renaming a field
		// there changes what the server receives.
		String json = gson.toJson(devApiSignupBody);
		
		MediaType mtype = MediaType.parse("application/json");
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());
		
		// The User-Agent here is a fixed string, not one derived from the connection as in the
		// authenticated stanzas.
		Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "XMPP-Anonymous " + authstr)
        .addHeader("User-Agent", "tt-web-consumer")
        .post(requestBody)
        .build();
		
		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		
		return request;
	
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_DevApiSignup();
	}
	
	/**
	 * Holds the JSON payload for signup, with each field mapping one to one onto a request key.
	 */
	public class DevApiSignupBody
	{
		String unique_id;
		String primary_email;
		String primary_mobile;
		String product;
		String version;
		String country_code;
		String device_id;
		String password;
		String push_routing;
		String home_phone;
		String office_phone;
		
		public DevApiSignupBody(String primary_email, String product, String version, String country_code, String device_id, String password)
		{
			// The email also serves as the unique id, so both keys carry the same value.
			this.unique_id = primary_email;
			this.primary_email = primary_email;
			// Contact fields that are not supplied are set to empty strings rather than null, so
			// Gson still writes them; by default Gson leaves out null fields.
			this.primary_mobile = "";
			this.product = product;
			this.version = version;
			this.country_code = country_code;
			this.device_id = device_id;
			this.password = password;
			// Every signup built by this class sends the same routing value.
			this.push_routing = "consumer";
			this.home_phone = "";
			this.office_phone = "";
		}
	}
}
