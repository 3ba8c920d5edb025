/*
 * Runs the connection state machine. The constructor builds one object per state and picks the
 * starting one from values saved in shared preferences. After that, every event, incoming stanza
 * and timer tick goes to whichever state is current. States move the machine on through
 * changeState, which also interrupts the timer thread so the new state is ticked without waiting
 * out the old delay. The timer thread runs only after restartConnectionFSMTask, and shutdown stops
 * it once its current sleep ends. Incoming set and get IQs are answered with an empty result
 * before the current state sees them.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQResult;

// Holds the connection FSM states and drives the current one with events, stanzas and timer ticks.
public class ConnectionContext implements XmppService.XmppCallback {

    private SolmeRoService tts = null;

    /**
     * Volatile because shutdown() sets it on the caller's thread while the FSM thread reads it in
     * its loop.
     */
    private volatile boolean shutdown_flag = false;
    /**
     * Created at most once by restartConnectionFSMTask; changeState interrupts it when it exists.
     */
    ConnectionFSMThread connectionFSMTask = null;

    /**
     * The state that receives every event, stanza and timer tick; within this class only
     * changeState replaces it after construction.
     */
    ConnectionState connectionState;
    /**
     * One instance per state, all built in the constructor and returned by the getters below, so
     * moving to a state reuses its existing object and any fields it holds.
     */
    ConnectionState0_V4Upgrade connectionState_0_V4Upgrade;
    ConnectionState1_WaitForDevApiLogin connectionState_1_waitForDevApiLogin;
    ConnectionState1dot6_WaitForFetchDevApiKey connectionState1dot6_WaitForFetchDevApiKey;
    ConnectionState1dot7_VerifyDevApiAltLogin connectionState1dot7_VerifyDevApiAltLogin;

    ConnectionState2_FetchMyProfile connectionState_2_FetchMyDetails;
    ConnectionState3_FetchMyOrgMembershipInfo connectionState_3_FetchMyOrgMembershipInfo;
    ConnectionState4_FetchMyRoster connectionState_4_FetchMyRoster;
    ConnectionState7_XMPPDisconnected connectionState_7_XMPP_Disconnected;
    ConnectionState8_XMPPFetchMisc connectionState_8_XMPP_FetchMisc;
    ConnectionState9_XMPPOnline connectionState_9_XMPP_Online;
    ConnectionState_E1_DEVAPI_RECOVER_KEYSEC connectionState_E1_DEVAPI_RECOVER_KEYSEC;

    public ConnectionContext(SolmeRoService solmeRoService) {
        // Assigned first because the preference reads below go through getTTS().
        tts = solmeRoService;
        shutdown_flag = false;

        connectionState_0_V4Upgrade = new ConnectionState0_V4Upgrade(this);
        connectionState_1_waitForDevApiLogin = new ConnectionState1_WaitForDevApiLogin(this);
        connectionState1dot6_WaitForFetchDevApiKey = new ConnectionState1dot6_WaitForFetchDevApiKey(this);
        connectionState1dot7_VerifyDevApiAltLogin = new ConnectionState1dot7_VerifyDevApiAltLogin(this);
        connectionState_2_FetchMyDetails = new ConnectionState2_FetchMyProfile(this);
        connectionState_3_FetchMyOrgMembershipInfo = new ConnectionState3_FetchMyOrgMembershipInfo(this);
        connectionState_4_FetchMyRoster = new ConnectionState4_FetchMyRoster(this);
        connectionState_7_XMPP_Disconnected = new ConnectionState7_XMPPDisconnected(this);
        connectionState_8_XMPP_FetchMisc = new ConnectionState8_XMPPFetchMisc(this);
        connectionState_9_XMPP_Online = new ConnectionState9_XMPPOnline(this);
        connectionState_E1_DEVAPI_RECOVER_KEYSEC = new ConnectionState_E1_DEVAPI_RECOVER_KEYSEC(this);

        // With a stored REST key and secret, the three progress flags select the first step not
        // yet completed. For example, with key and secret present, settings_rcvd1 true and
        // settings_rcvd2 false, the machine starts at the org membership fetch; with all three
        // flags true it starts in the disconnected state.
        String gaeToken = SharedPrefsManager.i().getRestKey(getTTS());
        String gaeSecret = SharedPrefsManager.i().getRestSecret(getTTS());
        String xmppPwd = SharedPrefsManager.i().getXmppPassword(getTTS());

        boolean settings_rcvd1 = SharedPrefsManager.i().getSettingsRcvd1(getTTS());
        boolean settings_rcvd2 = SharedPrefsManager.i().getSettingsRcvd2(getTTS());
        boolean roster_rcvd = SharedPrefsManager.i().getRosterRcvd(getTTS());

        // ONLY IF WE HAVE PIN DO WE NEED TO CONCERN SELF WITH SEEING WHERE WE ARE AND PROGRESSING ON
        if (!TTUtil.isEmpty(gaeToken) && !TTUtil.isEmpty(gaeSecret)) {
            if (!settings_rcvd1) {
                connectionState = connectionState_2_FetchMyDetails;
            } else {
                if (!settings_rcvd2) {
                    connectionState = connectionState_3_FetchMyOrgMembershipInfo;
                } else {
                    if (!roster_rcvd) {
                        connectionState = connectionState_4_FetchMyRoster;
                    } else {
                        connectionState = connectionState_7_XMPP_Disconnected;
                    }
                }
            }
        } else {
            // Without the key pair, an empty saved XMPP password starts at waiting for login, and
            // a saved one starts at fetching the key.
            if (TTUtil.isEmpty(xmppPwd)) {
                connectionState = connectionState_1_waitForDevApiLogin;
            } else {
                connectionState = connectionState1dot6_WaitForFetchDevApiKey;
            }
        }

        TTLog.v("L2FSM", "Set Init State = " + connectionState.getName());
        TTLog.v("L2CORE", "Set Init State = " + connectionState.getName());
        // When both the service and the static XMPP handler servicelet exist, the handler is put
        // into foreground mode.
        if (tts != null & (SolmeRoService.xmppHdlrServiceLet != null)) {
            SolmeRoService.xmppHdlrServiceLet.switchToActivityForegroundMode();
        }
    }

    public ConnectionState0_V4Upgrade getConnectionState_0_V4Upgrade() {
        return connectionState_0_V4Upgrade;
    }

    public ConnectionState1_WaitForDevApiLogin getConnectionState_1_WaitForDevApiLogin() { return connectionState_1_waitForDevApiLogin; }

    public ConnectionState1dot6_WaitForFetchDevApiKey getConnectionState1dot6_WaitForFetchDevApiKey() { return connectionState1dot6_WaitForFetchDevApiKey; }

    public ConnectionState1dot7_VerifyDevApiAltLogin getConnectionState1dot7_VerifyDevApiAltLogin() { return connectionState1dot7_VerifyDevApiAltLogin; }

    public ConnectionState2_FetchMyProfile getConnectionState_2_FetchMyDetails() {
        return connectionState_2_FetchMyDetails;
    }
    public ConnectionState3_FetchMyOrgMembershipInfo getConnectionState_3_FetchMyOrgMembershipInfo() {
        return connectionState_3_FetchMyOrgMembershipInfo;
    }
    public ConnectionState4_FetchMyRoster getConnectionState_4_FetchMyRoster() {
        return connectionState_4_FetchMyRoster;
    }
    public ConnectionState7_XMPPDisconnected getConnectionState_7_XMPP_Disconnected() {
        return connectionState_7_XMPP_Disconnected;
    }
    public ConnectionState8_XMPPFetchMisc getConnectionState_8_XMPP_FetchMisc() {
        return connectionState_8_XMPP_FetchMisc;
    }
    public ConnectionState9_XMPPOnline getConnectionState_9_XMPP_Online() {
        return connectionState_9_XMPP_Online;
    }

    public ConnectionState_E1_DEVAPI_RECOVER_KEYSEC getConnectionState_E1_DEVAPI_RECOVER_KEYSEC() { return connectionState_E1_DEVAPI_RECOVER_KEYSEC; }

    @Override
    public void processEvent(XmppService.XMPP_EVENT event) {

        TTLog.v("L2FSM", "GOT Event=" + event + " : S=" + connectionState.getState() +
                ":nws=" + getTTS().getSocketState());
        TTLog.v("L2CORE", "GOT Event=" + event + " : S=" + connectionState.getState());
        // Passed on unchanged; the logging above already reads connectionState, which every
        // constructor branch assigns.
        connectionState.processEvent (event);
    }

    @Override
    public void processStanza(IncomingStanza stanza) {

        // set and get IQs are acknowledged with an empty result before the state handles them
        if ("set".equalsIgnoreCase(stanza.getType())) {
            OutgoingIQResult outStanza = new OutgoingIQResult();
            outStanza.setId(stanza.getId());
            // The reply reuses the request's id so the sender can match it. The id is escaped
            // because it sits inside a single-quoted attribute.
            String result = "<iq type='result' id='" + escapeXmlAttribute(stanza.getId()) + "'></iq>";
            outStanza.setResultXml(result);
            // A null handler selects the default handling described on deliverStanza.
            tts.deliverStanza(outStanza, null);
        } else if ("get".equalsIgnoreCase(stanza.getType())) {
            OutgoingIQResult outStanza = new OutgoingIQResult();
            outStanza.setId(stanza.getId());
            String result = "<iq type='result' id='" + escapeXmlAttribute(stanza.getId()) + "'></iq>";
            outStanza.setResultXml(result);
            tts.deliverStanza(outStanza, null);
        }
        // Every stanza, acknowledged or not, still reaches the current state afterwards.
        connectionState.processStanza(stanza);
    }

    /**
     * String.valueOf turns a null id into "null" instead of throwing. The ampersand is replaced
     * first so the entities added afterwards are not escaped twice; for example, a'b becomes
     * a&apos;b.
     */
    private static String escapeXmlAttribute(String value) {
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * Switches the current state without calling any entry method such as start(); the new state
     * first acts on the TIMER_EVENT that the interrupt below produces.
     */
    public void changeState(ConnectionState newState) {
        // call-in-progress flag CLEARED BY traversing over to next state
        connectionState.clearCallIssuedFlag();

        TTLog.v("L2FSM", "*** [[[ " + connectionState.getState() + " >>> " + newState.getState() + " ]]] ***");
        TTLog.v("L2FSM", "*** [[[ " + connectionState.getName() + ":" + connectionState.getState() +
                " >>> " + newState.getName() + ":" + newState.getState() + " ]]] ***");
        TTLog.v("L2CORE", "*** [[[ " + connectionState.getName() + ":" + connectionState.getState() +
                " >>> " + newState.getName() + ":" + newState.getState() + " ]]] ***");
        connectionState = newState;

        // Interrupting ends the thread's sleep early, so the new state gets a TIMER_EVENT at once.
        // If the thread is not sleeping, for example when the change happens inside its own
        // processEvent call, the interrupt flag makes its next sleep throw immediately, with the
        // same effect.
        if (connectionFSMTask != null) {
            connectionFSMTask.interrupt();
        }
    }

    public SolmeRoService getTTS() {
        return tts;
    }

    /**
     * Starts the timer thread only if none has been created; later calls do nothing, even after
     * shutdown, because this class never clears the field.
     */
    public void restartConnectionFSMTask() {
        if (connectionFSMTask == null) {
            connectionFSMTask = new ConnectionFSMThread(tts);
            connectionFSMTask.setName("L2FSM");
            connectionFSMTask.start();
        }
    }

    /**
     * Each pass sleeps for the current state's delay, then sends that state a TIMER_EVENT.
     */
    public class ConnectionFSMThread extends Thread
    {
        SolmeRoService tts;

        public ConnectionFSMThread(SolmeRoService solmeRoService) {
            tts = solmeRoService;
        }

        @Override
        public void run() {
            // sends a timer event to the current state after its delay, until shutdown
            while (shutdown_flag!=true) {
                // The delay is read again on every pass, so after a state change the new state's
                // delay applies.
                int state_timer_delay = connectionState.getTimerDelay();
                long delay = state_timer_delay;
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    // we get this when interrupted. in this case, we want the event
                }

                // Sent after a normal wake and after an interrupt alike, and before the shutdown
                // check, so one more tick can follow shutdown().
                processEvent(XmppService.XMPP_EVENT.TIMER_EVENT);
            }
        }
    }

    /**
     * Only sets the flag and does not interrupt the thread. The thread exits after finishing its
     * current sleep and one last TIMER_EVENT.
     */
    public void shutdown() {
        shutdown_flag = true;
    }
}
