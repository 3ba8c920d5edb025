/*
 * Tracks a coarse socket state (connecting, connected or disconnected) from XMPP events and
 * forwards events and stanzas into the connection state machine. The constructor resets the socket
 * state, builds the ConnectionContext that picks the starting state, and starts its timer thread,
 * in that order. Each event first updates the socket state, which notifies the service when it
 * changes, and then reaches the machine. Result and error stanzas reach the machine only when the
 * service does not handle them.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.servicelets.SolmeRoServiceLet;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public class ConnectionManager extends SolmeRoServiceLet implements XmppService.XmppCallback {

    ConnectionContext connectionContext = null;

    private SolmeRoServiceUIAPI.XMPP_CONN_STATE xmppConnState;
    private SolmeRoServiceUIAPI.XMPP_CONN_STATE xmppConnPrevState;

    public ConnectionManager(SolmeRoService solmeRoService) {
        super(solmeRoService);

        //init playing field
        initConnectionStates();

        //create our main state FSM engine
        connectionContext = new ConnectionContext(solmeRoService);

        connectionContext.restartConnectionFSMTask();
    }

    public SolmeRoServiceUIAPI.XMPP_CONN_STATE getNetworkState() { return xmppConnState; }

    /**
     * Derived from the machine, not the socket: any state except disconnected counts. So during
     * the roster fetch (40) this returns true even when isConnected2 returns false.
     */
    public boolean isConnected() {
        return connectionContext.connectionState.getState() != ConnectionState.CONNECTION_STATE_XMPP_DISCONNECTED;
    }

    public boolean isConnected2() {
        return xmppConnState==SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTED;
    }

    @Override
    public void processEvent(XmppService.XMPP_EVENT event) {
        // several events alter the socket state
        updateConnectionState(event);

        // pumping all events into FSM for potential action handling as well
        connectionContext.processEvent(event);
    }

    @Override
    public void processStanza(IncomingStanza stanza) {
        if (stanza == null) {
            return;
        }
        // Stanzas with no stanza type are dropped; stype only feeds the log line below.
        if (stanza.getStanzaType() == null) {
            return;
        }
        String stype = "";
        if (stanza.getType() != null) {
            stype = stanza.getType();
        }
        if (stanza.getType()!=null && (stanza.getType().equalsIgnoreCase("result") || stanza.getType().equalsIgnoreCase("error"))) {
            // results and errors go to the service first
            if (tts.processIncomingStanza(stanza)==false) {
                // events for results not processed by SDM get supplied to FSM
                TTLog.v("L2FSM", "... *** " + stanza.getShortId() + ":" +
                        stanza.getStanzaType() + ":" + stype + ":SDM SKIPPED *** S=" +
                        connectionContext.connectionState.getState());
                connectionContext.processStanza(stanza);
            }
        } else {
            // All other types, including set and get, go straight to the machine, which
            // acknowledges those two.
            connectionContext.processStanza(stanza);
        }
    }

    public void updateConnectionState(XmppService.XMPP_EVENT event) {
        TTLog.v("XMPPSTZXHG", "updateConnectionState: event=" + event);
        // Login success and reconnection both mark the socket connected and ask the service for
        // GCM registration if needed. The three disconnect events mark it disconnected and report
        // the XMPP service's disconnection type. Any other event leaves the state unchanged.
        switch (event) {
            case LOGIN_SUCCESS:
                setXmppConnState(SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTED);
                tts.requestGCMRegistrationIfNeeded();
                break;
            case CONNECTION_REESTABLISHED:
                setXmppConnState(SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTED);
                tts.requestGCMRegistrationIfNeeded();
                break;
            case SERVER_DISCONNECT:
            case CLIENT_DISCONNECT:
            case CONNECTION_LOST:
                setXmppConnState(SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED);
                tts.fireOnDisconnect(tts.xmppSvc.getDisconnectionType());
                break;
            case CONNECTION_ESTABLISH_IN_PROGRESS:
                setXmppConnState(SolmeRoServiceUIAPI.XMPP_CONN_STATE.CONNECTION_ESTABLISH_IN_PROGRESS);
                break;
            default:
                break;
        }
    }


    public void setXmppConnState(SolmeRoServiceUIAPI.XMPP_CONN_STATE connState) {
        TTLog.v("L2CORE", "***setXmppConnState*** : " + xmppConnPrevState + " => " + connState);
        TTLog.v("XMPPSTZXHG", "***setXmppConnState*** : " + xmppConnPrevState + " => " + connState);
        // The service is notified only on a real change, but the previous state is overwritten on
        // every call. After DISCONNECTED followed by CONNECTED twice, only the first CONNECTED
        // fires, and the previous state ends as CONNECTED.
        if (xmppConnState!=connState) {
            tts.fireSocketStateChanged(connState);
        }
        // keep the previous state so the order of transitions is known
        xmppConnPrevState = xmppConnState;
        xmppConnState = connState;
    }

    public void initConnectionStates() {
        // Both fields start as DISCONNECTED, and the service is not notified.
        xmppConnState = SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED;
        xmppConnPrevState = xmppConnState;
        TTLog.v("L2CORE", "***setXmppConnState*** init=" + xmppConnState);
        TTLog.v("XMPPSTZXHG", "***setXmppConnState*** init=" + xmppConnState);
    }

    @Override
    public void shutdown() {
        // Only tells the context's timer thread to stop; the socket state is left as it is.
        if (connectionContext!=null) {
            connectionContext.shutdown();
        }
    }
}
