/*
 * Delivers incoming file-transfer events carried in Message.Events to every
 * XmppFileTransferHandler registered on the matching XmppApiFileTransfer. It resolves the phone,
 * account, API and transfer wrapper once from the raw handles in the event. It then checks five
 * event fields in a fixed order, and for each one that is not null, it calls the matching handler
 * method on every handler with a new pb event wrapper. Several event fields in one message are all
 * delivered, in that order.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.XmppFileTransferHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Xmppfiletransfer;

public class XmppFileTransferDispatcher implements HandlerDispatcher.ModuleDispatcher {
    @Override
    public void dispatch(Message.Events msg) {
        Xmppfiletransfer.XmppFileTransferEvents xmppFileTransferEvent = msg.xmppFileTransfer;
        // A null field means the message belongs to another module, and it is ignored.
        if (xmppFileTransferEvent != null) {
            SipPhone phone = SipPhone.find(xmppFileTransferEvent.phoneHandle);
            XmppAccount.XmppAccountHandle handle = new XmppAccount.XmppAccountHandle();
            handle.set(xmppFileTransferEvent.accountHandle);
            XmppAccount account = XmppAccount.getAccount(phone, handle);
            final XmppApiFileTransfer api = XmppApiFileTransfer.get(account);
            // One transfer wrapper is shared by every handler call made for this message.
            final com.rendator.sdk.XmppFileTransfer fileTransfer = api.getXmppFileTransfer(xmppFileTransferEvent.fileTransferHandle);

            if (xmppFileTransferEvent.newFileTransfer != null) {
                for (XmppFileTransferHandler h : api.getHandlers()) {
                    h.onNewFileTransferEvent(fileTransfer, new com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.NewFileTransferEvent(xmppFileTransferEvent.newFileTransfer));
                }
            }
            if (xmppFileTransferEvent.fileTransferEnded != null) {
                for (XmppFileTransferHandler h : api.getHandlers()) {
                    h.onFileTransferEndedEvent(fileTransfer, new com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.FileTransferEndedEvent(xmppFileTransferEvent.fileTransferEnded));
                }
            }
            if (xmppFileTransferEvent.fileTransferItemEnded != null) {
                for (XmppFileTransferHandler h : api.getHandlers()) {
                    h.onFileTransferItemEndedEvent(fileTransfer, new com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemEndedEvent(xmppFileTransferEvent.fileTransferItemEnded));
                }
            }
            if (xmppFileTransferEvent.fileTransferItemProgress != null) {
                for (XmppFileTransferHandler h : api.getHandlers()) {
                    h.onFileTransferItemProgressEvent(fileTransfer, new com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemProgressEvent(xmppFileTransferEvent.fileTransferItemProgress));
                }
            }
            // The error event is checked last, so it reaches handlers after any other event in the
            // same message.
            if (xmppFileTransferEvent.errorEvent != null) {
                for (XmppFileTransferHandler h : api.getHandlers()) {
                    h.onErrorEvent(fileTransfer, new com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.ErrorEvent(xmppFileTransferEvent.errorEvent));
                }
            }
        }
    }
}
