package com.sylelio.newservice.servicelets;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.util.info.TTDeviceInfo;
import com.sylelio.xmppsystem.core.XmppState;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_PushUpdate;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_PushUpdate;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

/***
 * <pre>
 * Xmpp servicelet handling push token registration and connection power management
 * </pre>
 */
public class XmppHdlrServiceLet extends SolmeRoServiceLet
{	

    /*** our power management thread ***/
    private PowerMgrThread powerMgrTask;
    private volatile boolean isShutDown;
    Object pushMutex = new Object();

    
	/*-------------------------------------------------
	 * CTOR
	 -------------------------------------------------*/
	/***
	 * Ctor
	 * @param solmeRoService - our parent service
	 */
	public XmppHdlrServiceLet(SolmeRoService solmeRoService)
	{
		super(solmeRoService);
	}
	

    /**
     * The first call starts the power thread. Later calls only interrupt it, which ends its
     * current sleep early so it re-reads the screen, UI, advisory and quit-blocking flags at once.
     * The field keeps the thread after its loop has ended, so this method never starts a second
     * one.
     */
    public void startShutdownCheckerThread()
    {
        if (powerMgrTask == null) {
            powerMgrTask = new PowerMgrThread();
            powerMgrTask.setName("PMGR");
            powerMgrTask.start();
        } else {
            powerMgrTask.interrupt();
        }
    }

    @Override
	public void shutdown()
	{
		isShutDown = true;
		if (powerMgrTask != null) {
			powerMgrTask.interrupt();
		}
	}

    /**
     * thread that keeps the connection up while the UI is in use and
     * disconnects and shuts the service down once it is no longer needed
     */
    public class PowerMgrThread extends Thread {
        PowerMgrThread() {
        }

        /**
         * The loop polls every 5 seconds while quitting is blocked, the client is in its advisory
         * window, or the UI is foregrounded with the screen on. Otherwise it waits 30 seconds and
         * checks again before shutting down. The loop ends at the break after requestShutdown, or
         * once this servicelet has been shut down.
         */
        @Override
        public void run() {
            while (!isShutDown) {
                boolean isForegrounded = tts.isUIForegrounded();
                boolean isScreenOn = tts.isScreenOn();
                boolean isInAdvisoryPeriod = tts.isClientInAdvisoryWindow();
                boolean isServiceBlockingQuit = tts.isServiceStoppedFromQuitting();

                TTLog.v("PWRMAN: Screen on = " + isScreenOn + " - Foregrounded =" + isForegrounded +
                        " - Advisory Window =" + isInAdvisoryPeriod);

                TTLog.v("L1CONN","PWRMGR-1: isFG:isSO:isAv:isSB:dns="+ isForegrounded + "," + isScreenOn + ","+ isInAdvisoryPeriod + "," + isServiceBlockingQuit +","+ tts.xmppSvc.getDesiredNetworkState());

                // if we have advisory period - don't quit
                if (isServiceBlockingQuit || isInAdvisoryPeriod) {

                    // Because this check runs on every 5 second poll, a change in the desired
                    // network state is acted on within about 5 seconds.
                    if (tts.xmppSvc.getDesiredNetworkState() == XmppState.XMPP_STATE_DISCONNECTED)
                        switchToConnectedState();

                    try {
                        // The catch clears the interrupted status, so the next sleep runs in full
                        // unless a new interrupt arrives.
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        TTLog.v("PWRMAN: Power Thread Interupted in isServiceBlockingQuit or isInAdvisoryPeriod wait");
                    }
                } else if (isScreenOn && isForegrounded) {
                    if (tts.xmppSvc.getDesiredNetworkState() == XmppState.XMPP_STATE_DISCONNECTED)
                        switchToConnectedState();

                    try {
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        TTLog.v("PWRMAN: Power Thread Interupted in isScreenOn and isForegrounded wait");
                    }

                } else {
                    try {
                        TTLog.v("PWRMAN: Waiting for interrupt before we disconnect in 30 seconds.");
                        TTLog.v("L1CONN", "L1CONN: Waiting for interrupt before we disconnect in 30 seconds.");

                        // This is the grace period. An interrupt here jumps to the catch below,
                        // which skips the shutdown check and restarts the loop, so returning to
                        // the UI within 30 seconds keeps the service alive.
                        Thread.sleep(30 * 1000);

                        // All four flags are read again because any of them may have changed
                        // during the 30 second wait. The shutdown decision uses only these fresh
                        // values.
                        isForegrounded = tts.isUIForegrounded();
                        isScreenOn = tts.isScreenOn();
                        isInAdvisoryPeriod = tts.isClientInAdvisoryWindow();
                        isServiceBlockingQuit = tts.isServiceStoppedFromQuitting();

                        // request destruction of android service
                        // 1) not operating in screen on state
                        // 2) not foregrounded
                        // 3) not in advisory period
                        // 4) service not blocked from quitting
                        if (!(isScreenOn && isForegrounded) && !isInAdvisoryPeriod && !isServiceBlockingQuit) {
                            TTLog.v("L1CONN", "PWRMGR-2: isFG:isSO:isAv:isSB=" + isForegrounded + "," + isScreenOn + "," + isInAdvisoryPeriod + "," + isServiceBlockingQuit);

                            // delete any decrypted attachment data
                            tts.getOobaManager().removeAllDecryptedAttachmentData();
                            // clear image loader memory and disk cache
                            if (ImageLoader.getInstance().isInited()) {
                                // The caches are cleared only after the loader has been
                                // initialised.
                                ImageLoader.getInstance().clearDiscCache();
                                ImageLoader.getInstance().clearMemoryCache();
                            }

                            TTLog.v("PWRMAN: Disconnecting from network");
                            // The power-save flag is set before the disconnect is requested.
                            // switchToConnectedState clears it again when it actually connects.
                            tts.setWithinPowerSaveState(true);
                            tts.xmppSvc.setDesiredNetworkStateAsDisconnected();

                            TTLog.v("PWRMAN: Terminating Android Service");

                            tts.requestShutdown();
                            break;
                        } else
                            TTLog.v("L1CONN", "PWRMGR-3: isFG:isSO:isAv:isSB=" + isForegrounded + "," + isScreenOn + "," + isInAdvisoryPeriod + "," + isServiceBlockingQuit);

                    } catch (InterruptedException e) {
                        TTLog.v("PWRMAN: Power Thread Interupted from shutting down");
                    }
                }
            }
        }
    }


