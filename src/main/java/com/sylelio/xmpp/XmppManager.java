/*
 * Singleton front for two XMPP connections and one SPDY/REST connection. It keeps one XMPP
 * connection active and switches to the other when the server asks for a reconnect. Queries and
 * commands go to the active connection, configuration setters go to both XMPP connections, and
 * _sendStanza picks a connection by transport. Each XMPP connection reports through its own
 * callback, which forwards to the service handlers only while that connection is active. A
 * reconnect IQ on the active connection logs the alternate one in with stored credentials; its
 * first CONNECTION_REESTABLISHED or LOGIN_SUCCESS shuts the old one down, makes the new one active
 * and flushes the stanza cache.
 */
package com.sylelio.xmpp;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.SolmeRoServiceUIAPI;
import com.sylelio.restcallsystem.spdyrest.SpdyRestConnection;
import com.sylelio.xmpp.layer1dot5.XmppCMgrState;
import com.sylelio.xmpp.layer1dot5.XmppCMgrState_NormalMode;
import com.sylelio.xmpp.layer1dot5.XmppCMgrState_TryToSetupSecConn;
import com.sylelio.xmppsystem.core.XmppConnection;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class XmppManager implements XmppService 
{
	public static final String serverName = "xmpp.example";

    public static final int SOURCE_HTTP = 1;
    public static final int SOURCE_XMPP = 2;

    /**
     * activeConn and activeConId must change together; the callbacks use activeConId to decide
     * whose events count.
     */
    private static XmppConnection activeConn = null;
	private static XmppConnection conn1 = null;
	private static XmppConnection conn2 = null;
	/**
	 * 1 matches the initial choice of conn1 as active in getInstance.
	 */
	private static int activeConId = 1;


	private static SpdyRestConnection spdyRestConn = null;
	
	private static XmppManager _instance = null;


    public XmppConnection getActiveCon()
    {
        return activeConn;
    }



    /**
     * Instance field initializers, including connCbk1 and connCbk2, run before this body.
     */
    private XmppManager()
    {
        this.cmgrState = XmppCMgrState_NormalMode.getInstance(this);

        outStanzasCache = new LinkedBlockingQueue<OutgoingStanza>();
    }



    private XmppCMgrState cmgrState;


    /**
     * Replaces the state with no transition checks; only the log records the previous state.
     */
    public void changeState(XmppCMgrState newState)
    {
        // Log it
        TTLog.v("SYS","L1:ConStateChange:"+this.cmgrState.toString()+":===>:"+ newState.toString());
        this.cmgrState = newState;
    }


    /**
     * Holds stanzas while connections are being switched; the callback of the connection that
     * becomes active drains and clears it.
     */
    BlockingQueue<OutgoingStanza> outStanzasCache;
    /**
     * The queue has no capacity bound, so put does not block in practice; if interrupted anyway,
     * the stanza is dropped after printing the trace.
     */
    public void _cacheStanza(OutgoingStanza stanza)
    {
        try {
            outStanzasCache.put(stanza);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public String getPrimaryServer() {
        return activeConn.getPrimaryServer();
    }

    public boolean isReady() {
        return activeConn.isReady();
    }

    /**
     * Shuts down all three connections, whichever one is active.
     */
    public void shutdown() {
        conn1.shutdown();
        conn2.shutdown();
        spdyRestConn.shutdown();
    }

    public String getServerName() {
        return activeConn.getServerName();
    }

    public void submitIncomingStanza(Stanza inStanza) {
        activeConn.submitIncomingStanza(inStanza);
    }

    /**
     * Applied to both XMPP connections so whichever becomes active has the same setting.
     */
    public void setSimulateTimeout(boolean setTo) {
        conn1.setSimulateTimeout(setTo);
        conn2.setSimulateTimeout(setTo);
    }

    public boolean getSimulateTimeout() {
        return activeConn.getSimulateTimeout();
    }

    public void setPrimaryServer(String primaryServer) {
        conn1.setPrimaryServer(primaryServer);
        conn2.setPrimaryServer(primaryServer);
    }

    public void setSecondaryServer(String secondaryServer) {
        conn1.setSecondaryServer(secondaryServer);
        conn2.setSecondaryServer(secondaryServer);
    }

    public String getUsername() {
        return activeConn.getUsername();
    }

    /**
     * The connections are created before the constructor so the callbacks' myConn and altConn
     * initializers capture non-null connections. Every other method relies on this having run
     * first.
     */
    public static XmppManager getInstance() {
		if (_instance == null) {
			conn1 = new XmppConnection(true);
			conn2 = new XmppConnection(false);
			activeConn = conn1;
			spdyRestConn = new SpdyRestConnection();
			_instance = new XmppManager();
		}
		return _instance;
	}


	private String token;
	private String xmppPassword;
	private String resource;
	
	/**
	 * Init the manager with login info, du jour
	 * @param token
	 * @param xmppPassword
	 * @param resource
	 */
	public void login(String token, String xmppPassword, String resource) {
         // Credentials are stored so a later reconnect can log the alternate connection in with
         // them; only the active connection logs in now.
         TTLog.v("L2CORE", "XMPP LOGIN RCVD");
		 this.token = token;
		 this.xmppPassword = xmppPassword;
		 this.resource = resource;
		 activeConn.login(token, xmppPassword, resource);
	}


	/**
	 * Submit a stanza to the right destination
	 * @param outStanza
	 */
	public void _sendStanza(OutgoingStanza outStanza) {
        TTLog.v("L1-L2", "..>L1:DL="+outStanza.getStanzaType()+":id="+outStanza.getId()+":"+outStanza.getLogData());
        // SPDY/REST stanzas bypass both XMPP connections and are unaffected by switching.
        if (outStanza.isSpdyRestTransport())
            spdyRestConn._sendStanza(outStanza);
        else
            activeConn._sendStanza(outStanza);
    }

	
	/**
	 * DEBUG UTILITY: submit an incoming stanza to test the delivery-manager
	 * @param inStanza
	 */
	public void _debug_simulateIncomingStanza(Stanza inStanza) {
        TTLog.v("L1-L2", "..>L1:SIMULATE="+inStanza.getStanzaType()+":id="+inStanza.getId()+":"+inStanza.getLogData());
        activeConn._debug_simulateIncomingStanza(inStanza);
	}
	
	
	/**
	 * Used to inject context to be used by the logic within manager
	 * @param ts
	 */
	public void setContext(SolmeRoService ts) {
		// The context goes to all three connections, whether or not they are active.
		conn1.setContext(ts);
		conn2.setContext(ts);
		spdyRestConn.setContext(ts);
	}


	/**
	 * The stable/permanent identifier of the user
	 */
	public String getToken() {
		return activeConn.getToken();
	}

	
	/**
	 * The password of the active connection
	 */
	public String getPassword() {
		return activeConn.getPassword();
	}

	
	/**
	 * The xmpp resource currently in use.
	 */
	public String getResource() {
		return activeConn.getResource();
	}

	
	/**
	 * Returns a unique id for stanzas
	 */
	public String nextID() {
		return activeConn.nextID();
	}
	

	/**
	 * Stores the login info and asks the active connection to connect
	 */
	public void setDesiredNetworkStateAsConnected(String token1, String xmppPassword, String resource) {
        TTLog.v("L2FSM", "XMPP:setDesiredNetworkStateAsConnected +++++");
        // The call below reads the token field, which now holds token1, so the active connection
        // gets the same value.
        this.token = token1;
        this.xmppPassword = xmppPassword;
        this.resource = resource;
        activeConn.setDesiredNetworkStateAsConnected(token, xmppPassword, resource);
	}
	

	/**
	 * Returns the desired network state of the active connection
	 */
	public int getDesiredNetworkState() {
		return activeConn.getDesiredNetworkState();
	}


	/**
	 * Asks the active connection to disconnect from the network
	 */
	public void setDesiredNetworkStateAsDisconnected() {
        TTLog.v("L2FSM", "XMPP:setDesiredNetworkStateAsDisconnected -----");
        activeConn.setDesiredNetworkStateAsDisconnected();
	}
	

    @Override
    public void restartSpdyThreads() {
        // Only the SPDY/REST connection has threads restarted here.
        spdyRestConn.restartSpdyThreads();
    }

    public void updateDeviceInfo(String buildNumber, String product, String deviceId){
        // Both XMPP connections get the device info so a connection that becomes active later
        // already has it.
        conn1.updateDeviceInfo(buildNumber, product, deviceId);
        conn2.updateDeviceInfo(buildNumber, product, deviceId);
    }

	/**
	 * return the disconnection type of the active connection
	 */
	public SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE getDisconnectionType() {
        return activeConn.getDisconnectionType();
	}
	

	@Override
	public void registerStanzaHandler(XmppCallback cbk) {
		// XMPP connections get the filtering per-connection callbacks, while the SPDY/REST
		// connection gets the service handler directly, so its stanzas are always delivered.
		svcStanzaCbk = cbk;
        conn1.registerStanzaHandler(connCbk1);
        conn2.registerStanzaHandler(connCbk2);
		spdyRestConn.registerStanzaHandler(cbk);
	}


	@Override
	public void registerNetworkStatusHandler(XmppCallback cbk) {
		svcEvtCbk = cbk;
        conn1.registerNetworkStatusHandler(connCbk1);
        conn2.registerNetworkStatusHandler(connCbk2);
		spdyRestConn.registerNetworkStatusHandler(cbk);
	}

	
	/**
	 * Callback for conn1; myConn and altConn are captured when this object is built during the
	 * constructor.
	 */
	class CMgrXmppCallback1 implements XmppCallback
    {
        int myId = 1;
        int altId = 2;
        private XmppConnection myConn = conn1;
        private XmppConnection altConn = conn2;
        @Override
        public void processEvent(XMPP_EVENT event) {
            TTLog.v("L1EVENT", "L1 Event="+event);
            if (svcEvtCbk != null) {
                // An inactive connection's events are dropped, except that its first
                // CONNECTION_REESTABLISHED or LOGIN_SUCCESS makes it active. Example: conn1
                // active, reconnect IQ on conn1, conn2 logs in, and conn2's LOGIN_SUCCESS reaches
                // CMgrXmppCallback2 while activeConId is 1, so conn2 takes over.
                if (activeConId == myId)
                    svcEvtCbk.processEvent(event);
                else if (event == XMPP_EVENT.CONNECTION_REESTABLISHED || event == XMPP_EVENT.LOGIN_SUCCESS ){
                    TTLog.v("SYS", "CMgrXmppCallback1:event="+event);
                    activeConn.setDesiredNetworkStateAsDisconnected();
                    activeConn.shutdown();                    
                    activeConn = myConn;
                    activeConId = myId;
                    changeState(XmppCMgrState_NormalMode.getInstance(XmppManager.this));

                    // Now send any data from our queue

                    for(OutgoingStanza stanza : outStanzasCache){
                        XmppManager.this._sendStanza(stanza);
                    }

                    outStanzasCache.clear();
                }
            }
        }

        @Override
        public void processStanza(IncomingStanza stanza) 
        {

            // Stanzas from an inactive connection, or any stanza before a handler is registered,
            // are dropped.
            if(svcStanzaCbk != null)
            {
                if(activeConId == myId)
                {
                    // The reconnect request is consumed here and never forwarded to the service
                    // handler.
                    if(stanza.getStanzaType() == Stanza.STANZA_TYPE.IN_IQ_SET_RECONNECT)
                    {
                        // Log it
                        TTLog.v("SYS","CMgrXmppCallback1: got IN_IQ_SET_RECONNECT");
                        changeState(XmppCMgrState_TryToSetupSecConn.getInstance(XmppManager.this));
                        // The stored token, password and resource come from login or
                        // setDesiredNetworkStateAsConnected; if neither has run, null values are
                        // passed.
                        altConn.login(XmppManager.this.token, XmppManager.this.xmppPassword, XmppManager.this.resource);
                        altConn.setDesiredNetworkStateAsConnected(XmppManager.this.token, XmppManager.this.xmppPassword, XmppManager.this.resource);
                    }else
                        svcStanzaCbk.processStanza(stanza);
                }
            }
         }
    }


	/**
	 * Mirror of CMgrXmppCallback1 for conn2, with conn1 as the alternate.
	 */
	class CMgrXmppCallback2 implements XmppCallback
    {
    	int myId = 2;
    	int altId = 1;
    	private XmppConnection myConn = conn2;
    	private XmppConnection altConn = conn1;
		@Override
		public void processEvent(XMPP_EVENT event) {
            TTLog.v("L1EVENT", "L1 Event="+event);
            if (svcEvtCbk != null) {
                if (activeConId == myId)
                    svcEvtCbk.processEvent(event);
                else if (event == XMPP_EVENT.CONNECTION_REESTABLISHED || event == XMPP_EVENT.LOGIN_SUCCESS ){
                    TTLog.v("SYS", "CMgrXmppCallback2:event="+event);
                    activeConn.setDesiredNetworkStateAsDisconnected();
                    activeConn.shutdown();                    
                    activeConn = myConn;
                    activeConId = myId;
                    changeState(XmppCMgrState_NormalMode.getInstance(XmppManager.this));

                    // Now send any data from our queue

                    for(OutgoingStanza stanza : outStanzasCache){
                        XmppManager.this._sendStanza(stanza);
                    }

                    outStanzasCache.clear();
                }
            }
		}

		@Override
		public void processStanza(IncomingStanza stanza) 
		{

            if(svcStanzaCbk != null)
            {
                if(activeConId == myId)
                {
                    // The reconnect request starts setting up conn1 and is not passed on.
                    if(stanza.getStanzaType() == Stanza.STANZA_TYPE.IN_IQ_SET_RECONNECT)
                    {
                        // Log it
                        TTLog.v("SYS","CMgrXmppCallback2: got IN_IQ_SET_RECONNECT");
                        changeState(XmppCMgrState_TryToSetupSecConn.getInstance(XmppManager.this));
                        altConn.login(XmppManager.this.token, XmppManager.this.xmppPassword, XmppManager.this.resource);
                        altConn.setDesiredNetworkStateAsConnected(XmppManager.this.token, XmppManager.this.xmppPassword, XmppManager.this.resource);						
                    }
                    else
                        svcStanzaCbk.processStanza(stanza);
                }
            }
         }
    }


    /**
     * These run during construction, after getInstance has created conn1 and conn2.
     */
    XmppCallback connCbk1 = new CMgrXmppCallback1();
    XmppCallback connCbk2 = new CMgrXmppCallback2();
	/**
	 * Both stay null until registered, and while null the per-connection callbacks drop
	 * everything.
	 */
	XmppCallback svcStanzaCbk = null;
	XmppCallback svcEvtCbk = null;


}
