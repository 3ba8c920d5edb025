/*
 * Wraps nano messages for an incoming command notification and for request parts sent out. The
 * command, notification and result types take an existing message and only read from it. The body
 * and header types create their own empty message, fill it through chained setters, and expose it
 * via getNano without copying.
 */
package com.rendator.sdk.pb;

public interface Genbandcall{
	public static class GenbandCallEvents {
		public static class OnIncomingCommand{
			private com.rendator.sdk.pb.nano.Genbandcall.GenbandCallEvents.OnIncomingCommand nano;

			public OnIncomingCommand(com.rendator.sdk.pb.nano.Genbandcall.GenbandCallEvents.OnIncomingCommand nano){
				this.nano = nano;

			}

			/**
			 * Returns null when the event has no notification. Otherwise each call builds a new
			 * wrapper over the same message, so two calls give distinct objects that read
			 * identical fields.
			 */
			public GenbandNotification getNotification(){
				return this.nano.notification != null ? new GenbandNotification(this.nano.notification) : null;
			}
		}
	}
	public static class GenbandNotification{
		private com.rendator.sdk.pb.nano.Genbandcall.GenbandNotification nano;

		public GenbandNotification(com.rendator.sdk.pb.nano.Genbandcall.GenbandNotification nano){
			this.nano = nano;

		}

		public String getBody(){
			return this.nano.body;
		}
		public String getHeader(){
			return this.nano.header;
		}
	}
	public static class GenbandBody{
		private com.rendator.sdk.pb.nano.Genbandcall.GenbandBody nano;

		public GenbandBody(){
			this.nano = new com.rendator.sdk.pb.nano.Genbandcall.GenbandBody();

		}

		public com.rendator.sdk.pb.nano.Genbandcall.GenbandBody getNano() {
			return nano;
		}

		/**
		 * Stores the argument as given, null included, and returns this for chaining, as in new
		 * GenbandBody().setUrl(u).setBody(b).getNano().
		 */
		public GenbandBody setBody(String body){
			this.nano.body = body;
			return this;
		}
		public GenbandBody setUrl(String url){
			this.nano.url = url;
			return this;
		}
	}
	public static class GenbandHeader{
		private com.rendator.sdk.pb.nano.Genbandcall.GenbandHeader nano;

		public GenbandHeader(){
			this.nano = new com.rendator.sdk.pb.nano.Genbandcall.GenbandHeader();

		}

		public com.rendator.sdk.pb.nano.Genbandcall.GenbandHeader getNano() {
			return nano;
		}

		/**
		 * Like the body builder, these setters write straight into the message that getNano
		 * returns.
		 */
		public GenbandHeader setAuthorization(String authorization){
			this.nano.authorization = authorization;
			return this;
		}
		public GenbandHeader setUserAgent(String userAgent){
			this.nano.userAgent = userAgent;
			return this;
		}
	}
	/**
	 * Read-only view of a result message. Its code and text are returned exactly as stored.
	 */
	public static class GenbandResult{
		private com.rendator.sdk.pb.nano.Genbandcall.GenbandResult nano;

		public GenbandResult(com.rendator.sdk.pb.nano.Genbandcall.GenbandResult nano){
			this.nano = nano;

		}

		public int getResultCode(){
			return this.nano.resultCode;
		}
		public String getResultMessage(){
			return this.nano.resultMessage;
		}
	}

}
