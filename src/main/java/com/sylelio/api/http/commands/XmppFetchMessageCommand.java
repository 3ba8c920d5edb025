/*
 * Fetches one message over HTTP by client ID or server ID and submits it to XmppManager as an
 * incoming stanza. fetch creates the command. execute adds the stored account token and the read
 * and delivered headers, then sends a GET with this object as the callback. afterDatacall strips
 * any DOCTYPE, parses the XML, and picks a one-to-one or group stanza class from the root
 * namespace before submitting it. Parse and network failures are only logged.
 */
package com.sylelio.api.http.commands;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.http.NameValuePair;
import com.sylelio.api.http.NetworkCommand;
import com.sylelio.api.http.StrategyFactory;
import com.sylelio.api.http.StringValuePair;
import com.sylelio.dtos.MessageDto;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.util.http.HttpConnectionType;
import com.sylelio.util.http.HttpContentType;
import com.sylelio.util.http.HttpInterface;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.core.xmlutils.XmlParser;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_GroupMessage;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQSet_Message;

import org.gjt.xpp.XmlNode;

public class XmppFetchMessageCommand extends NetworkCommand implements HttpInterface {

    private final String clientID;
    private final String serverID;

    private XmppFetchMessageCommand(final String clientID,
                                    final String serverID,
                                    SolmeRoService context) {
        super(false, StrategyFactory.retryOnceStrategy(), context);
        this.clientID = clientID;
        this.serverID = serverID;

        // When both IDs are null the command is still built; it only logs, and getParams then
        // returns null.
        if ((clientID == null) && (serverID == null)) {
            TTLog.v("Error - fetch msg request with no good fetch IDs");
        }
    }

    public static XmppFetchMessageCommand fetch(final String clientID,
                                                final String serverID,
                                                SolmeRoService context) {
        return new XmppFetchMessageCommand(clientID, serverID, context);
    }

    protected void execute() throws Exception {
        info("Pulling message via HTTP");
        final String request_url = NetworkFactory.getInstance().getXmppHref( "v1/message");
        // The token is read from SharedPrefsManager when execute runs, so it is whatever
        // setMyAccountToken last stored, for example after XmppLoginCommand.
        addHeader("X-User-Token", SharedPrefsManager.i().getMyAccountToken(solmeRoService));
        addHeader("X-Mark-Read", "0");
        addHeader("X-Mark-Delivered", "1");
        http(HttpConnectionType.GET, HttpContentType.XML, request_url, getParams(), this);
    }

    public String getCommandName() {
        return "XMPP Fetch Messages";
    }


    /**
     * clientID wins when both IDs are set, so serverID is sent only when clientID is null. With
     * neither set the result is null.
     */
    private NameValuePair[] getParams() {
        if (clientID != null) {
            return new NameValuePair[] {
                    new StringValuePair("client_id", clientID)
            };
        } else if (serverID != null) {
            return new NameValuePair[] {
                    new StringValuePair("server_id", serverID)
            };
        }

        return null;
    }


    public void afterDatacall(String data) {
        TTLog.v("got data: " + data);



    try {
        // The DOCTYPE declaration is removed before parsing, and the parser then gets the
        // remaining text.
        String s = stripDoctype(data);
        XmlNode node = new XmlParser().parse(s);
        TTLog.v("data parsed OK; passing to command factory");

        new MessageDto();

        // The root element's namespace alone decides which stanza class decodes the node.
        final String namespace = node.getNamespaceUri();

        if (     "solmero:iq:message".equals(namespace)) {
            IncomingIQSet_Message inStanza = new IncomingIQSet_Message();
            // source 1: message pulled over HTTP
            inStanza.setSrc(1);
            inStanza.decode(node);
            XmppManager.getInstance().submitIncomingStanza(inStanza);
        } else if ("solmero:iq:group:message".equals(namespace)) {
            // A group message is decoded and submitted the same way as a one-to-one message, also
            // tagged as source 1.
            final IncomingIQSet_GroupMessage inStanza = new IncomingIQSet_GroupMessage();
            inStanza.setSrc(1);
            inStanza.decode(node);
            XmppManager.getInstance().submitIncomingStanza(inStanza);
        } else {
            // A reply in any other namespace is logged and dropped; nothing is submitted.
            TTLog.v("Unable to handle unkno/wn message type; namespace=" + namespace);
        }


    } catch (Throwable e) {
        // Throwable is caught, so no parse or decode error of any kind leaves this callback. It is
        // only logged.
        TTLog.v("Cannot parse data!: " + e);
        e.printStackTrace();
    }



    }

    public void onSuccess() {
    }

    /**
     * Called whenever the web operation fails.
     *
     * @param failure A short message describing why the
     *                web operation failed.
     */
    public void onFailure(String failure) {
        TTLog.v("Unable to fetch message: " + failure);
    }


    public void onError(int responseCode, String error) {
        TTLog.v("Unable to fetch message: " + responseCode + "; " + error);
    }


    public void onProgress(int percentage) {

    }

    public void onConnection() {

    }

    /**
     * Markers used by stripDoctype. The end token is the first ">" found after the start token.
     */
    public static final String DOCTYPE_START_TOKEN = "<!DOCTYPE";
    public static final String DOCTYPE_END_TOKEN = ">";

    /**
     * strips out the <code>DOCTYPE</code> declaration if it
     * exists.
     * @param in the raw response text
     * @return returns a new <code>String</code> with the 
     * 		Doctype declaration removed. If there is no a
     * 		<code>DOCTYPE</code> declaration, this method
     * 		will return the same string instance as the
     * 		parameter passed in.
     */
    public static String stripDoctype(String in) {
    	// implementing this in a 'paranoid' manner.
    	// if anything goes wrong, return the original
    	// string.
    	try{
	        // Example: for "<!DOCTYPE iq><iq/>", start is 0 and end is 12, so the result is the
	        // text from index 13, "<iq/>".
	        int start = in.indexOf(DOCTYPE_START_TOKEN);
	        if(start > -1) {
	            int end = in.indexOf(DOCTYPE_END_TOKEN, start);
	            if(end > -1) {
	            	StringBuffer b = new StringBuffer();
	            	// Text before the declaration is copied only when the declaration does not
	            	// begin the string.
	            	if(start > 0) b.append(in.substring(0,start));
	            	b.append(in.substring(end + DOCTYPE_END_TOKEN.length()));
	                return b.toString();
	            }
	        }
    	}catch(Exception e){
    		// A null input throws inside the try, lands here, and the method returns the same
    		// null.
    		TTLog.v("Exception while attempting to remove the DOCTYPE declaration"+e);
    	}

    	// no doctype found. return original string instance.
        return in;
    }

}
