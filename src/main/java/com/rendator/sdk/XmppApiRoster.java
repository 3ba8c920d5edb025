package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppRosterHandler;
import com.rendator.sdk.handler.XmppRosterJsonHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmpproster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

/**
 * API for XMPP roster features.
 */
public class XmppApiRoster extends ApiModule {
    /**
     * Static, so one list per phone is shared by all roster modules on that phone. The phone is
     * weakly keyed, so its list goes away once the phone is otherwise unreferenced. Duplicates are
     * kept.
     */
    private static final WeakHashMap<SipPhone, List<XmppRosterJsonHandler>> jsonHandlers = new WeakHashMap<>();

    private final Collection<XmppRosterHandler> handlers = new HashSet<>();
    private final XmppAccount account;

    XmppApiRoster(XmppAccount account) {
        this.account = account;
    }

    /**
     * Returns null when isModuleAvailable rejects the probe of phone and account handles.
     */
    public static XmppApiRoster get(XmppAccount account) {
        return account.getModule(XmppApiRoster.class, new ModuleBuilder<XmppApiRoster>() {
            @Override
            public XmppApiRoster build() {
                Message.Api message = new Message.Api();
                message.xmppRoster = new Xmpproster.XmppRosterApi();
                message.phoneHandle = account.getPhone().handle();
                message.xmppRoster.accountHandle = account.handle().get();
                return isModuleAvailable(message) ? new XmppApiRoster(account) : null;
            }
        });
    }

    /**
     * Hands back the live list, not a copy. For an unregistered phone, it returns a throwaway
     * empty list that is never stored.
     */
    public static Collection<XmppRosterJsonHandler> getJsonHandlers(SipPhone phone) {
        List<XmppRosterJsonHandler> handlers = jsonHandlers.get(phone);
        return handlers == null ? new ArrayList<XmppRosterJsonHandler>() : handlers;
    }

    /**
     * Sends a message on the phone.
     *
     * @param api The message API.
     * @return The outcome of the message request.
     */
    private Message.Result send(Xmpproster.XmppRosterApi api) {
        Message.Api message = new Message.Api();
        message.xmppRoster = api;
        message.phoneHandle = account.getPhone().handle();
        // Always overwrites accountHandle, so builders only set command fields.
        message.xmppRoster.accountHandle = account.handle().get();
        return SipSdk.send(message);
    }

    /**
     * Adds an {@link XmppRosterHandler}.
     *
     * @param handler The {@link XmppRosterHandler}.
     */
    public HandlerRegistration addHandler(final XmppRosterHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                XmppApiRoster.this.removeHandler(handler);
            }
        };
    }

    /**
     * Creates a new {@link XmppRoster} object.
     */
    public XmppRoster createRoster() {
        Xmpproster.XmppRosterApi xmppRosterApi = new Xmpproster.XmppRosterApi();
        xmppRosterApi.createRoster = new Xmpproster.XmppRosterApi.CreateRoster();
        xmppRosterApi.createRoster.xmppAccountHandle = account.handle().get();
        Message.Result result = send(xmppRosterApi);
        return getRoster(result.handle);
    }

    /**
     * Returns an {@link XmppAccount} object that the roster module has been attached to.
     */
    public XmppAccount getAccount() {
        return account;
    }

    /**
     * Returns a copy of the registered {@link XmppRosterHandler}.
     */
    public Collection<XmppRosterHandler> getHandlers() {
        return new ArrayList<>(handlers);
    }

    /**
     * Returns a new {@link XmppRoster} object for the given handle. Accounts using the JSON API
     * get a proxy object.
     *
     * @param handle The handle to retrieve.
     *
     * @return The {@link XmppRoster} object.
     */
    public XmppRoster getRoster(int handle) {
        // The proxy choice depends on the account's runtime class, and createRoster goes through
        // here as well.
        if (account instanceof XmppAccountJsonApiProxy) {
            return new XmppRosterJsonProxy(this, handle);
        }

        return new XmppRoster(this, handle);
    }

    /**
     * Removes an {@link XmppRosterHandler}.
     *
     * @param handler The {@link XmppRosterHandler} to remove.
     */
    public void removeHandler(XmppRosterHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Overloads the instance removeHandler by parameter type, so the static type of the argument
     * picks the overload. It removes one matching entry from every phone's list. A null argument
     * is ignored.
     */
    public static void removeHandler(XmppRosterJsonHandler handler) {
        if (jsonHandlers == null || handler == null) {
            return;
        }

        for (List<XmppRosterJsonHandler> handlers : jsonHandlers.values()) {
            handlers.remove(handler);
        }
    }

    /**
     * Overloads the instance addHandler. It registers per phone rather than per module, and no
     * HandlerRegistration is returned.
     */
    public static void addHandler(SipPhone phone, XmppRosterJsonHandler handler) {
        List<XmppRosterJsonHandler> handlers = jsonHandlers.get(phone);
        if (handlers == null) {
            handlers = new ArrayList<>();
            jsonHandlers.put(phone, handlers);
        }

        handlers.add(handler);
    }
}
