/*
 * Registers a push token with the API through an authenticated HTTPS POST to v1/push. The
 * constructor stores the token, and encodeJSONBody pairs it with the fixed service name "GCM".
 * getRequest sends that JSON with Basic credentials built from key and secret.
 * getIncomingRestStanza supplies the reader for the reply, and getLogData returns an empty string,
 * so nothing from the body is logged.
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
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_PushUpdate;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_PushUpdate extends OutgoingAuthenticatedRestStanza 
{
	private int status;

	private String token = null;

	public OutgoingRest_PushUpdate(String token, String key, String secret) {
		super(key, secret);
		this.token = token;
		setSpdyRestTransport();
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);

		String json = encodeJSONBody();

		MediaType mtype = MediaType.parse("application/json");
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());

		// The URL carries no query parameters; the token travels only in the JSON body.
		Request request = new Request.Builder()
		.url(encode())
		.addHeader("Authorization", "Basic " + b64)
		.addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
		.post(requestBody)
		.build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + getStanzaType() + ":" + encode());

		return request;
	}

	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_PushUpdate();
	}

	public String encodeJSONBody()
	{
		// With token "abc" the body is {"service":"GCM","token":"abc"}; Gson drops a null token,
		// leaving {"service":"GCM"}.
		JSON_Body jsonBody = new JSON_Body("GCM", token);

		Gson gson = new Gson();
		return gson.toJson(jsonBody);
	}

	@Override
	public String encode() {
		String logString = null;

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path = "v1/push";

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
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_PUSH_UPDATE;	
	}

	@Override
	public String getLogData()
	{
		return "";
	}

	/**
	 * The field names service and token are the JSON keys the server receives, so renaming them
	 * changes the request body.
	 */
	public class JSON_Body
	{
		private String service = null;
		private String token = null;
		
		public JSON_Body(String service, String token)
		{
			this.service = service;
			this.token = token;
		}
	}
}
