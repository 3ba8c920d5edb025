/*
 * Declares what callers can do with an XMPP connection. They register XmppCallback handlers,
 * request a connected or disconnected state with credentials, log in and send OutgoingStanza
 * objects. They can also read session values such as token, resource and password. Network events
 * reach handlers as XMPP_EVENT values through processEvent, and received data arrives as
 * IncomingStanza objects through processStanza.
 */
package com.sylelio.xmppsystem.interfaceclasses;

import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.SolmeRoServiceUIAPI;

public interface XmppService {
	static public enum XMPP_EVENT {
		NOP,
		LOGIN_SUCCESS,
		DEVAPI_LOGIN_SUCCESS,
		TIMER_EVENT,
		LOGIN_FAILURE,					// Login event failed
		SERVER_DISCONNECT,				// Server cleanly closed the socket
		CLIENT_DISCONNECT,				// We first initiated the disconnect
		CONNECTION_ESTABLISH_IN_PROGRESS,
		CONNECTION_LOST,
		CONNECTION_REESTABLISHED,
		DEVAPISTATUSCODE401,
		PUSH_CREDENTIALS_REQUESTED,
		_START_SESSION,
		_STREAM_STANZA_RCVD_FROM_SERVER,
		_FEATURES_STANZA_RCVD_FROM_SERVER,
		_PROCEED_STANZA_RCVD_FROM_SERVER,
		_SUCCESS_STANZA_RCVD_FROM_SERVER,
		_SERVER_SOCKET_READ_EXCEPTION
	}

	/**
	 * One callback type serves both registerStanzaHandler and registerNetworkStatusHandler, so an
	 * implementation receives both methods whichever way it was registered.
	 */
	public interface XmppCallback {
		public void processEvent( XMPP_EVENT event );
		public void processStanza( IncomingStanza stanza );
	}

	public void registerStanzaHandler(XmppCallback callback);

	public void registerNetworkStatusHandler(XmppCallback callback);

	public void restartSpdyThreads();

	/**
	 * Takes the same username, password and resource triple as login.
	 */
	public void setDesiredNetworkStateAsConnected(String username, String password, String resourceName);
	public void setDesiredNetworkStateAsDisconnected();

	/**
	 * Returns an int, not an XMPP_EVENT or disconnection type.
	 */
	public int getDesiredNetworkState();

	public void setContext(SolmeRoService context);

	void updateDeviceInfo(String deviceId, String deviceModel, String osVersion);

	/**
	 * Accepts any Stanza, while _sendStanza takes only an OutgoingStanza and processStanza
	 * delivers IncomingStanza objects.
	 */
	public void _debug_simulateIncomingStanza(Stanza s);

	public SolmeRoServiceUIAPI.XMPP_DISCONNECTION_TYPE getDisconnectionType();

	public void login(String username, String password, String resourceName);

	public void _sendStanza(OutgoingStanza s);

	public String nextID();

	public String getToken();

	public String getResource();

	public String getPassword();
}
