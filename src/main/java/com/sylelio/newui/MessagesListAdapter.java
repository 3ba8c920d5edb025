/*
 * Shows a conversation's messages as rows of a ListView, one inflated message_row layout per
 * message, recycled through a tag-held view holder. The constructor and updateMessages both cut
 * the list down to messages that are not expired or deleted and whose delete time is set and not
 * yet past. getView then resets every part of a row to hidden and turns on only what the message
 * needs: the sender side, an open shelf, forward info, attachment views by MIME type, send and
 * expiry times, delivery status, body text, and names and avatars. Shared state is the message
 * list, the open-shelf position set by openShelfPosition and cleared by closeAllShelves, and the
 * conversation, which stays null until updateMessages gets one with messages; until then no names
 * or avatars appear.
 */
package com.sylelio.newui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelio.R;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.AttachmentViewActivity;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.SolmeRoServiceContainer;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * The list given to ArrayAdapter is also kept in the messages field, and getCount and getItem read
 * that field, so in-place edits to the list are what the ListView sees once it is notified.
 */
public class MessagesListAdapter extends ArrayAdapter {
	/**
	 * The same list object the superclass holds; the constructor removes from it and
	 * updateMessages clears and refills it in place.
	 */
	private ArrayList<Message> messages;
	private int messagePaddingSide = 0;
	private int messagePaddingBottom = 0;
	private Context thisContext;
	/**
	 * Adapter position of the row whose inline shelf is open, or null when none is; getView shows
	 * the shelf only on the row whose position equals it.
	 */
	private Integer markShelfOpenPositon = null;
	private LayoutInflater listviewLayoutInflator = null;
	private SolmeRoServiceContainer ttsc = null;
	private Typeface robotoRegular = null;
	private Typeface robotoBold = null;
	private Typeface robotoMedium = null;
	/**
	 * Read once in the constructor, so a later avatar change shows only after a new adapter is
	 * built.
	 */
	private String myAvatarURL = null;
	private Conversation conversation = null;

	public MessagesListAdapter(Context context, int textViewResourceId, ArrayList<Message> messages, SolmeRoServiceContainer ttsc) {
		super(context, textViewResourceId, messages);

		// Removing through the iterator is what lets elements be dropped during the walk without a
		// ConcurrentModificationException; the caller's list is changed as well.
		Iterator<Message> itrMessages = messages.iterator();
		while (itrMessages.hasNext()) {
			Message aMessage = itrMessages.next();
			// A message is removed when any test holds; one with no delete time is removed too,
			// and one whose delete time equals the current millisecond stays, since the test is
			// strictly earlier.
			if (aMessage.isExpired() || aMessage.isDeleted() || aMessage.getDeleteAt() == null || (aMessage.getDeleteAt().getTime() < new Date().getTime())) {
				itrMessages.remove();
			}
		}

		this.messages = messages;
		this.thisContext = context;
		this.ttsc = ttsc;

		this.messagePaddingSide = Math.round(TTUtil.DPtoPixels(2, context));
		this.messagePaddingBottom = Math.round(TTUtil.DPtoPixels(2, context));

		// Fetched once and reused by getView whenever it has no recycled row to bind.
		this.listviewLayoutInflator = (LayoutInflater) this.thisContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.myAvatarURL = UserSettingsManager.getAvatarUrl(thisContext);

		// Get all of our typefaces loaded now.
		robotoBold = Typeface.createFromAsset(context.getAssets(), "Roboto-Bold.ttf");
		// Fonts are read from the app assets once per adapter so row binding never reloads them.
		robotoMedium = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");
		robotoRegular = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");

	}

