package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppVCardHandler;
import com.rendator.sdk.handler.XmppVCardJsonHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppvcard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

/**
 * API for XMPP vCard features.
 */
public class XmppApiVCard extends ApiModule {
    /**
     * Static and weakly keyed by phone, so all vCard modules on a phone share one list. The list
     * vanishes once the phone is unreferenced. Unlike the handler set, it allows duplicates.
     */
    private static final WeakHashMap<SipPhone, List<XmppVCardJsonHandler>> jsonHandlers = new WeakHashMap<>();

    private final Collection<XmppVCardHandler> handlers = new HashSet<>();
    private final XmppAccount account;

    XmppApiVCard(XmppAccount account) {
        this.account = account;
    }

    /**
     * Adding the same handler twice leaves two entries, and one removeJsonHandler call clears only
     * one of them per phone.
     */
    public static void addJsonHandler(SipPhone phone, XmppVCardJsonHandler handler) {
        List<XmppVCardJsonHandler> handlers = jsonHandlers.get(phone);
        if (handlers == null) {
            handlers = new ArrayList<>();
            jsonHandlers.put(phone, handlers);
        }

        handlers.add(handler);
    }

    /**
     * Produces null when isModuleAvailable rejects the probe message, so callers must check.
     */
    public static XmppApiVCard get(XmppAccount account) {
        return account.getModule(XmppApiVCard.class, new ModuleBuilder<XmppApiVCard>() {
            @Override
            public XmppApiVCard build() {
                Message.Api message = new Message.Api();
                message.xmppVCard = new Xmppvcard.XmppVCardApi();
                message.phoneHandle = account.getPhone().handle();
                message.xmppVCard.accountHandle = account.handle().get();
                return isModuleAvailable(message) ? new XmppApiVCard(account) : null;
            }
        });
    }

    /**
     * Returns the live list, so callers must not modify it unintentionally. A phone with no list
     * gets a new empty list that is not kept.
     */
    public static Collection<XmppVCardJsonHandler> getJsonHandlers(SipPhone phone) {
        List<XmppVCardJsonHandler> handlers = jsonHandlers.get(phone);
        return handlers == null ? new ArrayList<XmppVCardJsonHandler>() : handlers;
    }

    /**
     * Scans every phone's list, since no phone is given, removing the first match in each. A null
     * handler returns at once.
     */
    public static void removeJsonHandler(XmppVCardJsonHandler handler) {
        if (jsonHandlers == null || handler == null) {
            return;
        }

        for (List<XmppVCardJsonHandler> handlers : jsonHandlers.values()) {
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
    private Message.Result send(Xmppvcard.XmppVCardApi api) {
        Message.Api message = new Message.Api();
        message.xmppVCard = api;
        message.phoneHandle = account.getPhone().handle();
        // Always overwrites accountHandle, so builders need only set command fields.
        message.xmppVCard.accountHandle = account.handle().get();
        return SipSdk.send(message);
    }

    /**
     * Adds an {@link XmppVCardHandler}.
     *
     * @param handler The {@link XmppVCardHandler}.
     */
    public HandlerRegistration addHandler(final XmppVCardHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                XmppApiVCard.this.removeHandler(handler);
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
     * Returns a copy of the registered {@link XmppVCardHandler}.
     */
    public Collection<XmppVCardHandler> getHandlers() {
        return new ArrayList<>(handlers);
    }

    /**
     * Returns an {@link XmppVCard} for the given handle. Accounts using the JSON API get a proxy
     * object.
     */
    public XmppVCard getVCard(int handle) {
        // Chosen by the account's runtime class, so newVCard also returns a proxy for JSON API
        // accounts.
        if (account instanceof XmppAccountJsonApiProxy) {
            return new XmppVCardJsonProxy(this, handle);
        }
        else {
            return new XmppVCard(this, handle);
        }
    }

    /**
     * Creates a new {@link XmppVCard} object and returns it.
     *
     * @return The {@link XmppVCard}.
     */
    public XmppVCard newVCard() {
        Xmppvcard.XmppVCardApi xmppVCardApi = new Xmppvcard.XmppVCardApi();
        xmppVCardApi.create = new Xmppvcard.XmppVCardApi.Create();
        xmppVCardApi.create.xmppAccountHandle = account.handle().get();
        Message.Result result = send(xmppVCardApi);
        // result.handle is used without checking the outcome held in result.
        return getVCard(result.handle);
    }

    /**
     * Removes an {@link XmppVCardHandler}.
     *
     * @param handler The {@link XmppVCardHandler}.
     */
    public void removeHandler(XmppVCardHandler handler) {
        handlers.remove(handler);
    }
}
