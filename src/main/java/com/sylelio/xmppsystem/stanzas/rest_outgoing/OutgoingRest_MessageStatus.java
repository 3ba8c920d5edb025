/*
 * Reports a message as read or delivered through an authenticated HTTPS POST to v1/message/status.
 * The status text picks one of two single-field JSON shapes: the only key is the status name and
 * its value is the message token. getRequest builds the body first and skips building a request
 * when no body results. The two-argument constructor sets no token or status, and no setters
 * exist, so a stanza made with it always yields a null request.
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
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_MessageStatus;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_MessageStatus extends OutgoingAuthenticatedRestStanza 
{
	private int status;

	private String token = null;
	private String mstatus;

	public OutgoingRest_MessageStatus(String key, String secret) {
		super(key, secret);
		setSpdyRestTransport();
	}

	public OutgoingRest_MessageStatus(String token, String mstatus, String key, String secret) {
		super(key, secret);

		this.token = token;
		this.mstatus = mstatus;

		setSpdyRestTransport();
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);

		String json = encodeJSONBody();

		Request request = null;
		
		// No request for an unknown status
		if ( json != null ) {
		
		MediaType mtype = MediaType.parse("application/json");
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());

		// The URL from encode has no query parameters, so the token and status travel only in the
		// JSON body.
		request = new Request.Builder()
		.url(encode())
		.addHeader("Authorization", "Basic " + b64)
		.addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
		.post(requestBody)
		.build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + getStanzaType() + ":" + encode());
		}

		return request;
	}

	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_MessageStatus();
	}

	/**
	 * Matching ignores case, so "READ" and "Delivered" are accepted. "read" with token "t1" gives
	 * {"read":"t1"}, and "delivered" gives {"delivered":"t1"}. A null token makes Gson drop the
	 * field, leaving {}.
	 */
	public String encodeJSONBody()
	{
		String json = null;

		// A null mstatus matches neither value, so null is returned.
		if ( "read".equalsIgnoreCase(mstatus) )
		{
			JSON_Body1 jsonBody = new JSON_Body1(token);

			Gson gson = new Gson();
			json = gson.toJson(jsonBody);
		}
		else if ( "delivered".equalsIgnoreCase(mstatus) ) 
		{
			JSON_Body2 jsonBody = new JSON_Body2(token);

			Gson gson = new Gson();
			json = gson.toJson(jsonBody);		
		}
		
		return json;
	}

	@Override
	public String encode() {
		String logString = null;

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path = "v1/message/status";

		String query = URLEncodedUtils.format(params, "UTF-8");

		try {
			URI uri = URIUtils.createURI(schema, host, -1, path, query, null);
			String s = uri.toString();

			logString = s;
		} catch (URISyntaxException e) {
		}

		return logString;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() 
	{
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_MESSAGE_STATUS;	
	}

	/**
	 * Nothing from this stanza is added to the log line.
	 */
	@Override
	public String getLogData() {
		return "";
	}

	/**
	 * The field name read is the JSON key the server receives; JSON_Body2 does the same with
	 * delivered, so renaming either changes the wire format.
	 */
	public class JSON_Body1
	{
		private String read = null;
		
		public JSON_Body1(String token)
		{
			this.read = token;
		}
	}
	
	public class JSON_Body2
	{
		private String delivered = null;
		
		public JSON_Body2(String token)
		{
			this.delivered = token;
		}
	}
}
