/*
 * Wraps one chat, identified by an integer handle inside an XmppApiChat, and turns each public
 * call into a request message whose result comes back from SipSdk.send. Every operation builds a
 * fresh XmppChatApi with a single command field set and this chat's handle, then passes it to the
 * private send helper, which adds the phone and account handles taken from the owning API. Callers
 * read their answer from one field of the returned Message.Result: stringHandle for the
 * remote-sync ID queries, success for the boolean calls, and handle for the calls that return a
 * message handle. Instances hold only the API and the handle, so two objects with equal values for
 * both are interchangeable.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppchat;

public class XmppChat {
    private final XmppApiChat api;
    /**
     * Copied into the xmppChatHandle of every command; together with api it decides equality and
     * the hash code.
     */
    private final int handle;

    /**
     * Package-private, so code outside the package cannot build a chat from an arbitrary handle.
     */
    XmppChat(XmppApiChat api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * Callers must set their command on xmppChatApi before calling this. Because msg.xmppChat is
     * assigned first, the accountHandle write below lands on the caller's own request object, so
     * the routing fields never need to be set by the individual methods.
     */
    private Message.Result send(Xmppchat.XmppChatApi xmppChatApi) {
        Message.Api msg = new Message.Api();
        msg.xmppChat = xmppChatApi;

        msg.phoneHandle = this.api.getAccount().getPhone().handle();
        msg.xmppChat.accountHandle = this.api.getAccount().handle().get();

        return SipSdk.send(msg);
    }

    /**
     * Returns the stringHandle field of the result; no other field of the result is checked.
     */
    public String GetRemoteSyncConversationID() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.getRemoteSyncConversationID = new Xmppchat.XmppChatApi.GetRemoteSyncConversationID();
        xmppChatApi.getRemoteSyncConversationID.xmppChatHandle = handle;

        return send(xmppChatApi).stringHandle;
    }

    /**
     * messageHandle names a message in this chat and is sent unchanged next to the chat handle.
     */
    public String GetRemoteSyncFromID(int messageHandle) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.getRemoteSyncFromID = new Xmppchat.XmppChatApi.GetRemoteSyncFromID();
        xmppChatApi.getRemoteSyncFromID.xmppChatHandle = handle;
        xmppChatApi.getRemoteSyncFromID.message = messageHandle;

        return send(xmppChatApi).stringHandle;
    }

    public String GetRemoteSyncToID(int messageHandle) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.getRemoteSyncToID = new Xmppchat.XmppChatApi.GetRemoteSyncToID();
        xmppChatApi.getRemoteSyncToID.xmppChatHandle = handle;
        xmppChatApi.getRemoteSyncToID.message = messageHandle;

        return send(xmppChatApi).stringHandle;
    }

    /**
     * Both IDs are forwarded as given, with no null or empty check, and the answer is again read
     * from stringHandle.
     */
    public String GetRemoteSyncUniqueID2(String stanzaID, String threadID) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.getRemoteSyncUniqueID2 = new Xmppchat.XmppChatApi.GetRemoteSyncUniqueID2();
        xmppChatApi.getRemoteSyncUniqueID2.xmppChatHandle = handle;
        xmppChatApi.getRemoteSyncUniqueID2.stanzaID = stanzaID;
        xmppChatApi.getRemoteSyncUniqueID2.threadID = threadID;

        return send(xmppChatApi).stringHandle;
    }

    /**
     * Reports the success flag of the result rather than throwing.
     */
    public boolean ValidateChatHandle() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.validateChatHandle = new Xmppchat.XmppChatApi.ValidateChatHandle();
        xmppChatApi.validateChatHandle.xmppChatHandle = handle;

        return send(xmppChatApi).success;
    }

    /**
     * The result is discarded, so any failure it reports is not visible to the caller; the same
     * holds for every void command in this class.
     */
    public void accept() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.accept = new Xmppchat.XmppChatApi.Accept();
        xmppChatApi.accept.xmppChatHandle = handle;

        send(xmppChatApi);
    }

    public void addParticipant(String participantAddress) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.addParticipant = new Xmppchat.XmppChatApi.AddParticipant();
        xmppChatApi.addParticipant.xmppChatHandle = handle;
        xmppChatApi.addParticipant.participantAddress = participantAddress;

        send(xmppChatApi);
    }

    public void end() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.end = new Xmppchat.XmppChatApi.End();
        xmppChatApi.end.xmppChatHandle = handle;

        send(xmppChatApi);
    }

    /**
     * Compares api with equals and the handle numerically; hashCode hashes exactly these two
     * fields, which keeps the pair consistent for hash-based collections.
     */
    public boolean equals(Object obj) {
        return obj instanceof XmppChat
                && ((XmppChat) obj).api.equals(api)
                && ((XmppChat) obj).handle == handle;
    }

    public XmppApiChat getApi() {
        return api;
    }

    public int handle() {
        return handle;
    }

    public int hashCode() {
        return HashUtil.hash(api, handle);
    }

    /**
     * The status value is passed through unchanged as messageDeliveryStatus, and the handle field
     * of the result is returned.
     */
    public int notifyMessageDelivered(int messageHandle, int notifyMessageDeliveredStatus) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.notifyMessageDelivered = new Xmppchat.XmppChatApi.NotifyMessageDelivered();
        xmppChatApi.notifyMessageDelivered.xmppChatHandle = handle;
        xmppChatApi.notifyMessageDelivered.message = messageHandle;
        xmppChatApi.notifyMessageDelivered.messageDeliveryStatus = notifyMessageDeliveredStatus;

        return send(xmppChatApi).handle;
    }

    /**
     * Same shape as notifyMessageDelivered, but the status goes into messageDisplayStatus.
     */
    public int notifyMessageDisplayed(int messageHandle, int notifyMessageDisplayedStatus) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.notifyMessageDisplayed = new Xmppchat.XmppChatApi.NotifyMessageDisplayed();
        xmppChatApi.notifyMessageDisplayed.xmppChatHandle = handle;
        xmppChatApi.notifyMessageDisplayed.message = messageHandle;
        xmppChatApi.notifyMessageDisplayed.messageDisplayStatus = notifyMessageDisplayedStatus;

        return send(xmppChatApi).handle;
    }

    public void reject(int reasonCode) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.reject = new Xmppchat.XmppChatApi.Reject();
        xmppChatApi.reject.xmppChatHandle = handle;

        send(xmppChatApi);
    }

    /**
     * Returns the handle field of the result for the message that was sent.
     */
    public int sendMessage(String messageContent) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.sendMessage = new Xmppchat.XmppChatApi.SendMessage();
        xmppChatApi.sendMessage.xmppChatHandle = handle;
        xmppChatApi.sendMessage.messageContent = messageContent;

        return send(xmppChatApi).handle;
    }

    /**
     * Leaves refreshInterval and idleInterval unset, so the message's default values are sent; use
     * the two-argument overload to choose them.
     */
    public boolean setComposingMessage() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.setIsComposingMessage = new Xmppchat.XmppChatApi.SetIsComposingMessage();
        xmppChatApi.setIsComposingMessage.xmppChatHandle = handle;

        return send(xmppChatApi).success;
    }

    public void start() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.start = new Xmppchat.XmppChatApi.Start();
        xmppChatApi.start.xmppChatHandle = handle;

        send(xmppChatApi);
    }

    /**
     * composingIdleTimeout is written to the idleInterval field and composingRefreshInterval to
     * refreshInterval.
     */
    public boolean setComposingMessage(int composingRefreshInterval, int composingIdleTimeout) {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.setIsComposingMessage = new Xmppchat.XmppChatApi.SetIsComposingMessage();
        xmppChatApi.setIsComposingMessage.xmppChatHandle = handle;
        xmppChatApi.setIsComposingMessage.refreshInterval = composingRefreshInterval;
        xmppChatApi.setIsComposingMessage.idleInterval = composingIdleTimeout;


        return send(xmppChatApi).success;

    }

}
