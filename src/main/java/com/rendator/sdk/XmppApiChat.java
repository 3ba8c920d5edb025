package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppChatHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppchat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * API for XMPP chat features.
 */
public class XmppApiChat extends ApiModule {
    /**
     * A set, so adding the same handler twice keeps one entry, and a single removeHandler call
     * drops it. Handlers are kept in no defined order.
     */
    private final Collection<XmppChatHandler> handlers = new HashSet<>();
    private final XmppAccount account;

    XmppApiChat(XmppAccount account) {
        this.account = account;
    }

    /**
     * Returns null when isModuleAvailable rejects the probe message built below, so callers must
     * check for null.
     */
    public static XmppApiChat get(XmppAccount account) {
        return account.getModule(XmppApiChat.class, new ModuleBuilder<XmppApiChat>() {
            @Override
            public XmppApiChat build() {
                // The probe carries only the phone and account handles and no command.
                Message.Api message = new Message.Api();
                message.xmppChat = new Xmppchat.XmppChatApi();
                message.phoneHandle = account.getPhone().handle();
                message.xmppChat.accountHandle = account.handle().get();
                return isModuleAvailable(message) ? new XmppApiChat(account) : null;
            }
        });
    }

    /**
     * Sends a message on the phone.
     *
     * @param api The message API.
     *
     * @return The outcome of the message request.
     */
    private Message.Result send(Xmppchat.XmppChatApi api) {
        Message.Api message = new Message.Api();
        message.xmppChat = api;
        message.phoneHandle = account.getPhone().handle();
        // This overwrites accountHandle on every request, so callers only fill in the
        // command-specific fields.
        message.xmppChat.accountHandle = account.handle().get();
        return SipSdk.send(message);
    }

    /**
     * Adds an {@link XmppChatHandler}.
     *
     * @param handler The {@link XmppChatHandler}
     *
     * @return The handler registration, which can be removed.
     */
    public HandlerRegistration addHandler(final XmppChatHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                XmppApiChat.this.removeHandler(handler);
            }
        };
    }

    /**
     * Returns the {@link XmppAccount} that this module applies to.
     */
    public XmppAccount getAccount() {
        return account;
    }

    /**
     * Returns an {@link XmppChat} given a handle.
     *
     * @param handle The handle of the object to retrieve.
     *
     * @return The {@link XmppChat}.
     */
    public XmppChat getChat(int handle) {
        // Wraps the handle without checking it, so an unknown handle still yields an object.
        return new XmppChat(this, handle);
    }

    /**
     * Returns a copy of the registered {@link XmppChatHandler}.
     */
    public Collection<XmppChatHandler> getHandlers() {
        // A copy, so handlers may add or remove registrations while the caller iterates.
        return new ArrayList<>(handlers);
    }

    /**
     * Creates a new {@link XmppChat} object and returns it.
     *
     * @return The {@link XmppChat}.
     */
    public XmppChat newChat() {
        Xmppchat.XmppChatApi xmppChatApi = new Xmppchat.XmppChatApi();
        xmppChatApi.createChat = new Xmppchat.XmppChatApi.CreateChat();
        xmppChatApi.createChat.xmppAccountHandle = account.handle().get();
        Message.Result result = send(xmppChatApi);
        // result.handle is used as returned; the outcome in result is not checked.
        return getChat(result.handle);
    }

    /**
     * Removes an {@link XmppChatHandler}.
     *
     * @param handler The {@link XmppChatHandler}.
     */
    public void removeHandler(XmppChatHandler handler) {
        handlers.remove(handler);
    }
}
