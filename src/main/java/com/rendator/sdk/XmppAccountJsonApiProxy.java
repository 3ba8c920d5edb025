/*
 * Variant of XmppAccount whose requests are marked as JSON API proxy calls: the send override sets
 * jsonApiProxy to true, and because the inherited constructors call send, the create request
 * carries the flag too. Its create methods add the proxy to the same per-phone list under the
 * shared lock, so XmppAccount.getAccount and XmppAccountDispatcher find it like any other account.
 */
package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.Xmpp;

import java.util.ArrayList;
import java.util.List;

public class XmppAccountJsonApiProxy extends XmppAccount
{
	/**
	 * Construct an XmppAccount for the given SipPhone with the given XmppAccountSettings
	 */
	XmppAccountJsonApiProxy(SipPhone phone, Xmpp.XmppAccountSettings settings)
	{
		super(phone, settings);
	}

	/**
	 * Passes the caller's handle to the inherited constructor, which sends it in the create
	 * request instead of reading a handle from the result.
	 */
	public static XmppAccountJsonApiProxy create(SipPhone phone, Xmpp.XmppAccountSettings settings, int accountHandle)
	{
        XmppAccountJsonApiProxy account = new XmppAccountJsonApiProxy(phone, settings, accountHandle);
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

	public static XmppAccountJsonApiProxy create(SipPhone phone, Xmpp.XmppAccountSettings settings)
	{
		XmppAccountJsonApiProxy account = new XmppAccountJsonApiProxy(phone, settings);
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
	 * Static and tied to no account: takes a raw phone handle and sends one
	 * RequestStateAllAccounts request with the proxy flag set, ignoring the result.
	 */
	public static void requestStateAllAccounts(int phoneHandle)
	{
		com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi xmppAccountApi = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi();
		xmppAccountApi.requestStateAllAccounts = new com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi.RequestStateAllAccounts();
		Message.Api message = new Message.Api();
		message.xmppAccount = xmppAccountApi;
		message.phoneHandle = phoneHandle;
		message.xmppAccount.jsonApiProxy = true;
		SipSdk.send(message);
	}

	XmppAccountJsonApiProxy(SipPhone phone, Xmpp.XmppAccountSettings settings, int accountHandle)
	{
		super(phone, settings, accountHandle);
	}


	/**
	 * Construct an XmppAccount for the given SipPhone
	 */
	XmppAccountJsonApiProxy(SipPhone phone)
	{
		super(phone);
	}

	/**
	 * Same wrapping as XmppAccount.send, except that jsonApiProxy is set to true.
	 */
	@Override
	protected Message.Result send(com.rendator.sdk.pb.nano.Xmpp.XmppAccountApi payload)
	{
		Message.Api api = new Message.Api();
		api.xmppAccount = payload;
		api.phoneHandle = phone.handle();
		api.xmppAccount.jsonApiProxy = true;
		return SipSdk.send(api);
	}
}
