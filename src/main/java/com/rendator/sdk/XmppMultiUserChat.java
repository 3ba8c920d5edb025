/*
 * Wraps one XMPP multi-user chat room, identified by an integer handle within an
 * XmppApiMultiUserChat, and turns each room action into a nano XmppMultiUserChatApi request. Every
 * public action creates a request, sets exactly one sub-message carrying this room's handle plus
 * its arguments, and hands it to send. send attaches the phone and account handles taken from the
 * owning account, marks the request as non-JSON and dispatches it through SipSdk.send, returning
 * the Result. Only getState and sendMessage read that Result; all other actions ignore it.
 * Collections of wrapper history items are converted to their nano form before sending.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmpp;
import com.rendator.sdk.pb.nano.Xmppmultiuserchat;

import java.util.Collection;
import java.util.List;

public class XmppMultiUserChat {
    private final XmppApiMultiUserChat api;
    private final int handle;

    /**
     * Package-private, so rooms are created inside this package; the pair (api, handle) is this
     * object's identity for equals and hashCode.
     */
    XmppMultiUserChat(XmppApiMultiUserChat api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * A null historyToAdd leaves the request's history field unset rather than sending an empty
     * array.
     */
    public void accept(String nickname, String historyRequester, Collection<com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem> historyToAdd) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.accept = new Xmppmultiuserchat.XmppMultiUserChatApi.Accept();
        request.accept.handle = this.handle;
        request.accept.nickname = nickname;
        request.accept.historyRequester = historyRequester;
        if (historyToAdd != null) {
            // Copies the collection to an array in its iteration order, then unwraps each wrapper
            // with getNano into a parallel nano array of the same size; e.g. three items give a
            // three-element nano array in the same order.
            com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] ar = historyToAdd.toArray(new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[historyToAdd.size()]);

            request.accept.historyToAdd = new Xmppmultiuserchat.XmppMultiUserChatHistoryItem[historyToAdd.size()];
            for (int i=0; i<historyToAdd.size(); ++i)
                request.accept.historyToAdd[i] = ar[i].getNano();
        }
        send(request);
    }

    public void ban(String nickname, String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.ban = new Xmppmultiuserchat.XmppMultiUserChatApi.Ban();
        request.ban.handle = this.handle;
        request.ban.nickname = nickname;
        request.ban.reason = reason;
        send(request);
    }

    @Deprecated
    public void changeAffiliation(String nickname, int affiliation, String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.changeAffiliation = new Xmppmultiuserchat.XmppMultiUserChatApi.ChangeAffiliation();
        request.changeAffiliation.handle = this.handle;
        request.changeAffiliation.nickname = nickname;
        request.changeAffiliation.affiliation = affiliation;
        request.changeAffiliation.reason = reason;
        send(request);
    }

    /**
     * Unlike the nickname-based changeAffiliation, this targets the member by bare JID, written to
     * the bareJid field.
     */
    public void changeJidAffiliation(String jid, int affiliation, String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.changeJidAffiliation = new Xmppmultiuserchat.XmppMultiUserChatApi.ChangeJidAffiliation();
        request.changeJidAffiliation.handle = this.handle;
        request.changeJidAffiliation.bareJid = jid;
        request.changeJidAffiliation.affiliation = affiliation;
        request.changeJidAffiliation.reason = reason;
        send(request);
    }

    public void changeNickname(String nickname) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.changeNickname = new Xmppmultiuserchat.XmppMultiUserChatApi.ChangeNickname();
        request.changeNickname.handle = this.handle;
        request.changeNickname.nickname = nickname;
        send(request);
    }

    public void changeRole(String nickname, int role, String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.changeRole = new Xmppmultiuserchat.XmppMultiUserChatApi.ChangeRole();
        request.changeRole.handle = this.handle;
        request.changeRole.nickname = nickname;
        request.changeRole.role = role;
        request.changeRole.reason = reason;
        send(request);
    }

    public void changeSubject(String subject) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.changeSubject = new Xmppmultiuserchat.XmppMultiUserChatApi.ChangeSubject();
        request.changeSubject.handle = this.handle;
        request.changeSubject.subject = subject;
        send(request);
    }

    public void decline(String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.decline = new Xmppmultiuserchat.XmppMultiUserChatApi.Decline();
        request.decline.handle = this.handle;
        request.decline.reason = reason;
        send(request);
    }

    /**
     * All three strings are copied as given into DestroyRoom; null values are passed through
     * without checks.
     */
    public void destroy(String reason, String alternate, String password) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.destroyRoom = new Xmppmultiuserchat.XmppMultiUserChatApi.DestroyRoom();
        request.destroyRoom.alternate = alternate;
        request.destroyRoom.handle = this.handle;
        request.destroyRoom.password = password;
        request.destroyRoom.reason = reason;
        send(request);
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o instanceof XmppMultiUserChat) {
            XmppMultiUserChat xmppMultiUserChat = (XmppMultiUserChat)o;
            // Rooms are equal only when both the owning api object and the handle match,
            // consistent with hashCode hashing the same two values.
            if (xmppMultiUserChat.api.equals(this.api) &&
                    xmppMultiUserChat.handle == this.handle)
                ret = true;
        }

        return ret;
    }

    public XmppApiMultiUserChat getApi() {
        return api;
    }

    public void getRoomInfo() {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.getRoomInfo = new Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomInfo();
        request.getRoomInfo.handle = this.handle;
        send(request);
    }

    /**
     * Sends a GetState request and builds the wrapper state from the reply, reading
     * result.xmppMultiUserChat.getState.state; this is a synchronous read of the room's current
     * state.
     */
    public com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatState getState() {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.getState = new Xmppmultiuserchat.XmppMultiUserChatApi.GetState();
        request.getState.handle = this.handle;
        Message.Result result = send(request);
        return new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatState(result.xmppMultiUserChat.getState.state);
    }

    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(this.api, this.handle);
    }

    public void invite(String jid, String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.invite = new Xmppmultiuserchat.XmppMultiUserChatApi.Invite();
        request.invite.handle = this.handle;
        request.invite.jid = jid;
        request.invite.reason = reason;
        send(request);
    }

    @Deprecated
    public void join(String room, String nickname, String password, String historyRequester, Collection<com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem> historyToAdd) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.join = new Xmppmultiuserchat.XmppMultiUserChatApi.Join();
        request.join.handle = this.handle;
        request.join.room = room;
        request.join.nickname = nickname;
        request.join.password = password;
        request.join.historyRequester = historyRequester;
        if (historyToAdd != null) {
            com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] ar = historyToAdd.toArray(new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[historyToAdd.size()]);

            request.join.historyToAdd = new Xmppmultiuserchat.XmppMultiUserChatHistoryItem[historyToAdd.size()];
            for (int i=0; i<historyToAdd.size(); ++i)
                request.join.historyToAdd[i] = ar[i].getNano();
        }
        send(request);
    }

    /**
     * Packs the two flags into a fresh RoomConfig (isInstant and createIfNotExisting) attached to
     * Join2; the history collection is converted exactly as in accept, and null leaves it unset.
     */
    public void join(boolean isInstant, boolean isCreateIfNotExisting, String nickname, String password, String historyRequestedr, Collection<com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem> historyToAdd) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.join2 = new Xmppmultiuserchat.XmppMultiUserChatApi.Join2();
        request.join2.handle = this.handle;
        Xmppmultiuserchat.RoomConfig config = new Xmppmultiuserchat.RoomConfig();
        config.isInstant = isInstant;
        config.createIfNotExisting = isCreateIfNotExisting;
        request.join2.roomConfig = config;
        request.join2.nickname = nickname;
        request.join2.password = password;
        request.join2.historyRequester = historyRequestedr;
        if (historyToAdd != null) {
            com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[] ar = historyToAdd.toArray(new com.rendator.sdk.pb.Xmppmultiuserchat.XmppMultiUserChatHistoryItem[historyToAdd.size()]);

            request.join2.historyToAdd = new Xmppmultiuserchat.XmppMultiUserChatHistoryItem[historyToAdd.size()];
            for (int i=0; i<historyToAdd.size(); ++i)
                request.join2.historyToAdd[i] = ar[i].getNano();
        }
        send(request);
    }

    public void kick(String nickname, String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.kick = new Xmppmultiuserchat.XmppMultiUserChatApi.Kick();
        request.kick.handle = this.handle;
        request.kick.nickname = nickname;
        request.kick.reason = reason;
        send(request);
    }

    public void leave(String reason) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.leave = new Xmppmultiuserchat.XmppMultiUserChatApi.Leave();
        request.leave.handle = this.handle;
        request.leave.reason = reason;
        send(request);
    }

    /**
     * Presence is passed as a raw int and the note as given; no validation happens here.
     */
    public void publishPresence(int presence, String note) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.publishPresence = new Xmppmultiuserchat.XmppMultiUserChatApi.PublishPresence();
        request.publishPresence.handle = this.handle;
        request.publishPresence.presence = presence;
        request.publishPresence.note = note;
        send(request);
    }

    public void requestConfigurations() {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.requestConfigurations = new Xmppmultiuserchat.XmppMultiUserChatApi.RequestConfigurations();
        request.requestConfigurations.handle = this.handle;
        send(request);
    }

    /**
     * Requests the list of the given type; the Result from send is discarded, so nothing comes
     * back through this call.
     */
    public void requestList(int type) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.requestList = new Xmppmultiuserchat.XmppMultiUserChatApi.RequestList();
        request.requestList.handle = this.handle;
        request.requestList.type = type;
        send(request);
    }

    /**
     * Protected so subclasses can reuse the dispatch path. It mutates the passed api by writing
     * the account handle into it, and reads the phone and account through this.api on every call.
     */
    protected Message.Result send(Xmppmultiuserchat.XmppMultiUserChatApi api) {
        Message.Api request = new Message.Api();
        request.xmppMultiUserChat = api;
        request.phoneHandle = this.api.getAccount().getPhone().handle();
        request.xmppMultiUserChat.accountHandle = this.api.getAccount().handle().get();

        //Input and output is nano
        request.xmppMultiUserChat.jsonApiProxy = false;
        return SipSdk.send(request);
    }

    /**
     * Returns the handle field of the Result produced by send, which is the only value the caller
     * gets for the sent message.
     */
    public int sendMessage(String plain, String html) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.sendMessage = new Xmppmultiuserchat.XmppMultiUserChatApi.SendMessage();
        request.sendMessage.handle = this.handle;
        request.sendMessage.plain = plain;
        request.sendMessage.html = html;
        return send(request).handle;
    }

    /**
     * Sends typed configurations through the configurations field; the dataform overload below
     * fills the dataform field of the same SetConfigurations message instead.
     */
    public void setConfigurations(Xmppmultiuserchat.XmppMultiUserChatConfigurations configurations) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.setConfigurations = new Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations();
        request.setConfigurations.handle = this.handle;
        request.setConfigurations.configurations = configurations;
        send(request);
    }

    /**
     * Both intervals are copied into SetIsComposingMessage as given.
     */
    public void setIsComposingMessage(int refreshInterval, int idleInterval) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.setIsComposingMessage = new Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage();
        request.setIsComposingMessage.handle = this.handle;
        request.setIsComposingMessage.refreshInterval = refreshInterval;
        request.setIsComposingMessage.idleInterval = idleInterval;
        send(request);
    }

    /**
     * Copies items by index into a new array of the same size; a null list leaves items unset,
     * while an empty list sends a zero-length array.
     */
    public void setList(int type, List<Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem> items) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.setList = new Xmppmultiuserchat.XmppMultiUserChatApi.SetList();
        request.setList.handle = this.handle;
        request.setList.type = type;
        if (items != null) {
            request.setList.items = new Xmppmultiuserchat.XmppMultiUserChatConfigurationsListItem[items.size()];
            for (int i=0; i<items.size(); ++i)
                request.setList.items[i] = items.get(i);
        }
        send(request);
    }

    /**
     * Sends SetIsComposingMessage with only the handle, leaving refreshInterval and idleInterval
     * unset.
     */
    public void setIsComposingMessage() {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.setIsComposingMessage = new Xmppmultiuserchat.XmppMultiUserChatApi.SetIsComposingMessage();
        request.setIsComposingMessage.handle = this.handle;
        send(request);
    }

    /**
     * Same request type as the typed setConfigurations, but carries an XmppDataForm in the
     * dataform field and leaves configurations unset.
     */
    public void setConfigurations(Xmpp.XmppDataForm dataform) {
        Xmppmultiuserchat.XmppMultiUserChatApi request = new Xmppmultiuserchat.XmppMultiUserChatApi();
        request.setConfigurations = new Xmppmultiuserchat.XmppMultiUserChatApi.SetConfigurations();
        request.setConfigurations.handle = this.handle;
        request.setConfigurations.dataform = dataform;
        send(request);
    }
}
