/*
 * Wraps generated message objects for the remote sync register result and the event that delivers
 * it, so callers read fields through small accessor classes. Each wrapper holds one message
 * object, built fresh by its no-argument constructor or passed in, and its getters read straight
 * from it.
 */
package com.rendator.sdk.pb;

/** Combined holder class.
 *
 * Contains all interfaces and classes used by XMPP Agent module.
 *
 */
public interface XmppAgent {

	/* XmppAgent structs */

	/*
	* RemoteSyncRegisterResult
	*/
	public static class RemoteSyncRegisterResult
	{
		/**
		 * The constructor stores the passed reference, so later changes to that message show
		 * through getSessionHandle.
		 */
		private com.rendator.sdk.pb.nano.Xmppagent.XmppAgentRemoteSyncRegisterResult nano;

		/**
		* 	constructor
		*/
		public RemoteSyncRegisterResult() {
			this.nano = new com.rendator.sdk.pb.nano.Xmppagent.XmppAgentRemoteSyncRegisterResult();
		}

		public RemoteSyncRegisterResult(com.rendator.sdk.pb.nano.Xmppagent.XmppAgentRemoteSyncRegisterResult nanoObject) {
			this.nano = nanoObject;
		}

		public int getSessionHandle() {
			return nano.sessionHandle;
		}
	}


	public static class OnRemoteSyncRegisterResult
	{
		private com.rendator.sdk.pb.nano.Xmppagent.XmppAgentEvents.OnRemoteSyncRegisterResult nano;

		/**
		* 	constructor
		*/
		public OnRemoteSyncRegisterResult() {
			this.nano = new com.rendator.sdk.pb.nano.Xmppagent.XmppAgentEvents.OnRemoteSyncRegisterResult();
		}

		public OnRemoteSyncRegisterResult(com.rendator.sdk.pb.nano.Xmppagent.XmppAgentEvents.OnRemoteSyncRegisterResult nanoObject) {
			this.nano = nanoObject;
		}

		public RemoteSyncRegisterResult getRemoteSyncRegisterResult() {
			// Yields null when the event carries no result; otherwise each call makes a new
			// wrapper around the same embedded message.
			return nano.xmppAgentRemoteSyncRegisterResult != null ? new RemoteSyncRegisterResult(nano.xmppAgentRemoteSyncRegisterResult) : null;
		}
	}

}
