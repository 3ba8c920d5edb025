/*
 * Wraps the native BI events module for one phone. Each public command builds a BIEventsApi
 * request with one command field set, stamps it with the phone's handle in send, and passes it to
 * SipSdk.send. Create yields the handle that ConfigureSettings, Enable, Disable, PostEvent,
 * PurgeCache and Destroy take. Outcomes of posts arrive later as events, which
 * CpBIEventsDispatcher delivers to the handlers registered here.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CpBIEventsHandler;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Bievents;

import java.util.Collection;
import java.util.HashSet;

public class CpBIEventsApi extends ApiModule
{	

	/**
	 * Hands the phone a builder for this module; the builder probes availability with an empty BI
	 * events request and yields null, not an instance, when the module is unavailable.
	 */
	public static CpBIEventsApi get(final SipPhone phone)
	{
		return phone.getModule(CpBIEventsApi.class, 
				new ModuleBuilder<CpBIEventsApi>() 
		{
			public CpBIEventsApi build() {
				Log.w("BIEvents", "BIEventsApi build ");
				Message.Api api = new Message.Api();
				api.bievents = new Bievents.BIEventsApi();
				api.phoneHandle = phone.handle();
				if (ApiModule.isModuleAvailable(api))
				{
					Log.w("BIEvents", "BIEventsApi module available ");
					return new CpBIEventsApi(phone);
				}
				return null;
			}
		});
	}	

	private Message.Result send(Bievents.BIEventsApi bieventsApi)
	{
		Message.Api api = new Message.Api();
		api.bievents = bieventsApi;		
		api.phoneHandle = phone.handle();
		return SipSdk.send(api);
	}

	/**
	 * A set, so registering the same handler twice keeps one entry and a single removeHandler
	 * drops it.
	 */
	private final Collection<CpBIEventsHandler> handlers = new HashSet<CpBIEventsHandler>();	

	private final SipPhone phone;

	public HandlerRegistration addHandler(final CpBIEventsHandler h) {
		handlers.add(h);	        
		return new HandlerRegistration() {
			public void removeHandler() {
				CpBIEventsApi.this.removeHandler(h);
			}
		};
	}

	/**
	 * Returns a copy, so a handler that adds or removes handlers while being notified does not
	 * disturb the dispatcher's loop over the copy.
	 */
	public HashSet<CpBIEventsHandler> getHandlers()
	{
		return new HashSet<CpBIEventsHandler>(handlers);
	}

	protected SipPhone getPhone() {
		return phone;
	}

public void ConfigureSettings(int biEventsHandle,com.rendator.sdk.pb.Bievents.BIEventsSettings settings) {
	Log.w("BIEvents", "CpBIEventsApi ConfigureSettings ");
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.ConfigureSettings cmd =  new Bievents.BIEventsApi.ConfigureSettings();
		req.configureSettings = cmd;
		cmd.biEventsHandle = biEventsHandle;
		// getNano converts the settings wrapper into the nano message that the request carries.
		cmd.settings = settings.getNano();
		send(req);
	}}

/**
 * The returned handle is taken straight from the result and identifies the client in every other
 * command here.
 */
public int Create() {
	Log.w("BIEvents", "CpBIEventsApi CreateClient ");
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.Create cmd =  new Bievents.BIEventsApi.Create();
		req.create = cmd;
		Message.Result res =  send(req);
		return  res.handle;
	}}

public void Destroy(int biEventsHandle) {
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.Destroy cmd =  new Bievents.BIEventsApi.Destroy();
		req.destroy = cmd;
		cmd.biEventsHandle = biEventsHandle;
		send(req);
	}}

public void Disable(int biEventsHandle) {
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.Disable cmd =  new Bievents.BIEventsApi.Disable();
		req.disable = cmd;
		cmd.biEventsHandle = biEventsHandle;
		send(req);
	}}

public void Enable(int biEventsHandle) {
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.Enable cmd =  new Bievents.BIEventsApi.Enable();
		req.enable = cmd;
		cmd.biEventsHandle = biEventsHandle;
		send(req);
	}}

public void PostEvent(int biEventsHandle,com.rendator.sdk.pb.Bievents.BIEventHeader eventHeader,com.rendator.sdk.pb.Bievents.BIEventBody biEventBody) {
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.PostEvent cmd =  new Bievents.BIEventsApi.PostEvent();
		req.postEvent = cmd;
		cmd.biEventsHandle = biEventsHandle;
		// Header and body are both converted with getNano; the outcome is reported later through
		// onPostSuccess or onPostFailure events.
		cmd.eventHeader = eventHeader.getNano();
		cmd.biEventBody = biEventBody.getNano();
		send(req);
	}}

public void PurgeCache(int biEventsHandle) {
	{
		Bievents.BIEventsApi req = new Bievents.BIEventsApi();
		Bievents.BIEventsApi.PurgeCache cmd =  new Bievents.BIEventsApi.PurgeCache();
		req.purgeCache = cmd;
		cmd.biEventsHandle = biEventsHandle;
		send(req);
	}}


	public void removeHandler(final CpBIEventsHandler h) {
		handlers.remove(h);
	}
	private CpBIEventsApi(SipPhone phone)
	{
		this.phone = phone;
	}
}
