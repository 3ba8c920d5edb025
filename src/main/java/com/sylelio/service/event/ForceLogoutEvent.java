/*
 * Calls success when a FORCE_LOGOUT notification arrives. It stays subscribed afterwards until
 * stopListening removes it from EventHandler's logout-success list.
 */
package com.sylelio.service.event;

import com.sylelio.java.util.Observable;
import com.sylelio.java.util.Observer;
import com.sylelio.model.DataChangeNotification;
import com.sylelio.service.EventHandler;

public abstract class ForceLogoutEvent implements Observer {
	
	/**
     * Stop listening for the event associated with this class   
     */	
	public void stopListening() {
		EventHandler.getInstance().unsubscribeLogoutSuccess(this);
	}
	
	public void update(Observable o, Object arg) {
		
		// Any argument that is not a DataChangeNotification throws ClassCastException here.
		DataChangeNotification notification = (DataChangeNotification) arg;
		// 78: forced logout succeeded
		if (notification.getType() == DataChangeNotification.FORCE_LOGOUT) {
			success();
		}
	}
	
	public abstract void success();
}
