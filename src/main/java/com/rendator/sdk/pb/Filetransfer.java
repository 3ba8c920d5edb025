/*
 * Wraps generated nano message classes for file transfers so callers get plain getters instead of
 * raw fields. Each wrapper stores one nano message by reference, and every getter reads that
 * message's field directly, so nothing is copied or cached. The event and state wrappers expose
 * their item arrays as SipFileTransferItemDetail objects, which are built afresh on each call. The
 * int constants name the values that the int state, type, reason and accepted-state getters
 * return, but no code checks the values against them. SipFileTransferItemDetail can also be built
 * empty, filled through chained setters, and then handed on via getNano.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Constants are grouped by prefix, and each group uses its own value band. Only
 * FileTransferState_None is 0, so a state field left at 0 compares equal to None.
 */
public interface Filetransfer{
	public static final int FileTransferEndReason_ServerError = 1130;
	public static final int FileTransferEndReason_ServerRejected = 1140;
	public static final int FileTransferEndReason_Unknown = 1100;
	public static final int FileTransferEndReason_UserTerminatedLocally = 1110;
	public static final int FileTransferEndReason_UserTerminatedRemotely = 1120;
	public static final int FileTransferItemAcceptedState_Accepted = 1410;
	public static final int FileTransferItemAcceptedState_NotProcessed = 1400;
	public static final int FileTransferItemAcceptedState_Rejected = 1420;
	public static final int FileTransferItemEndReason_Complete = 1300;
	public static final int FileTransferItemEndReason_Interrupted = 1310;
	public static final int FileTransferState_Connected = 1040;
	public static final int FileTransferState_Early = 1050;
	public static final int FileTransferState_Ended = 1060;
	public static final int FileTransferState_LocalOriginated = 1000;
	public static final int FileTransferState_LocalRinging = 1030;
	public static final int FileTransferState_None = 0;
	public static final int FileTransferState_RemoteOriginated = 1010;
	public static final int FileTransferState_RemoteRinging = 1020;
	public static final int FileTransferType_Incoming = 1200;
	public static final int FileTransferType_Outgoing = 1210;

	/**
	 * Acts only as a container. Each nested class wraps one event message, and its constructor
	 * does not reject null, so a null message fails with a NullPointerException on the first
	 * getter call.
	 */
	public static class FileTransferEvents {
		public static class ErrorEvent{
			private com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent nano;

			public ErrorEvent(com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.ErrorEvent nano){
				this.nano = nano;

			}

			public String getErrorText(){
				return this.nano.errorText;
			}
		}
		public static class FileTransferItemProgressEvent{
			private com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent nano;

			public FileTransferItemProgressEvent(com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemProgressEvent nano){
				this.nano = nano;

			}

			public int getFileTransferItemHandle(){
				return this.nano.fileTransferItemHandle;
			}
			public int getPercent(){
				return this.nano.percent;
			}
		}
		public static class FileTransferConfiguredEvent{
			private com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent nano;

			public FileTransferConfiguredEvent(com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferConfiguredEvent nano){
				this.nano = nano;

			}

			public SipFileTransferItemDetail getFileItems(int index){
				// Returns null for an index at or past the end and for a null slot. For a
				// three-item array, index 3 gives null while index 2 gives a wrapper. Only the
				// upper bound is tested, so a negative index reaches the array access.
				return index < this.nano.fileItems.length && this.nano.fileItems[index] != null ? new SipFileTransferItemDetail(this.nano.fileItems[index]) : null;
			}
			public int getFileItemsCount(){
				// Gives the same number as fileItems.length, with null slots included. A caller
				// looping from 0 to this count may therefore get null back from getFileItems.
				return Arrays.asList(this.nano.fileItems).size();
			}
			public List<SipFileTransferItemDetail> getFileItemsList(){
				// Builds a new list on every call. A null slot stays null in the list, so list
				// positions match getFileItems indexes. Each wrapper shares the event's item
				// message, so setters called on it change that message.
				List<SipFileTransferItemDetail> list = new ArrayList<SipFileTransferItemDetail>();
				for(com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail it : this.nano.fileItems){
					list.add(it != null ? new SipFileTransferItemDetail(it) : null);
				}
				return list;
			}
			public int getFileTransferState(){
				return this.nano.fileTransferState;
			}
			public int getFileTransferType(){
				return this.nano.fileTransferType;
			}
		}
		public static class FileTransferEndedEvent{
			private com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent nano;

