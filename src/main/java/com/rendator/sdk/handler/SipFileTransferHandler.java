package com.rendator.sdk.handler;

public interface SipFileTransferHandler {
    void onFileTransferConfigured(com.rendator.sdk.SipFileTransfer fileTransfer, com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent event);

    void onFileTransferEnded(com.rendator.sdk.SipFileTransfer fileTransfer, com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferEndedEvent event);

    void onFileTransferItemEnded(com.rendator.sdk.SipFileTransferItem fileTransferItem, com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent event);

    void onFileTransferItemProgress(com.rendator.sdk.SipFileTransferItem fileTransferItem, com.rendator.sdk.pb.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent event);

    void onNewFileTransfer(com.rendator.sdk.SipFileTransfer fileTransfer, com.rendator.sdk.pb.Filetransfer.FileTransferEvents.NewFileTransferEvent event);
}
