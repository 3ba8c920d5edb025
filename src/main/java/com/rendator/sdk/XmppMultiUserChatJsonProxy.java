/*
 * A multi-user chat object whose requests are all marked as JSON API proxy requests. The
 * overridden send stamps each request with the phone and account handles from the owning API and
 * sets the proxy flag, and the two instance state-request methods rely on it. The static method
 * has no chat or account to draw on, so it builds its envelope by hand from the given phone
 * handle.
 */
package com.rendator.sdk;

import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppmultiuserchat;

public class XmppMultiUserChatJsonProxy extends XmppMultiUserChat
{
    XmppMultiUserChatJsonProxy(XmppApiMultiUserChat api, int handle)
    {
        super(api, handle);
    }

    public static void requestAllMultiUserChatState(int phoneHandle)
    {
        Xmppmultiuserchat.XmppMultiUserChatApi xApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        xApi.requestAllMultiUserChatState = new Xmppmultiuserchat.XmppMultiUserChatApi.RequestAllMultiUserChatState();
        Message.Api m = new Message.Api();
        m.xmppMultiUserChat = xApi;
        m.phoneHandle= phoneHandle;
        // No account object is available here, so the account handle is set to -1 instead of being
        // read from an API as send does.
        xApi.accountHandle = -1;
        xApi.jsonApiProxy = true;
        SipSdk.send(m);
    }

    public void requestMultiUserChatState()
    {
        Xmppmultiuserchat.XmppMultiUserChatApi api = new Xmppmultiuserchat.XmppMultiUserChatApi();
        api.requestMultiUserChatState = new Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatState();
        api.requestMultiUserChatState.xmppMultiUserChatHandle = handle();
        send(api);
    }

    public void requestMultiUserChatStateForAccount()
    {
        Xmppmultiuserchat.XmppMultiUserChatApi api = new Xmppmultiuserchat.XmppMultiUserChatApi();
        api.requestMultiUserChatStateForAccount = new Xmppmultiuserchat.XmppMultiUserChatApi.RequestMultiUserChatStateForAccount();
        api.requestMultiUserChatStateForAccount.xmppAccountHandle = getApi().getAccount().handle().get();
        send(api);
    }

    /**
     * Writes into the caller's request object, so any account handle or proxy flag a caller
     * already set on it is replaced here.
     */
    @Override
    protected Message.Result send(Xmppmultiuserchat.XmppMultiUserChatApi api)
    {
        Message.Api m = new Message.Api();
        m.xmppMultiUserChat = api;
        m.phoneHandle = getApi().getAccount().getPhone().handle();
        m.xmppMultiUserChat.accountHandle = getApi().getAccount().handle().get();
        m.xmppMultiUserChat.jsonApiProxy = true;
        return SipSdk.send(m);
    }
}
