/*
 * Wraps one XMPP account on a SipPhone: each operation builds an XmppAccountApi request naming
 * that operation, and send wraps it in a Message.Api with the phone's handle and the jsonApiProxy
 * flag before passing it to SipSdk.send. Constructors send the create request. The static create
 * methods then add the new account to a per-phone list guarded by lock, and getAccount searches
 * that list so XmppAccountDispatcher can route events back to each account's handlers.
 * removeAccount sends destroy and then drops the account from the list. A second per-phone list
 * holds JSON API handlers, which XmppAccountJsonApiDispatcher reads.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppAccountHandler;
import com.rendator.sdk.handler.XmppAccountJsonApiHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Xmpp.XmppAccountSettings;
import com.rendator.sdk.pb.Xmpp.XmppDataForm;
import com.rendator.sdk.pb.Xmpp.XmppStorageData;
import com.rendator.sdk.pb.nano.Xmpp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

/**
 * This class is a wrapper for Xmpp Account Api Controller
 **/
@SuppressWarnings("unused")
public class XmppAccount extends ApiCompositeModule<Xmpp.XmppAccountApi>
{
	/**
	 * Subtype of Handle used to pass and compare this account's int handle; handle() fills a new
	 * one from the handle field.
	 */
	public static class XmppAccountHandle extends Handle{}
	
	/* member variables */
	private final int handle;
	protected final SipPhone phone;
	/**
	 * Settings given at construction; getSettings returns this same object, and
	 * configureDefaultAccountSettings does not replace it.
	 */
	private final XmppAccountSettings settings;
	/**
	 * A set, so adding the same handler twice keeps one entry and that handler is notified once
	 * per event.
	 */
	private final Collection<XmppAccountHandler> handlers = new HashSet<XmppAccountHandler>();
	
	/**
	 * Builds a new XmppAccountHandle on each call, so lookups such as getAccount compare handles
	 * with equals, not by identity.
	 */
	public XmppAccountHandle handle()
	{
		XmppAccountHandle handle = new XmppAccountHandle();
		handle.set(this.handle);
		return handle;
	}
	
	public Collection<XmppAccountHandler> getHandlers()
	{
		// Returns a copy, so a handler that removes itself during a dispatch loop does not change
		// the collection being iterated.
		return new ArrayList<XmppAccountHandler>(handlers);
	}
	
	public void removeHandler(XmppAccountHandler handler)
	{
		handlers.remove(handler);
	}
	
	/**
	 * Shared by all accounts and subclasses; taken whenever phoneAccounts is read or changed.
	 */
	protected static final Object lock = new Object();
	/**
	 * WeakHashMap keyed by phone: a phone's account list can be discarded once nothing else holds
	 * the phone strongly.
	 */
	protected static WeakHashMap<SipPhone, List<XmppAccount>> phoneAccounts = new WeakHashMap<SipPhone, List<XmppAccount>>();
	protected static WeakHashMap<SipPhone, List<XmppAccountJsonApiHandler>> jsonApiHandlers = new WeakHashMap<SipPhone, List<XmppAccountJsonApiHandler>>();
	
	public static List<XmppAccount> getAccounts(SipPhone phone)
	{
		synchronized(lock){
			// Returns the stored list itself, so later create calls show up in it; null when no
			// account was ever created for the phone.
			return phoneAccounts.get(phone);
		}
	}
	
	public static XmppAccount getAccount(SipPhone phone, XmppAccountHandle handle)
	{
		XmppAccount account = null;
		
		synchronized(lock){
		// Java monitors are reentrant, so getAccounts can take lock again while this method
		// already holds it.
		List<XmppAccount> accounts = getAccounts(phone);
		
		if(null != accounts)
		{
			// Linear search that stops at the first account whose handle equals the given one;
			// with no list or no match the result stays null.
			for(XmppAccount _a : accounts) if(handle.equals(_a.handle())) { account = _a; break; }
		}
		}
		return account;
	}
	
