/*
 * Sends one outgoing chat message on a background thread and tracks how its delivery turns out.
 * doInBackground first adds a one-to-one contact to the server roster if it is missing. It then
 * either uploads an attachment (two tries), stores an encrypted local copy and sends the message
 * as an IQ stanza, or, with no attachment, sends group messages as an IQ stanza and one-to-one
 * messages over REST. Each send registers the inner result handler with a 15-second timeout; the
 * handler marks the message Sent on success, and on timeout counts retries, resends, or marks it
 * Failed. Every state change is saved through MessagesDao and announced with a
 * MessageDataStoreChange event.
 */
package com.sylelio.refactor;

import android.app.Service;
import android.os.AsyncTask;

import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.MessageDataStoreChange;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmppsystem.interfaceclasses.IncomingStanza;
import com.sylelio.xmppsystem.interfaceclasses.OutgoingStanza;
import com.sylelio.xmppsystem.interfaceclasses.Stanza.STANZA_TYPE;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQGet_MessageStatus;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_GroupMessage;
import com.sylelio.xmppsystem.stanzas.outgoing.OutgoingIQSet_Message;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_Message;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_Message;
import com.sylelio.xmppsystem.stanzas.resulthandlers.ActionResult_StanzaHandler;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.crypto.CipherOutputStream;

import org.apache.commons.io.IOUtils;

public class SendMessageTask extends AsyncTask {
	ConversationSummaryExt conversation;
	byte[] attachment;
	MessageExt msgext;
	String mime;
	SolmeRoService tts;

	/**
	 * A null attachment means a text-only send. Whenever m is non-null, conversation must also be
	 * non-null, because the send branches call conversation.isGroup() without a null check.
	 */
	public SendMessageTask(byte[] attachment, ConversationSummaryExt conversation, MessageExt m,
			SolmeRoService tts, String mime) {
		this.attachment = attachment;
		this.conversation = conversation;
		this.msgext = m;
		this.tts = tts;
		this.mime = mime;
	}