	/**
	 * Clears the mark so later binds keep every shelf hidden, then fixes rows already on screen,
	 * which would not otherwise be rebound; getChildAt indexes attached child views, not adapter
	 * positions, and returns null past the last child, which the null check skips.
	 */
	public void closeAllShelves(ListView layout) {
		this.markShelfOpenPositon = null;

		for (int i = 0; i < layout.getCount(); i++) {
			View view = layout.getChildAt(i);
			if (view != null) {
				// hide the shelf and show the message body again
				View messageInlineShelf = view.findViewById(R.id.message_row_shelf);
				View messageInnerBody = view.findViewById(R.id.message_outer_body);

				messageInlineShelf.setVisibility(View.GONE);
				messageInnerBody.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * Only records the position; nothing is redrawn here, so the shelf appears when getView next
	 * binds that row.
	 */
	public void openShelfPosition(int position) {
		this.markShelfOpenPositon = position;
	}

	/**
	 * Does nothing when the given conversation has a null message list, leaving both the
	 * conversation and the shown list as they were.
	 */
	public void updateMessages(Conversation conv) {
		// Update the conversation
		if (conv.getMessages() != null) {
			// the item in the conversation list is just a summary, we need to update it so we can get access to more details
			// such as the actual list of messages
			this.conversation = conv;

			// turn notifications off because we have to clear an add it will notify those clients of the change (only we don't have the full list yet)
			this.setNotifyOnChange(false);
			// With auto-notify off, the list is emptied and refilled, and the single notification
			// after the loop redraws the finished list.
			this.messages.clear();

			for (MessageExt aMessage : conv.getMessages()) {
				// Keeps a message only when its delete time is set and strictly after now; one due
				// this exact millisecond is dropped.
				if (aMessage.getDeleteAt() != null && !aMessage.isExpired() && !aMessage.isDeleted() && aMessage.getDeleteAt().getTime() > (new Date()).getTime()) {
					this.messages.add(aMessage);
				}
			}

			// Besides redrawing, notifyDataSetChanged sets ArrayAdapter's auto-notify flag back to
			// true.
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the final entry of the list, which the local name treats as the oldest message, or
	 * null when the list is null or empty.
	 */
	public Message getLastMessageItem() {
		Message oldestMessage = null;
		if (messages != null && !messages.isEmpty()) {
			oldestMessage = messages.get(messages.size() - 1);
		}
		return oldestMessage;

	}

	/**
	 * Checks to see if we have any messages that are either expired, deleted or past their delete date. If it finds any, it asks the conversation manager to delete the expired messages of this conversation and refreshes our view once more.
	 */
	public void checkAndDeleteBadMessages() {
		// Taken once so every message in the scan is compared with the same instant.
		Date workingDate = new Date();

		boolean badMessageFound = false;

		if (messages != null && messages.size() > 0) {

			for (Message aMessage : messages) {
				// Unlike the two filters, a message with no delete time does not count here; the
				// scan stops at the first match.
				if (aMessage.isDeleted() || aMessage.isExpired() || (aMessage.getDeleteAt() != null && aMessage.getDeleteAt().before(workingDate))) {
					badMessageFound = true;
					break;
				}
			}
		}

		// Needs both the service and its conversation manager; without them nothing happens even
		// when a match was found, and this method itself removes nothing from the list before
		// redrawing.
		if (badMessageFound && ttsc.getSvc() != null && ttsc.getSvc().getConversationManager() != null) {
			ttsc.getSvc().getConversationManager().deleteAllExpiredMessages(this.conversation);
			this.notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Message getItem(int pos) {
		return messages.get(pos);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports the same id, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		final Message currentWorkingMessage = messages.get(position);
		// Rows carrying an attachment are disabled, so ListView item clicks and selection skip
		// them; their attachment views get their own click listeners in getView.
		return (!currentWorkingMessage.hasAttachment());
	}

	@Override
	public View getView(int position, View converterView, ViewGroup parent) {
		ConversationListHolder holder;

		View listViewRow = converterView;

		// Rows are inflated and searched with findViewById only when the list has no recycled
		// view; recycled rows reuse the holder stored as the tag.
		if (listViewRow == null) {

			// This is the initialization block

			// inflate the layout for the list row views
			listViewRow = listviewLayoutInflator.inflate(R.layout.message_row, null);

			// instantiate the holder object and access all of the row views that the adapter will need for view updates
			holder = new ConversationListHolder();
			holder.messageLeftSpacer = listViewRow.findViewById(R.id.message_left_spacer);
			holder.messageRightSpacer = listViewRow.findViewById(R.id.message_right_spacer);
			holder.messageShelf = (RelativeLayout) listViewRow.findViewById(R.id.message_row_shelf);
			holder.messageMyAvatar = (ImageView) listViewRow.findViewById(R.id.message_my_avatar);
			holder.messageTheirAvatar = (ImageView) listViewRow.findViewById(R.id.message_their_avatar);
			holder.messageDisplayName = (TextView) listViewRow.findViewById(R.id.message_display_name);
			holder.messageBodyText = (TextView) listViewRow.findViewById(R.id.message_body_text);
			holder.messageRemainingTimeText = (TextView) listViewRow.findViewById(R.id.message_timeremaining_text);
			holder.messageTimestampText = (TextView) listViewRow.findViewById(R.id.message_timestamp_text);
			holder.messageTextView = (RelativeLayout) listViewRow.findViewById(R.id.message_contents_layout);
			holder.messageStatusText = (TextView) listViewRow.findViewById(R.id.message_indicator_text);
			holder.messageFwdInfo = (RelativeLayout) listViewRow.findViewById(R.id.message_forward_info);
			holder.messageFwdOrigSender = (TextView) listViewRow.findViewById(R.id.message_forward_orig_sender);
			holder.messageMimetype = (ImageView) listViewRow.findViewById(R.id.message_mimetype_image);
			holder.audioAttatchment = (MediaControlsView) listViewRow.findViewById(R.id.media_controls_view);
			holder.messageAttatchmentProgress = (ProgressBar) listViewRow.findViewById(R.id.message_downloading_progress);
			holder.messageAttatchment = (ImageView) listViewRow.findViewById(R.id.message_attatchment_image);

			// attach the holder to the view
			listViewRow.setTag(holder);

		}

		final Message currentWorkingMessage = messages.get(position);

		// Guard against and empty
		if (currentWorkingMessage != null) {
			// get the holder object from the view
			holder = (ConversationListHolder) listViewRow.getTag();

			// A recycled row still shows the last message bound to it, so every optional part is
			// hidden or emptied first and the code below only switches parts on.
			holder.messageLeftSpacer.setVisibility(View.GONE);
			holder.messageRightSpacer.setVisibility(View.GONE); // hide it
			holder.messageAttatchmentProgress.setVisibility(View.GONE);
			holder.messageBodyText.setVisibility(View.GONE); // hide it
			holder.audioAttatchment.setVisibility(View.GONE);
			holder.messageAttatchment.setVisibility(View.GONE);
			holder.messageMimetype.setVisibility(View.GONE);
			holder.messageShelf.setVisibility(View.GONE); // hidefirst then only show it if it is open
			holder.messageMyAvatar.setVisibility(View.GONE);
			holder.messageTheirAvatar.setVisibility(View.GONE);
			holder.messageDisplayName.setVisibility(View.GONE);
			holder.messageStatusText.setVisibility(View.GONE); // gone by default
			holder.messageFwdInfo.setVisibility(View.GONE); // gone by default
			holder.messageRemainingTimeText.setText("");
			holder.messageTimestampText.setText("");

			// Reset on every bind, along with the typefaces below, so a recycled row starts from
			// the same look.
			holder.messageRemainingTimeText.setTextColor(this.thisContext.getResources().getColor(R.color.message_time_remaining_color));

			holder.messageBodyText.setTypeface(robotoRegular, Typeface.NORMAL);
			holder.messageDisplayName.setTypeface(robotoRegular, Typeface.NORMAL);
			holder.messageStatusText.setTypeface(robotoRegular, Typeface.NORMAL);
			holder.messageRemainingTimeText.setTypeface(robotoRegular, Typeface.NORMAL);

			// Exactly one spacer is shown: the right one for messages from others and the left one
			// for the user's own.
			if (!currentWorkingMessage.isFromMe()) {
				holder.messageRightSpacer.setVisibility(View.VISIBLE);

			}
			else {
				holder.messageLeftSpacer.setVisibility(View.VISIBLE);
			}

			// if the current message row is marked to open, then show it
			if (this.markShelfOpenPositon != null && this.markShelfOpenPositon == position) {
				holder.messageShelf.setVisibility(View.VISIBLE);
			}

			// The forwarder's name comes from the server-supplied name, else a roster lookup on
			// the sender org and original sender token, else the user's own name when the original
			// sender is this account; if none applies the forward info stays hidden.
			if (currentWorkingMessage.isForwarded()) {
				// this could be someone who has been removed from the group and deleted so we use the sender of the message to determine their name.
				String originalSenderDisplayName = currentWorkingMessage.getOriginalSenderDisplayName();

				if (originalSenderDisplayName != null) {
					holder.messageFwdInfo.setVisibility(View.VISIBLE);
					holder.messageFwdOrigSender.setText(originalSenderDisplayName);
				}
				else {
					// not server side generated, so we're going to find their display name from our roster if we can
					String tok = currentWorkingMessage.getDto().getOriginalSender();
					String org = currentWorkingMessage.getDto().getSenderOrg();
					ConversationSuperKey convKey = new ConversationSuperKey(org, tok);
					if (ttsc.getSvc() != null && tok != null && org != null) {
						AccountEntityExt account = this.ttsc.getSvc().getRosterManager().getAccountBySuperkey(convKey.getCompositeKey());
						if (account != null) {
							holder.messageFwdInfo.setVisibility(View.VISIBLE);
							holder.messageFwdOrigSender.setText(account.getDisplayName());
						}
						else {
							// Reached only when the roster has no account for that key, for
							// example when the original sender is the current user.
							String mytoken = SharedPrefsManager.i().getMyAccountToken(parent.getContext());
							if (mytoken.equals(currentWorkingMessage.getDto().getOriginalSender())) {
								holder.messageFwdInfo.setVisibility(View.VISIBLE);
								holder.messageFwdOrigSender.setText(UserSettingsManager.getInstance().getDisplayName(parent.getContext()));
							}
						}
					}
				}
			}

			String mimeType = currentWorkingMessage.getAttachmentMimeType();

			// Audio gets media controls; video gets a tappable icon; everything else gets a
			// tappable icon, and an image with a decrypted local file also shows the picture
			// itself.
			if (mimeType != null) {
				final int mimeThumb = Constants.getMimeThumbnailResourceId(mimeType);

				if (Constants.isAudio(mimeType)) {
					String s = listViewRow.getContext().getFilesDir() + "/" + currentWorkingMessage.getDecryptedAttachmentLocalFilename();
					// The cast throws ClassCastException if the list holds a Message that is not a
					// MessageExt.
					holder.audioAttatchment.setMessage((MessageExt) currentWorkingMessage);
					holder.audioAttatchment.setVisibility(View.VISIBLE);

				}
				else if (Constants.isVideo(mimeType)) {
					final ImageView attatchmentView = holder.messageMimetype;
					attatchmentView.setImageResource(mimeThumb);
					// Listeners are set on every bind so a recycled row opens the message now
					// bound to it, not an earlier one.
					attatchmentView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// fire off an intent to launch a video viewer
							Intent i = new Intent(v.getContext(), AttachmentViewActivity.class);
							i.putExtra("attachmentMimeType", currentWorkingMessage.getAttachmentMimeType());
							i.putExtra("attachmentEncryptedPath", currentWorkingMessage.getEncryptedAttachmentLocalFilename());
							i.putExtra("attachmentMessageId", currentWorkingMessage.getClientIdOrServerId());
							// The intent is built from the clicked view's context but started
							// through the adapter's context.
							thisContext.startActivity(i);
						}
					});
					attatchmentView.setVisibility(View.VISIBLE);

				}
				else {
					holder.messageMimetype.setVisibility(View.VISIBLE);
					holder.messageMimetype.setImageResource(mimeThumb);
					holder.messageMimetype.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// fire off an intent to launch the attachment viewer
							Intent i = new Intent(v.getContext(), AttachmentViewActivity.class);
							i.putExtra("attachmentMimeType", currentWorkingMessage.getAttachmentMimeType());
							i.putExtra("attachmentEncryptedPath", currentWorkingMessage.getEncryptedAttachmentLocalFilename());
							i.putExtra("attachmentMessageId", currentWorkingMessage.getClientIdOrServerId());
							thisContext.startActivity(i);
						}
					});
					if (Constants.isImage(mimeType)) {
						String decryptedImage = currentWorkingMessage.getDecryptedAttachmentLocalFilename();
						if (decryptedImage != null && !decryptedImage.isEmpty()) {
							holder.messageAttatchment.setVisibility(View.VISIBLE);
							// INVISIBLE hides the type icon but keeps its layout space, unlike
							// GONE.
							holder.messageMimetype.setVisibility(View.INVISIBLE);

							ImageLoaderFactory.loadImageIntoView("file://" + decryptedImage, holder.messageAttatchment);
							holder.messageAttatchment.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// fire off an intent to launch the attachment viewer for the image
									Intent i = new Intent(v.getContext(), AttachmentViewActivity.class);
									i.putExtra("attachmentMimeType", currentWorkingMessage.getAttachmentMimeType());
									i.putExtra("attachmentEncryptedPath", currentWorkingMessage.getEncryptedAttachmentLocalFilename());
									i.putExtra("attachmentMessageId", currentWorkingMessage.getClientIdOrServerId());
									thisContext.startActivity(i);
								}

							});
						}
					}
				}
			}

