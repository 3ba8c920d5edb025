/*
 * Routes cloud connector events from a native event message to registered handlers. It finds the
 * phone by the event's phone handle and gets that phone's CpCloudConnectorApi. It then calls every
 * handler for each sub-event present, status changes before add-user responses.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CloudConnectorHandler;
import com.rendator.sdk.pb.CloudConnector;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Cloudconnector;

class CloudConnectorDispatcher implements HandlerDispatcher.ModuleDispatcher
{
	@Override
	public void dispatch(Message.Events e) 
	{
		Cloudconnector.CloudConnectorEvents evt = e.cloudConnectorEvents;
		if (evt!= null)
		{
			SipPhone phone = SipPhone.find(evt.phoneHandle);
			CpCloudConnectorApi cpCloudConnectorAp = CpCloudConnectorApi.get(phone);

			// The two checks are independent, so one message carrying both sub-events notifies
			// each handler twice.
			if (evt.onServiceConnectionStatusChanged != null)
			{
				for(CloudConnectorHandler h : cpCloudConnectorAp.getHandlers())
				{
					h.onServiceConnectionStatusChanged(
							cpCloudConnectorAp, 
							new CloudConnector.OnServiceConnectionStatusChanged(evt.onServiceConnectionStatusChanged));
				}
			}

			if (evt.onAddUserResponse != null)
			{
				for(CloudConnectorHandler h : cpCloudConnectorAp.getHandlers())
				{
					h.onAddUserResponse(
							cpCloudConnectorAp, 
							new CloudConnector.OnAddUserResponse(evt.onAddUserResponse));
				}
			}

		}		
	}
}
