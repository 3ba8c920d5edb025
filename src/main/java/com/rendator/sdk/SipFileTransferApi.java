/*
 * Per-account module for file transfers, built lazily through the account's module cache when a
 * probe carrying an empty file-transfer request is accepted. It keeps the set of handlers that the
 * file transfer dispatcher reads. It creates new sessions on the SDK and wraps handles into
 * transfer objects bound to this module. Their requests reuse this account's phone and account
 * handles.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.HandlerRegistration;
import com.rendator.sdk.handler.SipFileTransferHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Filetransfer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class SipFileTransferApi extends ApiModule {

    /**
     * A set: adding the same handler twice keeps one entry, so that handler is still called once
     * per event.
     */
    private final Collection<SipFileTransferHandler> handlers = new HashSet<>();
    private final SipAccount account;

    private SipFileTransferApi(SipAccount account) {
        this.account = account;
    }

    public static SipFileTransferApi get(final SipAccount account) {
        return account.getModule(SipFileTransferApi.class, new ApiModule.ModuleBuilder<SipFileTransferApi>() {
            @Override
            public SipFileTransferApi build() {
                Message.Api message = new Message.Api();
                message.fileTransfer = new Filetransfer.FileTransferApi();
                message.phoneHandle = account.getPhone().handle();
                message.fileTransfer.accountHandle = account.handle();
                // The probe holds only routing handles; when isModuleAvailable rejects it, the
                // builder returns null.
                if (isModuleAvailable(message)) {
                    return new SipFileTransferApi(account);
                } else {
                    return null;
                }
            }
        });
    }

    private Message.Result send(Filetransfer.FileTransferApi fileApi) {
        Message.Api message = new Message.Api();
        message.fileTransfer = fileApi;
        message.phoneHandle = account.getPhone().handle();
        message.fileTransfer.accountHandle = account.handle();
        return (SipSdk.send(message));
    }

    /**
     * Registration is purely local and sends no request; the returned object removes this same
     * handler again.
     */
    public HandlerRegistration addHandler(SipFileTransferHandler handler) {
        handlers.add(handler);
        return new HandlerRegistration() {

            @Override
            public void removeHandler() {
                SipFileTransferApi.this.removeHandler(handler);
            }};
    }

    public SipAccount getAccount() {
        return account;
    }

    public SipFileTransfer getFileTransfer(int fileTransferHandle) {
        return new SipFileTransfer(this, fileTransferHandle);
    }

    /**
     * Returns a copy, so a handler can remove itself during dispatch without disturbing the loop
     * that called it.
     */
    public Collection<SipFileTransferHandler> getHandlers() {
        return new ArrayList<>(handlers);
    }

    /**
     * Creates the session on the SDK and wraps the handle from the reply; a reply handle of 4
     * gives the transfer for session 4.
     */
    public SipFileTransfer newFileTransfer() {
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        fileApi.createFileTransfer = new Filetransfer.FileTransferApi.CreateFileTransfer();
        fileApi.createFileTransfer.accountHandle = account.handle();
        Message.Result result = send(fileApi);
        return getFileTransfer(result.handle);
    }

    public void removeHandler(SipFileTransferHandler handler) {
        handlers.remove(handler);
    }
}
