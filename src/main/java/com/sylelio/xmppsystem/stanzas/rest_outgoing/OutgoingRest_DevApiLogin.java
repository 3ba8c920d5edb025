/*
 * Builds the login POST to v2/login on the DevAPI host, carrying a JSON body. It extends
 * OutgoingRestStanza rather than the authenticated base, taking its credentials from its own
 * fields. The constructor stores the user id, password and device id; getRequest asks the SPDY
 * connection to turn the user id and password into an XMPP-Simple authorization string, serializes
 * a DevApiLoginBody with Gson and posts it. getIncomingRestStanza returns the
 * IncomingRest_DevApiLogin for the reply.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_DevApiLogin;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_DevApiLogin extends OutgoingRestStanza {

	/**
	 * product and version are set in the constructor, but the request body takes its product and
	 * version from literals in getRequest instead.
	 */
	String 
	user_id,
	password,
	product,
	version,
	device_id;

	public String getUserId() {
		return user_id;
	}

	public String getPassword() {
		return password;
	}

	/**
	 * The only setter; a changed password is used by the next getRequest call.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public String getDeviceId(){
		return device_id;
	}

	public OutgoingRest_DevApiLogin(String user_id, String password, String device_id)
	{		
		this.user_id = user_id;
		this.password = password;
		this.product = "consumer";
		this.version = "4.7";
		this.device_id = device_id;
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
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_LOGIN;
	}

	public Request getRequest(SpdyRestConnection spdy) {
		String s_username = getUserId();
		String s_passwd = getPassword();
		// The user id and password are read through their getters; how they are combined is left
		// to SpdyRestConnection.
		String authstring = spdy.getXmppSimpleAuthenticationString(s_username, s_passwd);

		DevApiLoginBody devApiLoginBody = new DevApiLoginBody("YOUR_APP_KEY", "4.7", getDeviceId());
	    Gson gson = new Gson();
	    // Gson writes all four body fields, including push_routing, which has no getter; with
	    // Gson's default settings a null device id is left out of the JSON.
	    String json = gson.toJson(devApiLoginBody);
		MediaType mtype = MediaType.parse("application/json");
		// getBytes() without a charset uses the platform default encoding.
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());
		
		// Authorization uses the XMPP-Simple scheme, and the user agent is a fixed string here,
		// where the other stanzas call TTUtil.getRestUA.
		Request request = new Request.Builder()
		.url(this.encode())
		.addHeader("Authorization", "XMPP-Simple " + authstring)	
		.addHeader("User-Agent", "tt-web-consumer")
        .post(requestBody)
        .build();
		
		// The log line carries the JSON body as well as the URL.
		TTLog.v("TTREG", "TTS.OUT:GET:"+getStanzaType()+":"+this.encode()+":"+json);
		return request;
	}
	
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_DevApiLogin();
	}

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
