/*
 * Holds one XMPP client connection's data and drives its state machine: credentials, socket,
 * reader and writer, session flags and one object per protocol state. Callers act on the context
 * through connect, disConnect, processStanza and processEvent, and each call is forwarded to the
 * current state. States advance by calling changeState, which timestamps attempts, logs and
 * reports progress events through the attached XmppConnection. init must run before changeState,
 * setJID or any thread, event or device-info call, because those dereference xmppConnection. write
 * and changeState are both synchronized on the context, so a state switch cannot run in the middle
 * of a write.
 */
package com.sylelio.xmppsystem.core;

import com.jcraft.j2me.test.FilterInputStream;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.hooks.SocketConnector;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.LinkedList;
import java.util.UUID;

public class XmppContext
{
	/**
	 * Raw socket input stream kept alongside streamReader; both are taken from connection in
	 * initReaderAndWriter.
	 */
	public InputStream is = null;
	public InputStreamReader streamReader;
	public OutputStreamWriter streamWriter;
	public SocketConnector.Connection connection;
	        
	private String token;
	private String xmppPassword;
	private String resource;
	private String server;
	/**
	 * Default client port, used until setLoginCredentials overrides it.
	 */
	private int port = 5222;
	private String jid = null;
	/**
	 * Set only when a connection attempt leaves the disconnected state; see changeState.
	 */
	private long connectionStartedMillis = 0;
	
	/**
	 * Stamped when changeState reaches connected while a connection is desired; XmppStateConnected
	 * turns it into the uptime it reports on disconnect.
	 */
	private long connectedTime;
	
	private String username;
	
	private boolean sessionEncrypted = false;
	private boolean sessionAuthenticated = false;
	private boolean streamEstablished = false;
	
	/**
	 * Static, so it counts across all contexts; only changeState touches it and nothing in this
	 * class resets it.
	 */
	private static int disconnectcounter = 0;
	protected String disconnectReason;
	
    LinkedList inStanzas;
    LinkedList outStanzas;
    
    /**
     * Connection states:
     */
    XmppStateConnected xmppStateConnected = new XmppStateConnected(this);
    /**
     * Each state object receives this context while the constructor is still running; they are
     * built before the xmppState field below, whose initializer needs xmppStateDisconnected
     * already assigned, so every context starts disconnected.
     */
    XmppStateDisconnected xmppStateDisconnected = new XmppStateDisconnected(this);
    
    /**
     * Login states:
     */
    XmppStateLogin_1_SendStream xmppStateLogin_1_SendStream = new XmppStateLogin_1_SendStream(this);
    XmppStateLogin_2_TLS xmppStateLogin_2_TLS = new XmppStateLogin_2_TLS(this);
    XmppStateLogin_3_SASL1Stream xmppStateLogin_3_SASL1Stream = new XmppStateLogin_3_SASL1Stream(this);
    XmppStateLogin_4_SASL2Auth xmppStateLogin_4_SASL2Auth = new XmppStateLogin_4_SASL2Auth(this);
    XmppStateLogin_5_SASL3Bind xmppStateLogin_5_SASL3Bind = new XmppStateLogin_5_SASL3Bind(this);
    XmppStateLogin_6_SetupSession xmppStateLogin_6_SetupSession = new XmppStateLogin_6_SetupSession(this);
   
    /**
     * TLS Failover states:
     */
    XmppStateLogin_FC1_SendStream xmppStateLogin_FC1_SendStream = new XmppStateLogin_FC1_SendStream(this);
    XmppStateLogin_FC2_TLS xmppStateLogin_FC2_TLS = new XmppStateLogin_FC2_TLS(this);
    XmppStateLogin_FC3_SetupSession xmppStateLogin_FC3_SetupSession = new XmppStateLogin_FC3_SetupSession(this);
    