    /**
     * This connects only when the account token, XMPP password and resource are all stored. If any
     * of them is null, the connect is deferred and the power-save flag stays as it is; the next
     * poll that reaches this method tries again.
     */
    public void switchToConnectedState()
    {
        String token = SharedPrefsManager.i().getMyAccountToken(tts);
        String password = SharedPrefsManager.i().getXmppPassword(tts);
        String resource = SharedPrefsManager.i().getResource(tts);

        if (token != null && password != null && resource != null) {
            TTLog.v("SYS", "PMGR:FG: CONNECT setDesiredNetworkStateAsConnected()");
            TTLog.v("L2FSM", "PMGR:FG: CONNECT setDesiredNetworkStateAsConnected()");
            tts.xmppSvc.setDesiredNetworkStateAsConnected(token, password, resource);
            tts.setWithinPowerSaveState(false);
        } else {
            TTLog.v("L2FSM", "PMGR:FG: DEFER CONNECT - No Login Detected");
        }
    }

    public void switchToActivityForegroundMode()
    {
        switchToConnectedState();
        // The SPDY threads are restarted after the connect request.
        tts.xmppSvc.restartSpdyThreads();
    }

    /*-------------------------------------------------
	 * outgoing xmpp requests
	 -------------------------------------------------*/

    /**
	 * Sends a push token to the server
	 * @param registrationId
	 * @param ctx
	 */
	public void registerPushToken(String registrationId, final Context ctx)
	{
		// An exception while building or sending the request, a failure reply and a timeout all
		// leave the same local state: not registered on the server.
		try {
	    	String deviceid = TTDeviceInfo.i().getDeviceID(ctx);

	    	TTLog.v("GCMDBG","UPDATE SRVER:1:devid="+deviceid+":pushid="+registrationId);

	    	String restkey = SharedPrefsManager.i().getRestKey(ctx);
	    	String restsec = SharedPrefsManager.i().getRestSecret(ctx);
	    	
	    	// register push token on server
			OutgoingRest_PushUpdate ORPtest = new OutgoingRest_PushUpdate(registrationId, restkey, restsec);

 			// The server has 10000 ms (10 seconds) to reply before onTimeout runs.
 			tts.deliverStanza(ORPtest, new ActionResult_StanzaHandler(10000)
            {
                @Override
                public void onSuccess(OutgoingStanza out, IncomingStanza in)
                {
                	// The success reply must be an IncomingRest_PushUpdate, otherwise this cast
                	// throws. If the reply is not data-OK, the local registration state is left
                	// unchanged.
                	IncomingRest_PushUpdate inPush = (IncomingRest_PushUpdate) in;

                    // Push server registration data OK
                    if(inPush.isDataOK()) 
                    {
	            		// write in local state that we are registered with the server
	                	GCMRegistrar.setRegisterOnServerLifespan(ctx, 24 * 3600 * 1000); // 1 day
	                	GCMRegistrar.setRegisteredOnServer(ctx, true);
                    }
                }
                
                @Override
                public void onFaliure(OutgoingStanza out, IncomingStanza in)
                {
	                // mark the local system that we could not register with the server
	                GCMRegistrar.setRegisteredOnServer(ctx, false);
                }
                
                @Override
                public void onTimeout(OutgoingStanza out)
                {
	                // mark the local system that we could not register with the server
	                GCMRegistrar.setRegisteredOnServer(ctx, false);
                }
            });
        } catch (Exception e) {
        	TTLog.v("Exception while setting push token to: " + registrationId + e + "true");
            e.printStackTrace();
            
            // mark the local system that we could not register with the server
            GCMRegistrar.setRegisteredOnServer(ctx, false);
		}
	}
}
