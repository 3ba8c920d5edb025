/*
 * Fetches the REST key and secret over XMPP, driven by timer ticks. Each TIMER_EVENT calls start()
 * only while call_issued is 0, and the flag stays at 1 until a result callback,
 * clearCallInProgressFlag or an early exit in start() resets it. A success stores the key, secret
 * and app version, then moves to the alt-login check state. A failure or timeout re-enters this
 * state so that a later tick tries again. At most two requests are sent per instance, counted by
 * tryCounter.
 */
package com.sylelio.newservice.connfsm;

import android.content.pm.PackageManager;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.incoming.IncomingIQResult_ApiKey;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_ApiKey;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionState1dot6_WaitForFetchDevApiKey extends ConnectionState {
/**
 * Counts the API key requests this instance has sent. It is set to zero only in the constructor.
 */
private int tryCounter;
private boolean v4upgraded = false;
/**
 * 0 means the next timer tick may call start(); 1 means start() has been triggered and the call is
 * not yet finished.
 */
AtomicInteger call_issued = new AtomicInteger(0);

public ConnectionState1dot6_WaitForFetchDevApiKey(ConnectionContext connctx) {
	super(connctx);
	tryCounter = 0;
}

@Override
public String getName() {
	return "ConnectionState1dot6_WaitForFetchDevApiKey";
}

@Override
public int getState() {
	return ConnectionState.CONNECTION_STATE_WAIT4FETCHDEVAPIKEY;
}

@Override
public int getTimerDelay() {
	return 500;
}

@Override
public void processEvent(XmppService.XMPP_EVENT event) {
	switch( event) {
	case TIMER_EVENT:
    	// Raising the flag before start() makes later ticks skip until something clears it.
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
    TTLog.v("REST401CODE", "ConnectionState1dot6_WaitForFetchDevApiKey start");
    
    // Returns here, so after re-entering this state the code below does not run on this
    // call.
    if (connectionContext.getTTS().getSocketState() == SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED) {
        // not connected yet - delay it.
        connectionContext.changeState(connectionContext.getConnectionState1dot6_WaitForFetchDevApiKey());
        // The flag is cleared after re-entering this state so that the next timer tick calls
        // start() and checks the socket again.
        call_issued.set(0);
        return;
    }
    // With tryCounter at 0 or 1 a request is sent. The first call moves it from 0 to 1 and a retry
    // moves it from 1 to 2. From then on each tick only clears the flag and sends nothing, so the
    // state stays here.
    if (tryCounter > 1) {
        TTLog.v("REST401CODE", "ConnectionState1dot6_WaitForFetchDevApiKey skip force logout");
        call_issued.set(0);
    } else {
        OutgoingIQSet_ApiKey outgoingIQSet_ApiKey = new OutgoingIQSet_ApiKey();
        // The handler is built with 60000L. Each of its three callbacks changes state first and
        // clears call_issued last.
        connectionContext.getTTS().deliverStanza(outgoingIQSet_ApiKey, new ActionResult_StanzaHandler(60000L) {
            @Override
            public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming ) {
                TTLog.v("REST401CODE", "ConnectionState1dot6_WaitForFetchDevApiKey alt login succ");
                // The cast relies on the reply to this IQ being an IncomingIQResult_ApiKey.
                IncomingIQResult_ApiKey inStanza = (IncomingIQResult_ApiKey) incoming;
                String restkey = inStanza.getKey();
                String restsecret = inStanza.getSecret();
        
                SharedPrefsManager.i().setRestKey(connectionContext.getTTS(), restkey);
                SharedPrefsManager.i().setRestSecret(connectionContext.getTTS(), restsecret);
             
                // Getting the version of the package.
                String odVersionName = "5.0";
                try {	
                 odVersionName = connectionContext.getTTS().getPackageManager().getPackageInfo(connectionContext.getTTS().getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                 e.printStackTrace();
                }
                SharedPrefsManager.i().setAppVersion(connectionContext.getTTS(), odVersionName);
                connectionContext.changeState(connectionContext.getConnectionState1dot7_VerifyDevApiAltLogin());
                call_issued.set(0);
            }

            @Override
            public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming ) {
                TTLog.v("REST401CODE", "ConnectionState1dot6_WaitForFetchDevApiKey alt login fail");
                TTLog.v("L2FSM", "ALT Login fail:" + outgoing.getShortId());
                TTLog.v("TTERR", "ALT Login fail:" + outgoing.getShortId());
          
                try {
                    // A failure waits 2000 ms on the callback's thread before re-entering this
                    // state, while a timeout below re-enters at once.
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connectionContext.changeState(connectionContext.getConnectionState1dot6_WaitForFetchDevApiKey());
                call_issued.set(0);
            }

            @Override
            public void onTimeout(OutgoingStanza outgoing ) {
                TTLog.v("REST401CODE", "ConnectionState1dot6_WaitForFetchDevApiKey alt login fail");
                TTLog.v("L2FSM", "ALT Login fail:" + outgoing.getShortId());
                TTLog.v("TTERR", "ALT Login fail:" + outgoing.getShortId());
                connectionContext.changeState(connectionContext.getConnectionState1dot6_WaitForFetchDevApiKey());
                call_issued.set(0);
            }
        });

        // The counter goes up right after the request is handed off, not when a reply arrives, so
        // a request that fails or times out still uses one of the two tries.
        tryCounter++;
    }
}
}