			// determine the expiration date for this message
			Date expiryDate = currentWorkingMessage.getDeleteAt();
			// Without a delete time the expiry is derived from creation time plus the TTL in
			// minutes; for example a TTL of "90" gives 90 * 60 * 1000 = 5,400,000 ms after
			// creation.
			if (expiryDate == null) {
				// we'll try and determine the delete date from the message TTL property and its creation date then
				String ttl = currentWorkingMessage.getTtl();
				// A null or non-numeric TTL, or a null creation date, throws inside this block and
				// is only logged, leaving the expiry null so no times are shown.
				try {
					long ttlMinutes = Long.parseLong(ttl);
					// do the math to create the expire date in milliseconds
					expiryDate = new Date(currentWorkingMessage.getCreatedOn().getTime() + (ttlMinutes * 60 * 1000));
				}
				catch (Exception e) {
					TTLog.v("Error parsing TTL in MessageListAdapter");
				}

			}

			if (currentWorkingMessage.getCreatedOn() != null && expiryDate != null) {

				Calendar messageSentDate = Calendar.getInstance();
				Calendar messageExpiryDate = Calendar.getInstance();

				// Pattern gives abbreviated month, two-digit day, then a 12-hour clock with AM or
				// PM; Locale.US fixes the month and AM/PM words whatever the device language.
				SimpleDateFormat format = new SimpleDateFormat("MMM dd, hh:mm a", Locale.US);

				messageSentDate.setTime(currentWorkingMessage.getCreatedOn());
				messageExpiryDate.setTime(currentWorkingMessage.getDeleteAt());

				holder.messageTimestampText.setText(format.format(messageSentDate.getTime()));

				Calendar nowEpoch = Calendar.getInstance();

				// Positive while the message has time left; a past delete time gives zero or less
				// and lands in the seconds branch.
				long msDifference = messageExpiryDate.getTimeInMillis() - nowEpoch.getTimeInMillis();

				// Each branch divides with truncation; for example 5,400,000 ms passes the minute
				// test, fails it, reaches the hour branch and shows 5,400,000 / 3,600,000 = 1.
				if (msDifference <= 60 * 1000) {
					// less than or equal to 1 minute
					holder.messageRemainingTimeText.setText(thisContext.getString(R.string.message_row_timeremaining_seconds, (int) (msDifference / 1000)));
				}
				else if (msDifference <= 60 * 60 * 1000) {
					// less than or equal to 60 minutes
					holder.messageRemainingTimeText.setText(thisContext.getString(R.string.message_row_timeremaining_minutes, (int) (msDifference / (60 * 1000))));
				}
				else if (msDifference <= (24 * 60 * 60 * 1000)) // 24 hours
				{
					// less than or equal to 24 hours
					holder.messageRemainingTimeText.setText(thisContext.getString(R.string.message_row_timeremaining_hours, (int) (msDifference / (3600 * 1000))));
				}
				else if (msDifference <= (31L * 24 * 60 * 60 * 1000)) // 31 days
				{
					// just give us the number of days
					holder.messageRemainingTimeText.setText(thisContext.getString(R.string.message_row_timeremaining_days, (int) (msDifference / (24 * 3600 * 1000))));
				}

			}