			public FileTransferEndedEvent(com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferEndedEvent nano){
				this.nano = nano;

			}

			/**
			 * Returns the raw int, which the FileTransferEndReason_ constants name. The SIP code
			 * and signalling strings that follow are separate fields and are not derived from it.
			 */
			public int getEndReason(){
				return this.nano.endReason;
			}
			public int getFileTransferState(){
				return this.nano.fileTransferState;
			}
			public String getSignallingEndEvent(){
				return this.nano.signallingEndEvent;
			}
			public String getSignallingEndReason(){
				return this.nano.signallingEndReason;
			}
			public int getSipResponseCode(){
				return this.nano.sipResponseCode;
			}
		}
		public static class FileTransferItemEndedEvent{
			private com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent nano;

			public FileTransferItemEndedEvent(com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.FileTransferItemEndedEvent nano){
				this.nano = nano;

			}

			/**
			 * Returns a value matching the FileTransferItemEndReason_ constants. The handle
			 * identifies the same item as getFileTransferItemHandle on progress events and item
			 * details.
			 */
			public int getEndReason(){
				return this.nano.endReason;
			}
			public int getFileTransferItemHandle(){
				return this.nano.fileTransferItemHandle;
			}
		}
		public static class NewFileTransferEvent{
			private com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent nano;

			public NewFileTransferEvent(com.rendator.sdk.pb.nano.Filetransfer.FileTransferEvents.NewFileTransferEvent nano){
				this.nano = nano;

			}

			public int getAccount(){
				return this.nano.account;
			}
			public SipFileTransferItemDetail getFileItems(int index){
				// Uses the same bound and null rules as FileTransferConfiguredEvent.getFileItems,
				// applied to this event's own array.
				return index < this.nano.fileItems.length && this.nano.fileItems[index] != null ? new SipFileTransferItemDetail(this.nano.fileItems[index]) : null;
			}
			public int getFileItemsCount(){
				return Arrays.asList(this.nano.fileItems).size();
			}
			public List<SipFileTransferItemDetail> getFileItemsList(){
				// Like the configured event, this returns a fresh list each time and keeps nulls
				// in place. The wrappers share the underlying item messages.
				List<SipFileTransferItemDetail> list = new ArrayList<SipFileTransferItemDetail>();
				for(com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail it : this.nano.fileItems){
					list.add(it != null ? new SipFileTransferItemDetail(it) : null);
				}
				return list;
			}
			public int getFileTransferState(){
				return this.nano.fileTransferState;
			}
			public int getFileTransferType(){
				return this.nano.fileTransferType;
			}
			public String getRemoteAddress(){
				return this.nano.remoteAddress;
			}
			public String getRemoteDisplayName(){
				return this.nano.remoteDisplayName;
			}
		}
	}
	/**
	 * Reads a whole transfer snapshot rather than a single event. It adds the account handle and
	 * end reason to the item, state, type and remote fields.
	 */
	public static class SipFileTransferState{
		private com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferState nano;

		public SipFileTransferState(com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferState nano){
			this.nano = nano;

		}