	/**
	 * Ignores its arguments and always returns null; the outcome shows only through the saved
	 * message and the data-store events.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {

		// check if contact is in roster
		// add if needed
		if (conversation != null && conversation.getSuperKey() != null && tts.getRosterManager() != null &&
				conversation.getConversationType() != ConversationSummaryDto.TYPE_GROUP &&
				tts.getRosterManager().isContactInRoster(conversation.getSuperKey()) == false) {
			// Reached only for a non-group conversation with a super key that the roster manager
			// reports as missing; the distribution-list flag is passed along with the account.
			tts.getRosterManager()._addAccountToServerRoster(conversation.getSuperKey(),
					conversation.isDistributionList());
		}

		// OOBA
		if (msgext != null && attachment != null) {
			// A null reference after both tries is what marks the upload as failed. Exceptions
			// from uploadAttachment are printed and swallowed, so they never abort the task.
			String attachmentReference = null;

			try {
				attachmentReference = this.tts.oobaManager.uploadAttachment(attachment, msgext,
						conversation.isGroup(), mime);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// One more attempt if the first one failed
			if (attachmentReference == null) {
				try {
					attachmentReference = this.tts.oobaManager.uploadAttachment(attachment, msgext,
							conversation.isGroup(), mime);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}

			// Upload succeeded: the server reference, MIME type and byte length are recorded on
			// the message before it is sent; for example, a 2048-byte attachment is stored as the
			// string "2048".
			if (attachmentReference != null) {
				this.msgext.dto.setAttachmentReference(attachmentReference);
				this.msgext.setAttachmentMimeType(mime);
				this.msgext.dto.setAttachmentFileSize(Integer.toString(attachment.length));

				// PDFs and TTDocZip archives skip the local copy; every other type is written to
				// private storage, encrypted with the Crypto2 cipher.
				if (Constants.isPdf(mime) == false && Constants.isTTDocZip(mime) == false) {
					try {
						String attachmentFilename = OobaManager.getEncrAttachmentFilename(this.msgext);
						TTLog.v("LARGEFILE - attachmentFilename: " + attachmentFilename);

						// Saving file
						FileOutputStream fos = tts.openFileOutput(attachmentFilename, Service.MODE_PRIVATE);
						Crypto2 crypto2 = new Crypto2(tts);

						CipherOutputStream cos = null;
						// If creating the cipher stream or copying fails, both streams are closed
						// and the partial file is deleted. The error is then rethrown as an
						// IOException for the outer catch.
						try {
							cos = new CipherOutputStream(fos, crypto2.getEncryptCipher());
							IOUtils.copy(new ByteArrayInputStream(attachment), cos);
						} catch (Exception e) {
							IOUtils.closeQuietly(cos);
							IOUtils.closeQuietly(fos);
							tts.deleteFile(attachmentFilename);
							throw new IOException(e);
						}

						// Flushing pushes buffered bytes through the cipher stream; closing the
						// CipherOutputStream is what writes the cipher's final block.
						cos.flush();
						IOUtils.closeQuietly(cos);
						fos.flush();
						IOUtils.closeQuietly(fos);

						this.msgext.setEncryptedAttachmentLocalFilename(attachmentFilename);

						this.msgext.dto.setAttachmentMimeType(mime);

						// Once the message is marked ready with its local filename, it is saved as
						// Sending and listeners get an update event. An IOException in this block
						// is only logged, and the send below still goes ahead.
						this.msgext.setEncrAttachmentReady(true);
						this.msgext.setStatusIfAllowed("Sending");
						new MessagesDao(tts).save(this.msgext);

						MessageDataStoreChange dataChange = new MessageDataStoreChange();
						dataChange.addMessageUpdated(this.msgext);
						tts.fireMessageDataStoreChanged(dataChange);
					} catch (IOException e) {
						TTLog.v(e);
					}
				}

				if ("audio/m4a".equals(mime)) {
				}
				// Saved again outside the encryption block, so the attachment reference and size
				// reach storage for PDFs and TTDocZip archives too, and also when the local copy
				// failed.
				new MessagesDao(tts).save(this.msgext);

				// Attachment messages always go as IQ stanzas, even one-to-one. Group sends pass
				// false for DOR; one-to-one sends take it from the organisation or conversation.
				if (conversation.isGroup()) {
					OutgoingIQSet_GroupMessage outMsgGroup = new OutgoingIQSet_GroupMessage();
					outMsgGroup.setMsg(msgext.dto);
					outMsgGroup.setDor(false);
					tts.deliverStanza(outMsgGroup, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));
				} else {
					OutgoingIQSet_Message outMsg = new OutgoingIQSet_Message();
					outMsg.setMsg(msgext.dto);
					outMsg.setDor(conversation.getDORFromOrgOrConversation(tts));
					tts.deliverStanza(outMsg, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));
				}

				// Announced as created, not updated, once the stanza is queued; the handler
				// reports the outcome later.
				MessageDataStoreChange dataChange = new MessageDataStoreChange();
				dataChange.addMessageCreated(msgext);
				tts.fireMessageDataStoreChanged(dataChange);
			} else {
				// Upload failed after two tries: the attachment is still kept as an encrypted
				// local file, the message is saved as Failed with the send-error flag set, and
				// failed-message notifications are refreshed.
				try {

					String attachmentFilename = OobaManager.getEncrAttachmentFilename(this.msgext);
					TTLog.v("LARGEFILE - attachmentFilename: " + attachmentFilename);

					// Saving file
					FileOutputStream fos = tts.openFileOutput(attachmentFilename, Service.MODE_PRIVATE);
					Crypto2 crypto2 = new Crypto2(tts);

					CipherOutputStream cos = null;
					try {
						cos = new CipherOutputStream(fos, crypto2.getEncryptCipher());
						IOUtils.copy(new ByteArrayInputStream(attachment), cos);
					} catch (Exception e) {
						IOUtils.closeQuietly(cos);
						IOUtils.closeQuietly(fos);
						tts.deleteFile(attachmentFilename);
						throw new IOException(e);
					}

					cos.flush();
					IOUtils.closeQuietly(cos);
					fos.flush();
					IOUtils.closeQuietly(fos);

					this.msgext.setEncryptedAttachmentLocalFilename(attachmentFilename);

					this.msgext.dto.setAttachmentMimeType(mime);

					this.msgext.setEncrAttachmentReady(true);
					this.msgext.setStatusIfAllowed("Failed");
					this.msgext.setIsSendError(true);
					new MessagesDao(tts).save(this.msgext);

					// check for msgs to notify and notify if needed
					tts.userNotifMgr.updateFailedNotifications(tts);

					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addMessageUpdated(this.msgext);
					tts.fireMessageDataStoreChanged(dataChange);

				} catch (IOException e) {
					// If the local copy cannot be written, the same Failed state and error flag
					// are recorded, but without a local filename or the ready flag.
					TTLog.v(e);
					this.msgext.setStatusIfAllowed("Failed");
					this.msgext.setIsSendError(true);
					new MessagesDao(tts).save(this.msgext);
					tts.userNotifMgr.updateFailedNotifications(tts);
					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addMessageUpdated(this.msgext);
					tts.fireMessageDataStoreChanged(dataChange);
				}
			}
		} else {

			// save msg
			if (msgext != null) {

				// Text-only path: the message is saved as Sending before delivery, and the
				// handler's timeout logic counts retries only while the status is still Sending.
				this.msgext.setStatusIfAllowed("Sending");
				new MessagesDao(tts).save(this.msgext);

				if (conversation.isGroup()) {
					OutgoingIQSet_GroupMessage outMsgGroup = new OutgoingIQSet_GroupMessage();
					outMsgGroup.setMsg(msgext.dto);
					outMsgGroup.setDor(false);
					tts.deliverStanza(outMsgGroup, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));
				} else {
					// One-to-one text goes over REST, authenticated with the stored REST key and
					// secret and tagged with the message's API request id; onSuccess reads the
					// reply as an IncomingRest_Message.
					String key = SharedPrefsManager.i().getRestKey(tts);
					String secret = SharedPrefsManager.i().getRestSecret(tts);
					OutgoingRest_Message outMsg = new OutgoingRest_Message(key, secret, msgext.getApiRequestId());
					outMsg.setMsg(msgext.dto);
					outMsg.setDor(conversation.getDORFromOrgOrConversation(tts));
					tts.deliverStanza(outMsg, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));
				}

				MessageDataStoreChange dataChange = new MessageDataStoreChange();
				dataChange.addMessageCreated(msgext);
				tts.fireMessageDataStoreChanged(dataChange);

			}

		}

		return null;
	}

	/**
	 * One result handler serves all three send kinds. It tells them apart by the outgoing stanza
	 * type and finds the message through the conversation manager by id. Every call site shown
	 * passes a timeout of 15000 ms.
	 */
	public class IncomingIQResult_Generic_Message_Handler extends ActionResult_StanzaHandler {

