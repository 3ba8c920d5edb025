/*
 * Runs the org-membership step of the connection state machine, after account information and
 * before the roster. A TIMER_EVENT starts the work only while call_issued is 0. start() first
 * reads a stored flag and moves straight to the roster step if the flag is set. Otherwise it sends
 * one REST request for the account's organisations, built from the stored key, secret and token.
 * Success saves the reply, stores the flag, fires the settings event and advances. Failure and
 * timeout re-enter this same state to try again, and a 401 blanks the key and secret and moves to
 * the recovery state.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GetAccountOrgsList;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_GetAccountOrgsList;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

public class ConnectionState3_FetchMyOrgMembershipInfo extends ConnectionState {
    public ConnectionState3_FetchMyOrgMembershipInfo(ConnectionContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ConnectionState_FetchSettings2";
    }

    @Override
    public int getState() {
        return ConnectionState.CONNECTION_STATE_FETCH_MY_ORG_MEMBERSHIP_INFO;
    }

    @Override
    public int getTimerDelay() {
        // Handed to the caller as this state's timer delay.
        return 250;
    }

    @Override
    public void processEvent(XmppService.XMPP_EVENT evt) {
        switch (evt) {
            case TIMER_EVENT:
                // Set to 1 before start() so further ticks do nothing until a callback, a 401 or
                // clearCallInProgressFlag sets it back to 0.
                if (call_issued.get() == 0) {
                    call_issued.set(1);
                    start();

                }
                break;

            case DEVAPISTATUSCODE401:

                TTLog.v("REST401CODE", "ConnectionState3_FetchMyOrgMembershipInfo got 401");
                // Emptying key and secret means later reads, including the one in start(), return
                // empty strings instead of the rejected pair.
                SharedPrefsManager.i().setRestKey(connectionContext.getTTS(), "");
                SharedPrefsManager.i().setRestSecret(connectionContext.getTTS(), "");

                connectionContext.changeState(connectionContext.getConnectionState_E1_DEVAPI_RECOVER_KEYSEC());
                // Reset so a later TIMER_EVENT handled by this object can call start() again.
                call_issued.set(0);
                break;
        }

    }

    @Override
    public void processStanza(IncomingStanza istanza) {
        // The incoming stanza processes itself against the service and this state.
        istanza.processStanza(connectionContext.getTTS(), this);

    }


    @Override
    public void clearCallInProgressFlag() {
        // Lets outside code re-arm the timer-driven start().
        call_issued.set(0);

    }

    @Override
    public void start() {
        TTLog.v("L2FSM", "Fetch settings....");
        TTLog.v("ZERO2SIXTY", "Fetch settings....");

        // Set to true only by onSuccess below, so once it is stored the request is skipped on
        // every later pass.
        boolean settings_rcvd2 = SharedPrefsManager.i().getSettingsRcvd2(connectionContext.getTTS());

        if (settings_rcvd2) {
            connectionContext.changeState(connectionContext.getConnectionState_4_FetchMyRoster());
            call_issued.set(0);
        } else {
            final String restkey = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
            final String restsecret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
            String token = SharedPrefsManager.i().getMyAccountToken(connectionContext.getTTS());

            // Unlike the account-information state, the token is passed to the constructor instead
            // of through setToken.
            OutgoingRest_GetAccountOrgsList getAccSettingsStanza = new OutgoingRest_GetAccountOrgsList(restkey, restsecret, token);
            getAccSettingsStanza.setId(connectionContext.getTTS().xmppSvc.nextID());
            connectionContext.getTTS().deliverStanza(getAccSettingsStanza, new ActionResult_StanzaHandler(60000) {
                @Override
                public void onSuccess(OutgoingStanza ostanza, IncomingStanza istanza) {

                    // An early return on either null leaves the state unchanged and call_issued at
                    // 1, so ticks stay blocked until something else clears the flag.
                    if (ostanza == null)
                        return;
                    if (istanza == null)
                        return;

                    TTLog.v("L2FSM", "Settings rcvd....");
                    TTLog.v("ZERO2SIXTY", "Settings rcvd....");


                    OutgoingRest_GetAccountOrgsList get_acc_org_list_outgoing = (OutgoingRest_GetAccountOrgsList) ostanza;
                    // The cast expects an IncomingRest_GetAccountOrgsList; any other response type
                    // throws ClassCastException.
                    IncomingRest_GetAccountOrgsList settingsStanza = (IncomingRest_GetAccountOrgsList) istanza;

                    //save settings to manager
                    connectionContext.getTTS().userSettingsManager.saveClientSettings(connectionContext.getTTS(), settingsStanza);

                    if (settingsStanza != null && settingsStanza.getGetOrgsResponse() != null && settingsStanza.getGetOrgsResponse().getReply() != null) {

                        for (IncomingRest_GetAccountOrgsList.Organisation anOrg : settingsStanza.getGetOrgsResponse().getReply()) {
                        }
                    }


                    // Stored after saveClientSettings, so a throw while saving leaves the flag
                    // false and the request is sent again.
                    SharedPrefsManager.i().setSettingsRcvd2(true, tts);


                    TTLog.v("L2FSM", "Fire settings rcvd event....");

                    // Fires the same settings-received event as the account-information state.
                    tts.fireAccountSettingsReceivedSuccess();


                    // The state change comes before the flag reset, the same order used in every
                    // path of this class.
                    connectionContext.changeState(connectionContext.getConnectionState_4_FetchMyRoster());
                    call_issued.set(0);
                }

                @Override
                public void onFaliure(OutgoingStanza ostanza, IncomingStanza istanza) {
                    TTLog.v("L2FSM", "Settings rcv fail:" + ostanza.getShortId());
                    TTLog.v("TTERR", "Settings rcv fail:" + ostanza.getShortId());
                    try {
                        // Failure waits 2000 ms on the callback's thread before retrying.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Re-selecting this state and resetting call_issued lets the next TIMER_EVENT
                    // send the request again.
                    connectionContext.changeState(connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo());
                    call_issued.set(0);
                }

                @Override
                public void onTimeout(OutgoingStanza ostanza) {
                    TTLog.v("L2FSM", "Settings rcv timeout:" + ostanza.getShortId());
                    TTLog.v("TTERR", "Settings rcv timeout:" + ostanza.getShortId());
                    // A timeout retries at once, without the pause used on failure.
                    connectionContext.changeState(connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo());
                    call_issued.set(0);
                }
            });
        }


    }

}