			// Own messages in a 1:1 conversation show every known status; all other messages show
			// only a send failure, and failures also blank the timestamp.
			if (currentWorkingMessage.isFromMe() && !currentWorkingMessage.isGroup()) {
				// try reading what the status of the message is and display it
				switch (currentWorkingMessage.getStatusIdFromStatus()) {
					case MessageExt.STATUS_SENDING_ID:
						// message is in the process of being sent.
						holder.messageStatusText.setVisibility(View.VISIBLE);
						holder.messageStatusText.setText(R.string.message_status_sending);
						holder.messageStatusText.setTextColor(this.thisContext.getResources().getColor(R.color.message_sending_color));

						break;

					case MessageExt.STATUS_SENT_ID:
						// Sent!
						holder.messageStatusText.setVisibility(View.VISIBLE);
						holder.messageStatusText.setText(R.string.message_status_sent);
						holder.messageStatusText.setTextColor(this.thisContext.getResources().getColor(R.color.message_sent_color));

						break;

					case MessageExt.STATUS_DELIVERED_ID:
						// delivered, we show this because the conversation type
						// is 1:1 so we can track the delivery state.
						holder.messageStatusText.setVisibility(View.VISIBLE);
						holder.messageStatusText.setText(R.string.message_status_delivered);
						holder.messageStatusText.setTextColor(this.thisContext.getResources().getColor(R.color.message_delivered_color));

						break;

					case MessageExt.STATUS_READ_ID:
						// read, we show this because the conversation type is 1:1 so we can track the read state.
						holder.messageStatusText.setVisibility(View.VISIBLE);
						holder.messageStatusText.setText(R.string.message_status_read);
						holder.messageStatusText.setTextColor(this.thisContext.getResources().getColor(R.color.message_read_color));

						break;

					case MessageExt.STATUS_SEND_FAILED_ID:
						// Failed to send
						holder.messageStatusText.setVisibility(View.VISIBLE);
						holder.messageStatusText.setText(R.string.message_status_failed);
						holder.messageStatusText.setTextColor(this.thisContext.getResources().getColor(R.color.message_failed_color));
						holder.messageTimestampText.setText("");

						break;

					// Any other status leaves the label hidden from the reset above.
					default:
						break;
				}
			}
			else if (currentWorkingMessage.getStatusIdFromStatus() == MessageExt.STATUS_SEND_FAILED_ID) {
				// Group Message failed to send
				holder.messageStatusText.setVisibility(View.VISIBLE);
				holder.messageStatusText.setText(R.string.message_status_failed);
				holder.messageStatusText.setTextColor(this.thisContext.getResources().getColor(R.color.message_failed_color));
				holder.messageTimestampText.setText("");

			}

