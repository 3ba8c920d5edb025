/*
 * Wraps one XMPP account's multi-user chat requests into messages for the phone, and keeps the
 * listeners that receive chat events. Each request method fills one sub-request of an
 * XmppMultiUserChatApi, passes it through send, and, for the create calls, turns the returned
 * handle into a chat object with getMultiUserChat. Per-instance handlers belong to one account.
 * JSON handlers sit in a static map keyed by phone, so every instance and every account on the
 * same phone shares them.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppMultiUserChatHandler;
import com.rendator.sdk.handler.XmppMultiUserChatJsonHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppmultiuserchat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

/**
 * API for XMPP multi-user chat features.
 */
public class XmppApiMultiUserChat extends ApiModule {
    /**
     * The map holds its phone keys weakly, so a phone's handler list is dropped once that phone is
     * no longer referenced elsewhere.
     */
    private static final WeakHashMap<SipPhone, List<XmppMultiUserChatJsonHandler>> jsonHandlers = new WeakHashMap<>();

    /**
     * A set, so adding the same handler twice keeps a single entry.
     */
    private final Collection<XmppMultiUserChatHandler> handlers = new HashSet<>();
    private final XmppAccount account;

    XmppApiMultiUserChat(XmppAccount account) {
        this.account = account;
    }

    /**
     * Creates the phone's list on first use. The list allows duplicates, so adding a handler twice
     * registers it twice.
     */
    public static void addMultiUserChatJsonHandler(SipPhone phone, XmppMultiUserChatJsonHandler handler) {
        List<XmppMultiUserChatJsonHandler> handlers = jsonHandlers.get(phone);
        if (handlers == null) {
            handlers = new ArrayList<>();
            jsonHandlers.put(phone, handlers);
        }

        handlers.add(handler);
    }

    public static XmppApiMultiUserChat get(XmppAccount account) {
        // The builder probes availability by sending an otherwise empty request that carries only
        // the phone and account handles. It yields null when the module is unavailable, so callers
        // must check for null.
        return account.getModule(XmppApiMultiUserChat.class, new ModuleBuilder<XmppApiMultiUserChat>() {
            @Override
            public XmppApiMultiUserChat build() {
                Message.Api message = new Message.Api();
                message.xmppMultiUserChat = new Xmppmultiuserchat.XmppMultiUserChatApi();
                message.phoneHandle = account.getPhone().handle();
                message.xmppMultiUserChat.accountHandle = account.handle().get();
                return isModuleAvailable(message) ? new XmppApiMultiUserChat(account) : null;
            }
        });
    }

    /**
     * Returns the stored list itself, so later changes to it show up in the result. For an unknown
     * phone it returns a fresh empty list that is not stored, so adding to that list registers
     * nothing.
     */
    public static Collection<XmppMultiUserChatJsonHandler> getMultiUserChatJsonHandlers(SipPhone phone) {
        List<XmppMultiUserChatJsonHandler> handlers = jsonHandlers.get(phone);
        return handlers == null ? new ArrayList<XmppMultiUserChatJsonHandler>() : handlers;
    }

    public static void removeMultiUserChatJsonHandler(XmppMultiUserChatJsonHandler handler) {
        // Only a null handler stops the method early.
        if (jsonHandlers == null || handler == null) {
            return;
        }

        // Searches every phone's list because no phone is given. List.remove drops only the first
        // occurrence, so a handler added twice to one phone needs two calls.
        for (List<XmppMultiUserChatJsonHandler> handlers : jsonHandlers.values()) {
            handlers.remove(handler);
        }
    }

    /**
     * Sends a message on the phone.
     *
     * @param api The message API.
     *
     * @return The outcome of the message request.
     */
    private Message.Result send(Xmppmultiuserchat.XmppMultiUserChatApi api) {
        Message.Api message = new Message.Api();
        message.xmppMultiUserChat = api;
        message.phoneHandle = account.getPhone().handle();
        // Overwrites any account handle the caller set, so each request is always tied to this
        // module's account.
        message.xmppMultiUserChat.accountHandle = account.handle().get();
        return SipSdk.send(message);
    }

