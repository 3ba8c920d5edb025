/*
 * Notifies a change in XMPP connection state, passing the new XMPP_CONN_STATE value.
 */
package com.sylelio.newservice.listeners;

import com.sylelio.newservice.SolmeRoServiceUIAPI;

public interface OnSocketStateChangedListener {
	public void socketStateChanged(SolmeRoServiceUIAPI.XMPP_CONN_STATE connState);
}