    /**
     * Logout states:
     */
    XmppStateLogout_1_SendLogout xmppStateLogout_1_SendLogout = new XmppStateLogout_1_SendLogout(this);
    XmppStateLogout_2_CloseStream xmppStateLogout_2_CloseStream = new XmppStateLogout_2_CloseStream(this);
    XmppStateLogout_3_CloseConnection xmppStateLogout_3_CloseConnection = new XmppStateLogout_3_CloseConnection(this);
    
    /**
     * Current state:
     */
    XmppState xmppState = xmppStateDisconnected;
    
    /**
     * Set only by init; the target for thread control, event reporting, device info and the
     * desired-state check in changeState.
     */
    XmppConnection xmppConnection;
    
    public XmppContext()
    {
    	
    }

    public String getJID()
	{
	      return jid;
	}

	/**
	 * The bound JID also becomes the resource and is persisted through SharedPrefsManager, so
	 * getResource returns the JID from then on.
	 */
	public void setJID(String jid)
	{
		this.jid = jid;
		resource = jid;

		TTLog.v("SYS", "L1:updating res with jid=" + jid);
		SharedPrefsManager.i().setResource(xmppConnection.tts, resource);
	}


  public long getConnectedTime()
  {
    return this.connectedTime;
  }
  
  public boolean doingLogin(){
	  return xmppConnection.doingLogin();
  }

  public boolean isStreamEstablished()
  {
    return this.streamEstablished;
  }

  public void setStreamEstablished(boolean streamEstablished)
  {
    this.streamEstablished = streamEstablished;
  }
  
	public void init(XmppConnection xmppConnection){
		this.xmppConnection = xmppConnection;
	}

	void resetParser(){
		xmppConnection.resetParser();
	}
	
	void setFastconnect(boolean fastconnect){
		xmppConnection.setFastconnect(fastconnect);
	}
	
	void restartReaderThread(){
		xmppConnection.restartReaderThread();
	}

	void restartWriterThread(){
		xmppConnection.restartWriterThread();
	}
	
	void destroyReaderThread(){
		xmppConnection.destroyReaderThread();
	}
	
	void destroyWriterThread(){
		xmppConnection.destroyWriterThread();
	}
	
  public boolean isSessionAuthenticated()
  {
    return this.sessionAuthenticated;
  }

  public void setSessionAuthenticated(boolean sessionAuthenticated)
  {
	  this.sessionAuthenticated = sessionAuthenticated;
  }

  public boolean isSessionEncrypted()
  {
    return this.sessionEncrypted;
  }

  public void setSessionEncrypted(boolean sessionEncrypted)
  {
	  this.sessionEncrypted = sessionEncrypted;
  }
  
	//Getters
	public String getToken() {
		return token;
	}
	public String getXmppPassword() {
		return xmppPassword;
	}
	public String getResource() {
		return resource;
	}

	//For SASL authorisation
	public String getPasswordHash(){
		return xmppPassword;
	}
	public String getUsername() {
		// Builds the login name by appending a fixed domain to the token; a null token gives the
		// text null before the domain.
		return token + "@messaging.example";
	}