	public static XmppAccount create(SipPhone phone, XmppAccountSettings settings)
	{
		// The constructor sends the create request before lock is taken, and the account can be
		// found by getAccount only after it is appended below.
		XmppAccount account = new XmppAccount(phone, settings);
		
		synchronized(lock){
			List<XmppAccount> accounts = phoneAccounts.get(phone);
			if(accounts == null)
			{
				accounts = new ArrayList<XmppAccount>();
				phoneAccounts.put(phone, accounts);
			}
			accounts.add(account);
		}
		return account;
	}

	/**
	 * Same registration as the other create, but the caller fixes the handle instead of taking it
	 * from the create result.
	 */
	public static XmppAccount create(SipPhone phone, XmppAccountSettings settings, int accountHandle)
	{
		XmppAccount account = new XmppAccount(phone, settings, accountHandle);

		synchronized(lock){
			List<XmppAccount> accounts = phoneAccounts.get(phone);
			if(accounts == null)
			{
				accounts = new ArrayList<XmppAccount>();
				phoneAccounts.put(phone, accounts);
			}
			accounts.add(account);
		}
		return account;
	}

	public static void addXmppAccountJsonApiHandler(SipPhone phone, XmppAccountJsonApiHandler handler)
	{
		// Creates the phone's list on first use; being an ArrayList, a handler added twice is kept
		// twice and called twice per event.
		List<XmppAccountJsonApiHandler> jsonApiHandler = jsonApiHandlers.get(phone);
		if (jsonApiHandler == null)
		{
			jsonApiHandler = new ArrayList<XmppAccountJsonApiHandler>();
			jsonApiHandlers.put(phone, jsonApiHandler);
		}

		jsonApiHandler.add(handler);
	}


	public static void removeAccount(XmppAccount account)
	{
		if(null != account)
		{
			// Destroy is sent first, and the account is then removed from its phone's list under
			// lock; a null account is ignored.
			account.destroy();
			synchronized(lock){
				List<XmppAccount> accounts = phoneAccounts.get(account.getPhone());
				if(accounts != null) accounts.remove(account);
			}
		}
	}

	public static void removeXmppAccountJsonApiHandler(SipPhone phone, XmppAccountJsonApiHandler handler)
	{
		if (jsonApiHandlers != null)
		{
			if (handler != null)
			{
				List<XmppAccountJsonApiHandler> handlerList = jsonApiHandlers.get(phone);
				if (handlerList != null) handlerList.remove(handler);
			}
		}
	}


	public static List<XmppAccountJsonApiHandler> getXmppAccountJsonApiHandlers(SipPhone phone)
	{
	     // Returns the stored list itself, or null when no handler was ever added for the phone;
	     // the JSON API dispatcher checks for null.
	     return jsonApiHandlers.get(phone);
	}


	/**
	 * Construct an XmppAccount for the given SipPhone with the given XmppAccountSettings
 	 */
	XmppAccount(SipPhone phone, XmppAccountSettings settings)
	{
		this.phone = phone;
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.create = new Xmpp.XmppAccountApi.Create();
		api.create.settings = settings.getNano();
		// The handle comes from the handle field of the Result that the create request returns.
		this.handle = send(api).handle;
		this.settings = settings;
	}

	/**
	 * Construct an XmppAccount for the given SipPhone with the given XmppAccountSettings and also attach the input account handle
 	 */
	XmppAccount(SipPhone phone, XmppAccountSettings settings, int accountHandle)
	{
		this.phone = phone;
		// The handle is set before sending, and the create request carries it as accountHandle;
		// the result of send is not used.
		this.handle = accountHandle;
		this.settings = settings;
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.create = new Xmpp.XmppAccountApi.Create();
		api.create.settings = settings.getNano();
		api.create.accountHandle = accountHandle;
		send(api);
	}

	/**
	 * Construct an XmppAccount for the given SipPhone
	 */
	XmppAccount(SipPhone phone)
	{
		this.phone = phone;
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		// The create request carries no settings, and the local settings field gets a new default
		// XmppAccountSettings.
		api.create = new Xmpp.XmppAccountApi.Create();		
		this.handle = send(api).handle;
		this.settings = new XmppAccountSettings();
	}
	
