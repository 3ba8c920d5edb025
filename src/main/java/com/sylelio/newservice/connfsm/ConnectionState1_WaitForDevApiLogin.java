/*
 * Leaves for the details fetch once both stored REST credentials are non-empty, checking on entry
 * and on every connection re-establishment. A dev API login success moves on unconditionally and
 * also stores the V4 upgraded flag as true.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

/** 
 * Waits until the REST key and secret are available, then moves on to
 * fetching the account details.
 */
public class ConnectionState1_WaitForDevApiLogin extends ConnectionState {
private boolean v4upgraded = false;

public ConnectionState1_WaitForDevApiLogin(ConnectionContext connctx) {
	super(connctx);
}

@Override
public String getName() {
	return "ConnectionState_Wait4DevApiLogin";
}

@Override
public int getState() {
	return ConnectionState.CONNECTION_STATE_WAIT4DEVAPILOGIN;
}

@Override
public int getTimerDelay() {
	return 500;
}

@Override
public void processEvent(XmppService.XMPP_EVENT event) {
	switch( event) {
	// Repeats the check from start(). If either value is still empty, the state stays put.
	case CONNECTION_REESTABLISHED:
		String key = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
		String secret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
		// Only whether each value is empty is logged, never the key or secret themselves.
		TTLog.v("L2CORE", "WaitForDevApiLogin:key:secret set=" + !TTUtil.isEmpty(key) + ":" + !TTUtil.isEmpty(secret));
		if( !TTUtil.isEmpty(key) && !TTUtil.isEmpty(secret)) {
			connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
	   }
		break;
	case DEVAPI_LOGIN_SUCCESS:
	    // The flag is stored before the state change, so it is already true when the details fetch
	    // starts.
	    SharedPrefsManager.i().setV4Upgraded(true, connectionContext.getTTS());
	    TTLog.v("L2FSM", "*** Set v4Upgrade to TRUE upon V3 login ***");
	    TTLog.v("L2CORE", "*** Set v4Upgrade to TRUE upon V3 login ***");
		TTLog.v("ZERO2SIXTY","ConnectionState_Disconnected: got XMPP LOGIN SUCCESS");
		connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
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
	// NO action. no in progress call for this.
	
}

@Override
public void start() {
	  String key = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
      String secret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
      TTLog.v("L2CORE", "WaitForDevApiLogin:key:secret set=" + !TTUtil.isEmpty(key) + ":" + !TTUtil.isEmpty(secret));
      // Both values must be non-empty. Otherwise the state waits for CONNECTION_REESTABLISHED or
      // DEVAPI_LOGIN_SUCCESS, since every other event is ignored.
      if( !TTUtil.isEmpty(key) && !TTUtil.isEmpty(secret)) {
          connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
      }
}

}
