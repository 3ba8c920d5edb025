/*
 * Base for each state of the connection machine: a numeric code, a display name, a timer delay and
 * handlers for events and stanzas, plus a call_issued counter.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ConnectionState implements XmppService.XmppCallback {

    /**
     * ConnectionManager.isConnected treats every code other than
     * CONNECTION_STATE_XMPP_DISCONNECTED as connected.
     */
    public static final int CONNECTION_STATE_V4UPGRADE = 0;
    public static final int CONNECTION_STATE_WAIT4DEVAPILOGIN = 10;
    public static final int CONNECTION_STATE_WAIT4ALTDEVAPILOGIN = 15;
    public static final int CONNECTION_STATE_WAIT4FETCHDEVAPIKEY = 16;
    public static final int CONNECTION_STATE_VERIFYALTDEVAPILOGIN = 17;
    public static final int CONNECTION_STATE_FETCH_MY_PROFILE = 20;
    public static final int CONNECTION_STATE_FETCH_MY_ORG_MEMBERSHIP_INFO = 30;
    public static final int CONNECTION_STATE_FETCH_MY_ROSTER = 40;
    public static final int CONNECTION_STATE_XMPP_DISCONNECTED = 70;
    public static final int CONNECTION_STATE_XMPP_FETCH_MISC = 80;
    public static final int CONNECTION_STATE_XMPP_ONLINE = 90;
    public static final int CONNECTION_STATE_E1_DEVAPI_RECOVER_KEYSEC = 100;


    ConnectionContext connectionContext;

    AtomicInteger call_issued = new AtomicInteger(0);

    @Override
    public abstract void processEvent(XmppService.XMPP_EVENT event);

    @Override
    public abstract void processStanza(IncomingStanza stanza);

    public abstract void start();

    public abstract int getState();

    public abstract String getName();

    public abstract int getTimerDelay();
    /**
     * ConnectionContext.changeState calls clearCallIssuedFlag on the outgoing state, not this
     * method.
     */
    public abstract void clearCallInProgressFlag();

    protected ConnectionState(ConnectionContext connectionContext) {
        this.connectionContext = connectionContext;
    }

    public void clearCallIssuedFlag() {
        // Replaces the counter with a new object instead of resetting it, so any reference taken
        // to the old one keeps its old value.
        call_issued = new AtomicInteger (0);
    }
}
