/*
 * Builds an anonymous HTTPS GET to v2/login_check that carries a user name, device id, country
 * code and lists of phones and emails as query parameters. The constructor fixes all values.
 * encode turns each non-null value into a URL-encoded parameter and joins each list into one
 * comma-separated value. Unlike the authenticated stanzas, getRequest takes its Authorization
 * value from the connection's anonymous authentication string under the XMPP-Anonymous scheme.
 * getIncomingRestStanza supplies the reader for the reply.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.squareup.okhttp.Request;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class OutgoingRest_LoginCheck extends OutgoingRestStanza {
	String username;
	List<String> phones;
	List<String> emails;
	String deviceid;
	String countrycode;

	public OutgoingRest_LoginCheck(String username, List<String> phones, List<String> emails, String deviceid, String countrycode) {
		this.username = username;
		this.phones = phones;
		this.emails = emails;
		this.deviceid = deviceid;
		this.countrycode = countrycode;

		setSpdyRestTransport();
	}

	public String getUsername() {
		return username;
	}

	@Override
	public String encode() {
		String logString = null;

		// Parameters are added in a fixed order: username, device, country, phones, emails. A null
		// field is left out of the query entirely.
		List<NameValuePair> params = new ArrayList<NameValuePair>();


		if ( username != null ) {
			NameValuePair nvp = new BasicNameValuePair("username", username);
			params.add(nvp);
		}

		if ( deviceid != null ) {
			NameValuePair nvp = new BasicNameValuePair("device", deviceid);
			params.add(nvp);
		}

		if ( countrycode != null ) {
			NameValuePair nvp = new BasicNameValuePair("country", countrycode);
			params.add(nvp);
		}

		// A null list drops the parameter, but an empty list still sends it with an empty value;
		// phones ["111","222"] become the single value "111,222", whose comma is percent-encoded
		// in the query.
		if ( phones != null ) {

			StringBuffer sb = new StringBuffer();
			boolean first = true;
			for ( String ph : phones ) {
				if ( first ) {
					first = false;

				} else {
					sb.append(",");
				}
				sb.append(ph);
			}

			String phonescsv = sb.toString();
			NameValuePair nvp = new BasicNameValuePair("phones", phonescsv);
			params.add(nvp);
		}

		// Emails are joined with commas exactly as the phones are above.
		if ( emails != null ) {

			StringBuffer sb = new StringBuffer();
			boolean first = true;
			for ( String email : emails ) {
				if ( first ) {
					first = false;

				} else {
					sb.append(",");
				}
				sb.append(email);
			}

			String emailscsv = sb.toString();
			NameValuePair nvp = new BasicNameValuePair("emails", emailscsv);
			params.add(nvp);
		}

		String schema = "https";
		String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
		String path = "v2/login_check";

		// URLEncodedUtils encodes names and values as UTF-8 and joins the pairs with &, for
		// example username=a&device=d.
		String query = URLEncodedUtils.format(params, "UTF-8");

		try {
			// On URISyntaxException the result stays null, so both the request URL and the log
			// line get null.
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
		return Stanza.STANZA_TYPE.OUT_HTTP_IQ_LOGIN_CHECK;	
	}

	@Override
	public Request getRequest(SpdyRestConnection restConnection) {

		String authstr = restConnection.getAnonymousAuthenticationString();

		// No method is set on the builder, so OkHttp sends a GET by default.
		Request request = new Request.Builder()
		.url(encode())
		.addHeader("Authorization", "XMPP-Anonymous " + authstr)
		.addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
		.build();

		TTLog.v("TTREG", "TTS.OUT:GET:" + getStanzaType() + ":" + encode());

		return request;
	}

	@Override
	public IncomingRestStanza getIncomingRestStanza() {
		return new IncomingRest_LoginCheck();
	}

}
