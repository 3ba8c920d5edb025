/*
 * Builds the login POST to v2/login that authenticates with XMPP account credentials instead of a
 * user id and password. The constructor stores the account token, XMPP resource, XMPP password and
 * device id. getRequest joins an app key literal with the resource, token and password,
 * Base64-encodes them into an XMPP authorization header, and posts a Gson-serialized
 * DevApiLoginBody. getIncomingRestStanza returns the IncomingRest_DevApiLoginUsingXmppCreds for
 * the reply.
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
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLoginUsingXmppCreds;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_DevApiLoginUsingXmppCreds extends OutgoingRestStanza {

	/**
	 * All four fields are set only by the constructor and have no getters or setters.
	 */
	String 
	acc_token = null,
	xmpp_resource = null,
	xmpp_password = null,
	devid = null;
	
	public OutgoingRest_DevApiLoginUsingXmppCreds(String acc_token, String xmpp_res, String xmpp_pass, String devid)
	{		
		this.acc_token = acc_token;
		this.xmpp_resource = xmpp_res;
		this.xmpp_password = xmpp_pass;
		this.devid = devid;
		this.setSpdyRestTransport();
	}
	
	public String encode() {
		StringBuffer uriBuilder = new StringBuffer();
		List <NameValuePair> qparams = new ArrayList <NameValuePair>(); 
		String endpoint = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path = "v2/login";

		String query = URLEncodedUtils.format(qparams, "UTF-8");

		String uri_object = null;
		try {
			URI uri = URIUtils.createURI(endpoint, host, -1, path, query, null);
			uri_object = uri.toString();
		} catch (URISyntaxException e) {}

		return uri_object;
	}

	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_LOGIN_USING_XMPP_CREDS;
	}

	public Request getRequest(SpdyRestConnection spdy) {
		UserSettingsManager usm = UserSettingsManager.getInstance();
		
		// app key, xmpp resource, account token and xmpp password, base64 encoded
		String authstring = "YOUR_APP_KEY" + ":" + xmpp_resource + ":" + acc_token + ":" + xmpp_password;
		// The parts are colon-joined in a fixed order, so resource r, token t and password p give
		// YOUR_APP_KEY:r:t:p before encoding; a null part appears as the text null.
		String encodedAuthStringB64 = Base64Coder.encodeString(authstring);
		
		DevApiLoginBody devApiLoginBody = new DevApiLoginBody("YOUR_APP_KEY", "4.7", devid);
		
	    Gson gson = new Gson();
	    // Gson writes product, version, device_id and push_routing; with default settings a null
	    // devid is left out of the JSON.
	    String json = gson.toJson(devApiLoginBody);
	    
		MediaType mtype = MediaType.parse("application/json");
		// getBytes() uses the platform default charset.
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());
		
		// The scheme prefix is XMPP, not the XMPP-Simple used by OutgoingRest_DevApiLogin, and the
		// value is the Base64 text built above.
		Request request = new Request.Builder()
		.url(this.encode())
		.addHeader("Authorization", "XMPP " + encodedAuthStringB64)
		.addHeader("User-Agent", TTUtil.getRestUA(spdy.tts))
        .post(requestBody)
        .build();
		
		// encode() is called again for this log line, which also writes out the JSON body.
		TTLog.v("TTREG", "TTS.OUT:GET:"+getStanzaType()+":"+this.encode()+":"+json);
		return request;
	}
	
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_DevApiLoginUsingXmppCreds();
	}

	/**
	 * Same shape as the body class in OutgoingRest_DevApiLogin; its constructor sets push_routing
	 * to consumer whatever the arguments.
	 */
	public class DevApiLoginBody {
		String product = null;
		String version = null;
		String device_id = null;
		String push_routing = null;
		
		public DevApiLoginBody(String product, String version, String device_id) {
			this.product = product;
			this.version = version;
			this.device_id = device_id;
			push_routing = "consumer";
		}
		
		public String getProduct() {
			return product;
		}
		public String getVersion() {
			return version;
		}
		public String getDevice_id() {
			return device_id;
		}
	}
}
