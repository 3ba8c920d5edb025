/*
 * Handles the reply to an upgrade logout by dropping the XMPP connection, waiting ten seconds,
 * then reconnecting with the account token, password and resource stored in shared preferences.
 * The constructor unregisters the device from GCM push as soon as the handler is built, before any
 * reply arrives. Timeout and failure do nothing, so no reconnect happens on those paths.
 */
package com.sylelio.xmppsystem.stanzas.resulthandlers;

import com.google.android.gcm.GCMRegistrar;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;

public class IncomingIQResult_UpgradeLogout_Handler extends
		ActionResult_StanzaHandler {

	public IncomingIQResult_UpgradeLogout_Handler(SolmeRoService tts,
			long timeoutMillis) {
		super(timeoutMillis);
		super.setTts(tts);
		// Runs at construction, so the unregistration happens even if the reply later times out or
		// fails.
		GCMRegistrar.unregister(tts);

	}

	@Override
	public void onSuccess(OutgoingStanza outgoing, IncomingStanza inStanza) {
		TTLog.v("L2XMPP", "xmppHandler:proc: call upgrade logout");

		if (true)
		{
			tts.xmppSvc.setDesiredNetworkStateAsDisconnected();
			
			// give xmpp service a bit of time to close itself out
	          try {
	                		// Blocks the calling thread for 10000 ms (10 s) so the disconnect can
	                		// finish before the reconnect request below.
	                		Thread.sleep(10000);
	          
	          } catch (InterruptedException e) 
	                	{
	                   		e.printStackTrace();
	                	}
			
			// reconnect with the stored credentials

	    	UserSettingsManager userSettingsManager = tts.userSettingsManager;

			String XmppUserId = SharedPrefsManager.i()
					.getMyAccountToken(tts);
			String XmppPassword = SharedPrefsManager.i()
					.getXmppPassword(tts);
			String XmppResource = SharedPrefsManager.i().getResource(
					tts);

			// The stored account token is used as the XMPP user id, and the reconnect goes through
			// the XmppManager singleton rather than tts.xmppSvc.
			XmppManager.getInstance().setDesiredNetworkStateAsConnected(XmppUserId,
					XmppPassword, XmppResource);
			
		
		}

	}

	@Override
	public void onTimeout(OutgoingStanza outgoing) {
	}

	@Override
	public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
	}

}