		public int getAccountHandle(){
			return this.nano.accountHandle;
		}
		public int getEndReason(){
			return this.nano.endReason;
		}
		public SipFileTransferItemDetail getFileItems(int index){
			// Rejects an index at or past the end, or a null slot, by returning null. A negative
			// index is not tested.
			return index < this.nano.fileItems.length && this.nano.fileItems[index] != null ? new SipFileTransferItemDetail(this.nano.fileItems[index]) : null;
		}
		public int getFileItemsCount(){
			return Arrays.asList(this.nano.fileItems).size();
		}
		public List<SipFileTransferItemDetail> getFileItemsList(){
			// Each call creates new wrappers over the same item messages, so repeated calls return
			// distinct but equivalent lists.
			List<SipFileTransferItemDetail> list = new ArrayList<SipFileTransferItemDetail>();
			for(com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail it : this.nano.fileItems){
				list.add(it != null ? new SipFileTransferItemDetail(it) : null);
			}
			return list;
		}
		public int getFileTransferState(){
			return this.nano.fileTransferState;
		}
		public int getFileTransferType(){
			return this.nano.fileTransferType;
		}
		public String getRemoteAddress(){
			return this.nano.remoteAddress;
		}
		public String getRemoteDisplayName(){
			return this.nano.remoteDisplayName;
		}
	}
	public static class SipFileTransferItemDetail{
		private com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail nano;

		/**
		 * Starts with a new empty nano item for code that builds an item itself rather than
		 * reading one from an event.
		 */
		public SipFileTransferItemDetail(){
			this.nano = new com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail();

		}

		/**
		 * Stores the given message itself, not a copy, so reads see its later changes and setters
		 * write into it.
		 */
		public SipFileTransferItemDetail(com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail nano){
			this.nano = nano;

		}

		public int getAcceptedState(){
			return this.nano.acceptedState;
		}
		public long getFileSizeBytes(){
			return this.nano.fileSizeBytes;
		}
		public int getFileTransferItemHandle(){
			return this.nano.fileTransferItemHandle;
		}
		public boolean getIsIncoming(){
			return this.nano.isIncoming;
		}
		public String getLocalfileName(){
			return this.nano.localfileName;
		}
		public String getLocalfilePath(){
			return this.nano.localfilePath;
		}

		/**
		 * Returns the live message, so setter calls made afterwards still show in what was
		 * returned.
		 */
		public com.rendator.sdk.pb.nano.Filetransfer.SipFileTransferItemDetail getNano() {
			return nano;
		}

		public int getPercentComplete(){
			return this.nano.percentComplete;
		}
		public String getRemotefileName(){
			return this.nano.remotefileName;
		}
		/**
		 * Every setter writes its field unchecked and returns this so calls can chain. For
		 * example, new SipFileTransferItemDetail().setPercentComplete(50).setIsIncoming(true)
		 * leaves percentComplete at 50 and isIncoming true on the wrapped message.
		 */
		public SipFileTransferItemDetail setAcceptedState(int acceptedState){
			this.nano.acceptedState = acceptedState;
			return this;
		}
		public SipFileTransferItemDetail setFileSizeBytes(long fileSizeBytes){
			this.nano.fileSizeBytes = fileSizeBytes;
			return this;
		}
		public SipFileTransferItemDetail setFileTransferItemHandle(int fileTransferItemHandle){
			this.nano.fileTransferItemHandle = fileTransferItemHandle;
			return this;
		}
		public SipFileTransferItemDetail setIsIncoming(boolean isIncoming){
			this.nano.isIncoming = isIncoming;
			return this;
		}
		public SipFileTransferItemDetail setLocalfileName(String localfileName){
			this.nano.localfileName = localfileName;
			return this;
		}
		public SipFileTransferItemDetail setLocalfilePath(String localfilePath){
			this.nano.localfilePath = localfilePath;
			return this;
		}
		public SipFileTransferItemDetail setPercentComplete(int percentComplete){
			this.nano.percentComplete = percentComplete;
			return this;
		}
		public SipFileTransferItemDetail setRemotefileName(String remotefileName){
			this.nano.remotefileName = remotefileName;
			return this;
		}
	}

}
