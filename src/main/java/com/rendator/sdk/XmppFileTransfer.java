/*
 * Wraps one file transfer, identified by an integer handle inside an XmppApiFileTransfer, and
 * sends its commands through SipSdk.send. Each command builds an XmppFileTransferApi with a single
 * command set, and the private send helper adds the phone and account handles before sending.
 * Adding a file takes two requests in a fixed order. First, CreateFileTransferItem returns a new
 * item handle in the result. Then ConfigureFileTransferItems attaches that item and its file
 * details to this transfer, reusing the same request object after clearing it. Items are handed
 * back as XmppFileTransferItem wrappers that hold this transfer and the item handle.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppfiletransfer;

import java.io.File;
import java.util.List;

public class XmppFileTransfer {
    private final XmppApiFileTransfer api;
    /**
     * Copied into fileTransferHandle by every command except configureFileTransferItems; it also
     * takes part in equality and hashing.
     */
    private final int handle;

    XmppFileTransfer(XmppApiFileTransfer api, int handle) {
        this.api = api;
        this.handle = handle;
    }

    /**
     * The request must already have its command set, because accountHandle is written onto that
     * same object after it is attached to msg.
     */
    private Message.Result send(Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi) {
        Message.Api msg = new Message.Api();
        msg.xmppFileTransfer = xmppFileTransferApi;

        msg.phoneHandle = this.api.getAccount().getPhone().handle();
        msg.xmppFileTransfer.accountHandle = this.api.getAccount().handle().get();

        return SipSdk.send(msg);
    }

    public void accept() {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.accept = new Xmppfiletransfer.XmppFileTransferApi.Accept();
        xmppFileTransferApi.accept.fileTransferHandle = handle;

        send(xmppFileTransferApi);
    }

    public void addParticipant(String targetAddress) {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.addParticipant = new Xmppfiletransfer.XmppFileTransferApi.AddParticipant();
        xmppFileTransferApi.addParticipant.fileTransferHandle = handle;
        xmppFileTransferApi.addParticipant.targetAddress = targetAddress;

        send(xmppFileTransferApi);
    }

    /**
     * This method targets the fileTransferHandle argument rather than this object's handle. A null
     * list leaves fileItems unset, and a non-null list is copied element by element through
     * getNano, keeping its order; an empty list sends an array of length zero.
     */
    public void configureFileTransferItems(int fileTransferHandle, List<com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferItemDetail> fileItems) {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.configureFileTransferItems = new Xmppfiletransfer.XmppFileTransferApi.ConfigureFileTransferItems();
        xmppFileTransferApi.configureFileTransferItems.fileTransferHandle = fileTransferHandle;
        if (fileItems != null) {
            xmppFileTransferApi.configureFileTransferItems.fileItems = new Xmppfiletransfer.XmppFileTransferItemDetail[fileItems.size()];
            for (int i = 0 ; i < fileItems.size(); i++) {
                xmppFileTransferApi.configureFileTransferItems.fileItems[i] = fileItems.get(i).getNano();
            }
        }

        send(xmppFileTransferApi);
    }

    public void end() {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.end = new Xmppfiletransfer.XmppFileTransferApi.End();
        xmppFileTransferApi.end.fileTransferHandle = handle;

        send(xmppFileTransferApi);
    }

    public boolean equals(Object obj) {
        return obj instanceof XmppFileTransfer
                && ((XmppFileTransfer) obj).api.equals(api)
                && ((XmppFileTransfer) obj).handle == handle;
    }

    public XmppApiFileTransfer getApi() {
        return api;
    }

    /**
     * Only builds a wrapper; no request is sent and the handle is not checked against existing
     * items.
     */
    public XmppFileTransferItem getXmppFileTransferItem(int xmppFileTransferItemHandle) {
        return new XmppFileTransferItem(this, xmppFileTransferItemHandle);
    }

    public int handle() {
        return handle;
    }

    public int hashCode() {
        return HashUtil.hash(api, handle);
    }

    /**
     * Unlike the File overload, this one does no check on localFilePath: the whole string goes
     * into localfilePath and fileKey into remotefileName.
     */
    public XmppFileTransferItem newXmppFileTransferItem(String localFilePath, String fileKey) {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.createFileTransferItem = new Xmppfiletransfer.XmppFileTransferApi.CreateFileTransferItem();
        // send sets accountHandle again on the same object, with the same value.
        xmppFileTransferApi.createFileTransferItem.accountHandle = this.api.getAccount().handle().get();

        Message.Result result = send(xmppFileTransferApi);
        // The wrapper is made from the create result before the configure step, and the configure
        // result is ignored, so the item is returned even if that second request fails.
        XmppFileTransferItem item = getXmppFileTransferItem(result.handle);

        // clear() resets the request's fields, so the second request carries only the configure
        // command and not createFileTransferItem.
        xmppFileTransferApi.clear();
        xmppFileTransferApi.configureFileTransferItems =
                new Xmppfiletransfer.XmppFileTransferApi.ConfigureFileTransferItems();
        // Uses this transfer's own handle, unlike the public configureFileTransferItems method.
        xmppFileTransferApi.configureFileTransferItems.fileTransferHandle = handle;
        xmppFileTransferApi.configureFileTransferItems.fileItems = new Xmppfiletransfer.XmppFileTransferItemDetail[1];
        xmppFileTransferApi.configureFileTransferItems.fileItems[0] = new Xmppfiletransfer.XmppFileTransferItemDetail();
        // Links the detail entry to the item created by the first request.
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].fileTransferItemHandle = result.handle;
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].localfilePath = localFilePath;
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].localfileName = "";
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].remotefileName = fileKey;
        // Same fixed acceptedState value as the File overload.
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].acceptedState = 1400;

        send(xmppFileTransferApi);

        return item;
    }

    public void reject() {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.reject = new Xmppfiletransfer.XmppFileTransferApi.Reject();
        xmppFileTransferApi.reject.fileTransferHandle = handle;

        send(xmppFileTransferApi);
    }

    public void start() {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.start = new Xmppfiletransfer.XmppFileTransferApi.Start();
        xmppFileTransferApi.start.fileTransferHandle = handle;

        send(xmppFileTransferApi);
    }

    /**
     * Same as the no-argument reject, but it also fills reason; a null reason is passed through as
     * is.
     */
    public void reject(
            String reason
    ) {
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.reject = new Xmppfiletransfer.XmppFileTransferApi.Reject();
        xmppFileTransferApi.reject.fileTransferHandle = handle;
        xmppFileTransferApi.reject.reason = reason;
        send(xmppFileTransferApi);
    }

    /**
     * Throws IllegalArgumentException before any request is sent when the path is not an existing
     * regular file, which includes directories and missing paths. The file is split into a
     * directory and a name: for example, /data/files/a.txt becomes localfilePath /data/files and
     * localfileName a.txt. remotefileName is left unset.
     */
    public XmppFileTransferItem newXmppFileTransferItem(File file) {
        if (!file.isFile()) {
            throw new IllegalArgumentException("newFileTransferItem called with invalid file "
                    + file.getAbsolutePath());
        }
        Xmppfiletransfer.XmppFileTransferApi xmppFileTransferApi = new Xmppfiletransfer.XmppFileTransferApi();
        xmppFileTransferApi.createFileTransferItem = new Xmppfiletransfer.XmppFileTransferApi.
                CreateFileTransferItem();
        xmppFileTransferApi.createFileTransferItem.accountHandle = this.api.getAccount().handle().get();

        Message.Result result = send(xmppFileTransferApi);
        XmppFileTransferItem item = getXmppFileTransferItem(result.handle);

        xmppFileTransferApi.clear();
        xmppFileTransferApi.configureFileTransferItems =
                new Xmppfiletransfer.XmppFileTransferApi.ConfigureFileTransferItems();
        xmppFileTransferApi.configureFileTransferItems.fileTransferHandle = handle;
        xmppFileTransferApi.configureFileTransferItems.fileItems = new Xmppfiletransfer.XmppFileTransferItemDetail[1];
        xmppFileTransferApi.configureFileTransferItems.fileItems[0] = new Xmppfiletransfer.XmppFileTransferItemDetail();
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].fileTransferItemHandle = result.handle;
        // getAbsoluteFile comes first so that a relative name such as a.txt still has a parent,
        // the working directory, instead of a null one.
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].localfilePath = file.getAbsoluteFile().getParent();
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].localfileName = file.getName();
        xmppFileTransferApi.configureFileTransferItems.fileItems[0].acceptedState = 1400;

        send(xmppFileTransferApi);

        return item;
    }
}