    /**
     * Adds an {@link XmppMultiUserChatHandler}.
     *
     * @param handler The {@link XmppMultiUserChatHandler}.
     */
    public HandlerRegistration addHandler(final XmppMultiUserChatHandler handler) {
        handlers.add(handler);
        // The registration captures this module, so removing it later affects this account's
        // handler set only.
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                XmppApiMultiUserChat.this.removeHandler(handler);
            }
        };
    }

    /**
     * Creates a new {@link XmppMultiUserChat} object.
     *
     * @param roomName The name of the multi-user chat room.
     */
    public XmppMultiUserChat createChat(String roomName) {
        Xmppmultiuserchat.XmppMultiUserChatApi xmppMultiUserChatApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        // Uses the create2 variant, which carries a room name, unlike the create variant used by
        // both newChat methods.
        xmppMultiUserChatApi.create2 = new Xmppmultiuserchat.XmppMultiUserChatApi.Create2();
        xmppMultiUserChatApi.create2.account = account.handle().get();
        xmppMultiUserChatApi.create2.room = roomName;
        Message.Result result = send(xmppMultiUserChatApi);
        // The handle returned by the phone is wrapped as it is. No check is made that it refers to
        // a live chat.
        return getMultiUserChat(result.handle);
    }

    /**
     * Returns the {@link XmppAccount} that this module applies to.
     */
    public XmppAccount getAccount() {
        return account;
    }

    /**
     * Returns a copy of the registered {@link XmppMultiUserChatHandler}.
     */
    public Collection<XmppMultiUserChatHandler> getHandlers() {
        return new ArrayList<>(handlers);
    }

    /**
     * Returns an {@link XmppMultiUserChat} given a handle. Accounts using the JSON API get a
     * proxy object.
     *
     * @param handle The handle of the object to retrieve.
     *
     * @return The {@link XmppMultiUserChat}.
     */
    public XmppMultiUserChat getMultiUserChat(int handle) {
        // The choice depends on the account's runtime type, not on the handle, so every handle
        // from a proxied account gets a JSON proxy.
        if (account instanceof XmppAccountJsonApiProxy) {
            return new XmppMultiUserChatJsonProxy(this, handle);
        }
        else {
            return new XmppMultiUserChat(this, handle);
        }
    }

    /**
     * Requests the room bookmarks.
     */
    public void getRoomBookmarks() {
        Xmppmultiuserchat.XmppMultiUserChatApi xmppMultiUserChatApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        xmppMultiUserChatApi.getRoomBookmarks = new Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomBookmarks();
        xmppMultiUserChatApi.getRoomBookmarks.account = account.handle().get();
        // The Result is discarded, so the caller gets nothing back from this request.
        send(xmppMultiUserChatApi);
    }

    /**
     * Requests the room list.
     */
    public void getRoomList() {
        Xmppmultiuserchat.XmppMultiUserChatApi xmppMultiUserChatApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        xmppMultiUserChatApi.getRoomList = new Xmppmultiuserchat.XmppMultiUserChatApi.GetRoomList();
        xmppMultiUserChatApi.getRoomList.account = account.handle().get();
        send(xmppMultiUserChatApi);
    }

    /**
     * Creates a new {@link XmppMultiUserChat} object.
     *
     * @param instantRoom Whether an instant room is to be created.
     */
    public XmppMultiUserChat newChat(boolean instantRoom) {
        Xmppmultiuserchat.XmppMultiUserChatApi xmppMultiUserChatApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        xmppMultiUserChatApi.create = new Xmppmultiuserchat.XmppMultiUserChatApi.Create();
        xmppMultiUserChatApi.create.account = account.handle().get();
        xmppMultiUserChatApi.create.instantRoom = instantRoom;
        Message.Result result = send(xmppMultiUserChatApi);
        return getMultiUserChat(result.handle);
    }

    /**
     * Removes an {@link XmppMultiUserChatHandler}.
     *
     * @param handler The {@link XmppMultiUserChatHandler}.
     */
    public void removeHandler(XmppMultiUserChatHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Updates the list of saved room bookmarks.
     *
     * @param roomBookmarks The room bookmarks.
     */
    public void setRoomBookmarks(List<com.rendator.sdk.pb.Xmppmultiuserchat.RoomBookmark> roomBookmarks) {
        Xmppmultiuserchat.XmppMultiUserChatApi xmppMultiUserChatApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        xmppMultiUserChatApi.setRoomBookmarks = new Xmppmultiuserchat.XmppMultiUserChatApi.SetRoomBookmarks();
        xmppMultiUserChatApi.setRoomBookmarks.account = account.handle().get();
        if (roomBookmarks != null) {
            // A null list leaves the field unset. An empty list sends a zero-length array instead.
            xmppMultiUserChatApi.setRoomBookmarks.roomBookmarks = new Xmppmultiuserchat.RoomBookmark[roomBookmarks.size()];
            // Copies by index to keep the order: a two-item list becomes array slots 0 and 1 in
            // the same order.
            for (int j = 0; j < roomBookmarks.size(); j++) {
                com.rendator.sdk.pb.Xmppmultiuserchat.RoomBookmark roomBookmark = roomBookmarks.get(j);
                // Converts each caller-facing bookmark into the request's own bookmark type, one
                // field at a time.
                Xmppmultiuserchat.RoomBookmark roomBookmarkNew = new Xmppmultiuserchat.RoomBookmark();
                roomBookmarkNew.autojoin = roomBookmark.getAutoJoin();
                roomBookmarkNew.name = roomBookmark.getName();
                roomBookmarkNew.jid = roomBookmark.getJid();
                roomBookmarkNew.nickname = roomBookmark.getNickname();
                roomBookmarkNew.password = roomBookmark.getPassword();
                xmppMultiUserChatApi.setRoomBookmarks.roomBookmarks[j] = roomBookmarkNew;
            }
        }
        send(xmppMultiUserChatApi);
    }

    /**
     * Creates a new {@link XmppMultiUserChat} object.
     */
    public XmppMultiUserChat newChat() {
        Xmppmultiuserchat.XmppMultiUserChatApi multiUserChatApi = new Xmppmultiuserchat.XmppMultiUserChatApi();
        multiUserChatApi.create = new Xmppmultiuserchat.XmppMultiUserChatApi.Create();
        // Leaves instantRoom unset, unlike newChat(boolean), which always sets it.
        multiUserChatApi.create.account = account.handle().get();
        Message.Result result = send(multiUserChatApi);
        return getMultiUserChat(result.handle);
    }
}