		public IncomingIQResult_Generic_Message_Handler(SolmeRoService tts, long timeoutMillis) {
			super(timeoutMillis);
			super.setTts(tts);
		}

		/**
		 * Group and one-to-one IQ replies only clear the error flag and mark the message Sent. A
		 * message the conversation manager no longer returns is ignored.
		 */
		@Override
		public void onSuccess(OutgoingStanza outgoing, IncomingStanza incoming) {
			TTLog.v("TTSNDMSG", "onSuccess");
			TTLog.v("REST401CODE", "message send success: ostanza id=" + outgoing.getId());

			String msgid = null;
			MessageExt msgext = null;
			if (outgoing.getStanzaType() == STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE) {
				OutgoingIQSet_GroupMessage outMsgGroup = (OutgoingIQSet_GroupMessage) outgoing;
				msgid = outMsgGroup.getXmppMessageData().getId();
				msgext = tts.getConversationManager().getMessageById(msgid);
				if (msgext != null) {
					msgext.setIsSendError(false);
					msgext.setStatusIfAllowed("Sent");
					new MessagesDao(tts).save(msgext);

					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addMessageUpdated(msgext);
					tts.fireMessageDataStoreChanged(dataChange);

				}
			} else if (outgoing.getStanzaType() == STANZA_TYPE.OUT_IQ_SET_MESSAGE) {
				OutgoingIQSet_Message outMsg = (OutgoingIQSet_Message) outgoing;
				msgid = outMsg.getXmppMessageData().getId();
				msgext = tts.getConversationManager().getMessageById(msgid);
				if (msgext != null) {
					msgext.setIsSendError(false);
					msgext.setStatusIfAllowed("Sent");
					new MessagesDao(tts).save(msgext);

					MessageDataStoreChange dataChange = new MessageDataStoreChange();
					dataChange.addMessageUpdated(msgext);
					tts.fireMessageDataStoreChanged(dataChange);

				}
			} else if (outgoing.getStanzaType() == STANZA_TYPE.OUT_HTTP_IQ_MESSAGE) {
				// The REST reply decides the outcome: data OK or status 304 counts as sent.
				// Anything else is passed to onTimeout, so it feeds the same retry count.
				IncomingRest_Message inMsg = (IncomingRest_Message) incoming;
				OutgoingRest_Message outMsg = (OutgoingRest_Message) outgoing;

				int statusCode = inMsg._getStatusCode();
				// 304 (not modified) still counts as sent
				if (inMsg.isDataOK() || statusCode == 304) {

					msgid = outMsg.getMsg().getId();
					String newid = inMsg.getMessageId();
					// On 304, a message-status request for the id returned by the server is also
					// queued, without a result handler.
					if (statusCode == 304) {
						OutgoingIQGet_MessageStatus rerequestStanza = new OutgoingIQGet_MessageStatus();
						rerequestStanza.setId(tts.xmppSvc.nextID());
						rerequestStanza.addStatus(newid);
						tts.deliverStanza(rerequestStanza);
					}

					msgext = tts.getConversationManager().getMessageById(msgid);
					if (msgext != null) {
						// The conversation is read before the message is silently deleted. The
						// message is then given the returned id through setTTIdFromClient, marked
						// Sent, added back to that conversation and saved.
						ConversationSummaryExt csext = msgext.getConversation();

						tts.getConversationManager().deleteMessageSilently(msgext);
						msgext.dto.setTTIdFromClient(newid);
						msgext.setIsSendError(false);
						msgext.setStatusIfAllowed("Sent");
						csext.addMessage(msgext);
						new MessagesDao(tts).save(msgext);
						MessageDataStoreChange dataChange = new MessageDataStoreChange();
						dataChange.addMessageUpdated(msgext);
						tts.fireMessageDataStoreChanged(dataChange);

					}
				} else {
					this.onTimeout(outgoing);
				}
			}
		}