    /**
     * Getters for states:
     */
	public XmppStateConnected getXmppStateConnected(){
		return xmppStateConnected;
	}
	public XmppStateDisconnected getXmppStateDisconnected(){
		return xmppStateDisconnected;
	}
	public XmppStateLogin_1_SendStream getXmppStateLogin_1_SendStream(){
		return xmppStateLogin_1_SendStream;
	}
	public XmppStateLogin_2_TLS getXmppStateLogin_2_TLS(){
		return xmppStateLogin_2_TLS;
	}
	public XmppStateLogin_3_SASL1Stream getXmppStateLogin_3_SASL1Stream(){
		return xmppStateLogin_3_SASL1Stream;
	}
	public XmppStateLogin_4_SASL2Auth getXmppStateLogin_4_SASL2Auth(){
		return xmppStateLogin_4_SASL2Auth;
	}
	public XmppStateLogin_5_SASL3Bind getXmppStateLogin_5_SASL3Bind(){
		return xmppStateLogin_5_SASL3Bind;
	}
	public XmppStateLogin_6_SetupSession getXmppStateLogin_6_SetupSession(){
		return xmppStateLogin_6_SetupSession;
	}
	public XmppStateLogin_FC1_SendStream getXmppStateLogin_FC1_SendStream(){
		return xmppStateLogin_FC1_SendStream;
	}
	public XmppStateLogin_FC2_TLS getXmppStateLogin_FC2_TLS(){
		return xmppStateLogin_FC2_TLS;
	}
	public XmppStateLogin_FC3_SetupSession getXmppStateLogin_FC3_SetupSession(){
		return xmppStateLogin_FC3_SetupSession;
	}
	public XmppStateLogout_1_SendLogout getXmppStateLogout_1_SendLogout(){
		return xmppStateLogout_1_SendLogout;
	}
	public XmppStateLogout_2_CloseStream getXmppStateLogout_2_CloseStream(){
		return xmppStateLogout_2_CloseStream;
	}
	public XmppStateLogout_3_CloseConnection getXmppStateLogout_3_CloseConnection(){
		return xmppStateLogout_3_CloseConnection;
	}
	
	/**
	 * Overwrites all five connection parameters at once; connect reads server and port at call
	 * time, so a change applies to the next attempt.
	 */
	public void setLoginCredentials(String token, String xmppPassword, String resource, String server, int port){
		this.token = token;
		this.xmppPassword = xmppPassword;
		this.resource = resource;
		this.server = server;
		this.port = port;
	}
	
	public String getDisconnectReason() {
		// Falls back to unavailable when no reason was set, so XmppStateConnected.disConnect
		// always has a non-null reason to send.
		return disconnectReason != null ? disconnectReason : "unavailable";
	}

	public void setDisconnectReason(String reason) {
		disconnectReason = reason;
		
	}
	
