/*
 * Represents one item inside an XMPP file transfer and turns accept, reject and cancel actions on
 * it into nano requests for the SDK. Each action builds an XmppFileTransferApi message that names
 * both the parent transfer's handle and this item's handle, then passes it to the private send
 * helper. The helper wraps the message with the phone and account handles of the owning account
 * and dispatches it through SipSdk.send. Two items are equal when they share the same parent
 * transfer and the same item handle.
 */
package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppfiletransfer;

import java.io.File;

public class XmppFileTransferItem {
    private final int handle;
    private final XmppFileTransfer xmppFileTransfer;

    XmppFileTransferItem(XmppFileTransfer xmppFileTransfer, int handle) {
        this.xmppFileTransfer = xmppFileTransfer;
        this.handle = handle;
    }

    /**
     * Every action goes through here so each request carries the phone handle and account handle;
     * the account handle is written into the passed api, so the argument is mutated before
     * dispatch.
     */
    private Message.Result send(Xmppfiletransfer.XmppFileTransferApi api) {
        Message.Api message = new Message.Api();
        message.xmppFileTransfer = api;
        message.phoneHandle = xmppFileTransfer.getApi().getAccount().getPhone().handle();
        message.xmppFileTransfer.accountHandle = xmppFileTransfer.getApi().getAccount().handle().get();

        return SipSdk.send(message);
    }

    /**
     * Splits the given File into directory and name, e.g. /data/in/report.pdf gives localfilePath
     * /data/in and localfileName report.pdf; the request holds a single item detail with this
     * item's handle.
     */
    public void acceptItem(File outputDirectory) {
        Xmppfiletransfer.XmppFileTransferApi api = new Xmppfiletransfer.XmppFileTransferApi();
        api.configureFileTransferItems = new Xmppfiletransfer.XmppFileTransferApi.ConfigureFileTransferItems();
        api.configureFileTransferItems.fileTransferHandle = this.xmppFileTransfer.handle();
        api.configureFileTransferItems.fileItems = new Xmppfiletransfer.XmppFileTransferItemDetail[1];
        api.configureFileTransferItems.fileItems[0] = new Xmppfiletransfer.XmppFileTransferItemDetail();
        api.configureFileTransferItems.fileItems[0].fileTransferItemHandle = this.handle;
        api.configureFileTransferItems.fileItems[0].localfilePath = outputDirectory.getParent();
        api.configureFileTransferItems.fileItems[0].localfileName = outputDirectory.getName();
        // Accept sends acceptedState 1410, while rejectItem sends 1420 in the same
        // ConfigureFileTransferItems structure.
        api.configureFileTransferItems.fileItems[0].acceptedState = 1410;

        send(api);
    }

    /**
     * Sends a CancelItem identifying the item by the parent transfer handle plus this item's
     * handle; the result of send is not returned.
     */
    public void cancelItem(File outputDirectory, int acceptType) {
        Xmppfiletransfer.XmppFileTransferApi api = new Xmppfiletransfer.XmppFileTransferApi();
        api.cancelItem = new Xmppfiletransfer.XmppFileTransferApi.CancelItem();
        api.cancelItem.fileTransferHandle = this.xmppFileTransfer.handle();
        api.cancelItem.fileTransferItemHandle = this.handle;

        send(api);
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;

        if (o instanceof XmppFileTransferItem) {
            XmppFileTransferItem xmppFileTransferItem = (XmppFileTransferItem)o;
            // Equality needs both the parent transfer and the handle to match, the same two values
            // hashCode combines, so equal items hash alike.
            if (xmppFileTransferItem.xmppFileTransfer.equals(xmppFileTransfer) && xmppFileTransferItem.handle == handle) {
                ret = true;
            }
        }

        return ret;
    }

    public XmppFileTransfer getXmppFileTransfer() {
        return xmppFileTransfer;
    }

    public int handle() {
        return handle;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(xmppFileTransfer, handle);
    }

    /**
     * Builds the same single-item configure request as acceptItem but sets no local path or file
     * name.
     */
    public void rejectItem() {
        Xmppfiletransfer.XmppFileTransferApi api = new Xmppfiletransfer.XmppFileTransferApi();
        api.configureFileTransferItems = new Xmppfiletransfer.XmppFileTransferApi.ConfigureFileTransferItems();
        api.configureFileTransferItems.fileTransferHandle = this.xmppFileTransfer.handle();
        api.configureFileTransferItems.fileItems = new Xmppfiletransfer.XmppFileTransferItemDetail[1];
        api.configureFileTransferItems.fileItems[0] = new Xmppfiletransfer.XmppFileTransferItemDetail();
        api.configureFileTransferItems.fileItems[0].fileTransferItemHandle = this.handle;
        api.configureFileTransferItems.fileItems[0].acceptedState = 1420;

        send(api);
    }
}
