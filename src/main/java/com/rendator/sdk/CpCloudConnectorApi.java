/*
 * Wraps the native cloud connector module for one phone. CreateCloudConnector returns the handle
 * that the other commands take. Each command is built as a CloudConnectorApi request with one
 * field set, stamped with the phone's handle in send, and passed to SipSdk.send. Region and
 * service pairs travel as a ServiceDescription, either built from strings or passed in by the
 * caller. Asynchronous outcomes such as add-user responses reach the handlers registered here
 * through CloudConnectorDispatcher.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CloudConnectorHandler;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Cloudconnector;

import java.util.Collection;
import java.util.HashSet;

/**
 * The Cloud Connector gives direct access to cloud services: it lets
 * applications add users, connect to services, request or disconnect a
 * service and get a phone object for a service.
 */
public class CpCloudConnectorApi extends ApiModule
{	

	/**
	 * Hands the phone a builder that probes availability with an empty cloud connector request and
	 * yields null instead of an instance when the module is unavailable.
	 */
	public static CpCloudConnectorApi get(final SipPhone phone)
	{
		return phone.getModule(CpCloudConnectorApi.class, 
				new ModuleBuilder<CpCloudConnectorApi>() 
		{
			public CpCloudConnectorApi build() {
				Message.Api api = new Message.Api();
				api.cloudConnectorApi= new Cloudconnector.CloudConnectorApi();
				api.phoneHandle = phone.handle();
				if (ApiModule.isModuleAvailable(api))
				{
					return new CpCloudConnectorApi(phone);
				}
				return null;
			}
		});
	}	

	/**
	 * Every command goes through here, so each request carries this module's phone handle.
	 */
	private Message.Result send(Cloudconnector.CloudConnectorApi cloudConnectorApi)
	{
		Message.Api api = new Message.Api();
		api.cloudConnectorApi = cloudConnectorApi;		
		api.phoneHandle = phone.handle();
		return SipSdk.send(api);
	}

	/**
	 * A set, so a handler added twice is held once and one removal drops it.
	 */
	private final Collection<CloudConnectorHandler> handlers = new HashSet<CloudConnectorHandler>();	

	/**
	 * The phone whose handle stamps every request and whose getPhoneFromHandle resolves the phones
	 * returned for services.
	 */
	private final SipPhone phone;

	/**
	 * The returned registration removes this exact handler from this module; using it after the
	 * handler is gone changes nothing.
	 */
	public HandlerRegistration addHandler(final CloudConnectorHandler h) {
		handlers.add(h);	        
		return new HandlerRegistration() {
			public void removeHandler() {
				CpCloudConnectorApi.this.removeHandler(h);
			}
		};
	}

	/**
	 * Returns a copy, so handlers may register or unregister during dispatch without disturbing
	 * the loop over the copy.
	 */
	public HashSet<CloudConnectorHandler> getHandlers()
	{
		return new HashSet<CloudConnectorHandler>(handlers);
	}

	protected SipPhone getPhone() {
		return phone;
	}

/**
 * Credentials and auth server details go into an AddUserRequest nested in the AddUser command;
 * nothing is returned, and the outcome arrives as an onAddUserResponse event.
 */
public void AddUser(int cloudConnectorHandle,String username,String password,String authServerUrl,String authServerApiKey) {
	{
		Cloudconnector.AddUserRequest req0 = new Cloudconnector.AddUserRequest();
		req0.username = username;
		req0.password = password;
		req0.authServerUrl = authServerUrl;
		req0.authServerApiKey = authServerApiKey;
		{
			Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
			Cloudconnector.CloudConnectorApi.AddUser cmd =  new Cloudconnector.CloudConnectorApi.AddUser();
			req.addUser = cmd;
			cmd.cloudConnectorHandle = cloudConnectorHandle;
			cmd.req = req0;
			send(req);
		}}}

/**
 * Returns the handle carried in the result.
 */
public int ConnectToServices(int cloudConnectorHandle) {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.ConnectToServices cmd =  new Cloudconnector.CloudConnectorApi.ConnectToServices();
		req.connectToServices = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		Message.Result res =  send(req);
		return  res.handle;
	}}

/**
 * The returned handle is the cloudConnectorHandle that every other command here takes.
 */
public int CreateCloudConnector() {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.CreateCloudConnector cmd =  new Cloudconnector.CloudConnectorApi.CreateCloudConnector();
		req.createCloudConnector = cmd;
		Message.Result res =  send(req);
		return  res.handle;
	}}

public void DestroyCloudConnector(int cloudConnectorHandle) {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.DestroyCloudConnector cmd =  new Cloudconnector.CloudConnectorApi.DestroyCloudConnector();
		req.destroyCloudConnector = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		send(req);
	}}

/**
 * region and service are packed into a fresh ServiceDescription; the overload taking a
 * ServiceDescription sends the same command.
 */
public int DisconnectService(int cloudConnectorHandle,String region,String service) {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.DisconnectService cmd =  new Cloudconnector.CloudConnectorApi.DisconnectService();
		req.disconnectService = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		// A new description is built per call, so each request carries its own region and service.
		cmd.serviceDescription = new Cloudconnector.ServiceDescription();
		cmd.serviceDescription.region = region;
		cmd.serviceDescription.service = service;		
		Message.Result res =  send(req);

		return  res.handle;
	}}