    /**
     * Swaps the current state and turns the transition into listener events; the previous state is
     * read only for timing and logging, while the event chosen depends on the new state and on the
     * connection's desired state.
     */
    public synchronized void changeState(XmppState xmppState){
    	
    	//Record when a connection attempt starts:
    	
    	if ( this.xmppState.getState() == XmppState.XMPP_STATE_DISCONNECTED && xmppState.getState() == XmppState.XMPP_STATE_LOGIN_SEND_STREAM){
    		connectionStartedMillis = System.currentTimeMillis();
    	}
    	
    	// Failover attempts started from disconnected count as a new start too; transitions
    	// between login steps leave the start time unchanged.
    	if ( this.xmppState.getState() == XmppState.XMPP_STATE_DISCONNECTED && xmppState.getState() == XmppState.XMPP_STATE_FC_LOGIN_SEND_STREAM){
    		connectionStartedMillis = System.currentTimeMillis();
    	}
    	
    	
	    // Every transition is logged twice, under the xmpp and L1CONN tags.
	    TTLog.v("xmpp", "L1:state change:desired conn state=" + xmppConnection.getDesiredState());  
	    TTLog.v("xmpp", "L1:state change:" + this.xmppState.getState() + "->" + xmppState.getState());
	    TTLog.v("xmpp", "L1:state change:" + this.xmppState.getName() + "->" + xmppState.getName());
	    
	    
	    TTLog.v("L1CONN", "L1:state change:desired conn state=" + xmppConnection.getDesiredState());  
	    TTLog.v("L1CONN", "L1:state change:" + this.xmppState.getState() + "->" + xmppState.getState());
	    TTLog.v("L1CONN", "L1:state change:" + this.xmppState.getName() + "->" + xmppState.getName());
	    
	    //for debugging:
	    if(xmppConnection.getDesiredState()  == XmppState.XMPP_STATE_DISCONNECTED)
	    {
	    	// Counts transitions made while a disconnect is desired; once the count passes 1, each
	    	// such transition adds the extra warning line.
	    	disconnectcounter++;
	    	TTLog.v("L1CONN", "L1:state change:*******>>>>>> desired conn state=" + xmppConnection.getDesiredState());
	    	if(disconnectcounter > 1)
	    	{
	    		TTLog.v("L1CONN", "L1:state change:disconnectcounter=" + disconnectcounter + " *******>>>>>>BUG BUG BUG desired conn state=" + xmppConnection.getDesiredState());
	    	}
	    }
	    
	    // Assigned before any event is reported, so a listener that calls getStateId or
	    // getStateName during the event sees the new state.
	    this.xmppState = xmppState;
	    
	    //If the desired state is "connected", report connection progress events
	    if(xmppConnection.getDesiredState()  == XmppState.XMPP_STATE_CONNECTED)
	    {
	    	//we should not report events lower than connected level
	    	if(xmppState.getState() >= XmppState.XMPP_STATE_CONNECTED)
	    	{
		    	//connection is being established
				if (xmppState.getState() == XmppState.XMPP_STATE_LOGIN_SEND_STREAM) 
				{
					// Only the first login step reports progress; the TLS, SASL, session and
					// failover steps report nothing.
					xmppConnection.reportEvent(XmppService.XMPP_EVENT.CONNECTION_ESTABLISH_IN_PROGRESS);
				}
				
				else if (xmppState.getState() == XmppState.XMPP_STATE_CONNECTED) 
				{
					//Update preferences before we let system know about account token - due to threading.
					SharedPrefsManager.i().setMyAccountToken(xmppConnection.tts, token);
					
					// doingLogin separates a fresh login from a reconnect, e.g. reaching connected
					// after a dropped link with no login running reports CONNECTION_REESTABLISHED.
					if (xmppConnection.doingLogin()) 
					{
						xmppConnection.reportEvent(XmppService.XMPP_EVENT.LOGIN_SUCCESS);
					}
					else 
					{
						xmppConnection.reportEvent(XmppService.XMPP_EVENT.CONNECTION_REESTABLISHED);
					}
					// Stamped after the event has been reported.
					connectedTime = System.currentTimeMillis();
	
				}
				else if (xmppState.getState() == XmppState.XMPP_STATE_DISCONNECTED) 
				{
					if (xmppConnection.doingLogin()) 
					{
						xmppConnection.reportEvent(XmppService.XMPP_EVENT.LOGIN_FAILURE);
					}
					else 
					{
						xmppConnection.reportEvent(XmppService.XMPP_EVENT.CONNECTION_LOST);
					}
					// Both I/O threads are stopped on this path only; under a desired disconnect
					// they are not stopped here.
					destroyReaderThread();
					destroyWriterThread();
				}
	    	}
	    }
	    
	    //Now if the desired state is "disconnected" we can only report the XMPP_STATE_DISCONNECTED events
	    else if(xmppConnection.getDesiredState()  == XmppState.XMPP_STATE_DISCONNECTED)
	    {
	    	// Intermediate logout states report nothing; only arriving at disconnected emits
	    	// CONNECTION_LOST.
	    	if(xmppState.getState() == XmppState.XMPP_STATE_DISCONNECTED)
	    	{
	    		xmppConnection.reportEvent(XmppService.XMPP_EVENT.CONNECTION_LOST);
	    	}	    	
	    }
    }

    public void reportEvent(XmppService.XMPP_EVENT event){
    	xmppConnection.reportEvent(event);
    }
    
    public String getStateName(){
    	return xmppState.getName();
    }
    
    public int getStateId(){
    	return xmppState.getState();
    }
    
    /**
     * Delegates to the current state with the stored server and port, so the effect depends on the
     * state: XmppStateConnected sends a ping instead of connecting.
     */
    public int connect(){
    	return xmppState.connect(server, port);
    }
    
    public int disConnect(){
    	return xmppState.disConnect();
    }
    
