/*
 * Recovery state of the connection state machine: on timer ticks it reads the stored REST key and
 * secret, the XMPP password and three received-data flags, then hands control to the first state
 * whose data is still missing. The call_issued flag keeps ticks from starting a new pass while one
 * is running. start clears it on both of its return paths, and clearCallInProgressFlag lets
 * callers reset it too.
 */
package com.sylelio.newservice.connfsm;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

import java.util.concurrent.atomic.AtomicInteger;

public class ConnectionState_E1_DEVAPI_RECOVER_KEYSEC extends ConnectionState
{
    /**
     * Zero when idle and one while start is running; it is checked and set on each timer tick so
     * that ticks arriving during a pass are ignored.
     */
    AtomicInteger call_issued = new AtomicInteger(0);

    public ConnectionState_E1_DEVAPI_RECOVER_KEYSEC(ConnectionContext conn_context)
    {
        super(conn_context);
    }

    @Override
    public String getName()
    {
        return "ConnectionState_E1_DEVAPI_RECOVER_KEYSEC";
    }

    @Override
    public int getState()
    {
        return ConnectionState.CONNECTION_STATE_E1_DEVAPI_RECOVER_KEYSEC;
    }

    @Override
    public int getTimerDelay()
    {
        // This is the timer delay reported for this state; recovery only begins from a TIMER_EVENT
        // in processEvent.
        return 500;
    }

    @Override
    public void processStanza(IncomingStanza st)
    {
        // The stanza is handed the service handle and this state, so each stanza type decides how
        // it is handled while recovering.
        st.processStanza(connectionContext.getTTS(), this);
    }

    @Override
    public void processEvent(XmppService.XMPP_EVENT event)
    {
        switch (event)
        {
            case TIMER_EVENT:
                // Only issue new call if the previous call completed
                if (call_issued.get() == 0)
                {
                    call_issued.set(1);
                    // start runs synchronously here and resets the flag before it returns, so the
                    // next tick can retry if no state change happened.
                    start();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void clearCallInProgressFlag()
    {
        // Resets the in-progress flag so the next TIMER_EVENT can call start again.
        call_issued.set(0);
    }

    @Override
    public void start()
    {
        TTLog.v("REST401CODE", "ConnectionState_E1_DEVAPI_RECOVER_KEYSEC start");
        
        //
        // Pick the state to resume from based on the stored key/secret,
        // the XMPP password and what has already been received.
        // Without key/secret and XMPP password, nothing is changed.
        //
        String rest_key = SharedPrefsManager.i().getRestKey(connectionContext.getTTS());
        String rest_sec = SharedPrefsManager.i().getRestSecret(connectionContext.getTTS());
        String xmpp_password = SharedPrefsManager.i().getXmppPassword(connectionContext.getTTS());

        // See if we have our stuff. Populate aggregation variables
        boolean settings1 = SharedPrefsManager.i().getSettingsRcvd1(connectionContext.getTTS());
        boolean settings2 = SharedPrefsManager.i().getSettingsRcvd2(connectionContext.getTTS());
        boolean roster = SharedPrefsManager.i().getRosterRcvd(connectionContext.getTTS());

        ConnectionState new_state;
        // This is checked first: without both REST credentials the received-data flags are not
        // consulted.
        if (TTUtil.isEmpty(rest_key) || TTUtil.isEmpty(rest_sec))
        {
            // no sec/key, verify xmppp password, go to state 1.6.
            if (TTUtil.isEmpty(xmpp_password))
            {
                TTLog.v("REST401CODE", "ConnectionState_E1_DEVAPI_RECOVER_KEYSEC xmpppassword null - skip force logout");
                // Clearing before returning keeps this state active and lets the next timer tick
                // retry, for example once a password has been stored.
                call_issued.set(0);
                return;
            }
            // Example: a stored key, an empty secret and a set password lead to 1.6 whatever the
            // three flags hold.
            new_state = connectionContext.getConnectionState1dot6_WaitForFetchDevApiKey();
        }
        else if (!settings1)
        {
            // my details not received yet
            new_state = connectionContext.getConnectionState_2_FetchMyDetails();
        }
        else if (!settings2)
        {
            // Reached only when settings1 is true, so membership info is fetched after my details.
            new_state = connectionContext.getConnectionState_3_FetchMyOrgMembershipInfo();
        }
        else if (!roster)
        {
            // Example: settings1 and settings2 true with roster false gives state 4.
            new_state = connectionContext.getConnectionState_4_FetchMyRoster();
        }
        else
        {
            // everything received, continue with the XMPP connection
            new_state = connectionContext.getConnectionState_7_XMPP_Disconnected();
        }

        TTLog.v("L2FSM", "E1 State = " + new_state.getName());
        TTLog.v("L2CORE", "E1 Init State = " + new_state.getName());
        TTLog.v("REST401CODE", "ConnectionState_E1_DEVAPI_RECOVER_KEYSEC new state=" + new_state.getName());

        // The flag is reset after the change, so if this instance is entered again it accepts the
        // next tick.
        connectionContext.changeState(new_state);

        // Clear the call issued flag
        call_issued.set(0);
    }
}
