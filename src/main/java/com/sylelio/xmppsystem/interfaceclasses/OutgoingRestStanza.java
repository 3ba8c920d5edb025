package com.sylelio.xmppsystem.interfaceclasses;

import com.squareup.okhttp.Request;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;

/** 
 * Outgoing stanzas that are processed via REST instead of XMPP
*/
public abstract class OutgoingRestStanza extends OutgoingStanza {
	
	/**
	 * Builds the HTTP request for this stanza on the given connection.
	 */
	abstract public Request getRequest(SpdyRestConnection conn);
	
	/**
	 * Supplies the stanza that decodes this request's response.
	 */
	abstract public IncomingRestStanza getIncomingRestStanza();

}
