/*
 * Represents one licensing client as the pair of its CpLicensingApi and the native client handle.
 * Each command builds a LicensingApi request with one field set, stamps this client's handle into
 * it, and sends it with the phone handle taken from the owning api. Because getLicensing creates a
 * new wrapper per call, equality and hashing rest on api and handle, not identity.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Licensing;

public class CpLicensing 
{	
	private final CpLicensingApi api;
	private final int handle;

	/**
	 * Package-private; callers obtain instances through CpLicensingApi.getLicensing or
	 * CreateLicensing.
	 */
	CpLicensing(CpLicensingApi api, int handle)
	{
		this.api = api;
		this.handle = handle;
	}		

	private Message.Result send(Licensing.LicensingApi licensingApi)
	{
		Message.Api api = new Message.Api();
		api.licensing = licensingApi;		
		// The phone handle comes from the api, so all clients of one api send under the same
		// phone.
		api.phoneHandle = this.api.getPhone().handle();
		return SipSdk.send(api);
	}

public void ApplySettings(com.rendator.sdk.pb.Licensing.LicensingApi.LicensingClientSettings settings) {
	{
		Licensing.LicensingApi req = new Licensing.LicensingApi();
		Licensing.LicensingApi.ApplySettings cmd = new Licensing.LicensingApi.ApplySettings();
		req.applySettings = cmd;
		cmd.licensingClientHandle = handle;
		cmd.licensingClientSettings = settings.getNano();
		send(req);
	}}

public void Destroy() {
	{
		Licensing.LicensingApi req = new Licensing.LicensingApi();
		Licensing.LicensingApi.Destroy cmd = new Licensing.LicensingApi.Destroy();
		req.destroy = cmd;
		cmd.licensingClientHandle = handle;
		send(req);
	}}

public void ValidateLicenses() {
	{
		Licensing.LicensingApi req = new Licensing.LicensingApi();
		Licensing.LicensingApi.ValidateLicenses cmd = new Licensing.LicensingApi.ValidateLicenses();
		req.validateLicenses = cmd;
		cmd.licensingClientHandle = handle;
		send(req);
	}}


	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if(o instanceof CpLicensing) {
			CpLicensing that = (CpLicensing)o;
			result = that.api.equals(this.api) &&
					(that.handle == this.handle);
		}
		return result;
	}

	public CpLicensingApi getApi(){
		return api;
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
		cmd.licensingClientHandle = this.handle;
		Message.Result res = send(req);
		// Reads the id from the licensing part of the result; unlike the api-level call, this
		// request names the client's handle.
		return res.licensing.getHardwareId.hardwareId;
	}

	public int handle(){
		return handle;
	}

	@Override
	public int hashCode() {
		return HashUtil.hash(api, handle);
	}
}
