/*
 * Routes one batch of file transfer events to the handlers of the matching account's file transfer
 * module. It resolves phone, account, module and session from the batch's handles. It then checks
 * each event kind in a fixed order and calls every handler for each kind that is present. Session
 * events are delivered with the transfer object. Item progress and item ended events are delivered
 * with the item whose handle is inside the event.
 */
package com.rendator.sdk;

import com.rendator.sdk.handler.SipFileTransferHandler;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Filetransfer;

class SipFileTransferDispatcher implements HandlerDispatcher.ModuleDispatcher {

    @Override
    public void dispatch(Message.Events events) {
        Filetransfer.FileTransferEvents fileTransferEvents =
                events.fileTransfer;
        // A batch with no file transfer part ends here, before any lookup.
        if (fileTransferEvents == null)
            return;
        // The phone handle picks the phone, and its account module then gives the account for the
        // batch's account handle.
        SipAccount account = SipAccountApi.get(SipPhone.find(fileTransferEvents.phoneHandle)).getAccount(fileTransferEvents.accountHandle);
        SipFileTransferApi fileTransferApi = SipFileTransferApi.get(account);
        // A session wrapper is built from the batch's handle and passed to every session-level
        // callback below.
        SipFileTransfer fileTransfer = fileTransferApi.getFileTransfer(fileTransferEvents.fileTransferHandle);

        if (fileTransferEvents.newFileTransfer != null) {
            for (SipFileTransferHandler handler : fileTransferApi.getHandlers()) {
                handler.onNewFileTransfer(fileTransfer,
                        new com.rendator.sdk.pb.Filetransfer.FileTransferEvents.NewFileTransferEvent(
                        fileTransferEvents.newFileTransfer));
            }
        }

        if (fileTransferEvents.fileTransferEnded != null) {
            for (SipFileTransferHandler handler : fileTransferApi.getHandlers()) {
                handler.onFileTransferEnded(fileTransfer,
                        new com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferEndedEvent(fileTransferEvents.fileTransferEnded));
            }
        }

        Filetransfer.FileTransferEvents.FileTransferItemProgressEvent eventProgress = fileTransferEvents.fileTransferItemProgress;

        if (eventProgress != null) {
            // The item handle comes from the event body rather than the batch; with item handle 9,
            // every handler receives item 9 of this transfer.
            SipFileTransferItem item = fileTransfer.getFileTransferItem (eventProgress.fileTransferItemHandle);
            for (SipFileTransferHandler handler : fileTransferApi.getHandlers()) {
                handler.onFileTransferItemProgress(item,
                        new com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent
                                (fileTransferEvents.fileTransferItemProgress));
            }
        }

        Filetransfer.FileTransferEvents.FileTransferItemEndedEvent eventEnded = fileTransferEvents.fileTransferItemEnded;

        if (eventEnded != null) {
            // Ended items are resolved the same way, from the handle carried inside the ended
            // event.
            SipFileTransferItem item = fileTransfer.getFileTransferItem (eventEnded.fileTransferItemHandle);
            for (SipFileTransferHandler handler : fileTransferApi.getHandlers()) {
                handler.onFileTransferItemEnded(item,
                        new com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent(
                        fileTransferEvents.fileTransferItemEnded));
            }
        }

        // Checked last, so in a batch carrying item events too, handlers hear about those items
        // before the configured event.
        if (fileTransferEvents.fileTransferConfigured != null) {
            for (SipFileTransferHandler handler : fileTransferApi.getHandlers()) {
                handler.onFileTransferConfigured(fileTransfer,
                        new com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent
                                (fileTransferEvents.fileTransferConfigured));
            }
        }
    }
}