		/**
		 * Only logs; the message's status, error flag and retry count stay as they were.
		 */
		@Override
		public void onFaliure(OutgoingStanza outgoing, IncomingStanza incoming) {
			TTLog.v("TTSNDMSG", "onFaliure");
			TTLog.v("REST401CODE", "message send onFaliure");

		}

		/**
		 * Sets the send-error flag on the matching message. While its status is still Sending, it
		 * counts a retry and resends the same dto in a new stanza with a new handler.
		 */
		@Override
		public void onTimeout(OutgoingStanza outgoing) {
			TTLog.v("TTSNDMSG", "onTimeout");
			TTLog.v("REST401CODE", "message send timeout: ostanza id=" + outgoing.getId());

			String msgid = null;
			MessageExt msgext = null;
			if (outgoing.getStanzaType() == STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE) {
				OutgoingIQSet_GroupMessage outMsgGroup = (OutgoingIQSet_GroupMessage) outgoing;
				msgid = outMsgGroup.getXmppMessageData().getId();
				msgext = tts.getConversationManager().getMessageById(msgid);
				if (msgext != null) {
					msgext.setIsSendError(true);
				}
			} else if (outgoing.getStanzaType() == STANZA_TYPE.OUT_IQ_SET_MESSAGE) {
				OutgoingIQSet_Message outMsg = (OutgoingIQSet_Message) outgoing;
				msgid = outMsg.getXmppMessageData().getId();
				msgext = tts.getConversationManager().getMessageById(msgid);
				if (msgext != null) {
					msgext.setIsSendError(true);
				}
			} else if (outgoing.getStanzaType() == STANZA_TYPE.OUT_HTTP_IQ_MESSAGE) {
				OutgoingRest_Message outMsg = (OutgoingRest_Message) outgoing;
				msgid = outMsg.getMsg().getId();
				msgext = tts.getConversationManager().getMessageById(msgid);
				if (msgext != null) {
					msgext.setIsSendError(true);
				}
			}
			// Trace with the count starting at 0: the first timeout bumps it to 1 and resends, and
			// the second bumps it to 2 and resends. The third finds 2, which is not below 2, so
			// the status is set to Failed and the count stays 2. The resend test below uses <= 2,
			// so that call still queues another send.
			if (msgext != null) {
				if (msgext.getStatusIdFromStatus() == MessageExt.STATUS_SENDING_ID) {
					TTLog.v("REST401CODE", "message send timeout: retry count=" + msgext.getSendRetries());
					if (msgext.getSendRetries() < 2) {
						msgext.setSendRetries(msgext.getSendRetries() + 1);
						TTLog.v("REST401CODE", "message send timeout: bumped retry count=" + msgext.getSendRetries());
					} else {
						msgext.setStatusIfAllowed("Failed");
						TTLog.v("REST401CODE", "message send timeout: mark msg as failed - retry count="
								+ msgext.getSendRetries());
					}
					new MessagesDao(tts).save(msgext);

					// check for msgs to notify and notify if needed
					tts.userNotifMgr.updateFailedNotifications(tts);

					// try resending message
					if (msgext.getSendRetries() <= 2) {
						// The resend builds a fresh stanza of the same kind as the one that timed
						// out, using the same DOR rules as doInBackground.
						if (outgoing.getStanzaType() == STANZA_TYPE.OUT_IQ_SET_GROUPMESSAGE) {
							OutgoingIQSet_GroupMessage outMsgGroup = new OutgoingIQSet_GroupMessage();
							outMsgGroup.setMsg(msgext.dto);
							outMsgGroup.setDor(false);
							tts.deliverStanza(outMsgGroup, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));
						} else if (outgoing.getStanzaType() == STANZA_TYPE.OUT_IQ_SET_MESSAGE) {
							OutgoingIQSet_Message outMsg = new OutgoingIQSet_Message();
							outMsg.setMsg(msgext.dto);
							outMsg.setDor(conversation.getDORFromOrgOrConversation(tts));
							tts.deliverStanza(outMsg, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));

						} else if (outgoing.getStanzaType() == STANZA_TYPE.OUT_HTTP_IQ_MESSAGE) {
							String key = SharedPrefsManager.i().getRestKey(tts);
							String secret = SharedPrefsManager.i().getRestSecret(tts);
							OutgoingRest_Message outMsg = new OutgoingRest_Message(key, secret,
									msgext.getApiRequestId());
							outMsg.setMsg(msgext.dto);
							outMsg.setDor(conversation.getDORFromOrgOrConversation(tts));
							tts.deliverStanza(outMsg, new IncomingIQResult_Generic_Message_Handler(tts, 15000l));
							TTLog.v("REST401CODE", "message send timeout: resend msg id=" + outMsg.getId());
						}
					}
				} else if (msgext.getStatusIdFromStatus() == MessageExt.STATUS_SEND_FAILED_ID) {
					tts.getConversationManager().addFailedMessage(msgext);
				}

				// The update event fires for any message that was found, whichever status branch
				// ran.
				MessageDataStoreChange dataChange = new MessageDataStoreChange();
				dataChange.addMessageUpdated(msgext);
				tts.fireMessageDataStoreChanged(dataChange);
			} else if (msgext != null) {
				TTLog.v("REST401CODE", "message send timeout: b:retry count=" + msgext.getSendRetries());
			}

		}

	}
}
