/*
 * Delivers BI events from a native event message to the handlers of the phone it names. The phone
 * is found by handle and its CpBIEventsApi obtained. Each sub-event present is wrapped and passed
 * to every handler, in the order post success, post failure, error, server info.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CpBIEventsHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Bievents;

class CpBIEventsDispatcher implements HandlerDispatcher.ModuleDispatcher
{
	@Override
	public void dispatch(Message.Events e) 
	{
		Bievents.BIEvents evt = e.bievents;
		if (evt!= null)
		{
			SipPhone phone = SipPhone.find(evt.phoneHandle);
			CpBIEventsApi cpBIEventsApi = CpBIEventsApi.get(phone);

			// Names differ across the boundary: onPostSuccess reaches handlers as onEventSuccess,
			// and onPostFailure below as onEventFailure.
			if (evt.onPostSuccess != null)
			{
				for(CpBIEventsHandler h : cpBIEventsApi.getHandlers())
				{
					h.onEventSuccess(
							cpBIEventsApi, 
							new com.rendator.sdk.pb.Bievents.onPostSuccessEvent(evt.onPostSuccess));
				}
			}

			if (evt.onPostFailure != null)
			{
				for(CpBIEventsHandler h : cpBIEventsApi.getHandlers())
				{
					h.onEventFailure(
							cpBIEventsApi, 
							new com.rendator.sdk.pb.Bievents.onPostFailureEvent(evt.onPostFailure));
				}
			}

			if (evt.onError != null)
			{
				for(CpBIEventsHandler h : cpBIEventsApi.getHandlers())
				{
					h.onError(
							cpBIEventsApi, 
							new com.rendator.sdk.pb.Bievents.onErrorEvent(evt.onError));
				}
			}

			if (evt.onServerInfo != null)
			{
				for(CpBIEventsHandler h : cpBIEventsApi.getHandlers())
				{
					h.onServerInfo(
							cpBIEventsApi, 
							new com.rendator.sdk.pb.Bievents.onServerInfoEvent(evt.onServerInfo));
				}
			}

		}		
	}
}
