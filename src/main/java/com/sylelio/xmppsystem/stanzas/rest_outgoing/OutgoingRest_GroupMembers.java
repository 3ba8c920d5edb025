/*
 * Builds an authenticated HTTPS GET that asks the API host for the members of one group,
 * identified by the token of a ConversationSuperKey. The key must be supplied through setCsKey
 * before encode or getRequest runs, because encode reads it to form the path. getRequest puts the
 * key and secret into a Basic Authorization header and takes its URL from encode.
 * getIncomingRestStanza pairs the request with the reader for its reply.
 */
package com.sylelio.xmppsystem.stanzas.rest_outgoing;

import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.Request;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingAuthenticatedRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GroupMembers;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.client.utils.URLEncodedUtils;

public class OutgoingRest_GroupMembers extends OutgoingAuthenticatedRestStanza {
  /**
   * Stays null until setCsKey is called, and encode dereferences it, so a request built before the
   * key is set fails inside encode.
   */
  ConversationSuperKey cskey = null;

  public OutgoingRest_GroupMembers(String key, String secret) {
    super(key, secret);
    setSpdyRestTransport();
  }

  public ConversationSuperKey getCsKey() {
    return cskey;
  }

  public void setCsKey(ConversationSuperKey csKey) {
    this.cskey = csKey;
  }

  @Override
  public Request getRequest(SpdyRestConnection restConnection) {
    // Key and secret joined by a colon and Base64-encoded form standard HTTP Basic credentials;
    // key "k" and secret "s" become "Basic " plus the encoding of "k:s".
    String authstr = getKey() + ":" + getSecret();
    String b64 = Base64Coder.encodeString(authstr);

    Request request = new Request.Builder()
      .url(encode())
      .addHeader("Authorization", "Basic " + b64)
      .addHeader("User-Agent", TTUtil.getRestUA(restConnection.tts))
      .get()
      .build();

    TTLog.v("TTREG", "TTS.OUT:GET:" + getStanzaType() + ":" + encode());
    return request;
  }

  @Override
  public IncomingRestStanza getIncomingRestStanza() {
    return new IncomingRest_GroupMembers();
  }

  @Override
  public String encode() {
    String logString = null;

    List<NameValuePair> params = new ArrayList<NameValuePair>();

    String schema = "https";
    String host = NetworkFactory.getInstance().get_DEVAPI_ENDPOINT_HOST();
    // The group token is the middle path segment, giving v2/group/<token>/members with no query
    // parameters.
    String path = "v2/group/" + cskey.getToken() + "/members";

    String query = URLEncodedUtils.format(params, "UTF-8");

    try {
      // A port of -1 leaves the port out of the URI; if building fails, the exception is swallowed
      // and encode returns null.
      URI uri = URIUtils.createURI(schema, host, -1, path, query, null);
      String s = uri.toString();

      logString = s;
    } catch (URISyntaxException e) {
    }

    return logString;
  }

  @Override
  public Stanza.STANZA_TYPE getStanzaType() {
    return Stanza.STANZA_TYPE.OUT_HTTP_IQ_GROUP_MEMBERS;
  }
}
