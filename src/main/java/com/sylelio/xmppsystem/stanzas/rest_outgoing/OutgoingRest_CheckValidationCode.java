/*
 * Builds an authenticated HTTPS GET that asks the DevAPI host to check a validation code given to
 * the constructor. encode places the code in the v2/validation_check path through the
 * multi-argument java.net.URI constructor, which percent-quotes characters that are illegal in a
 * path, and turns a URISyntaxException into an IllegalArgumentException. getRequest adds Basic
 * auth from the inherited key and secret, and getIncomingRestStanza returns the
 * IncomingRest_CheckValidationCode for the reply.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.google.gson.Gson;
import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.Request;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_CheckValidationCode;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_CheckValidationCode extends OutgoingAuthenticatedRestStanza {

	/**
	 * Set once in the constructor; there is no setter.
	 */
	String validationCode = null;
	
	public OutgoingRest_CheckValidationCode(String code, String key, String secret)
	{
		super(key, secret);
		validationCode = code;
		this.setSpdyRestTransport();
	}
	
	public String getValidationCode() {
		return validationCode;
	}
	
	public String encode() {
		List <NameValuePair> qparams = new ArrayList <NameValuePair>(); 
		String endpoint = "https";
		
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		// With code 12 34 the path is v2/validation_check/12 34, and the URI constructor quotes
		// the space as %20.
		String path = "v2/validation_check/" + this.getValidationCode();
		String query = URLEncodedUtils.format(qparams, "UTF-8");

		String uri_object = null;
		try {
			// The leading slash is required: when a host is given, this constructor rejects a path
			// that is not absolute.
			URI uri = new URI(endpoint, null, host, -1, "/" + path, query, null);
			// toASCIIString also percent-encodes any non-ASCII characters in the code as UTF-8.
			uri_object = uri.toASCIIString();
		} catch (URISyntaxException e) {
			// Unchecked, so it surfaces from getRequest as well, which calls encode both for the
			// URL and for the log line.
			throw new IllegalArgumentException("Invalid validation code for request URI", e);
		}

		return uri_object;

	}

	public Stanza.STANZA_TYPE getStanzaType() {
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_CHECK_VALIDATION_CODE ;
	}

	public Request getRequest(SpdyRestConnection spdy) {
		//
		// get cur key:secret and base64
		//
		String keysecret_string = getKey() + ":" + getSecret();
		String encodedAuthStringForThisAccount_B64 = Base64Coder.encodeString(keysecret_string);
		CheckValidationCodeBody checkValidationCodeBody = new CheckValidationCodeBody(getValidationCode());
		
	    Gson gson = new Gson();
		
		Request request = new Request.Builder()
		.url(this.encode())
		.addHeader("Authorization", "Basic " + encodedAuthStringForThisAccount_B64)	
		.get()
        .addHeader("User-Agent", TTUtil.getRestUA(spdy.tts))
        .build();

		TTLog.v("TTREG", "TTS.OUT:GET:"+getStanzaType()+":"+this.encode());
		return request;
	}
	
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_CheckValidationCode();
	}
	
	/**
	 * Inner, non-static class that holds the code under the field name validation_code, which Gson
	 * would use as the JSON key.
	 */
	public class CheckValidationCodeBody {
	  String validation_code = null;
	  
	  public CheckValidationCodeBody(String validationCode) {
		  this.validation_code = validationCode;
	  }
	  
	  public String getValidation_code() {
		return validation_code;
	  }
	}

}
