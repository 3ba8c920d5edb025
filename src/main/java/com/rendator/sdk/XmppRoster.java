/*
 * A client-side handle to one XMPP roster, tied to the roster API object that created it. Each
 * public operation fills one request field of a new XmppRosterApi with this roster's handle and
 * its arguments, then passes it to send. send adds the phone handle and account handle from the
 * API's account and clears the JSON proxy flag before handing the message to SipSdk. Only
 * getRosterState reads the result; the other operations discard it. Equality and hashing use the
 * API object and the handle together.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmpproster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class XmppRoster
{
	/**
	 * The constructor is package-private, so instances are created only within this package; both
	 * fields are final and never change afterward.
	 */
	XmppRoster(XmppApiRoster api, int handle)
	{
		this.api = api;
		this.handle = handle;
	}
	public void acceptSubscriptionRequest(String address)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.acceptSubscriptionRequest = new Xmpproster.XmppRosterApi.AcceptSubscriptionRequest();
		xApi.acceptSubscriptionRequest.xmppRosterHandle = handle;
		xApi.acceptSubscriptionRequest.address = address;
		send(xApi);
	}
	public void addRosterItem(String address,String displayName, Collection<String> groups)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.addRosterItem = new Xmpproster.XmppRosterApi.AddRosterItem();
		xApi.addRosterItem.xmppRosterHandle = handle;
		xApi.addRosterItem.address = address;
		xApi.addRosterItem.displayName = displayName;
		// A null groups collection leaves the groups field unset, while an empty one sends an
		// empty array.
		if (groups != null)
		{
			// The array is sized to the collection, so toArray fills it in place instead of
			// allocating another.
			xApi.addRosterItem.groups= groups
					.toArray(new String[groups.size()]);
		}
		send(xApi);
	}
	public void cancelAcceptedSubscription(String address, String message)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.cancelAcceptedSubscription = new Xmpproster.XmppRosterApi.CancelAcceptedSubscription();
		xApi.cancelAcceptedSubscription.xmppRosterHandle = handle;
		xApi.cancelAcceptedSubscription.message = message;
		xApi.cancelAcceptedSubscription.address = address;
		send(xApi);
	}


	@Override
	public boolean equals(Object other)
	{
		// Two rosters are equal only when their API objects are equal and their handles match.
		// hashCode below combines the same two values, which keeps equals and hashCode consistent.
		return other instanceof XmppRoster && ((XmppRoster) other).api.equals(api)
				&& ((XmppRoster) other).handle == handle;
	}

	public XmppApiRoster getApi()
	{
		return api;
	}
	public List<com.rendator.sdk.pb.Xmpproster.RosterItem> getRosterState()
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.getRosterState = new Xmpproster.XmppRosterApi.GetRosterState();
		xApi.getRosterState.xmppRosterHandle = handle;
		Message.Result r = send(xApi);
		List<com.rendator.sdk.pb.Xmpproster.RosterItem> items = new ArrayList<com.rendator.sdk.pb.Xmpproster.RosterItem>();
		// Reads the nested getRosterState part of the result and wraps each raw item in the public
		// RosterItem class, keeping the result's order. The returned list is a new ArrayList that
		// the caller may modify.
		for (Xmpproster.RosterItem item : r.xmppRoster.getRosterState.rosterItems)
		{
			items.add(new com.rendator.sdk.pb.Xmpproster.RosterItem(item));
		}
		return items;
	}
	public int handle()
	{
		return handle;
	}

	@Override
	public int hashCode()
	{
		return HashUtil.hash(api, handle);
	}
	public void rejectSubscriptionRequest(String address)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.rejectSubscriptionRequest = new Xmpproster.XmppRosterApi.RejectSubscriptionRequest();
		xApi.rejectSubscriptionRequest.xmppRosterHandle = handle;
		xApi.rejectSubscriptionRequest.address = address;
		send(xApi);
	}
	public void removeRosterItem(String address)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.removeRosterItem = new Xmpproster.XmppRosterApi.RemoveRosterItem();
		xApi.removeRosterItem.xmppRosterHandle = handle;
		xApi.removeRosterItem.address = address;
		send(xApi);
	}

    protected Message.Result send(Xmpproster.XmppRosterApi xmppRoster)
	{
		Message.Api api = new Message.Api();
		api.xmppRoster = xmppRoster;
		api.phoneHandle = this.api.getAccount().getPhone().handle();
		api.xmppRoster.accountHandle = this.api.getAccount().handle().get();
		// Set explicitly to false, so requests from this class are never marked as proxy requests.
		// Any account handle or flag already on the passed object is overwritten.
		api.xmppRoster.jsonApiProxy = false;
		return SipSdk.send(api);
	}
	public void subscribePresence(String address,String displayName, String message, Collection<String> groups)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.subscribePresence = new Xmpproster.XmppRosterApi.SubscribePresence();
		xApi.subscribePresence.xmppRosterHandle = handle;
		xApi.subscribePresence.address = address;
		xApi.subscribePresence.message=message;
		xApi.subscribePresence.displayName = displayName;
		if (groups != null)
		{
			xApi.subscribePresence.groups= groups
					.toArray(new String[groups.size()]);
		}
		send(xApi);
	}
	public void unsubscribePresence(String address)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.unsubscribePresence = new Xmpproster.XmppRosterApi.UnsubscribePresence();
		xApi.unsubscribePresence.xmppRosterHandle = handle;
		xApi.unsubscribePresence.address = address;
		send(xApi);
	}
	public void updateRosterItem(String address,String displayName, Collection<String> groups)
	{
		Xmpproster.XmppRosterApi xApi = new Xmpproster.XmppRosterApi();
		xApi.updateRosterItem = new Xmpproster.XmppRosterApi.UpdateRosterItem();
		xApi.updateRosterItem.xmppRosterHandle = handle;
		xApi.updateRosterItem.address = address;
		xApi.updateRosterItem.displayName = displayName;
		if (groups != null)
		{
			xApi.updateRosterItem.groups= groups
					.toArray(new String[groups.size()]);
		}
		send(xApi);
	}
	protected final XmppApiRoster api;
	protected final int handle;
}