	public SipPhone getPhone()
	{
		return phone;
	}
	
	/**
	 * Single path for every request of this class; XmppAccountJsonApiProxy overrides it, and since
	 * constructors call it, the override also applies to the create request.
	 */
	protected Message.Result send(Xmpp.XmppAccountApi payload)
	{
		Message.Api api = new Message.Api();
		api.xmppAccount = payload;
		api.phoneHandle = phone.handle();
		// Sets the flag on the caller's payload object itself; false marks a direct account call
		// rather than a JSON API proxy call.
		api.xmppAccount.jsonApiProxy = false;
		return SipSdk.send(api);
	}

	@Override
	public String toString()
	{
		return "XmppAccount{" +
			"handle=" + handle +
			'}';
	}

	/**
	 * The returned registration removes the handler from this account; removing it twice has no
	 * effect, since HashSet.remove ignores absent elements.
	 */
	public HandlerRegistration addHandler(XmppAccountHandler handler)
	{
		handlers.add(handler);
		
		return new HandlerRegistration() {
			@Override public void removeHandler() { XmppAccount.this.removeHandler(handler); }
		};
	}

	/**
	 * Destroy underlying xmpp saved account
	 * */
	public void destroy()
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.destroy = new Xmpp.XmppAccountApi.Destroy();
		api.destroy.accountHandle = handle;		
		send(api);
	}

	/**
	 * Disable xmpp account
	 * */	
	public void disable()
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.disable = new Xmpp.XmppAccountApi.Disable();
		api.disable.accountHandle = handle;		
		send(api);
	}

	/**
	 * Enable xmpp account
	 * */	
	public void enable()
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.enable = new Xmpp.XmppAccountApi.Enable();
		api.enable.accountHandle = handle;
		send(api);
	}	
	
	/**
	 * Only presence and message are set; the user activity fields of the request keep their
	 * defaults.
	 */
	public void publishPresence(int presence, String msg)
	{		
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.publishPresence = new Xmpp.XmppAccountApi.PublishPresence();
		api.publishPresence.accountHandle = handle;
		api.publishPresence.presence = presence;
		api.publishPresence.msg = msg;
		send(api);
	}
	
	/**
	 * Takes the same arguments as publishPresence but puts them into the status and note fields of
	 * a PublishCannedPresence request.
	 */
	public void publishCannedPresence(int presence, String msg)
	{		
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.publishCannedPresence = new Xmpp.XmppAccountApi.PublishCannedPresence();
		api.publishCannedPresence.accountHandle = handle;
		api.publishCannedPresence.status = presence;
		api.publishCannedPresence.note = msg;
		send(api);
	}	
	
	public void publishPresence(int presence, String msg, int userActivityGeneralType, int userActivitySpecificType, String userActivityText)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.publishPresence = new Xmpp.XmppAccountApi.PublishPresence();
		api.publishPresence.accountHandle = handle;
		api.publishPresence.presence = presence;
		api.publishPresence.msg = msg;
		api.publishPresence.userActivityGeneralType = userActivityGeneralType;
		api.publishPresence.userActivitySpecificType = userActivitySpecificType;
		api.publishPresence.userActivityText = userActivityText;
		send(api);
	}

	/**
	 * Only sends the query; the answer arrives as an entity time event, which
	 * XmppAccountDispatcher passes to onXmppEntityTimeEvent.
	 */
	public void getEntityTime(String jid)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.getEntityTime = new Xmpp.XmppAccountApi.GetEntityTime();
		api.getEntityTime.accountHandle = handle;
		api.getEntityTime.jid = jid;
		send(api);
	}

	public void EnableNotification(String node,
			XmppDataForm dataForm)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.enableNotification = new Xmpp.XmppAccountApi.EnableNotification();
		api.enableNotification.accountHandle = handle;
		api.enableNotification.node = node;
		// dataForm must not be null, since getNano is called on it.
		api.enableNotification.dataform = dataForm.getNano();
		
		send(api);
	}

	public void DisableNotification(String node)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.disableNotification = new Xmpp.XmppAccountApi.DisableNotification();
		api.disableNotification.accountHandle = handle;
		api.disableNotification.node = node;
		
		send(api);
	}

	public void setHibernationState(boolean hibernate)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.setHibernationState = new Xmpp.XmppAccountApi.SetHibernationState();
		api.setHibernationState.accountHandle = handle;
		api.setHibernationState.enable = hibernate;
		send(api);
	}

	public void setNetworkRestriction(int networkType, boolean restricted)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.setNetworkRestriction = new Xmpp.XmppAccountApi.SetNetworkRestriction();
		api.setNetworkRestriction.accountHandle = handle;
		api.setNetworkRestriction.networkType = networkType;
		api.setNetworkRestriction.restricted = restricted;
		send(api);
	}

	/**
	 * No accountHandle is set; each decoded setting in the Result is wrapped in a new
	 * XmppAccountSettings and appended to the caller's collection, which must accept additions and
	 * keeps its existing entries.
	 */
	public void decodeProvisioningResponse(String provisioningResponse, Collection<XmppAccountSettings> settings)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.decodeProvisioningResponse = new Xmpp.XmppAccountApi.DecodeProvisioningResponse();
		api.decodeProvisioningResponse.provisioningResponse = provisioningResponse;
		
		Message.Result result = send(api);
		for(Xmpp.XmppAccountSettings _account_setting : result.xmppAccountDecodeProvisioningResult.getDecodeProvisioningSettings.outsettings)
		{
			settings.add(new XmppAccountSettings(_account_setting));
		}
		
	}

	public XmppAccountSettings getSettings()
	{
		return settings;
	}
	
	public void configureDefaultAccountSettings(XmppAccountSettings accountSettings)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();		
		api.configureDefaultAccountSettings = new Xmpp.XmppAccountApi.ConfigureDefaultAccountSettings();
		api.configureDefaultAccountSettings.accountHandle  = handle;
		api.configureDefaultAccountSettings.settings = accountSettings.getNano();
		send(api);
	}

	public void setInactive(boolean inactive)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.setInactive = new Xmpp.XmppAccountApi.SetInactive();
		// The request carries only the flag, with no accountHandle.
		api.setInactive.inactive = inactive;
		send(api);
	}

	public void blockIncomingPresence(boolean block)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.blockIncomingPresence = new Xmpp.XmppAccountApi.BlockIncomingPresence();
		api.blockIncomingPresence.accountHandle  = handle;
		api.blockIncomingPresence.block = block;
		send(api);
	}


	public void ApplySettings()
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.applySettings = new Xmpp.XmppAccountApi.ApplySettings();
		api.applySettings.accountHandle = handle;

		send(api);
	}


	public void SetPrivateStorageData(Collection<XmppStorageData> xmppStorageData)
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.setPrivateStorageData = new Xmpp.XmppAccountApi.SetPrivateStorageData();
		api.setPrivateStorageData.accountHandle = handle;
		// Converts the collection to nano objects and then to an array presized from the input
		// size; an empty collection gives an empty array.
		api.setPrivateStorageData.xmppStorageData = XmppStorageData.toNano(xmppStorageData).toArray(new Xmpp.XmppStorageData[xmppStorageData.size()]);

		send(api);

	}


	/**
	 * Only requests the data; it arrives as a private storage data event, which
	 * XmppAccountDispatcher passes to onPrivateStorageDataEvent.
	 */
	public void GetPrivateStorageData()
	{
		Xmpp.XmppAccountApi api = new Xmpp.XmppAccountApi();
		api.getPrivateStorageData = new Xmpp.XmppAccountApi.GetPrivateStorageData();
		api.getPrivateStorageData.accountHandle = handle;

		send(api);
	}
}
