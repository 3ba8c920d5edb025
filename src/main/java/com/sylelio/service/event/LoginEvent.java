/*
 * Turns login result notifications into three callbacks. Each of the three results first
 * unsubscribes from both login lists, so one result ends the listening. Other notification types
 * are ignored and keep the subscription.
 */
package com.sylelio.service.event;

import com.sylelio.java.util.Observable;
import com.sylelio.java.util.Observer;
import com.sylelio.model.DataChangeNotification;
import com.sylelio.service.EventHandler;

public abstract class LoginEvent implements Observer {
	
	/**
     * Stop listening for the events associated with this class   
     */
	public void stopListening() {
		EventHandler.getInstance().unsubscribeLoginSuccess(this);
		EventHandler.getInstance().unsubscribeLoginFailure(this);
	}
	
	public void update(Observable o, Object arg) {
		
		DataChangeNotification notification = (DataChangeNotification) arg;
        // 27: failure, 19: success, 66: success with temporary password
        if(notification.getType() == DataChangeNotification.LOGIN_FAILURE_RESULT)
        {
	        // Unsubscribing before the callback means a callback that subscribes again keeps its
	        // new subscription.
	        stopListening();
	        // No failure detail is passed on: the code is always 0 and the reason is empty.
	        fail(0, "");
        }        
        else if (notification.getType() == DataChangeNotification.LOGIN_SUCCESS_RESULT)
        {
        	stopListening();
        	success();
        }
        else if (notification.getType() == DataChangeNotification.LOGIN_SUCCESS_WITH_TEMPORARY_PASSWORD_RESULT)
        {
        	stopListening();
        	successWithTemporaryPassword();
        }
	}
	
	public abstract void success();
	public abstract void successWithTemporaryPassword();
	public abstract void fail(int code, String reason);
}
