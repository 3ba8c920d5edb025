/*
 * Checks the fetched REST credentials by sending an account information request signed with the
 * stored key, secret and account token, then moves to the details fetch. Timer ticks drive it as
 * in the key fetch state: start() runs only while call_issued is 0, and each result callback
 * clears the flag. Failure, timeout and a reply that passes isDataOK all lead to the details
 * fetch. Only a reply that fails isDataOK keeps the state here, so the next tick sends the request
 * again.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionState1dot7_VerifyDevApiAltLogin extends ConnectionState {
    /**
     * 0 lets the next TIMER_EVENT call start(); 1 marks a request as outstanding until a callback
     * or clearCallInProgressFlag resets it.
     */
    AtomicInteger call_issued = new AtomicInteger(0);

    public ConnectionState1dot7_VerifyDevApiAltLogin(ConnectionContext connctx) {
        super(connctx);
    }
    
    @Override
    public String getName() {
        return "ConnectionState1dot7_VerifyDevApiAltLogin";
    }
    
    @Override
    public int getState() {
        return ConnectionState.CONNECTION_STATE_VERIFYALTDEVAPILOGIN;
    }
    
    @Override
    public int getTimerDelay() {
        return 500;
    }
    
    @Override
    public void processEvent(XmppService.XMPP_EVENT event) {
        switch( event) {
        case TIMER_EVENT:
            // The flag is raised before start() so that ticks arriving while the request is
            // outstanding do nothing.
            if (call_issued.get() == 0) {
                call_issued.set(1);
                start();
            }
            break;
        default:
            break;
        }
        
    }
    
    @Override
    public void processStanza(IncomingStanza stanza) {
        stanza.processStanza(connectionContext.getTTS(), this);
    }
    
    @Override
    public void clearCallInProgressFlag() {
        call_issued.set(0);
    }
    

    @Override
    public void start() {
        TTLog.v("L2FSM", "Fetch settings1....");
        TTLog.v("ZERO2SIXTY", "Fetch settings1....");
        TTLog.v("REST401CODE", "1dot7 start");
        
        String key = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
        String secret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
        OutgoingRest_AccountInformation getAccSettingsStanza = new OutgoingRest_AccountInformation(key, secret);
        
        // stamp the token
        String token = SharedPrefsManager.i().getMyAccountToken( connectionContext.getTTS());
        getAccSettingsStanza.setToken(token);
        // The ID comes from the service's xmppSvc.nextID(), whereas the upgrade state uses
        // XmppManager.
        getAccSettingsStanza.setId(connectionContext.getTTS().xmppSvc.nextID());
        
        connectionContext.getTTS().deliverStanza(getAccSettingsStanza, new ActionResult_StanzaHandler(60000L) {
            @Override
            public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming ) {
                TTLog.v("L2FSM", "Settings rcvd1....");
                TTLog.v("ZERO2SIXTY", "Settings rcvd1....");
                IncomingRest_AccountInformation settingsStanza = (IncomingRest_AccountInformation)incoming;
                // A reply whose data is not OK only clears the flag. With no state change, the
                // next timer tick resends the request, and this repeats for as long as validation
                // keeps failing.
                if( !settingsStanza.isDataOK()) {
                    TTLog.v("REST401CODE", "1dot7 validation not ok, skip force logout");
                    call_issued.set(0);
                } else {
                    TTLog.v("REST401CODE", "1dot7 validation ok");
                    connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
                    call_issued.set(0);
                }
            }

            @Override
            public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming ) {
                TTLog.v("L2FSM", "Settings rcv1 fail:" + outgoing.getShortId());
                TTLog.v("TTERR", "Settings rcv1 fail:" + outgoing.getShortId());
                TTLog.v("REST401CODE", "1dot7 validation failed");
                // Waits 2000 ms on the callback's thread, then proceeds to the details fetch
                // regardless, as the timeout case below also does.
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
                call_issued.set(0);
            }

            @Override
            public void onTimeout(OutgoingStanza outgoing ) {
                TTLog.v("REST401CODE", "1dot7 validation timeout");
                TTLog.v("L2FSM", "Settings rcv1 timeout:" + outgoing.getShortId());
                TTLog.v("TTERR", "Settings rcv1 timeout:" + outgoing.getShortId());
                // A timeout moves on to the details fetch at once, with no wait and no retry in
                // this state.
                connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
                call_issued.set(0);
            }
        });
    }
    
}
