package com.sylelio.restcallsystem.spdyrest;

import com.mixpanel.android.util.Base64Coder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.xmppsystem.interfaceclasses.IncomingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingRestStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Sends the stanzas that go over REST instead of XMPP. A sender thread takes each stanza from the
 * queue, makes its HTTP request, decodes the answer into the stanza's incoming REST stanza (with
 * the same id, so the delivery manager can pair them) and hands that to the stanza handler. A 401
 * answer is also reported to the network status handler as DEVAPISTATUSCODE401.
 */
public class SpdyRestConnection {
    private static final String APP_KEY = "YOUR_APP_KEY";

    public SolmeRoService tts;

    private final OkHttpClient client = new OkHttpClient();
    private final LinkedBlockingQueue<OutgoingStanza> outStanzas = new LinkedBlockingQueue<OutgoingStanza>();
    private XmppService.XmppCallback stanzaHandler;
    private XmppService.XmppCallback eventHandler;
    private Thread sender;

    public SpdyRestConnection() {
        startSender();
    }

    public void setContext(SolmeRoService tts) {
        this.tts = tts;
    }

    public void registerStanzaHandler(XmppService.XmppCallback cbk) {
        this.stanzaHandler = cbk;
    }

    public void registerNetworkStatusHandler(XmppService.XmppCallback cbk) {
        this.eventHandler = cbk;
    }

    public void _sendStanza(OutgoingStanza outStanza) {
        outStanzas.offer(outStanza);
    }

    /** The value of an "XMPP-Simple" Authorization header: base64 of user:password. */
    public String getXmppSimpleAuthenticationString(String username, String password) {
        return Base64Coder.encodeString(username + ":" + password);
    }

    /** The value of an "XMPP-Anonymous" Authorization header, for calls made before any login: base64 of the app key. */
    public String getAnonymousAuthenticationString() {
        return Base64Coder.encodeString(APP_KEY);
    }

    public synchronized void restartSpdyThreads() {
        shutdown();
        startSender();
    }

    public synchronized void shutdown() {
        if (sender != null) {
            sender.interrupt();
            sender = null;
        }
    }

    private synchronized void startSender() {
        sender = new Thread("SpdyRest sender") {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    OutgoingStanza s;
                    try {
                        s = outStanzas.take();
                    } catch (InterruptedException e) {
                        return;
                    }
                    send((OutgoingRestStanza) s);
                }
            }
        };
        sender.start();
    }

    private void send(OutgoingRestStanza outStanza) {
        Response response;
        try {
            Request request = outStanza.getRequest(this);
            response = client.newCall(request).execute();
        } catch (IOException | RuntimeException e) {
            // no answer: the delivery manager's timeout reports it
            TTLog.v("L1-L2", "REST send failed:id=" + outStanza.getId() + ":" + e);
            return;
        }
        TTLog.v("L1-L2", "<..REST:" + outStanza.getStanzaType() + ":id=" + outStanza.getId() + ":code=" + response.code());
        if (response.code() == 401 && eventHandler != null) {
            eventHandler.processEvent(XmppService.XMPP_EVENT.DEVAPISTATUSCODE401);
        }
        IncomingRestStanza inStanza = outStanza.getIncomingRestStanza();
        if (inStanza == null) {
            try {
                response.body().close();
            } catch (Exception e) {
                TTLog.v("L1-L2", "REST close failed:id=" + outStanza.getId() + ":" + e);
            }
            return;
        }
        inStanza.setId(outStanza.getId());
        inStanza.setStatusCode(response.code());
        inStanza.decode(response);
        if (stanzaHandler != null) {
            stanzaHandler.processStanza(inStanza);
        }
    }
}
