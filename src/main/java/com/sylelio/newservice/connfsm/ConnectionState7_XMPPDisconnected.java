/*
 * Holds the machine while the XMPP socket is down and starts a login. Each TIMER_EVENT calls
 * start() only while call_issued is 0. start() moves on to misc fetch if the service already
 * reports a connection. Otherwise it calls XmppManager login with the stored token, password and
 * resource, but only when all three are present and the desired network state is connected. A
 * LOGIN_SUCCESS or CONNECTION_REESTABLISHED event stores the V4Upgraded flag and moves to misc
 * fetch, and a 401 event blanks the REST key and secret and moves to recovery.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.core.XmppState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public class ConnectionState7_XMPPDisconnected extends ConnectionState {
    private boolean v4upgraded = false;
    public ConnectionState7_XMPPDisconnected(ConnectionContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ConnectionState_Disconnected";
    }

    @Override
    public int getState() {
        return ConnectionState.CONNECTION_STATE_XMPP_DISCONNECTED;
    }

    @Override
    public int getTimerDelay() {
        // Handed to the caller as this state's timer delay, longer than the fetch states' 250 and
        // 500.
        return 2000;
    }

    @Override
    public void processEvent(XmppService.XMPP_EVENT evt) {
        switch (evt) {
            case TIMER_EVENT:
                // Set to 1 before start() so ticks do nothing until the flag is cleared again.
                if (call_issued.get() == 0) {
                    call_issued.set(1);
                    start();

                }

                break;

            // Both events share one branch by falling through, so either one leads to misc fetch.
            case CONNECTION_REESTABLISHED:
            case LOGIN_SUCCESS:
                // The flag is stored before the state change, so it is already set when misc fetch
                // begins.
                SharedPrefsManager.i().setV4Upgraded(true, connectionContext.getTTS());
                TTLog.v("L2FSM", "*** Set v4Upgrade to TRUE upon V3 login ***");
                TTLog.v("L2CORE", "*** Set v4Upgrade to TRUE upon V3 login ***");
                TTLog.v("ZERO2SIXTY", "ConnectionState_Disconnected: got XMPP LOGIN SUCCESS");
                connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());
                break;

            case DEVAPISTATUSCODE401:

                TTLog.v("REST401CODE", "ConnectionState7_XMPPDisconnected got 401");
                // Blanking key and secret makes later reads return empty strings instead of the
                // rejected pair.
                SharedPrefsManager.i().setRestKey(connectionContext.getTTS(), "");
                SharedPrefsManager.i().setRestSecret(connectionContext.getTTS(), "");

                connectionContext.changeState(connectionContext.getConnectionState_E1_DEVAPI_RECOVER_KEYSEC());
                call_issued.set(0);
                break;
        }

    }

    @Override
    public void processStanza(IncomingStanza istanza) {
        istanza.processStanza(connectionContext.getTTS(), this);

    }


    @Override
    public void clearCallInProgressFlag() {
        // Lets outside code re-arm the timer-driven start().
        call_issued.set(0);

    }

    @Override
    public void start() {

        // An existing connection skips the login call and moves on at once.
        if(connectionContext.getTTS().isConnected2()) {
            connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());
        }
        else {
            // All three values are read from stored prefs, and a null in any of them means no
            // login call on this pass.
            String xmpp_res = SharedPrefsManager.i().getResource(connectionContext.getTTS());
            String xmpp_pass = SharedPrefsManager.i().getXmppPassword(connectionContext.getTTS());
            String token = SharedPrefsManager.i().getMyAccountToken(connectionContext.getTTS());

            // only log in when the desired network state is 11
            if (token != null
                    && xmpp_pass != null
                    && xmpp_res != null
                    && connectionContext.getTTS().xmppSvc.getDesiredNetworkState() == XmppState.XMPP_STATE_CONNECTED) {
                XmppManager.getInstance().login(token, xmpp_pass, xmpp_res);
            }
        }
    }

}
