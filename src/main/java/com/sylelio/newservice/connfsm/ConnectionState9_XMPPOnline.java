/*
 * Represents the steady online state reached after the fetch pass. It does no work of its own:
 * start and clearCallInProgressFlag are empty, and timer, login and reconnect events are ignored.
 * The state is left only on CONNECTION_LOST, which goes to the disconnected state, or on a REST
 * 401. A 401 blanks the saved key and secret before moving to key/secret recovery.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public class ConnectionState9_XMPPOnline extends ConnectionState {
           
    public ConnectionState9_XMPPOnline(ConnectionContext context) {
        super(context);
    }

    public String getName() {
        return "ConnectionState_Online";
    }

    public int getState() {
        return ConnectionState.CONNECTION_STATE_XMPP_ONLINE;
    }

 

    public int getTimerDelay() {
        return 300000;
    }

    public void processStanza(IncomingStanza istanza) {
        istanza.processStanza(connectionContext.getTTS(), this);
    }

    public void processEvent(XmppService.XMPP_EVENT event) {
        switch (event) {
            case TIMER_EVENT:
            	break;
            case LOGIN_SUCCESS:
                break;
            case CONNECTION_LOST:
                connectionContext.changeState(connectionContext.getConnectionState_7_XMPP_Disconnected());
                break;
            // Unlike the fetch state, a reconnection here does not run the fetch pass again.
            case CONNECTION_REESTABLISHED:
                break;
            case DEVAPISTATUSCODE401:
            	TTLog.v("REST401CODE", "ConnectionState9_XMPPOnline got 401");
            	SharedPrefsManager.i().setRestKey(connectionContext.getTTS(), "");
                SharedPrefsManager.i().setRestSecret(connectionContext.getTTS(), "");
                connectionContext.changeState(connectionContext.getConnectionState_E1_DEVAPI_RECOVER_KEYSEC());
                break;
            default:
                break;
        }
    }

	@Override
    public void clearCallInProgressFlag() {
    }

    public void start() {
    }



}
