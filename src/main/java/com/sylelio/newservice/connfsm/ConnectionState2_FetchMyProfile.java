/*
 * Runs the account-information step of the connection state machine. Each TIMER_EVENT calls
 * start() only while call_issued is 0, and start() sets nothing itself: every exit path sets the
 * flag back to 0. start() skips the request when a stored flag says this data was already saved.
 * Otherwise it sends a REST request built from the stored key, secret and account token, then an
 * IQ account-settings stanza. The REST result decides the next state: success goes to the
 * org-membership step, failure or timeout to the FetchMyDetails state, and a 401 event to
 * key/secret recovery.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_AccountSettings;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_AccountInformation;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

public class ConnectionState2_FetchMyProfile extends ConnectionState {
    public ConnectionState2_FetchMyProfile(ConnectionContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ConnectionState_FetchSettings1";
    }

    @Override
    public int getState() {
        return ConnectionState.CONNECTION_STATE_FETCH_MY_PROFILE;
    }

    @Override
    public int getTimerDelay() {
        // Handed to the caller as this state's timer delay; the same 250 is used by the
        // org-membership state.
        return 250;
    }

    @Override
    public void processEvent(XmppService.XMPP_EVENT evt) {
        switch (evt) {
            case TIMER_EVENT:
                // Setting the flag before start() means later ticks do nothing while the request
                // is in flight; only a callback, a 401 or clearCallInProgressFlag sets it back to
                // 0.
                if (call_issued.get() == 0) {
                    call_issued.set(1);
                    start();

                }

                break;

            case DEVAPISTATUSCODE401:
                // Blanking the stored pair means any later getRestKey/getRestSecret read returns
                // empty strings instead of the credentials the server rejected.
                SharedPrefsManager.i().setRestKey(connectionContext.getTTS(), "");
                SharedPrefsManager.i().setRestSecret(connectionContext.getTTS(), "");
                TTLog.v("REST401CODE", "ConnectionState2_FetchMyProfile got 401");

                connectionContext.changeState(connectionContext.getConnectionState_E1_DEVAPI_RECOVER_KEYSEC());
                // Without this reset, a later TIMER_EVENT handled by this state object would never
                // call start() again.
                call_issued.set(0);
                break;
        }

    }

    @Override
    public void processStanza(IncomingStanza istanza) {
        // The stanza handles itself, given the service and this state, so the handling depends on
        // the stanza's own type.
        istanza.processStanza(connectionContext.getTTS(), this);

    }


    @Override
    public void clearCallInProgressFlag() {
        // Lets code outside the callbacks re-arm the timer-driven start().
        call_issued.set(0);

    }

    @Override
    public void start() {
        TTLog.v("L2FSM", "Fetch settings1....");
        TTLog.v("ZERO2SIXTY", "Fetch settings1....");

        // True once a previous onSuccess has saved account information, so the request is not
        // repeated.
        boolean settings_rcvd1 = SharedPrefsManager.i().getSettingsRcvd1(connectionContext.getTTS());

        if (settings_rcvd1) {
            connectionContext.changeState(connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo());
            // The flag is reset after the state change, the same order used in every callback.
            call_issued.set(0);
        }
        else
        {
            final String restkey = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
            final String restsecret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());

            // Key and secret can be empty strings here if a 401 blanked them and they have not
            // been stored again.
            OutgoingRest_AccountInformation getAccSettingsStanza = new OutgoingRest_AccountInformation(restkey, restsecret);

            String token = SharedPrefsManager.i().getMyAccountToken(connectionContext.getTTS());
            getAccSettingsStanza.setToken(token);
            getAccSettingsStanza.setId(connectionContext.getTTS().xmppSvc.nextID());
            // Each of the three callbacks ends by changing state and then resetting call_issued to
            // 0.
            connectionContext.getTTS().deliverStanza(getAccSettingsStanza, new ActionResult_StanzaHandler(60000) {
                @Override
                public void onSuccess(OutgoingStanza ostanza, IncomingStanza istanza) {

                    TTLog.v("L2FSM", "Settings rcvd1....");
                    TTLog.v("ZERO2SIXTY", "Settings rcvd1....");


                    // The cast expects the response to this request to be an
                    // IncomingRest_AccountInformation; any other type throws ClassCastException
                    // here.
                    IncomingRest_AccountInformation settingsStanza = (IncomingRest_AccountInformation) istanza;

                    //save settings to manager
                    UserSettingsManager userSettingsManager = connectionContext.getTTS().userSettingsManager;
                    userSettingsManager.saveClientSettings(connectionContext.getTTS(), settingsStanza);

                    // The flag is stored only after saveClientSettings returns, so a throw while
                    // saving leaves it false and start() will send the request again.
                    SharedPrefsManager.i().setSettingsRcvd1(true, tts);

                    TTLog.v("L2FSM", "Fire settings rcvd1 event....");

                    tts.fireAccountSettingsReceivedSuccess();


                    connectionContext.changeState(connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo());
                    call_issued.set(0);
                }

                @Override
                public void onFaliure(OutgoingStanza ostanza, IncomingStanza istanza) {
                    TTLog.v("L2FSM", "Settings rcv1 fail:" + ostanza.getShortId());
                    TTLog.v("TTERR", "Settings rcv1 fail:" + ostanza.getShortId());
                    try {
                        // The 2000 ms pause runs on whatever thread calls onFaliure, before the
                        // state change.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Failure does not re-enter this state directly; it moves to the state
                    // returned by getConnectionState_2_FetchMyDetails.
                    connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
                    call_issued.set(0);
                }

                @Override
                public void onTimeout(OutgoingStanza ostanza) {
                    TTLog.v("L2FSM", "Settings rcv1 timeout:" + ostanza.getShortId());
                    TTLog.v("TTERR", "Settings rcv1 timeout:" + ostanza.getShortId());


                    // Unlike onFaliure, a timeout changes state with no pause.
                    connectionContext.changeState(connectionContext.getConnectionState_2_FetchMyDetails());
                    call_issued.set(0);
                }
            });


            // Sent straight after the REST request, without waiting for its result and with no
            // result handler of its own.
            OutgoingIQGet_AccountSettings accsettingsstanza = new OutgoingIQGet_AccountSettings();
            connectionContext.getTTS().deliverStanza(accsettingsstanza);
        }
    }

}
