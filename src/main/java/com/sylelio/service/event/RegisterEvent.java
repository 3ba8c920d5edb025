/*
 * Turns registration results into callbacks and stays subscribed after a result until
 * stopListening is called. On failure, a String payload becomes the reason passed to fail.
 */
package com.sylelio.service.event;

import com.sylelio.java.util.Observable;
import com.sylelio.java.util.Observer;
import com.sylelio.model.DataChangeNotification;
import com.sylelio.service.EventHandler;

public abstract class RegisterEvent implements Observer {
	
	/**
     * Stop listening for the events associated with this class   
     */
	public void stopListening() {
		EventHandler.getInstance().unsubscribeRegisterSuccess(this);
		EventHandler.getInstance().unsubscribeRegisterFailure(this);
	}
	
	public void update(Observable o, Object arg) {
		
		DataChangeNotification notification = (DataChangeNotification) arg;
		Object payload = notification.getPayload();
        // 32: failure, 31: success
        if(notification.getType() == DataChangeNotification.REGISTER_FAILURE_RESULT)
        {
            // A missing or non-String payload leaves the reason empty. The code is always 0.
            String alert = "";
            if(payload instanceof String) {
                alert = (String) payload;
            }
            
	        fail(0, alert);
        }        
        else if (notification.getType() == DataChangeNotification.REGISTER_SUCCESS_RESULT)
        {
        	success();
        }
	}
	
	public abstract void success();	
	public abstract void fail(int code, String reason);
}
