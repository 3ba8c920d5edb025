/*
 * Acknowledges events to the dev API. setEvents stores a list of event strings, and encodeJSONBody
 * wraps it in JSON_Body and serializes it with its single events key. The no-argument getRequest
 * POSTs that JSON to v2/events/ack with Basic credentials. The overridden getRequest that takes a
 * connection returns null, so a usable request comes only from the no-argument form. The
 * constructor also skips the setSpdyRestTransport call that the other stanzas here make.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.google.gson.Gson;
import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_EventsAck;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_EventsAck extends OutgoingAuthenticatedRestStanza {
	
	/**
	 * Held by reference, so changes the caller makes to the list after setEvents show up in the
	 * next body built.
	 */
	private ArrayList<String> events = null;

	public OutgoingRest_EventsAck(String key, String secret) {
		super(key, secret);
	}
	
	public ArrayList<String> getEvents() {
		return events;
	}

	public void setEvents(ArrayList<String> events) {
		this.events = events;
	}
	
	
	public String encodeJSONBody()
	{
		// If events is null, Gson leaves the field out by default and the body becomes {}; with
		// the list a, b it becomes {"events":["a","b"]}.
		JSON_Body jsonBody = new JSON_Body(events);
		
		Gson gson = new Gson();
		String json = gson.toJson(jsonBody);
		
		return json;
	}
	
	/**
	 * Exists only to give the JSON its single events key. Gson reads the private field directly,
	 * so the getter and setter play no part in serialization.
	 */
	public class JSON_Body
	{
		private ArrayList<String> events = null;
		
		public JSON_Body(ArrayList<String> events)
		{
			this.events = events;
		}
		
		public ArrayList<String> getEvents() {
			return events;
		}

		public void setEvents(ArrayList<String> events) {
			this.events = events;
		}

	}

	@Override
	public String encode() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		String schema = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
        String path = "v2/events/ack";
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
		
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_EVENTS_ACK;
	}
	
	
	/**
	 * Returns no request; the body and headers are built only by the no-argument getRequest below.
	 */
	@Override
	public Request getRequest(SpdyRestConnection restConnection)
	{
		return null;
	}
	
	/**
	 * Unlike the other stanzas, this needs no connection and sends no User-Agent header.
	 */
	public Request getRequest() {
		
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);
		
		MediaType mtype = MediaType.parse("application/json");
		
		String json = encodeJSONBody();
		// getBytes without a charset argument encodes the JSON with the platform default charset.
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());
		
	    Request request = new Request.Builder()
        .url(encode())
        .addHeader("Authorization", "Basic " + b64)
        .post(requestBody)
        .build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + this.getStanzaType() + ":" + encode());
		return request;
	
	}
	
	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_EventsAck();
	}
}