/**
 * Yields null when the result reports failure; otherwise the result's handle is turned into a
 * phone object through the owning phone's getPhoneFromHandle.
 */
public SipPhone GetPhoneForService(int cloudConnectorHandle,String region,String service) {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.GetPhone cmd =  new Cloudconnector.CloudConnectorApi.GetPhone();
		req.getPhone = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		cmd.serviceDescription = new Cloudconnector.ServiceDescription();
		cmd.serviceDescription.region = region;
		cmd.serviceDescription.service = service;		
		Message.Result res =  send(req);
		SipPhone p = null;
		if (res.success)
			p = phone.getPhoneFromHandle(res.handle);
		return  p;
	}}

/**
 * Same packing of region and service as DisconnectService; returns the result's handle.
 */
public int RequestService(int cloudConnectorHandle,String region,String service) {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.RequestService cmd =  new Cloudconnector.CloudConnectorApi.RequestService();
		req.requestService = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		cmd.serviceDescription = new Cloudconnector.ServiceDescription();
		cmd.serviceDescription.region = region;
		cmd.serviceDescription.service = service;		
		Message.Result res =  send(req);
		return  res.handle;
	}}

/**
 * All five settings strings go into one CloudConnectorSettings message; the value returned is the
 * result's handle.
 */
public int SetConnectionSettings(int cloudConnectorHandle,String username,String password,String regionCode,String authServerUrl,String orchestrationServerUrl) {
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.SetConnectionSettings cmd =  new Cloudconnector.CloudConnectorApi.SetConnectionSettings();
		req.setConnectionSettings = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		cmd.cloudConnectorSettings = new Cloudconnector.CloudConnectorSettings();
		cmd.cloudConnectorSettings.username = username;
		cmd.cloudConnectorSettings.password = password;
		cmd.cloudConnectorSettings.regionCode = regionCode;
		cmd.cloudConnectorSettings.authServerUrl = authServerUrl;
		cmd.cloudConnectorSettings.orchestrationServerUrl = orchestrationServerUrl;
		Message.Result res =  send(req);
		return  res.handle;
	}}


	/**
	 * Removing a handler that was never added leaves the set unchanged.
	 */
	public void removeHandler(final CloudConnectorHandler h) {
		handlers.remove(h);
	}
	/**
	 * Private, so instances are created only inside this class, through the builder in get.
	 */
	private CpCloudConnectorApi(SipPhone phone)
	{
		this.phone = phone;
	}
	
	/**
	 * Requests a new service
	 * @param cloudConnectorHandle
	 *				The target Cloud Connector
	 * @param sd
	 *				The description of the service
	 * @return the service handle
	 *
	 */
	public int RequestService(int cloudConnectorHandle, Cloudconnector.ServiceDescription sd)
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.RequestService cmd =  new Cloudconnector.CloudConnectorApi.RequestService();
		req.requestService = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		cmd.serviceDescription = new Cloudconnector.ServiceDescription();
		// The command ends up carrying the caller's sd object itself rather than fields copied
		// from strings as in the other overload.
		cmd.serviceDescription = sd;		
		Message.Result res =  send(req);
		return  res.handle;
		
	}

	/**
	 * Disconnects a service
	 * @param cloudConnectorHandle
	 *				The target Cloud Connector
	 * @param sd
	 *				The description of the service
	 * @return the service handle
	 *
	 */
	public int DisconnectService(int cloudConnectorHandle,Cloudconnector.ServiceDescription sd)
	{
		Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
		Cloudconnector.CloudConnectorApi.DisconnectService cmd =  new Cloudconnector.CloudConnectorApi.DisconnectService();
		req.disconnectService = cmd;
		cmd.cloudConnectorHandle = cloudConnectorHandle;
		// Same command as the string overload, but sd is attached directly.
		cmd.serviceDescription = sd;
		Message.Result res = send(req);
		return res.handle;
	}

	

	/**
	 * Get a SIP phone object for a specific service
	 * @param cloudConnectorHandle
	 *				The target Cloud Connector
	 * @param sd
	 *				The description of the service
	 * @return the phone object, or null if the request failed
	 *
	 */
	public SipPhone GetPhoneForService(int cloudConnectorHandle,Cloudconnector.ServiceDescription sd)
	{
		{
			Cloudconnector.CloudConnectorApi req = new Cloudconnector.CloudConnectorApi();
			Cloudconnector.CloudConnectorApi.GetPhone cmd =  new Cloudconnector.CloudConnectorApi.GetPhone();
			req.getPhone = cmd;
			cmd.cloudConnectorHandle = cloudConnectorHandle;
			cmd.serviceDescription = new Cloudconnector.ServiceDescription();
			cmd.serviceDescription = sd;		
			Message.Result res =  send(req);
			SipPhone p = null;
			// Same null-on-failure rule as the string overload.
			if (res.success)
				p = phone.getPhoneFromHandle(res.handle);
			return  p;
		}
	
	}

}
