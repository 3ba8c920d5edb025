/*
 * Sends a chat message as an authenticated HTTPS POST to v1/message with a JSON body holding the
 * body, sender and recipient organisations, recipient, ttl and dor. The fields can come from the
 * long constructor, from the individual setters, or from setMsg, which copies all six from a
 * MessageDto and keeps the DTO for logging. getRequest serialises the fields with Gson when it is
 * called, so every setter must run before it. An optional API request id becomes a Request-ID
 * header. getIncomingRestStanza supplies the reader for the reply, and getLogData summarises the
 * kept DTO.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.google.gson.Gson;
import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_Message;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_Message extends OutgoingAuthenticatedRestStanza 
{
	private int status;

	private String body = null;
	private String sender_organization = null;
	private String recipient = null;
	private String recipient_organization = null;
	private String ttl = null;
	private String dor = null;
	
	private String apireqid = null;
	
	private MessageDto msg = null;

	/**
	 * Leaves all message fields null; they must be filled through setMsg or the setters before
	 * getRequest, or the JSON body will be empty.
	 */
	public OutgoingRest_Message(String key, String secret, String apireqid) {
		super(key, secret);
		setSpdyRestTransport();
		
		this.apireqid = apireqid;
	}

	public OutgoingRest_Message(String messageBody,
			String sender_organization, String recipient,
			String recipient_organization, String ttl, String dor, String key, String secret, String apireqid) {
		super(key, secret);

		this.body = messageBody;
		this.sender_organization = sender_organization;
		this.recipient = recipient;
		this.recipient_organization = recipient_organization;
		this.ttl = ttl;
		this.dor = dor;

		this.apireqid = apireqid;
			
		setSpdyRestTransport();
	}

	public void setStatusCode(int status) {
		this.status = status;
	}

	public String getMessageBody() {
		return body;
	}

	public void setMessageBody(String messageBody) 
	{
		this.body = messageBody;
	}

	public String getSenderOrg() {
		return sender_organization;
	}

	public void setSenderOrg(String senderOrg) 
	{
		this.sender_organization = senderOrg;
	}

	public String getRecipient() {
		return recipient;
	}

	public void setRecipient(String recipient) 
	{
		this.recipient = recipient;
	}

	public String getRecipientOrg() {
		return recipient_organization;
	}

	public void setRecipientOrg(String recipientOrg) 
	{
		this.recipient_organization = recipientOrg;
	}

	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) 
	{
		this.ttl = ttl;
	}

	public String getDor()
	{
		return dor;
	}

	/**
	 * Stores the flag as the text "true" or "false", and a null Boolean counts as false, so the
	 * JSON body carries dor as a string, not a boolean.
	 */
	public void setDor(Boolean dor) 
	{
		if ( dor != null && dor )
		{
			this.dor = "true";
		}
		else
		{
			this.dor = "false";
		}
	}
	
	public MessageDto getMsg() {
		return msg;
	}
	
	/**
	 * A null DTO is ignored, leaving the previously held DTO and fields unchanged.
	 */
	public void setMsg(MessageDto msg) {
		if ( msg != null ) {
			this.msg = msg;
			
			setParameters(msg);
		}
	}
	
	public String getApireqid() {
		return apireqid;
	}
	
	/**
	 * Overwrites all six fields, even with nulls from the DTO, so values set earlier through the
	 * setters are lost.
	 */
	private void setParameters(MessageDto msg) {
		body = msg.getBody();
		sender_organization = msg.getSenderOrg();
		recipient = msg.getRecipient();
		recipient_organization = msg.getRecipientOrg();
		ttl = msg.getTtl();
		dor = msg.getDor();
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {
		String authstr = getKey() + ":" + getSecret();
		String b64 = Base64Coder.encodeString(authstr);

		String json = encodeJSONBody();

		MediaType mtype = MediaType.parse("application/json");
		// getBytes without a charset encodes the JSON in the platform default charset.
		RequestBody requestBody = RequestBody.create(mtype, json.getBytes());

		Request request;

		// The Request-ID header is added only when an API request id was given; otherwise the two
		// builders are identical.
		if ( apireqid != null ) {
			request = new Request.Builder()
			.url(encode())
			.addHeader("Authorization", "Basic " + b64)
			.addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
			.addHeader("Request-ID", apireqid)
			.post(requestBody)
			.build();
		} else {
			request = new Request.Builder()
			.url(encode())
			.addHeader("Authorization", "Basic " + b64)
			.addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
			.post(requestBody)
			.build();	
		}

		TTLog.v("TTREG", "TTS.OUT:GET:" + getStanzaType() + ":" + encode());

		return request;
	}

	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_Message();
	}

	/**
	 * Gson omits null fields by default, so an unset field is simply absent from the JSON; with
	 * only body "hi" and recipient "r" set, the result is {"body":"hi","recipient":"r"}.
	 */
	public String encodeJSONBody()
	{
		JSON_Body jsonBody = new JSON_Body(body,
				sender_organization, 
				recipient,
				recipient_organization,
				ttl,
				dor);

		Gson gson = new Gson();
		return gson.toJson(jsonBody);
	}

	@Override
	public String encode() {
		String logString = null;

		List<NameValuePair> params = new ArrayList<NameValuePair>();

		String schema = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path = "v1/message";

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
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_MESSAGE;	
	}

	@Override
	public String getLogData()
	{
		String s = "";

		// Produces "[clientId:serverId:body]" from the DTO, or an empty string when no DTO was set
		// through setMsg.
		if ( msg != null ) {
			StringBuffer sb = new StringBuffer();
			sb.append("[");
			sb.append(msg.getTTIdFromClient() + ":" + msg.getTTIdFromServer() + ":" + msg.getBody());
			sb.append("]");
			
			s = sb.toString();
		}

		return s;
	}

	/**
	 * Mirrors the six message fields; each field name becomes a JSON key, such as
	 * sender_organization, so renaming one changes what the server receives.
	 */
	public class JSON_Body
	{
		private String body = null;
		private String sender_organization = null;
		private String recipient = null;
		private String recipient_organization = null;
		private String ttl = null;
		private String dor = null;		

		public JSON_Body(String body,
				String sender_organization, 
				String recipient,
				String recipient_organization,
				String ttl,
				String dor
				)
		{
			this.body = body;
			this.sender_organization = sender_organization;
			this.recipient = recipient;
			this.recipient_organization = recipient_organization;
			this.ttl = ttl;
			this.dor = dor;
		}
	}	
}
