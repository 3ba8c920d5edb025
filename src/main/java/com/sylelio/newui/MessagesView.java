/*
 * Hosts a conversation's message list and compose bar, and sends text, typing state and
 * message-menu actions to the MessageViewInterface and SolmeRoWorkflow it is given. The
 * constructor takes the conversation key from the workflow's first recipient, hides the send bar
 * for some conversations and restores a saved draft. Typing in the box enables the send button,
 * records the draft and starts a short-lived typing timer that reports typing on or off for that
 * key. A long press opens an action menu whose items depend on who sent the message and what the
 * conversation allows. Service events refresh the list and the progress shown on visible rows.
 */
package com.sylelio.newui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.sylelio.R;
import com.sylelio.dtos.Conversation;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.activityutils.SolmeRoWorkflow;
import com.sylelio.library.service.model.Recipient;
import com.sylelio.newservice.SolmeRoServiceContainer;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.xmppsystem.interfaceclasses.SettingsBlockedPersonalOrg;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Compose bar, message list and long-press menu for one conversation, identified by
 * conversationSuperKey once the constructor has run.
 */
public class MessagesView extends RelativeLayout implements View.OnClickListener,TextWatcher, AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

    //UI
    private Button sendButton = null;
    protected ListView messagesList = null;
    private EditText messageboxTextEdit = null;

    private RelativeLayout dndLayout = null;

    // Gutter Extensions
    private RelativeLayout extendedControlsButton = null;

    // Timers
    private ScheduledExecutorService outgoingTypingTimer =null;
    /**
     * Set on the UI thread when text changes and cleared by the typing timer's thread after it
     * reports typing on, so each tick shows whether typing happened since the last one.
     */
    private boolean areWeTyping = false;
    // Data
    private MessagesListAdapter messageListAdapter =null;
    private Context context = null;
    // Data members
    private MessageViewInterface messageInterface = null;
    /**
     * Stays null when the workflow has no recipients; forward, recall and resend read its org or
     * composite key.
     */
    private ConversationSuperKey conversationSuperKey = null;
    private SolmeRoServiceContainer ttserviceContainer =null;
    /**
     * Period of the typing notifications; the timer also shuts itself down after twice this value,
     * 6000 ms with the default.
     */
    private int typingTimerIntervalMS = 3000;

    private SolmeRoWorkflow solmeRoWorkflow = null;
    /**
     * Latest text of the compose box, or null before any typing and after a send.
     */
    private String messageDraft = null;

    /**
     * Sets up the compose bar and list, takes the conversation key from the workflow, and restores
     * a saved draft when one matches this conversation.
     */
    public MessagesView(NewConversationActivity context, SolmeRoServiceContainer ttc, final SolmeRoWorkflow workflow, MessageViewInterface messageInterface)
	{
		super(context);
        this.context = context;
        this.ttserviceContainer = ttc;
        this.solmeRoWorkflow = workflow;

        View.inflate(getContext(), R.layout.messages_view, this);
        sendButton = (Button)findViewById(R.id.messages_send_button);
        sendButton.setOnClickListener(this);
        // Starts disabled; afterTextChanged enables it once the box holds at least one character.
        sendButton.setEnabled(false);


        dndLayout = (RelativeLayout)findViewById(R.id.messages_dnd_graphic);

        messageListAdapter  =
                new MessagesListAdapter(context, R.layout.message_row, new ArrayList<Message>(), ttserviceContainer);
        messagesList = (ListView)findViewById( R.id.messages_list_view);
        // Image loading is paused while the list scrolls or flings, to keep scrolling smooth.
        messagesList.setOnScrollListener(new PauseOnScrollListener(ImageLoaderFactory.getImageLoader(context), true, true));
        messagesList.setAdapter(messageListAdapter);

        // Normal transcript mode scrolls to new rows only when the list is already showing its
        // last row.
        messagesList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // With no workflow given, an empty one is used, so the recipient check below finds none
        // and the button reads "Next".
        if (this.solmeRoWorkflow == null)
        {
            this.solmeRoWorkflow = new SolmeRoWorkflow();
        }
        if (this.solmeRoWorkflow.getRecipients() != null && this.solmeRoWorkflow.getRecipients().size()>0)
        {
            // Only the first recipient's super token is used as the conversation key.
            conversationSuperKey = this.solmeRoWorkflow.getRecipients().get(0).getSuperToken();
        }
        else
        {
             sendButton.setText("Next");
        }


        RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.messages_send_view);
        // The whole send bar is hidden for the conversation whose composite key matches
        // TIGERPAGE_CSKEY, ignoring case.
        if (conversationSuperKey!=null && conversationSuperKey.getCompositeKey()!=null
                && conversationSuperKey.getCompositeKey().equalsIgnoreCase(Constants.TIGERPAGE_CSKEY))
        {
            relativeLayout.setVisibility(View.GONE);
        }

        Set<SettingsBlockedPersonalOrg> orgs = UserSettingsManager.getInstance().getBlockedPersonalOrgs(context);
        // The send bar is also hidden when any blocked personal org is set and this conversation's
        // org is TT_CONSUMER_ORG_ID.
        if (orgs!=null && orgs.size()>0 && conversationSuperKey!=null &&
                conversationSuperKey.getOrg().equalsIgnoreCase(Constants.TT_CONSUMER_ORG_ID))
        {
            relativeLayout.setVisibility(View.GONE);
        }

        // The workflow is reused by every send from this view, so the flow command is set here and
        // again before each send.
        this.solmeRoWorkflow.setFlowCommand("SEND_MESSAGE");

        this.messageInterface = messageInterface;

        extendedControlsButton = (RelativeLayout)findViewById(R.id.gutter_extender_button);
        extendedControlsButton.setOnClickListener(this);

        messagesList.setOnItemLongClickListener(this);
        messagesList.setOnItemClickListener(this);

        // On SDK 14 and below the text box is not wired here. onClick looks it up
        // again before sending.
        if(Build.VERSION.SDK_INT > 14)
        {
            messageboxTextEdit = (EditText)findViewById(R.id.messages_sent_text);
            messageboxTextEdit.addTextChangedListener(this);
            messageboxTextEdit.setSelected(true);
            messageboxTextEdit.requestFocus();
        }

        // matchMessageDraft is checked first, and only then is the static draftToBeLoaded read; a
        // null draft leaves the box empty.
        if (conversationSuperKey!=null && UserSettingsManager.matchMessageDraft(conversationSuperKey.getCompositeKey()))
        {
            String draft = UserSettingsManager.draftToBeLoaded;
            if (draft != null) {
                // When the box was not wired above it is looked up here so the draft can still be
                // placed in it.
                if (messageboxTextEdit == null)
                    messageboxTextEdit = (EditText)findViewById(R.id.messages_sent_text);
                // On SDK above 14 the text listener is already attached, so this runs
                // afterTextChanged, which enables the send button and sets messageDraft.
                messageboxTextEdit.setText(draft);
            }
        }

    }
	
	// UI Overrides
	@Override
	public void onClick(View v)
	{
		// Unverified accounts get the sign-up alert for any click, the gutter button included.
		boolean isAccountVerified = UserSettingsManager.isVerified(context);

        if (isAccountVerified)
        {
            if ( v.getId()== R.id.messages_send_button)
            {
                // Looked up again on every send, so the box is found even on SDK 14 and below
                // where the constructor did not wire it.
                messageboxTextEdit = (EditText)findViewById(R.id.messages_sent_text);

                // Empty text sends nothing.
                if (messageboxTextEdit.getText()!=null && messageboxTextEdit.getText().length()>0)
                {
                    solmeRoWorkflow.setTextMessage(messageboxTextEdit.getText().toString());
                    solmeRoWorkflow.setFlowCommand("SEND_MESSAGE");
                    messageInterface.sendTextMessage(solmeRoWorkflow);
                    // Clearing the box runs afterTextChanged when the listener is wired, which
                    // disables the button and sets messageDraft to an empty string.
                    messageboxTextEdit.setText("");
                    // Set to null after the clear, so it stays null rather than the empty string
                    // left by afterTextChanged.
                    messageDraft = null;
                    if (conversationSuperKey!=null)
                    {
                        UserSettingsManager.deleteMessageDraft(conversationSuperKey.getCompositeKey());
                    }

                }
            }
            else if (v.getId()== R.id.gutter_extender_button)
            {
                this.messageInterface.toggleExtendedControls();
            }
        }
        else
        {
            String alertString = getResources().getString(R.string.signup_send_alert);
            this.messageInterface.surfaceMessage(alertString);
        }


    }


	/**
	 * Starts a one-thread scheduler that reports typing state every interval, unless one is
	 * already running. Ticks run at 0 and 3000 ms with the default interval; a one-shot task at
	 * 6000 ms stops it, so a keystroke after that starts a fresh timer.
	 */
	private void sendTypingTimerStart()
	{
		TTLog.v("TTTIMER", "call sendTypingTimerStart");

		// A running timer is left alone; later keystrokes only set areWeTyping, which the next
		// tick picks up.
		if (outgoingTypingTimer == null && ttserviceContainer!=null)
		{
			final ScheduledExecutorService typingTimer = Executors.newScheduledThreadPool(1);
			outgoingTypingTimer = typingTimer;
			final ScheduledFuture<?> isTypingSenderHandle =
					outgoingTypingTimer.scheduleAtFixedRate(
						new Runnable() {
 	   					@Override
						public void run() {
							 TTLog.v("TTTIMER", "outgoingTypingTimer interval hit.");
							 // The first tick always reports typing on, since onTextChanged set
							 // the flag before starting the timer. A later tick reports on again
							 // only if text changed since the last tick, otherwise off.
							 if (areWeTyping)
	  						{
	  							ttserviceContainer.getSvc().setConversationTypingON(conversationSuperKey);
	  							// Cleared so that a tick with no keystrokes since the previous one
	  							// reports typing off.
	  							areWeTyping = false;
	  						}
	  						else
	  						{
	  							ttserviceContainer.getSvc().setConversationTypingOFF(conversationSuperKey);
	  						}

							}
     					}, 0, typingTimerIntervalMS, TimeUnit.MILLISECONDS);

				// stops the typing notifications two intervals after the timer was started
				outgoingTypingTimer.schedule(new Runnable() {
					@Override
					public void run() {
                        isTypingSenderHandle.cancel(true);
                        typingTimer.shutdown();
                        // Cleared so the next keystroke can start a new timer.
                        outgoingTypingTimer = null;
					}
				}, 2*typingTimerIntervalMS, TimeUnit.MILLISECONDS);
		}
	}


	
	/**
	 * Shows the do-not-disturb overlay with its text, or makes it invisible; nothing happens when
	 * either view is missing from the layout.
	 */
	public void toggleDNDIndicator(boolean on, Conversation conv)
	{
        TextView dndText = (TextView)this.findViewById(R.id.messages_dnd_text);

		if (dndLayout!=null && dndText!=null)
		{
            if (on)
            {
                dndText.setText(context.getString(R.string.message_dnd_on));
                dndLayout.setVisibility(VISIBLE);
                // Raised above its siblings in this layout so the list does not hide it.
                dndLayout.bringToFront();
            }
			else
			{
                // INVISIBLE keeps the overlay's space in the layout, unlike GONE.
                dndLayout.setVisibility(INVISIBLE);
			}
		}
	}


    /**
     * Drops expired messages from the conversation, loads the rest into the adapter and always
     * scrolls to the last row. Exceptions are logged and not rethrown.
     */
    public void addMessages(Conversation conversation)
    {
        try
        {
            if (conversation!=null)
            {
                if (ttserviceContainer!=null)
                {
                    ttserviceContainer.getSvc().getConversationManager().deleteAllExpiredMessages(conversation);
                }
                 if (conversation.getMessages() != null)
                {
                    messageListAdapter.updateMessages(conversation);
                    // With an empty adapter this selects position -1.
                    messagesList.setSelection(messageListAdapter.getCount()-1);
                }
            }
        }
        catch (Exception ex)
        {
             TTLog.v(ex);
        }
    }

    public void removeMessages(Conversation conversation)
    {

    }

	/**
	 * Like addMessages, but scrolls to the last row only when the conversation holds more messages
	 * than the list showed before the update.
	 */
	public void updateMessages(Conversation conversation)
	{
		try
		{
			if (conversation!=null)
			{
				if (ttserviceContainer!=null)
				{
					ttserviceContainer.getSvc().getConversationManager().deleteAllExpiredMessages(conversation);
				}
				if (conversation.getMessages() != null)
				{
					boolean scrollToLast = false;
					// Compared before updating the adapter, because the count matches afterwards.
					// With 10 rows shown and 11 messages the list scrolls to row 10; with 10 and
					// 10 it keeps its position.
					if (conversation.getMessages().size() > messageListAdapter.getCount())
					{
						scrollToLast = true;
					}
					messageListAdapter.updateMessages(conversation);
					if (scrollToLast)
					{
						messagesList.setSelection(messageListAdapter.getCount()-1);
					}

				}
			}
		}
		catch (Exception ex)
		{
			TTLog.v(ex);
		}
	}
	
	
	// TextEdit Overrides
	@Override
	public void afterTextChanged(Editable s)
	{
		if (s.length() < 1)
		{
			sendButton.setBackgroundResource(R.drawable.grey_button);
			sendButton.setEnabled(false);
		}
		else
		{
			sendButton.setBackgroundResource(R.drawable.regflow_red_button);
			sendButton.setEnabled(true);
		}
        messageDraft = s.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,int count, int after) {} 

	@Override  
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Typing state is sent only when the service exists and the view has a conversation key,
		// so a view with no recipients never sends it.
		if (ttserviceContainer.getSvc()!=null && conversationSuperKey!=null)
		{
			if (s.length() > 0)
            {
                areWeTyping = true;
                // Starting the timer when one is already running does nothing.
                sendTypingTimerStart();
            }
            else
            {
                // An emptied box reports typing off at once instead of waiting for the next tick.
                ttserviceContainer.getSvc().setConversationTypingOFF(conversationSuperKey);
                areWeTyping = false;
            }

		}

	}
	
	
	/**
	 * Shutting the executor down stops its periodic typing task under the default policy of the
	 * scheduled executor; clearing the field lets a later keystroke start a new one.
	 */
	private void cancelTypingTimer()
	{
        if (outgoingTypingTimer!=null)
        {
            outgoingTypingTimer.shutdown();
            outgoingTypingTimer = null;
            TTLog.v("TTTIMER", "outgoingTypingTimer cancelled.");
        }
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Stops the typing reports once the view leaves the window.
		cancelTypingTimer();
	}
	
	
	// Redraws the visible rows so their progress is current
	public void onSvcEvent_UpdateVisibleMessagesProgress()
	{


        // Removes bad messages from the adapter first, then rebinds each visible row in place.
        if (messagesList!=null && messageListAdapter!=null)
        {
            messageListAdapter.checkAndDeleteBadMessages();
            int start = messagesList.getFirstVisiblePosition();
            try
            {
                int end  = messagesList.getLastVisiblePosition();

                // Positions run from the first to the last visible adapter position, inclusive.
                for(int i=start, j=end; i<=j; i++)
                {
                    // Child index equals adapter position minus the first visible position: with
                    // rows 5 to 8 visible, position 7 is child 2.
                    View view = messagesList.getChildAt(i-start);
                    // The returned view is discarded, so only the adapter's changes to the passed
                    // row view appear on screen.
                    messagesList.getAdapter().getView(i, view, messagesList);
                }
            }
            catch (Exception ex)
            {
                TTLog.v(ex.getMessage());
            }
        }

	}



    @Override
    public boolean onItemLongClick(AdapterView<?> av, View v, int pos, long id)
    {
        // Builds and shows the action menu for the pressed message, after a 25 ms vibration as
        // feedback.
        final Message msg  = messageListAdapter.getItem(pos);


        if (messageListAdapter.getCount() != 0)
        {
            Vibrator v2 = (Vibrator)context.getSystemService(
                    Context.VIBRATOR_SERVICE);
            v2.vibrate(25);

            // The arrays cover each mix of shown buttons; the labels' order sets the which index
            // that each click handler decodes.
            final CharSequence[] shelfAll =
                    {"Forward", "Resend", "Recall", "Details", "Delete"};
            final CharSequence[] shelfNoForward =
                    {"Resend", "Recall", "Details", "Delete"};
            final CharSequence[] shelfNoResend =
                    {"Forward", "Recall", "Details", "Delete"};
            final CharSequence[] shelfNoRecall  =
                    {"Forward", "Resend", "Details", "Delete"};
            final CharSequence[] shelfNoRecallForward =
                    {"Resend", "Details", "Delete"};
            final CharSequence[] shelfNoRecallResend =
                    {"Forward", "Details", "Delete"};
            final CharSequence[] sequences =
                    {"Recall", "Details", "Delete"};
            final CharSequence[] shelfNoRecallResendForward =
                    {"Details", "Delete"};


            boolean noRecallButton = false;
            boolean noResendButton =  false;

            boolean noForwardButton = false;

            // Received messages can't be recalled or resent
            if (!msg.isFromMe())
            {
                noRecallButton = true;
                noResendButton =  true;
            }
            // No forward button when the conversation doesn't allow forwarding
            if (!msg.getConversation().isForwardingAllowed())
            {
                noForwardButton = true;
            }
            // No resend button in the TigerPage conversation
            if (msg.getConversation().getCompositeKey().equalsIgnoreCase(Constants.TIGERPAGE_CSKEY))

            {
                noResendButton =  true;
            }

            // Resend is also removed when any blocked personal org is set and the conversation's
            // org is TT_CONSUMER_ORG_ID.
            Set<SettingsBlockedPersonalOrg> orgs = UserSettingsManager.getInstance().getBlockedPersonalOrgs(context);

            if (orgs!=null && orgs.size()>0 &&
                    msg.getConversation().getOrgId()!=null && msg.getConversation().getOrgId().equalsIgnoreCase(Constants.TT_CONSUMER_ORG_ID))
            {
                noResendButton = true;

            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(R.string.messages_shelf_title);
            // Branch order matters. Both resend and forward off is checked first; that menu drops
            // Recall when the recall flag is set. Each branch's "which" index must match the label
            // order of the array it passes to setItems.
            if (noResendButton&&noForwardButton)
            {
                // Both lists here end with Details and Delete. The offset turns each index into
                // the index of the three-item list: with Recall removed, tapping Details gives
                // which 0, plus 1 gives 1, which opens details.
                final int offset = noRecallButton ? 1 : 0;
                builder.setItems(noRecallButton ? shelfNoRecallResendForward : sequences, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        which += offset;
                        if (which==0)
                        {
                            recallMessage(msg);
                        }
                        else if (which==1)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 2)
                        {
                            deleteMessage(msg);
                        }
                    }});
            }
            else if (noRecallButton && noResendButton)
            {
                // Items Forward, Details and Delete map to which 0, 1 and 2.
                builder.setItems(shelfNoRecallResend, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which==0)
                        {
                            forwardMessage(msg);

                        }
                        else if (which==1)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 2)
                        {
                            deleteMessage(msg);
                        }
                    }});
            }
            else if (noRecallButton && noForwardButton)
            {
                // Items Resend, Details and Delete map to which 0, 1 and 2.
                builder.setItems(shelfNoRecallForward, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                       if (which==0)
                        {
                            resendMessage(msg);
                        }
                        else if (which==1)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 2)
                        {
                            deleteMessage(msg);
                        }
                    }});
            }
            else if (noRecallButton)
            {
                // Four items with Recall removed: Forward 0, Resend 1, Details 2, Delete 3.
                builder.setItems(shelfNoRecall, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which==0)
                        {
                            forwardMessage(msg);

                        }
                        else if (which == 1)
                        {
                            resendMessage(msg);
                        }
                        else if (which==2)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 3)
                        {
                            deleteMessage(msg);
                        }

                    }});
            }
            else if (noResendButton)
            {
                // Four items with Resend removed: Forward 0, Recall 1, Details 2, Delete 3.
                builder.setItems(shelfNoResend, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which==0)
                        {
                            forwardMessage(msg);
                        }
                        else if (which == 1)
                        {
                            recallMessage(msg);
                        }
                        else if (which==2)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 3)
                        {
                            deleteMessage(msg);
                        }

                    }});
            }
            else if (noForwardButton)
            {
                // Four items with Forward removed: Resend 0, Recall 1, Details 2, Delete 3.
                builder.setItems(shelfNoForward, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which==0)
                        {
                            resendMessage(msg);
                        }
                        else if (which == 1)
                        {
                            recallMessage(msg);
                        }
                        else if (which==2)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 3)
                        {
                            deleteMessage(msg);
                        }

                    }});
            }
            else
            {
                // All five actions, with which running 0 to 4 in label order.
                builder.setItems(shelfAll,new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which==0)
                        {
                            forwardMessage(msg);

                        }
                        else if (which == 1)
                        {
                            resendMessage(msg);
                        }
                        else if (which == 2)
                        {
                            recallMessage(msg);
                        }
                        else if (which==3)
                        {
                            messageDetails(msg);
                        }
                        else if (which == 4)
                        {
                            deleteMessage(msg);
                        }
                    }
                });
            }
            builder.create();
            builder.show();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
    private void deleteMessage(Message msg)
    {
        // The interface takes a MessageExt, so the message is cast before it is handed over.
        messageInterface.deleteMessage((MessageExt)msg);
    }
    private void forwardMessage(Message msg)
    {
            // Forwards under the org of the conversation key; false marks this as a normal forward
            // and not a resend.
            messageInterface.forwardMessage(conversationSuperKey.getOrg(), msg, false);
    }
    /**
     * Shows the details text in a dialog whose Email button opens a mail chooser with the same
     * text as the body.
     */
    private void messageDetails(Message msg)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Message ID Details");
        builder.setMessage(getMessageDetailsString(msg).toString());
        builder.setCancelable(true);
        builder.setPositiveButton("Email",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto","support@messenger.example", null));
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Messenger Support");
                        // The details string is rebuilt when the button is pressed rather than
                        // taken from the dialog text.
                        String body = getMessageDetailsString(msg).toString();
                        emailIntent.putExtra(Intent.EXTRA_TEXT, body  );
                        context.startActivity(Intent.createChooser(emailIntent, "Send email..."));

                    }
                });
        // The Done button's handler does nothing; the dialog closes itself when the button is
        // pressed.
        builder.setNegativeButton("Done",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();
    }

    private void recallMessage(Message msg)
    {
            // Recall is addressed by this view's conversation composite key, not by the message's
            // own conversation.
            messageInterface.recallMessage(conversationSuperKey.getCompositeKey(),
                    msg);


    }

    /**
     * Marks the next send as a resend, then sends a copy through the path matching the message: a
     * forward, plain text or an attachment.
     */
    private void resendMessage(Message msg)
    {
            messageInterface.isResend(true);
            if (msg.isForwarded())
            {
                // Messages that were forwarded are sent again as forwards, with true marking the
                // resend.
                messageInterface.forwardMessage(conversationSuperKey.getOrg(), msg, true);
            }
            else
            {
                String mime = msg.getAttachmentMimeType();
                // A message with no attachment MIME type is resent as text through the shared
                // workflow.
                if (mime==null)
                {
                    solmeRoWorkflow.setTextMessage(msg.getMessageText());
                    messageInterface.sendTextMessage(solmeRoWorkflow);

                    // The box is cleared here too, so any typed text is lost.
                    if (messageboxTextEdit!=null)
                        messageboxTextEdit.setText("");
                }

                else if (msg.isEncryptedAttachmentReady() &&
                        !Constants.isTTPDFZip(mime) &&
                        !Constants.isTTDocZip(mime))
                {
                    String fullPathToFile = msg.getEncryptedAttachmentLocalFilename(context);

                    File constructedAttachment = new File(fullPathToFile);
                    // The file must still exist at its full local path; a missing file means
                    // nothing is sent.
                    if (constructedAttachment.exists())
                    {
                        solmeRoWorkflow.setTextMessage(msg.getMessageText());
                        solmeRoWorkflow.setAttachmentMimeType(msg.getAttachmentMimeType());
                        // The workflow gets the file name from the overload without a context,
                        // while the existence check above used the full path built with one.
                        solmeRoWorkflow.setAttachmentDataFileName(msg
                                .getEncryptedAttachmentLocalFilename());
                        solmeRoWorkflow.setFlowCommand("SEND_MESSAGE");

                        messageInterface.sendAttachmentMessage(solmeRoWorkflow);
                    }
                }
		}
		
	}
	



    @Override
    public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
        if (messageListAdapter.getCount() == 0)
        {


        }
    }



    /**
     * Asks the adapter to close the open action shelf of every row in this list.
     */
    public void closeRowShelves()
    {
        messageListAdapter.closeAllShelves(messagesList);
    }

    /**
     * Builds the plain-text block used in both the details dialog and the support email body.
     */
    private StringBuilder getMessageDetailsString(Message msg)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Message ID: " + msg.getClientIdOrServerId() + "\n\n");
        // Sender and recipient swap by direction: for outgoing messages this account's token is
        // the sender and the conversation's token the recipient, and the reverse for incoming
        // ones.
        if (msg.isFromMe())
        {
            sb.append("Sender token: " + SharedPrefsManager.i().getMyAccountToken(context) + "\n\n");
            sb.append("Recipient token: " + msg.getConversation().getToken() + "\n\n");
        }
        else
        {
            sb.append("Sender token: " + msg.getConversation().getToken() + "\n\n");
            sb.append("Recipient token: " + SharedPrefsManager.i()
                    .getMyAccountToken(context) + "\n\n");

        }
       sb.append("Created: " + msg.getCreatedOn().toString() + "\n\n");
        sb.append("Status: " + msg.getStatus() + "\n\n");
        // The TTL value is printed with a minutes label.
        sb.append("TTL: " + msg.getTtl() + " Mins\n\n");
        sb.append(TTUtil.getSupportEmailDetailsString(context));

        return sb;
    }

    /**
     * Returns the current draft, or null before any typing and after a send, for the caller to
     * store.
     */
    public String getMessageDraft()
    {
        return messageDraft;
    }

}
