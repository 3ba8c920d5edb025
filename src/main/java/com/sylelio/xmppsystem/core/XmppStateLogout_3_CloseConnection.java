/*
 * Last step of logout. It stops the reader and writer threads, closes the connection's input
 * stream, output stream and socket through the platform socket connector, and then switches the
 * context to the disconnected state. A connect call made in this state runs the same teardown.
 */
package com.sylelio.xmppsystem.core;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.api.hooks.SocketConnector;
import com.sylelio.xmppsystem.interfaceclasses.Stanza;
import com.sylelio.xmppsystem.interfaceclasses.XmppService;

public class XmppStateLogout_3_CloseConnection extends XmppState{
	
//XmppStateLogout_3_CloseConnection:
//	-Last state of the logout sequence
//		So: 
//			disConnect destroys the threads and closes the socket streams,
//			then returns the machine to the disconnected state.
//
	protected XmppStateLogout_3_CloseConnection(XmppContext context) {
		super(context);
	}

	@Override
	public boolean processEvent(XmppService.XMPP_EVENT event) {
		return false;
	}

	@Override
	public boolean processStanza(Stanza stanza) {
		return false;
	}

	@Override
	public String getName(){
		return ("XmppStateLogout_CloseConnection");
	}

	@Override
	public int connect(String host, int port) {
		// The state is switched before disConnect runs, and disConnect switches it again, so the
		// machine ends disconnected. connect still returns 0, not disConnect's 1.
		this.xmppContext.changeState(xmppContext.getXmppStateDisconnected());
		disConnect();
		return 0;
	}

	@Override
	public int disConnect() {
		try {
			// An interruption is swallowed so the teardown always goes on.
			Thread.sleep(200);//Take .2 seconds before closing the socket
		} catch (Throwable e) {
		}
		// The threads are stopped before their streams are closed underneath them.
		xmppContext.destroyReaderThread();
		xmppContext.destroyWriterThread();
		SocketConnector connector = NetworkFactory.getInstance().getSocketConnector();
		if(connector != null){
			if(xmppContext.connection != null){
				connector.close(xmppContext.connection.getInputStream());
				connector.close(xmppContext.connection.getOutputStream());
				connector.close(xmppContext.connection.getConnection());
				// Clearing the reference makes a second disConnect skip the closes. If there is no
				// connector, the reference stays set.
				xmppContext.connection = null;
			}
		}
		this.xmppContext.changeState(xmppContext.getXmppStateDisconnected());
		return 1;
	}

	@Override
	public int getState() {
		return XmppState.XMPP_STATE_LOGOUT_CLOSE_CONNECTION;		
	}

}