    /**
     * Returns 0 when the text was written and flushed, 1 otherwise; failures are logged and
     * swallowed rather than thrown.
     */
    public synchronized int write(String xmlStanza) {
		int ret = 1; //fail
		
		String name = Thread.currentThread().getName();
		long id = Thread.currentThread().getId();
		 
	    try
	    {
	        this.streamWriter.write(xmlStanza);
	        this.streamWriter.flush();
	      
		// Ping traffic is logged under its own tag, everything else under xmpp.
		if (xmlStanza.contains("urn:xmpp:ping")) 
		{
			TTLog.v("ping", name + ":" + id + ">>>" + xmlStanza);
		} 
		else 
		{
			TTLog.v("xmpp", name + ":" + id + ">>>" + xmlStanza);
		}
	        ret = 0;
	      
	    }
	    catch (IOException e)
	    {
	    	// An I/O failure closes the writer, so later writes on it fail as well until
	    	// initReaderAndWriter creates a new one.
	    	try
	        {
		        if (this.streamWriter != null)
		        {
		        	TTLog.v("socket", "W:close:" + this.streamWriter.hashCode());
		        	this.streamWriter.close();
				}
	        }
	        catch (IOException e1)
	        {
	        	e1.printStackTrace();
			}
	        TTLog.v("SYS", "WTHR:EXIT:EXCP=" + e.getClass().getName());
	        e.printStackTrace();
	    }
	    catch(NullPointerException npe)
	    {
	      // A null streamWriter, as before initReaderAndWriter has run, lands here and the method
	      // returns 1.
	      try
	      {
	        if (this.streamWriter != null)
	        {
	        	TTLog.v("socket", "W:close:" + this.streamWriter.hashCode());
	        	this.streamWriter.close();
			}
	      }
		catch (IOException e1) {
	        e1.printStackTrace();
	      }
	      TTLog.v("SYS", "RTHR:EXIT:EXCP=NULLPTREXCP");
	    }
	    
	  return ret;
	}
    
    /**
     * Requires connection to be set; builds a UTF-8 reader and writer over its streams, and any
     * failure, including a null connection, is rethrown as XmppConnectionException.
     */
    public void initReaderAndWriter() throws XmppConnectionException
	{
		try 
		{
			is = connection.getInputStream();
			streamReader = new InputStreamReader(new FilterInputStream(connection.getInputStream()), "UTF-8");
			streamWriter = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
		} 
		catch (Throwable t)
		{
			TTLog.v("Cannot create needed reader and writer: " + t);
			throw new XmppConnectionException(t);
		}
	}
    
    /**
     * Replaces connection with the encrypted one from the socket connector; streamReader and
     * streamWriter are not rebuilt here, initReaderAndWriter does that from the current
     * connection. On IOException the old connection is kept and false is returned.
     */
    public  boolean switchToSecureConnection() {
        try {
	        connection = NetworkFactory.getInstance().getSocketConnector().encrypt(server, port, connection);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
    }
    
    /**
     * Passes the stanza to the current state.
     */
    public boolean processStanza(Stanza stanza){
    	return xmppState.processStanza(stanza);
    }
    
    /**
     * Passes the event to the current state.
     */
    public boolean processEvent(XmppService.XMPP_EVENT event){
    	return xmppState.processEvent(event);
    }
    
	/**
	 * Never returns null: a missing or failing UUID manager, or a null id from it, falls back to a
	 * random UUID.
	 */
	public String nextID(){
		String id = null;
		
		try{
			id = NetworkFactory.getInstance().getUuidManager().next();    
		}catch(Exception e){
			TTLog.v("TTERR", "*** UUID MGR not installed - try alt code ***");
		}
		
		if(id == null){
			id  = UUID.randomUUID().toString();
		}
		return id;
	}

	public String getBuildNumber(){
		return xmppConnection.getBuildNumber();
	}

	public String getProduct(){
		return xmppConnection.getProduct();
	}
	
	public String getDeviceId(){
		return xmppConnection.getDeviceId();
	}
}
