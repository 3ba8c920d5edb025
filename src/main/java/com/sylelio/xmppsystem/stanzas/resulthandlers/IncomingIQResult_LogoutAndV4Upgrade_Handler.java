/*
 * Handles the server's reply to the logout sent during a V4 upgrade: onSuccess drops the XMPP
 * connection, waits three seconds, erases local conversations, the cache and pending
 * notifications, records the V4-upgraded flag in shared preferences and returns the service to
 * activity-foreground mode. Timeout and failure do nothing, so on those paths no data is removed
 * and the flag stays unset. The constructor passes the timeout to the base class and attaches the
 * service that every callback reads as tts.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class IncomingIQResult_LogoutAndV4Upgrade_Handler extends
		ActionResult_StanzaHandler {

	public IncomingIQResult_LogoutAndV4Upgrade_Handler(SolmeRoService tts,
			long timeoutMillis) {
		super(timeoutMillis);
		super.setTts(tts);
	}

	@Override
	public void onSuccess(OutgoingStanza outgoing, IncomingStanza inStanza) {
		TTLog.v("L2XMPP", "xmppHandler:proc: call logout");
	

		// now that logout successfully completed, finish logout
		
		TTLog.v("XMPPSTZXHG", "V4 upgrade: setDesiredNetworkStateAsDisconnected....");
		TTLog.v("LOGOUTNORMAL", "V4 upgrade: setDesiredNetworkStateAsDisconnected....");
		TTLog.v("L2FSM",
				"V4 upgrade: setDesiredNetworkStateAsDisconnected....");
		TTLog.v("L2CORE",
				"V4 upgrade: setDesiredNetworkStateAsDisconnected....");

		// The desired state is set to disconnected before any local data is removed, and the sleep
		// below gives the connection time to close.
		tts.xmppSvc.setDesiredNetworkStateAsDisconnected();

		// give xmpp service a bit of time to close itself out
		try {
			TTLog.v("LOGOUTNORMAL", "V4 upgrade: sleep 3 secs....");
			TTLog.v("L2FSM", "V4 upgrade: sleep 3 secs....");
			TTLog.v("L2CORE", "V4 upgrade: sleep 3 secs....");

			// Blocks the calling thread for 3000 ms; an interrupt only prints the stack trace and
			// the cleanup still runs.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	
		TTLog.v("XMPPSTZXHG", "V4 upgrade: xmpp logout done, set v4upgrade to done....");
		
		TTLog.v("L2FSM", "*** V4 upgrade: xmpp logout done, set v4upgrade to done ***");
		TTLog.v("L2CORE", "*** V4 upgrade: xmpp logout done, set v4upgrade to done ***");
		

		TTLog.v("LOGOUTNORMAL", "Remove All Data:V4UPGRADE START==============================");

		// remove the local conversation data
		tts.getConversationManager().processLogout();

		TTLog.v("LOGOUTNORMAL", "Remove All Data:V4UPGRADE END==============================");
		
		// clear the cache
		tts.clearCache();
		TTLog.v("LOGOUTNORMAL", "V4UPGRADE:Remove All Data:clear cache");

		// clear out any pending notifications
		tts.userNotifMgr.clearAllNotifications(true);
		TTLog.v("LOGOUTNORMAL", "V4UPGRADE:Remove All Data:clear notifs");
		
		TTLog.v("XMPPSTZXHG", "V4 upgrade: switchToActivityForegroundMode....");
			
		// mark as v4 upgraded.
		SharedPrefsManager.i().setV4Upgraded(true, tts);
		// The upgraded flag is written only after the conversation, cache and notification cleanup
		// above; if any of those calls throws, the flag stays unset.
		TTLog.v("LOGOUTNORMAL", "V4UPGRADE:Remove All Data:set V4 upgrade flag to true");
	
		// and switch back to the UI
		tts.xmppHdlrServiceLet.switchToActivityForegroundMode();
		TTLog.v("LOGOUTNORMAL", "V4UPGRADE:switch to Activity FG");
			}

	/**
	 * A timeout does no cleanup and leaves the upgraded flag as it was.
	 */
	@Override
	public void onTimeout(OutgoingStanza outgoing) {
	}

	/**
	 * A failure reply is ignored in the same way as a timeout.
	 */
	@Override
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
	}

}
