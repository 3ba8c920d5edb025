/*
 * Wraps the native licensing module for one phone. CreateLicensing sends a create request and
 * wraps the returned handle as a CpLicensing, while getLicensing wraps any handle without
 * contacting the native side. Hardware hash and id queries go out without a client handle.
 * Licensing handlers registered here are notified by CpLicensingDispatcher.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.CpLicensingHandler;
import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Licensing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * 
 * The LicensingApi creates licensing clients and reports the hardware
 * identifiers of the machine.
 *
 */
public class CpLicensingApi extends ApiModule
{	

	/**
	 * The builder probes availability with an empty licensing request and yields null when the
	 * module is unavailable.
	 */
	public static CpLicensingApi get(final SipPhone phone)
	{
		return (CpLicensingApi) phone.getModule(CpLicensingApi.class, 
				new ModuleBuilder<CpLicensingApi>() 
		{
			public CpLicensingApi build() {
				Message.Api api = new Message.Api();
				api.licensing = new Licensing.LicensingApi();
				api.phoneHandle = phone.handle();
				if (ApiModule.isModuleAvailable(api))
				{
					return new CpLicensingApi(phone);
				}
				return null;
			}
		});
	}	

	private Message.Result send(Licensing.LicensingApi licensingApi)
	{
		Message.Api api = new Message.Api();
		api.licensing = licensingApi;		
		api.phoneHandle = phone.handle();
		return SipSdk.send(api);
	}

	/**
	 * A set, so a handler added twice is held once.
	 */
	private final Collection<CpLicensingHandler> handlers = new HashSet<CpLicensingHandler>();	

	private final SipPhone phone;

	public HandlerRegistration addHandler(final CpLicensingHandler h) {
		handlers.add(h);	        
		return new HandlerRegistration() {
			public void removeHandler() {
				CpLicensingApi.this.removeHandler(h);
			}
		};
	}

	/**
	 * Returns a fresh list copied from the set, so handlers can change registrations during
	 * dispatch; the order follows the set's iteration.
	 */
	public Collection<CpLicensingHandler> getHandlers()
	{
		return new ArrayList<CpLicensingHandler>(handlers);
	}

/**
 * Creates a new licensing client.
 * 
 * @return {CpLicensing}
 */
 
	public CpLicensing CreateLicensing() {
		Licensing.LicensingApi req = new Licensing.LicensingApi();
		Licensing.LicensingApi.Create cmd = new Licensing.LicensingApi.Create();
		req.create = cmd;
		Message.Result res = send(req);
		return getLicensing(res.handle);	
	}

/**
 * Returns the hash of the hardware ID
 * 
 * @return {string} the hash of the hardwareId of the machine
 */
	public String getHardwareHash() {
		Licensing.LicensingApi req = new Licensing.LicensingApi();
		Licensing.LicensingApi.GetHardwareHash cmd =  new Licensing.LicensingApi.GetHardwareHash();
		req.getHardwareHash = cmd;
		Message.Result res = send(req);
		return res.licensing.getHardwareHash.hardwareHash;
	}

/**
 * Returns the unique, client-side identifier for this device.
 * 
 * @return {string} the hardwareId of the machine
 * 
 */
 
	public String getHardwareId() {
		Licensing.LicensingApi req = new Licensing.LicensingApi();
		Licensing.LicensingApi.GetHardwareId cmd =  new Licensing.LicensingApi.GetHardwareId();
		req.getHardwareId = cmd;
		Message.Result res = send(req);
		return res.licensing.getHardwareId.hardwareId;
	}

	
	/**
	 * No request is sent, so the handle is not checked; the dispatcher uses this to wrap event
	 * handles, and equals makes the result match earlier wrappers for the same handle.
	 */
	public CpLicensing getLicensing(int handle) {
		return new CpLicensing(this, handle);
	}

	public SipPhone getPhone(){
		return phone;
	}

	public void removeHandler(final CpLicensingHandler h) {
		handlers.remove(h);
	}
	
	/**
	 * Package-private, so code in this package may construct it directly as well as through get.
	 */
	CpLicensingApi(SipPhone phone)
	{
		this.phone = phone;
	}

}
