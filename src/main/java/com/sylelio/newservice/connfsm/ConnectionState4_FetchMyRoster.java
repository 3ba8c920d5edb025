/*
 * Fetches the roster over REST and loads each entry into the roster manager, unless a stored flag
 * says the roster was already received. A TIMER_EVENT calls start() only while call_issued is 0.
 * Each returned entry is handled as an account, group or list, keyed by its organisation key and
 * token. UI notifications are batched by a counter, with a final one for the remainder. After a
 * non-null reply the flag is stored and the next state is chosen from the socket state: the
 * XMPP-disconnected state when disconnected, otherwise misc fetch. Failure and timeout re-enter
 * this state, and a 401 blanks the REST key and secret and moves to recovery.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_GetRoster;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_GetRoster;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

public class ConnectionState4_FetchMyRoster extends ConnectionState {
    public ConnectionState4_FetchMyRoster(ConnectionContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "ConnectionState_FetchRoster";
    }

    @Override
    public int getState() {
        return ConnectionState.CONNECTION_STATE_FETCH_MY_ROSTER;
    }

    @Override
    public int getTimerDelay() {
        // Handed to the caller as this state's timer delay, twice the 250 used by the two
        // preceding fetch states.
        return 500;
    }

    @Override
    public void processEvent(XmppService.XMPP_EVENT evt) {
        switch (evt) {
            case TIMER_EVENT:
                // Set to 1 before start() so later ticks do nothing while the roster request is in
                // flight.
                if (call_issued.get() == 0) {
                    call_issued.set(1);
                    start();

                }
                break;

            case DEVAPISTATUSCODE401:

                TTLog.v("REST401CODE", "ConnectionState4_FetchMyRoster got 401");
                // Blanking key and secret makes later reads return empty strings instead of the
                // pair the server rejected.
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
        // The stanza processes itself against the service and this state.
        istanza.processStanza(connectionContext.getTTS(), this);

    }


    @Override
    public void clearCallInProgressFlag() {
        // Lets outside code re-arm the timer-driven start().
        call_issued.set(0);

    }

    @Override
    public void start() {
        TTLog.v("L2FSM", "Fetch roster....");
        TTLog.v("ZERO2SIXTY", "Fetch roster....");

        // Set to true only by onSuccess below, after a non-null users array has been handled.
        boolean roster_rcvd = SharedPrefsManager.i().getRosterRcvd(connectionContext.getTTS());

        if (roster_rcvd) {
            // A stored roster skips the REST call and hands over to the disconnected state, which
            // logs in if the socket is not connected.
            connectionContext.changeState(connectionContext.getConnectionState_7_XMPP_Disconnected());
        }
        else
        {
            final String restkey = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
            final String restsecret = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());

            // Only key and secret go into this request; no account token is set, unlike the two
            // earlier fetch states.
            OutgoingRest_GetRoster getFriendsStanza = new OutgoingRest_GetRoster(restkey, restsecret);
            getFriendsStanza.setId(connectionContext.getTTS().xmppSvc.nextID());

            connectionContext.getTTS().deliverStanza(getFriendsStanza, new ActionResult_StanzaHandler(60000) {
                @Override
                public void onSuccess(OutgoingStanza ostanza, IncomingStanza istanza) {

                    // The cast expects an IncomingRest_GetRoster; any other response type throws
                    // ClassCastException.
                    IncomingRest_GetRoster sstanza = (IncomingRest_GetRoster)istanza;
                    IncomingRest_GetRoster.User[] users = sstanza.getUsers();

                    // With a null users array the whole block is skipped, so this callback stores
                    // no flag and makes no state change.
                    if(users!=null) {
                        // An empty array skips per-user parsing, but the code after this block
                        // still stores the roster flag and changes state.
                        if(users!=null && users.length>0) {
                            TTLog.v("ZERO2SIXTY", "Fetch roster: onSuccess:users#="+users.length);
                            ConversationSuperKey cskey = null;
                            // count is the number of loaded entries since the last UI
                            // notification; cskey keeps the key of the most recent entry, for the
                            // final notification.
                            int count = 0;
                            for(int ii=0;ii<users.length;ii++) {
                                IncomingRest_GetRoster.User user = users[ii];

                                //try to parse each persons
                                if(user.isAccount()) {
                                    // Checks run in order: account, then group, then list. An
                                    // entry matching none of them is ignored. An entry with a null
                                    // token is only logged, and neither builds a key nor moves
                                    // count.
                                    if(user.getToken()!=null) {
                                        cskey = new ConversationSuperKey(user.getOrganization_key(), user.getToken());
                                        // The summary is created with the display name before the
                                        // entry's fields are parsed in under the same key.
                                        tts.getRosterManager()._createAccountSummary(cskey, user.getDisplay_name());
                                        tts.getRosterManager().parseAccountFromRestCall(cskey, user);
                                        // A notification fires when count is already above the
                                        // factor, so with a factor of 3 one fires on valid entries
                                        // 5, 10, 15 and so on. Only the key of the entry that
                                        // triggered it is passed.
                                        if(count > Constants.TT_ROSTER_FETCH_UI_UPDATE_FACTOR) {
                                            TTLog.v("ZERO2SIXTY", "Fetch roster: update UI");
                                            tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
                                            count = 0;
                                        }
                                        else
                                            count++;
                                    }
                                    else
                                        TTLog.vStackTraceToCrashlyticsAndLogcat("token can't be null");
                                }
                                else if(user.isGroup()) {
                                    if(user.getToken()!=null) {
                                        cskey = new ConversationSuperKey(user.getOrganization_key(), user.getToken());
                                        tts.getRosterManager()._createGroupSummary(cskey, user.getDisplay_name());
                                        tts.getRosterManager().parseGroupFromRestCall(cskey, user);
                                        // Groups alone also trigger a separate fetch of group
                                        // details, one call per group entry.
                                        tts.getRosterManager()._fetchGroupDetails(cskey);
                                        if(count > Constants.TT_ROSTER_FETCH_UI_UPDATE_FACTOR) {
                                            TTLog.v("ZERO2SIXTY", "Fetch roster: update UI");
                                            tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
                                            count = 0;
                                        }
                                        else
                                            count++;
                                    }
                                    else
                                        TTLog.vStackTraceToCrashlyticsAndLogcat("token can't be null");
                                }
                                else if(user.isList()) {
                                    if(user.getToken()!=null) {
                                        cskey = new ConversationSuperKey(user.getOrganization_key(), user.getToken());
                                        tts.getRosterManager()._createListSummary(cskey, user.getDisplay_name());
                                        tts.getRosterManager().parseListFromRestCall(cskey, user);
                                        // Lists use the same batching as accounts and groups,
                                        // sharing one counter.
                                        if(count > Constants.TT_ROSTER_FETCH_UI_UPDATE_FACTOR) {
                                            TTLog.v("ZERO2SIXTY", "Fetch roster: update UI");
                                            tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
                                            count = 0;
                                        }
                                        else
                                            count++;
                                    }
                                    else
                                        TTLog.vStackTraceToCrashlyticsAndLogcat("token can't be null");
                                }
                            }
                            // Covers entries loaded since the last batched notification. If a
                            // batch fired on the last entry, count is 0 and this is skipped; with
                            // no valid entries, cskey is still null.
                            if(count > 0 && cskey!=null) {
                                tts.getRosterManager()._notifyUIAboutConversationUpdate(cskey);
                            }

                            ConversationsSummaryDao csdb =  new ConversationsSummaryDao(tts);
                            csdb.closeDB();
                        }

                        // Stored even for an empty users array, so a later start() skips the
                        // fetch.
                        SharedPrefsManager.i().setRosterRcvd(true, tts);

                        // A DISCONNECTED socket goes to the disconnected state so it can log in;
                        // any other socket state moves straight on to misc fetch.
                        if (connectionContext.getTTS().getSocketState()== SolmeRoServiceUIAPI.XMPP_CONN_STATE.DISCONNECTED)
                            connectionContext.changeState(connectionContext.getConnectionState_7_XMPP_Disconnected());
                        else
                            connectionContext.changeState(connectionContext.getConnectionState_8_XMPP_FetchMisc());

                        // The flag is reset only on this non-null path.
                        call_issued.set(0);
                    }
                }

                @Override
                public void onFaliure(OutgoingStanza ostanza, IncomingStanza istanza) {
                    TTLog.v("L2FSM", "Roster rcv fail:" + ostanza.getShortId());
                    TTLog.v("TTERR", "Roster rcv fail:" + ostanza.getShortId());
                    TTLog.v("ZERO2SIXTY", "Roster rcv fail:" + ostanza.getShortId());
                    try	{
                        // Failure waits 2000 ms on the callback's thread before re-entering this
                        // state.
                        Thread.sleep(2000);
                    }
                    catch(InterruptedException e)	{
                        e.printStackTrace();
                    }
                    //go back into fetch roster mode
                    connectionContext.changeState(connectionContext.getConnectionState_4_FetchMyRoster());
                }

                @Override
                public void onTimeout(OutgoingStanza ostanza) {
                    // A timeout re-enters this state without the pause used on failure.
                    TTLog.v("L2FSM", "Roster rcv timeout:" + ostanza.getShortId());
                    TTLog.v("TTERR", "Roster rcv timeout:" + ostanza.getShortId());
                    TTLog.v("ZERO2SIXTY", "Roster rcv timeout:" + ostanza.getShortId());
                    //go back into fetch roster mode
                    connectionContext.changeState(connectionContext.getConnectionState_4_FetchMyRoster());
                }
            });
        }
    }


}
