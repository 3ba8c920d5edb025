/*
 * Runs the upgrade step of the connection state machine. start() sends an XMPP logout IQ and a
 * REST logout built from the stored REST key and secret, then blocks for four seconds. It then
 * hands control to the first fetch state whose stored received flag is still false. processEvent
 * makes the same choice when the connection is re-established and goes straight to the details
 * fetch on a login success. The flags are read from SharedPrefsManager at the moment of each call.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Logout;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_DevApiLogout;
import com.sylelio.xmppsystem.stanzas.resulthandlers.IncomingIQResult_LogoutAndV4Upgrade_Handler;

public class ConnectionState0_V4Upgrade extends ConnectionState {

public ConnectionState0_V4Upgrade(ConnectionContext connctx) {
	super(connctx);
}

@Override
public String getName() {
	return "ConnectionState_V4Upgrade";
}

@Override
public int getState() {
	return ConnectionState.CONNECTION_STATE_V4UPGRADE;
}

/**
 * Returns 1000, where the wait and verify states return 500.
 */
@Override
public int getTimerDelay() {
	return 1000;
}

@Override
public void processEvent(XmppService.XMPP_EVENT event) {
	switch( event) {
	// A login success goes to the details fetch without checking any stored flag.
	case LOGIN_SUCCESS:
	   connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
	   break;
	case CONNECTION_REESTABLISHED:
		// Despite the need prefix, each boolean holds the stored received flag, which is true when
		// that item is already stored; that is why a true value logs SKIP.
		boolean needSettings1, needSettings2, needRoster ;
		
		needSettings1 = SharedPrefsManager.i().getSettingsRcvd1(connectionContext.getTTS());
		needSettings2 = SharedPrefsManager.i().getSettingsRcvd2(connectionContext.getTTS());
		needRoster = SharedPrefsManager.i().getRosterRcvd(connectionContext.getTTS());
		
		if( needSettings1) {
		 TTLog.v("L2FSM", "Event=" + event + ": SKIP Settings1 - already rcvd");
		}
		if( needSettings2) {
			 TTLog.v("L2FSM", "Event=" + event + ": SKIP Settings2 - already rcvd");
			}
		
		if( needRoster) {
			 TTLog.v("L2FSM", "Event=" + event + ": SKIP Roster - already rcvd");
			}
		
	    // Picks the first step whose flag is false, in the order settings1, settings2, roster. For
	    // example, settings1 true and settings2 false leads to the org membership fetch, and all
	    // three true leads to the misc fetch.
	    if (!needSettings1) {
		   connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
	    }else if (!needSettings2) {
	        connectionContext.changeState(connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo());
	     }else if (!needRoster) {
	        connectionContext.changeState(connectionContext.getConnectionState_4_FetchMyRoster());
	     } else {
	        connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());
	        }
	    break;
	// Every other event, timer ticks included, is ignored in this state.
	default:
		
		break;
	}

}

/**
 * Empty because this state keeps no call-in-progress flag to reset.
 */
@Override
public void clearCallInProgressFlag() {

}

@Override
public void processStanza(IncomingStanza stanza) {
	
	// Passes the service and this state to the stanza's own processStanza, so the stanza type
	// decides what happens.
	stanza.processStanza(connectionContext.getTTS(), this);
}

@Override
public void start() {
	TTLog.v("L2FSM", "V4 upgrade: start....");
	OutgoingIQSet_Logout outStanza = new OutgoingIQSet_Logout();
	outStanza.setId( XmppManager.getInstance().nextID() );
	
	/**
	 * Also log out of the Dev API.
	 */
	String key = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
	String secret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
	OutgoingRest_DevApiLogout restLogout = new OutgoingRest_DevApiLogout(key, secret);
	restLogout.setId(XmppManager.getInstance().nextID()); 
	
	TTLog.v("L2FSM", "V4 upgrade: logout for V4 upgrade");
	TTLog.v("L2CORE", "V4 upgrade: logout for V4 upgrade");
	// The XMPP logout is paired with the LogoutAndV4Upgrade result handler, which is given 10 *
	// 1000 = 10000 as its second argument. The REST logout is sent with null in place of a
	// handler.
	connectionContext.getTTS().deliverStanza(outStanza, new 
			IncomingIQResult_LogoutAndV4Upgrade_Handler(connectionContext.getTTS(), 10 * 1000));
	connectionContext.getTTS().deliverStanza(restLogout, null);
	
		TTLog.v("L2FSM", "V4 upgrade: wait 4 secs:start....");
		TTLog.v("L2CORE", "V4 upgrade: wait 4 secs:start....");
		try {
			// Blocks the thread that called start() for 4000 ms. On interrupt the method returns
			// without any state change, so this state stays current.
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			return;
		}
		TTLog.v("L2FSM", "V4 upgrade: wait 4 secs:end....");
		TTLog.v("L2CORE", "V4 upgrade: wait 4 secs:end....");
	
	
	/**
	 * Continue with the first fetch step that has not completed yet.
	 */
	boolean needSettings1, needSettings2, needRoster ;
	
	// This is the same choice as on CONNECTION_REESTABLISHED, made after the wait so that it reads
	// the flags as they are stored at that point.
	needSettings1 = SharedPrefsManager.i().getSettingsRcvd1(connectionContext.getTTS());
	needSettings2 = SharedPrefsManager.i().getSettingsRcvd2(connectionContext.getTTS());
	needRoster = SharedPrefsManager.i().getRosterRcvd(connectionContext.getTTS());
	
    if (!needSettings1) {
	   connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
    }else if (!needSettings2) {
        connectionContext.changeState(connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo());
     }else if (!needRoster) {
        connectionContext.changeState(connectionContext.getConnectionState_4_FetchMyRoster());
     } else {
        connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());
        }

}

}
