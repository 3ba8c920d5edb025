/*
 * Prepares an authenticated HTTPS GET to v2/events that fetches pending events. The request is
 * built by the no-argument getRequest, which needs no connection, while the inherited overload
 * that takes a connection always returns null. Authorization uses Basic credentials built from key
 * and secret. getIncomingRestStanza supplies the reader for the reply.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.Request;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_PushNotificationPrefetch;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_PushNotificationPrefetch extends OutgoingAuthenticatedRestStanza {
	public OutgoingRest_PushNotificationPrefetch(String key, String secret) {
		super(key, secret);
		setSpdyRestTransport();
	}

	// The request is built without a connection, see getRequest()
	@Override
	public Request getRequest(SpdyRestConnection restConnection) {

		return null;
	}

	public Request getRequest() {
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);

		// With no connection at hand, the User-Agent is the fixed Constants.TTKit value. A
		// TT-X-Features header also sends a comma-separated list of feature names with the
		// request.
		Request request = new Request.Builder()
		.url(encode())
		.addHeader("Authorization", "Basic " + b64)
		.addHeader("User-Agent", Constants.TTKit)
		.addHeader("TT-X-Features", "multi-org,close-after-messages,is-typing")
		.get()
		.build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + getStanzaType() + ":" + encode());
		return request;
	}

	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_PushNotificationPrefetch();
	}

	@Override
	public String encode() {
		String logString = null;

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path = "v2/events";

		String query = URLEncodedUtils.format(params, "UTF-8");

		try {
			// A port of -1 leaves the port out of the URI, and a URISyntaxException leaves encode
			// returning null.
			URI uri = URIUtils.createURI(schema, host, -1, path, query, null);
			String s = uri.toString();

			logString = s;
		} catch (URISyntaxException e) {
		}

		return logString;
	}

	@Override
	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_PUSH_NOTIFICATION_PREFETCH;
	}
}
