/*
 * Wraps generated nano message objects for instant-message and is-composing events in mutable
 * wrappers whose setters return the wrapper, so calls can be chained. Each wrapper holds exactly
 * one nano instance: the no-argument constructor creates a fresh one, while the other constructor
 * adopts the caller's instance, so setters write straight into that object. Getters read the
 * shared instance and return the value fields directly. Nested messages come back wrapped in a new
 * wrapper object on each call, or as null when the nested field is null.
 * OutgoingInstantMessageHeaders keeps its repeated mime-type field as an array and replaces that
 * array on every add, set or clear.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public interface Im {

	int MimeType_TextPlain = 1;
	int MimeType_TextHtml = 2;
	int MimeType_Custom = 3;

	class ImEvents {

		public static class IncomingInstantMessageEvent {
			/**
			 * Every getter and setter of this wrapper reads or writes this one object directly.
			 */
			private com.rendator.sdk.pb.nano.Im.ImEvents.IncomingInstantMessageEvent nano;

			/**
			 * Keeps the given reference without copying it, so later setter calls change the
			 * caller's nano object too.
			 */
			public IncomingInstantMessageEvent(com.rendator.sdk.pb.nano.Im.ImEvents.IncomingInstantMessageEvent incomingInstantMessageEvent) {
				this.nano = incomingInstantMessageEvent;
			}

			public IncomingInstantMessageEvent() {
				this(new com.rendator.sdk.pb.nano.Im.ImEvents.IncomingInstantMessageEvent());
			}

			public Phone.NameAddress getFrom() {
				// Returns a new wrapper on each call, so two calls give distinct objects over the
				// same nano field; null when no sender is set.
				return nano.from == null ? null : new Phone.NameAddress(nano.from);
			}

			public Phone.NameAddress getTo() {
				return nano.to == null ? null : new Phone.NameAddress(nano.to);
			}

			public String getMimeType() {
				return nano.mimeType;
			}

			public String getMessageType() {
				return nano.messageType;
			}

			public String getContent() {
				return nano.content;
			}

			/**
			 * Builds a new list on every call, so adding to or removing from the returned list
			 * never reaches the nano object. A null entry stays as a null placeholder so positions
			 * line up, e.g. entries [h, null] give [SipHeader with h's header and value, null].
			 */
			public List<Account.SipHeader> getNonStandardHeaders() {
				List<Account.SipHeader> headerList = new ArrayList<>();
				for (com.rendator.sdk.pb.nano.Account.SipHeader nanoSipHeader : nano.nonStandardHeaders) {
					Account.SipHeader sipHeader = null;
					if (nanoSipHeader != null) {
						sipHeader = new Account.SipHeader();
						sipHeader.setHeader(nanoSipHeader.header);
						sipHeader.setValue(nanoSipHeader.value);
					}
					headerList.add(sipHeader);
				}
				return headerList;
			}

			/**
			 * The argument must be non-null, since calling getNano() on null throws
			 * NullPointerException; the same holds for every setter here that takes a wrapper.
			 */
			public IncomingInstantMessageEvent setFrom(Phone.NameAddress from) {
				nano.from = from.getNano();
				return this;
			}

			public IncomingInstantMessageEvent setTo(Phone.NameAddress to) {
				nano.to = to.getNano();
				return this;
			}

			public IncomingInstantMessageEvent setMimeType(String mimeType) {
				nano.mimeType = mimeType;
				return this;
			}

			public IncomingInstantMessageEvent setMessageType(String messageType) {
				nano.messageType = messageType;
				return this;
			}

			public IncomingInstantMessageEvent setContent(String content) {
				nano.content = content;
				return this;
			}
		}

		public static class OutgoingInstantMessageSuccessEvent {
			private com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageSuccessEvent nano;

			public OutgoingInstantMessageSuccessEvent(com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageSuccessEvent outgoingInstantMessageSuccessEvent) {
				this.nano = outgoingInstantMessageSuccessEvent;
			}

			public OutgoingInstantMessageSuccessEvent() {
				this(new com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageSuccessEvent());
			}

			public OutgoingInstantMessageHeaders getHeaders() {
				return nano.headers == null ? null : new OutgoingInstantMessageHeaders(nano.headers);
			}

			public int getSignalingStatusCode() {
				return nano.signalingStatusCode;
			}

			public String getSignalingResponseText() {
				return nano.signalingResponseText;
			}

			/**
			 * Stores the exact object returned by headers.getNano(), so mime types added later
			 * through that same headers wrapper are seen by this event.
			 */
			public OutgoingInstantMessageSuccessEvent setHeaders(OutgoingInstantMessageHeaders headers) {
				nano.headers = headers.getNano();
				return this;
			}

			public OutgoingInstantMessageSuccessEvent setSignalingStatusCode(int signalingStatusCode) {
				nano.signalingStatusCode = signalingStatusCode;
				return this;
			}

			public OutgoingInstantMessageSuccessEvent setSignalingResponseText(String signalingResponseText) {
				nano.signalingResponseText = signalingResponseText;
				return this;
			}
		}

		/**
		 * Carries the same three fields as the success event, so failure handling can read the
		 * status code and response text the same way.
		 */
		public static class OutgoingInstantMessageFailureEvent {
			private com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageFailureEvent nano;

			public OutgoingInstantMessageFailureEvent(com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageFailureEvent outgoingInstantMessageFailureEvent) {
				this.nano = outgoingInstantMessageFailureEvent;
			}

			public OutgoingInstantMessageFailureEvent() {
				this(new com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageFailureEvent());
			}

			public OutgoingInstantMessageHeaders getHeaders() {
				return nano.headers == null ? null : new OutgoingInstantMessageHeaders(nano.headers);
			}

			public int getSignalingStatusCode() {
				return nano.signalingStatusCode;
			}

			public String getSignalingResponseText() {
				return nano.signalingResponseText;
			}

			public OutgoingInstantMessageFailureEvent setHeaders(OutgoingInstantMessageHeaders headers) {
				nano.headers = headers.getNano();
				return this;
			}

			public OutgoingInstantMessageFailureEvent setSignalingStatusCode(int signalingStatusCode) {
				nano.signalingStatusCode = signalingStatusCode;
				return this;
			}

			public OutgoingInstantMessageFailureEvent setSignalingResponseText(String signalingResponseText) {
				nano.signalingResponseText = signalingResponseText;
				return this;
			}
		}

		public static class OutgoingInstantMessageHeaders {
			private com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageHeaders nano;

			public OutgoingInstantMessageHeaders(com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageHeaders nano) {
				this.nano = nano;
			}

			public OutgoingInstantMessageHeaders() {
				this(new com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageHeaders());
			}

			public com.rendator.sdk.pb.nano.Im.ImEvents.OutgoingInstantMessageHeaders getNano() {
				return nano;
			}

			public int getAcceptableMimeTypesCount() {
				// Equals the array length; the list view adds no entries.
				return Arrays.asList(nano.acceptableMimeTypes).size();
			}

			public String getAcceptableMimeTypes(int index) {
				// An index at or past the end returns null instead of throwing, e.g. with two
				// entries index 2 gives null; a negative index still throws
				// ArrayIndexOutOfBoundsException.
				if (index < nano.acceptableMimeTypes.length) {
					return nano.acceptableMimeTypes[index];
				} else {
					return null;
				}
			}

			public List<String> getAcceptableMimeTypesList() {
				// Fixed-size view backed by the current array: set() writes through and add()
				// throws. After addAcceptableMimeTypes or clearAcceptableMimeTypes swap the array,
				// an earlier view no longer reflects the field.
				return Arrays.asList(nano.acceptableMimeTypes);
			}

			public OutgoingInstantMessageHeaders addAcceptableMimeTypes(String mimeType) {
				// Copies the array into a list, appends, then stores a new array one longer, so
				// each add costs time linear in the current count.
				List<String> list = new ArrayList<>();
				for (String elem : nano.acceptableMimeTypes) {
					list.add(elem);
				}
				// Null mime types are rejected before the array is replaced, so a failed add
				// leaves the field unchanged.
				list.add(Objects.requireNonNull(mimeType));
				nano.acceptableMimeTypes = list.toArray(new String[list.size()]);
				return this;
			}

			public OutgoingInstantMessageHeaders setAcceptableMimeTypes(int index, String mimeType) {
				List<String> list = new ArrayList<>();
				for (String elem : nano.acceptableMimeTypes) {
					list.add(elem);
				}
				// List.set throws IndexOutOfBoundsException unless 0 <= index < current count, so
				// this method can only replace an entry and never append one.
				list.set(index, Objects.requireNonNull(mimeType));
				nano.acceptableMimeTypes = list.toArray(new String[list.size()]);
				return this;
			}

			public OutgoingInstantMessageHeaders clearAcceptableMimeTypes() {
				// Uses an empty array rather than null, so the count, the list view and later adds
				// keep working.
				nano.acceptableMimeTypes = new String[0];
				return this;
			}


		}

		public static class IsComposingMessageEvent {
			private com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageEvent nano;

			public IsComposingMessageEvent(com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageEvent isComposingMessageEvent) {
				this.nano = isComposingMessageEvent;
			}

			public IsComposingMessageEvent() {
				this(new com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageEvent());
			}

			public Phone.NameAddress getFrom() {
				return nano.from == null ? null : new Phone.NameAddress(nano.from);
			}

			public Phone.NameAddress getTo() {
				return nano.to == null ? null : new Phone.NameAddress(nano.to);
			}

			public String getMimeType() {
				return nano.mimeType;
			}

			public int getLastActive() {
				return nano.lastActive;
			}

			public int getIsComposingMessageState() {
				return nano.isComposingMessageState;
			}

			public IsComposingMessageEvent setFrom(Phone.NameAddress from) {
				nano.from = from.getNano();
				return this;
			}

			public IsComposingMessageEvent setTo(Phone.NameAddress to) {
				nano.to = to.getNano();
				return this;
			}

			public IsComposingMessageEvent setMimeType(String mimeType) {
				nano.mimeType = mimeType;
				return this;
			}

			public IsComposingMessageEvent setLastActive(int lastActive) {
				nano.lastActive = lastActive;
				return this;
			}

			public IsComposingMessageEvent setIsComposingMessageState(int isComposingMessageState) {
				nano.isComposingMessageState = isComposingMessageState;
				return this;
			}
		}

		public static class IsComposingMessageSuccessEvent {
			private com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageSuccessEvent nano;

			public IsComposingMessageSuccessEvent(com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageSuccessEvent isComposingMessageSuccessEvent) {
				this.nano = isComposingMessageSuccessEvent;
			}

			public IsComposingMessageSuccessEvent() {
				this(new com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageSuccessEvent());
			}

			public int getIsComposingMessageState() {
				return nano.isComposingMessageState;
			}

			public IsComposingMessageSuccessEvent setIsComposingMessageState(int isComposingMessageState) {
				nano.isComposingMessageState = isComposingMessageState;
				return this;
			}
		}

		/**
		 * Carries no data: the constructor accepts the nano event but keeps no reference to it.
		 */
		public static class IsComposingMessageFailureEvent {

			public IsComposingMessageFailureEvent(com.rendator.sdk.pb.nano.Im.ImEvents.IsComposingMessageFailureEvent isComposingMessageFailureEvent) {
			}

			public IsComposingMessageFailureEvent() {
			}
		}
	}
}
