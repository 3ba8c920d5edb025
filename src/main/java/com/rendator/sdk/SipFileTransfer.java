/*
 * Client-side handle object for one file transfer session, identified by its module and an integer
 * handle. Session actions send a one-part request carrying the handle through send, which adds the
 * phone and account handles. Adding a local file takes two requests in order. The first creates an
 * item and returns its handle. The second attaches that item, with the file's directory and name,
 * to this session. Only getState and newFileTransferItem read anything back from the reply.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Filetransfer;

import java.io.File;

public class SipFileTransfer {

    private final SipFileTransferApi api;
    private final int handle;

    SipFileTransfer(SipFileTransferApi api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * Writes the account handle into the passed request, so each caller passes a request built for
     * that one call.
     */
    private Message.Result send(Filetransfer.FileTransferApi fileTransferApi) {
        Message.Api message = new Message.Api();
        message.fileTransfer = fileTransferApi;
        message.phoneHandle = api.getAccount().getPhone().handle();
        message.fileTransfer.accountHandle = api.getAccount().handle();
        return (SipSdk.send(message));
    }

    public void accept() {
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        fileApi.accept = new Filetransfer.FileTransferApi.Accept();
        fileApi.accept.fileTransferHandle = handle;
        send(fileApi);
    }

    /**
     * The target address is sent exactly as given.
     */
    public void addParticipant(String targetAddress){
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        Filetransfer.FileTransferApi.AddParticipant addParticipant = new Filetransfer.FileTransferApi.AddParticipant();
        addParticipant.fileTransferHandle = handle;
        addParticipant.targetAddress = targetAddress;
        fileApi.addParticipant = addParticipant;
        send(fileApi);
    }

    /**
     * End names only this session's handle; items are not listed separately.
     */
    public void end() {
        Filetransfer.FileTransferApi fileTransferApi = new Filetransfer.FileTransferApi();
        fileTransferApi.end = new Filetransfer.FileTransferApi.End();
        fileTransferApi.end.fileTransferHandle = handle;
        send(fileTransferApi);
    }

    /**
     * Equal when both the module and the handle match, which keeps wrappers made separately for
     * one session interchangeable.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SipFileTransfer) {
            SipFileTransfer other = (SipFileTransfer) obj;
            return other.api.equals(api) &&
                    other.handle == handle;
        } else {
            return false;
        }
    }

    public SipFileTransferApi getApi() {
        return api;
    }

    /**
     * Wraps an item handle with this transfer as its parent; no request is sent.
     */
    public SipFileTransferItem getFileTransferItem(int handle) {
        return new SipFileTransferItem(this, handle);
    }

    /**
     * Reads the state from the getState part of the reply and wraps it in the public state class.
     */
    public com.rendator.sdk.pb.Filetransfer.SipFileTransferState getState() {
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        fileApi.getState = new Filetransfer.FileTransferApi.GetState();
        fileApi.getState.fileTransferHandle = handle;
        Message.Result result = send(fileApi);
        return new com.rendator.sdk.pb.Filetransfer.SipFileTransferState(result.fileTransfer.getState.state);
    }

    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(api, handle);
    }

    /**
     * Only an existing regular file passes this check; a directory or a missing path throws before
     * any request is sent.
     */
    public SipFileTransferItem newFileTransferItem (File localFile) {
        if (!localFile.isFile()) {
            throw new IllegalArgumentException("newFileTransferItem called with invalid file " + localFile.getAbsolutePath());
        }

        Filetransfer.FileTransferApi apiCreate = new Filetransfer.FileTransferApi();
        apiCreate.createFileTransferItem = new Filetransfer.FileTransferApi.CreateFileTransferItem();
        // The create request names only the account; the configure step below is what ties the new
        // item to this session.
        apiCreate.createFileTransferItem.accountHandle = api.getAccount().handle();
        Message.Result result = send(apiCreate);
        // The item wrapper is made from the returned handle now so it can be returned once
        // configuration has been sent.
        SipFileTransferItem fileTransferItem = getFileTransferItem(result.handle);

        Filetransfer.FileTransferApi apiContigure = new Filetransfer.FileTransferApi();
        apiContigure.configureFileTransferItems = new Filetransfer.FileTransferApi.ConfigureFileTransferItems();
        // The configure request targets this session's handle and lists the items to attach to it.
        apiContigure.configureFileTransferItems.fileTransferHandle = handle;

        Filetransfer.SipFileTransferItemDetail detail = new Filetransfer.SipFileTransferItemDetail ();
        // Links this detail to the item created by the first request.
        detail.fileTransferItemHandle = result.handle;
        // The path is sent split into directory and name. For example, /sdcard/a.txt gives
        // "/sdcard" and "a.txt". A bare relative name such as a.txt is resolved against the working directory.
        detail.localfilePath = localFile.getAbsoluteFile().getParent();
        detail.localfileName = localFile.getName();
        detail.acceptedState = 1400;

        // A one-element array, so each call attaches exactly one file.
        apiContigure.configureFileTransferItems.fileItems = new Filetransfer.SipFileTransferItemDetail [1];
        apiContigure.configureFileTransferItems.fileItems [0] = detail;

        send(apiContigure);


        return fileTransferItem;
    }

    public void provisionalAccept() {
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        fileApi.provisionalAccept = new Filetransfer.FileTransferApi.ProvisionalAccept();
        fileApi.provisionalAccept.fileTransferHandle = handle;
        send(fileApi);
    }

    public void reject(int reason) {
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        fileApi.reject = new Filetransfer.FileTransferApi.Reject();
        fileApi.reject.fileTransferHandle = handle;
        // The reason integer is copied into the request unchanged.
        fileApi.reject.rejectReason = reason;
        send(fileApi);
    }

    public void start() {
        Filetransfer.FileTransferApi fileApi = new Filetransfer.FileTransferApi();
        fileApi.start = new Filetransfer.FileTransferApi.Start();
        fileApi.start.fileTransferHandle = handle;
        send(fileApi);
    }
}
