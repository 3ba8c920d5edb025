package com.rendator.sdk.handler;

public interface XmppFileTransferHandler {
    void onErrorEvent(com.rendator.sdk.XmppFileTransfer xmppFileTransfer, com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.ErrorEvent event);

    void onFileTransferEndedEvent(com.rendator.sdk.XmppFileTransfer xmppFileTransfer, com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.FileTransferEndedEvent event);

    void onFileTransferItemEndedEvent(com.rendator.sdk.XmppFileTransfer xmppFileTransfer, com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemEndedEvent event);

    void onFileTransferItemProgressEvent(com.rendator.sdk.XmppFileTransfer xmppFileTransfer, com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.FileTransferItemProgressEvent event);

    void onNewFileTransferEvent(com.rendator.sdk.XmppFileTransfer xmppFileTransfer, com.rendator.sdk.pb.Xmppfiletransfer.XmppFileTransferEvents.NewFileTransferEvent event);
}