			else {
				holder.messageStatusText.setVisibility(View.GONE);
			}

			if (currentWorkingMessage.getMessageText() != null) {
				holder.messageBodyText.setText(currentWorkingMessage.getMessageText());
				holder.messageBodyText.setVisibility(View.VISIBLE);
				// Linkify runs after setText because it scans the text already set, making web
				// addresses, email addresses, phone numbers and map addresses tappable.
				Linkify.addLinks(holder.messageBodyText, Linkify.ALL);
			}

			// With no conversation yet, names and avatars stay hidden.
			if (this.conversation != null) {
				holder.messageTheirAvatar.setVisibility(View.VISIBLE);
				holder.messageMyAvatar.setVisibility(View.VISIBLE);

				AccountEntityExt accountObj = null;
				// The NullPointerException catch covers a missing service or roster manager,
				// leaving the account null so the code below skips group-member names and avatars.
				try {
					String fromGroupMbr = currentWorkingMessage.getFromGroupMemberToken();
					accountObj = this.ttsc.getSvc().getRosterManager().getGroupMemberByToken(fromGroupMbr);
				}
				catch (NullPointerException e) {
					TTLog.v(e);
				}
				// A final copy is needed for the anonymous click listener below to capture it.
				final AccountEntityExt account = accountObj;

				// Display names appear only in group conversations: the user's own name for own
				// messages, otherwise the roster name when the member was found.
				if (this.conversation.isGroup()) {
					if (currentWorkingMessage.isFromMe()) {
						holder.messageDisplayName.setVisibility(View.VISIBLE);
						holder.messageDisplayName.setText(UserSettingsManager.getDisplayName(this.thisContext));
					}
					else {
						if (account != null) {
							holder.messageDisplayName.setVisibility(View.VISIBLE);
							holder.messageDisplayName.setText(account.getDisplayNameOrAlternate());
						}
					}
				}

				if (currentWorkingMessage.isFromMe()) {
					holder.messageTheirAvatar.setVisibility(View.GONE);
					ImageLoaderFactory.loadAvatarIntoView(myAvatarURL, holder.messageMyAvatar);
				}
				else {
					holder.messageMyAvatar.setVisibility(View.GONE);
					if (!this.conversation.isGroup()) {
						// In a 1:1 conversation, tapping the other person's avatar opens
						// conversation settings with a workflow whose recipient is built from the
						// whole conversation.
						holder.messageTheirAvatar.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								SolmeRoWorkflow tw = new SolmeRoWorkflow();
								tw.addRecipient(new Recipient(conversation));

								Intent i = new Intent(thisContext, NewConvSettingsActivity.class);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", tw);
								thisContext.startActivity(i);
							}
						});
						ImageLoaderFactory.loadAvatarIntoView(conversation.getAvatarUrl(), holder.messageTheirAvatar);
					}
					else {
						if (account != null) {
							holder.messageTheirAvatar.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View view) {
									SolmeRoWorkflow tw = new SolmeRoWorkflow();
									// In a group the recipient is built from the conversation's
									// org and the tapped member's token.
									tw.addRecipient(new Recipient(new ConversationSuperKey(conversation.getOrgId(), account.getToken())));

									Intent i = new Intent(thisContext, NewConvSettingsActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									i.putExtra("EXTRA_TIGER_TEXT_WORKFLOW", tw);
									thisContext.startActivity(i);
								}
							});
							ImageLoaderFactory.loadAvatarIntoView(account.getAvatarUrl(), holder.messageTheirAvatar);
						}
						else {
							// Clears both so a recycled row keeps neither an earlier sender's
							// avatar nor its click action.
							holder.messageTheirAvatar.setOnClickListener(null);
							holder.messageTheirAvatar.setImageDrawable(null);
						}
					}
				}
			}
		}

		return listViewRow;
	}

	/**
	 * The ViewHolder holds references to views for a row in the message list.
	 */
	static class ConversationListHolder {
		public RelativeLayout messageTextView;
		public ImageView messageMyAvatar;
		public ImageView messageTheirAvatar;
		public ImageView messageMimetype;
		public ImageView messageAttatchment;
		public TextView messageDisplayName;
		public TextView messageStatusText;
		public TextView messageBodyText;
		public TextView messageRemainingTimeText;
		public TextView messageTimestampText;
		public RelativeLayout messageFwdInfo;
		public RelativeLayout messageShelf;
		public MediaControlsView audioAttatchment;
		public TextView messageFwdOrigSender;
		public View messageRightSpacer;
		public View messageLeftSpacer;
		public ProgressBar messageAttatchmentProgress;
	}

}
