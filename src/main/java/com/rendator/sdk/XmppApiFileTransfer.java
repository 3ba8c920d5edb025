package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.XmppFileTransferHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppfiletransfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * API for XMPP file transfer features.
 */
public class XmppApiFileTransfer extends ApiModule {
    /**
     * A set, so registering the same handler twice keeps one entry, and one removal drops it.
     * Iteration order is undefined.
     */
    private final Collection<XmppFileTransferHandler> handlers = new HashSet<>();
    private final XmppAccount account;

    XmppApiFileTransfer(XmppAccount account) {
        this.account = account;
    }

    /**
     * Yields null when isModuleAvailable rejects the probe, so callers must handle a missing
     * module.
     */
    public static XmppApiFileTransfer get(XmppAccount account) {
        return account.getModule(XmppApiFileTransfer.class, new ModuleBuilder<XmppApiFileTransfer>() {
            @Override
            public XmppApiFileTransfer build() {
                // The probe holds only the phone and account handles, with no file-transfer
                // command set.
                Message.Api message = new Message.Api();
                message.xmppFileTransfer = new Xmppfiletransfer.XmppFileTransferApi();
                message.phoneHandle = account.getPhone().handle();
                message.xmppFileTransfer.accountHandle = account.handle().get();
                return isModuleAvailable(message) ? new XmppApiFileTransfer(account) : null;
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
    private Message.Result send(Xmppfiletransfer.XmppFileTransferApi api) {
        Message.Api message = new Message.Api();
        message.xmppFileTransfer = api;
        message.phoneHandle = account.getPhone().handle();
        // Always overwrites accountHandle, so builders of api need not set it.
        message.xmppFileTransfer.accountHandle = account.handle().get();
        return SipSdk.send(message);
    }

    /**
     * Adds an {@link XmppFileTransferHandler}.
     *
     * @param handler The {@link XmppFileTransferHandler}
     */
    public HandlerRegistration addHandler(final XmppFileTransferHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {
            @Override
            public void removeHandler() {
                // Removes only from this module's set; calling it again, or after a direct
                // removeHandler, does nothing.
                XmppApiFileTransfer.this.removeHandler(handler);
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
     * Returns a copy of the registered {@link XmppFileTransferHandler}.
     */
    public Collection<XmppFileTransferHandler> getHandlers() {
        // A snapshot, so the caller may iterate it while handlers are added or removed.
        return new ArrayList<>(handlers);
    }

    /**
     * Returns an {@link XmppFileTransfer} given a handle.
     *
     * @param handle The handle of the object to retrieve.
     *
     * @return The {@link XmppFileTransfer}.
     */
    public XmppFileTransfer getXmppFileTransfer(int handle) {
        // No lookup is done; any int becomes an object, whether or not the handle exists.
        return new XmppFileTransfer(this, handle);
    }

    /**
     * Creates a new {@link XmppFileTransfer} object and returns it.
     *
     * @return The {@link XmppFileTransfer}.
     */
    public XmppFileTransfer newXmppFileTransfer() {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.createFileTransfer = new Xmppfiletransfer.XmppFileTransferApi.CreateFileTransfer();
        xmppFileTransferApi.createFileTransfer.accountHandle = account.handle().get();
        Message.Result result = send(xmppFileTransferApi);
        // result.handle is trusted as the new transfer's handle; the result's outcome is not
        // inspected.
        return getXmppFileTransfer(result.handle);
    }

    /**
     * Removes an {@link XmppFileTransferHandler}.
     *
     * @param handler The {@link XmppFileTransferHandler}.
     */
    public void removeHandler(XmppFileTransferHandler handler) {
        handlers.remove(handler);
    }
}
