/*
 * Turns logout results into success or fail callbacks. Unlike LoginEvent, it stays subscribed
 * after a result until stopListening is called. Failures always report code 0 and an empty reason.
 */
package com.sylelio.service.event;

import com.sylelio.java.util.Observable;
import com.sylelio.java.util.Observer;
import com.sylelio.model.DataChangeNotification;
import com.sylelio.service.EventHandler;

public abstract class LogoutEvent implements Observer {
	
	/**
     * Stop listening for the events associated with this class   
     */
	public void stopListening() {
		EventHandler.getInstance().unsubscribeLogoutSuccess(this);
		EventHandler.getInstance().unsubscribeLogoutFailure(this);
	}
	
	public void update(Observable o, Object arg) {
		
		// The cast fails with ClassCastException for any other argument type.
		DataChangeNotification notification = (DataChangeNotification) arg;
        // 39: failure, 38: success
        if(notification.getType() == DataChangeNotification.LOGOUT_FAILURE_RESULT)
        {
	        fail(0, "");
        }        
        else if (notification.getType() == DataChangeNotification.LOGOUT_SUCCESS_RESULT)
        {
        	success();
        }
	}
	
	public abstract void success();	
	public abstract void fail(int code, String reason);
}
