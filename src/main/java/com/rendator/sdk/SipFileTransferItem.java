package com.rendator.sdk;

import com.rendator.sdk.internal.HashUtil;
import com.rendator.sdk.pb.Message;
import com.rendator.sdk.pb.nano.Filetransfer;

import java.io.File;

/**
 * A single item of a {@link SipFileTransfer}. An item can accept, reject or cancel
 * its own file within that transfer.
 */
public class SipFileTransferItem{
	
	/**
	 * Gives the transfer handle for every request and the phone and account handles for routing.
	 * Together with handle it defines equality.
	 */
	private final SipFileTransfer transfer;
	private final int handle;
	
	SipFileTransferItem(SipFileTransfer sTransfer, int aHandle){
		this.transfer = sTransfer;
		this.handle = aHandle;
	}
	
	/**
	 * Wraps one file-transfer request with the phone handle and the account handle, both taken
	 * from the parent transfer. The account handle is written into the caller's own request
	 * object, not a copy.
	 */
	private Message.Result send(Filetransfer.FileTransferApi fileTransferApi) {
		final Message.Api api = new Message.Api();
		api.fileTransfer = fileTransferApi;
		api.phoneHandle = transfer.getApi().getAccount().getPhone().handle();
		api.fileTransfer.accountHandle = transfer.getApi().getAccount().handle();
		return SipSdk.send(api);
	}
	
	/**
	 * Accept this FileTransferItem
	 */
	public void acceptItem(File acceptedFile) {
		final Filetransfer.FileTransferApi fileTransferApi = new Filetransfer.FileTransferApi();
		fileTransferApi.configureFileTransferItems = new Filetransfer.FileTransferApi.ConfigureFileTransferItems();
		fileTransferApi.configureFileTransferItems.fileTransferHandle = transfer.handle();
		final Filetransfer.SipFileTransferItemDetail fileTransferItemDetail = new Filetransfer.SipFileTransferItemDetail();
		fileTransferItemDetail.fileTransferItemHandle = handle;
		// The file is split into a name and a parent directory. A File with no parent part gives a
		// null path.
		fileTransferItemDetail.localfileName = acceptedFile.getName();
		fileTransferItemDetail.localfilePath = acceptedFile.getParent();
		// accepted state value
		fileTransferItemDetail.acceptedState = 1410;
		// Only this item's detail is put in the request, so the request names no other item of the
		// transfer.
		fileTransferApi.configureFileTransferItems.fileItems = new Filetransfer.SipFileTransferItemDetail[1];
		fileTransferApi.configureFileTransferItems.fileItems[0] = fileTransferItemDetail;
		send(fileTransferApi);
	}

	/**
	 * Cancel a single file transfer item
	 * @param canceledFile not used
	 * @param reason not used
	 */
	public void cancelItem(File canceledFile, int reason) {
		final Filetransfer.FileTransferApi fileTransferApi = new Filetransfer.FileTransferApi();
		fileTransferApi.cancelItem = new Filetransfer.FileTransferApi.CancelItem();
		fileTransferApi.cancelItem.fileTransferHandle = transfer.handle();
		fileTransferApi.cancelItem.fileTransferItemHandle = handle;
		send(fileTransferApi);
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other){
		// Items are equal only when both the parent transfer (by its equals) and the handle match;
		// hashCode combines the same two values. instanceof is false for null, so null gives
		// false.
		if (other instanceof SipFileTransferItem){
			SipFileTransferItem otherItem = (SipFileTransferItem)other;
			if (otherItem.transfer.equals(transfer)){
				return otherItem.handle == handle;
			}
		}
		return false;
		
	}
	/**
	 * The parent file transfer session that this item belongs to. 
	 */
	public SipFileTransfer getFileTransfer() {
		return transfer;
	}
	
	/**
	 * Return the SipFileTransferItemDetail for this item in the given state
	 * @param state the SipFileTransferState to search
	 * @return the item detail, or null if no matching handle was found
	 */
	public com.rendator.sdk.pb.Filetransfer.SipFileTransferItemDetail getStateInfo(com.rendator.sdk.pb.Filetransfer.SipFileTransferState state) {
		// The first detail whose handle matches wins. Callers must handle a null result.
		for (com.rendator.sdk.pb.Filetransfer.SipFileTransferItemDetail detail : state.getFileItemsList()) {
			if (detail.getFileTransferItemHandle() == handle) {
				return detail;
			}
		}
		return null;
	}
	
	/**
	 * Get the handle of this file transfer item.
	 * This handle is initialized when the file transfer item is created.
	 */
	public int handle() {
		return handle;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		return HashUtil.hash(transfer, handle);
	}

	/**
	 * Reject this file transfer item
	 */
	public void rejectItem() {
		final Filetransfer.FileTransferApi fileTransferApi = new Filetransfer.FileTransferApi();
		fileTransferApi.configureFileTransferItems = new Filetransfer.FileTransferApi.ConfigureFileTransferItems();
		fileTransferApi.configureFileTransferItems.fileTransferHandle = transfer.handle();
		final Filetransfer.SipFileTransferItemDetail fileTransferItemDetail = new Filetransfer.SipFileTransferItemDetail();
		// Unlike acceptItem, no local file name or path is sent.
		fileTransferItemDetail.fileTransferItemHandle = handle;
		// rejected state value
		fileTransferItemDetail.acceptedState = 1420;
		fileTransferApi.configureFileTransferItems.fileItems = new Filetransfer.SipFileTransferItemDetail[1];
		fileTransferApi.configureFileTransferItems.fileItems[0] = fileTransferItemDetail;
		send(fileTransferApi);
	}

	/**
	 * Get the stateInfo for a FileTransferItem
	 * @return
	 * the stateInfo of the FileTransferItem
	 */
	public com.rendator.sdk.pb.Filetransfer.SipFileTransferItemDetail getStateInfo() {
		// The state is read from the transfer on each call, so nothing is cached here.
		return getStateInfo(transfer.getState());
	}
	
}
