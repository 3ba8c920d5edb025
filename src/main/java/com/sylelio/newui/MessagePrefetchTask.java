/*
 * Fetches pending messages over REST in the background and turns each into a MessageExt tied to a
 * conversation summary. doInBackground checks its inputs and calls getMessageRest, which sends the
 * prefetch request with the stored REST key and secret and decodes any 2xx response. Group
 * messages are keyed by group token and sender organization; one-to-one messages are keyed by
 * sender token and organization, and the user's own messages are skipped. Any failure gives a null
 * result instead of a list.
 */
package com.sylelio.newui;

import android.content.Context;
import android.os.AsyncTask;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sylelio.dtos.ConversationSummaryDto;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.MessageDto;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.SolmeRoApplication;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_PushNotificationPrefetch;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_PushNotificationPrefetch;

import java.util.ArrayList;

public class MessagePrefetchTask extends AsyncTask<Void, Void, ArrayList<MessageExt>>
{
	protected String userToken = null;
	protected String messageID = null;
	protected Context context = null;
	/**
	 * When true, doInBackground returns null without making a request.
	 */
	protected boolean validated = false;
	protected ArrayList<MessageExt> messageExtList = null;

	protected OkHttpClient client = null;

	private static final String TAG = "MESSAGE_PREFETCH_TASK";

	/**
	 * Constructor for the AsyncTaskHandler for downloading the message object from the server.
	 *
	 * @param myToken string the user's token.
	 * @param msgToken string the messageID for the message's object which will be fetched.
	 * @param ctx	Context of the application.
	 * @param valid boolean - if true, nothing is fetched
	 * @param messageExtArrayList Array List of messages
	 */
	protected MessagePrefetchTask(String myToken, String msgToken, Context ctx, boolean valid, ArrayList<MessageExt> messageExtArrayList)
	{
		this.userToken = myToken;
		this.messageID = msgToken;
		this.context = ctx;
		this.validated = valid;
		this.messageExtList = messageExtArrayList;
	}

	@Override
	protected ArrayList<MessageExt> doInBackground(Void... params)
	{

		// The HTTP client is created on first use on the background thread and reused by
		// getMessageRest.
		if (client == null)
		{
			client = new OkHttpClient();
		}

		// The user token and message ID only decide whether the fetch runs; the request built in
		// getMessageRest does not include them.
		if (userToken == null || messageID == null || validated == true)
		{
			return null;
		}

		try
		{
			// Null means the call threw or the server answered with a status outside 200 to 299.
			IncomingRest_PushNotificationPrefetch  incomingRestStanza = getMessageRest();

			if (incomingRestStanza == null)
			{
				return null;
			}

			ArrayList<MessageDto> msgDtoList = incomingRestStanza.getMsgList();
			ArrayList<MessageExt>  msgExtList = new ArrayList<MessageExt>();

			TTLog.v("GCMDBG", "Before for loop, Size of msgList:" + msgDtoList.size());
			TTLog.v("TTDBG", "Before for loop, Size of msgList:" + msgDtoList.size());

			// The account token is read again from preferences to recognize the user's own
			// messages. If it is null, an empty string is used instead, so equals can still be
			// called.
			String myToken = SharedPrefsManager.i().getMyAccountToken(SolmeRoApplication.getAppContext());
			if(myToken == null)
				myToken = "" ;

			for (MessageDto msgdto: msgDtoList) {
				MessageExt msgext = null ;
				// Every message is marked "Rcvd". A message with a group token is placed in a
				// group conversation, even when the user sent it.
				if (msgdto.getGroup() != null) {
					msgdto.setStatus("Rcvd");
					ConversationSuperKey superKey = new ConversationSuperKey();
					superKey.setToken(msgdto.getGroup());
					superKey.setOrg(msgdto.getSenderOrg());
					TTLog.v("GCMDBG","P2P sender="+superKey.getCompositeKey());
					ConversationSummaryDto csdto = new ConversationSummaryDto(superKey.getCompositeKey(), null, ConversationSummaryDto.TYPE_GROUP);
					ConversationSummaryExt csext = new ConversationSummaryExt(csdto);
					msgext = new MessageExt(csext, msgdto);
				} else {
					msgdto.setStatus("Rcvd");
					ConversationSuperKey superKey = new ConversationSuperKey();
					superKey.setToken(msgdto.getSender());
					superKey.setOrg(msgdto.getSenderOrg());
					// A one-to-one message whose sender token equals the user's own is left out,
					// so the returned list can be shorter than the server's list.
					boolean isFromMe = myToken.equals(superKey.getToken())?true:false;
					if(isFromMe)
					{
						TTLog.v("GCMDBG","P2P skip:sender="+superKey.getCompositeKey());
						continue ;
					}
					TTLog.v("GCMDBG","P2P sender="+superKey.getCompositeKey());
					ConversationSummaryDto csdto = new ConversationSummaryDto(superKey.getCompositeKey(), null, ConversationSummaryDto.TYPE_ACCOUNT);
					ConversationSummaryExt csext = new ConversationSummaryExt(csdto);
					msgext = new MessageExt(csext, msgdto);
				}
				msgExtList.add(msgext);
				TTLog.v("GCMDBG","After adding msgextnumber of new list "+msgExtList.size());
			}
			// An empty server list gives an empty list rather than null.
			return msgExtList ;

		}
		catch (Exception e)
		{
			// Any exception while building the list, including a null message list, is logged and
			// the task returns null.
			TTLog.v(TAG, "There was an error downloading or persisting a message object");
		}

		return  null;
	}


	/**
	 * Each request gets a fresh id from XmppManager, and that id is copied onto the decoded
	 * result.
	 */
	private IncomingRest_PushNotificationPrefetch getMessageRest()
	{
		String key = SharedPrefsManager.i().getRestKey(context);
		String secret = SharedPrefsManager.i().getRestSecret(context);
		OutgoingRest_PushNotificationPrefetch outgoingRest_pushNotificationPrefetch = new OutgoingRest_PushNotificationPrefetch(key,secret);
		String id = XmppManager.getInstance().nextID();
		outgoingRest_pushNotificationPrefetch.setId(id);
		Request request = outgoingRest_pushNotificationPrefetch.getRequest();
		IncomingRest_PushNotificationPrefetch prefetch = null;
		try{
			Response response = client.newCall(request).execute();
			prefetch = new IncomingRest_PushNotificationPrefetch();
			prefetch.setStatusCode(response.code());
			// Only status codes from 200 to 299 are decoded; for any other code the body is closed
			// and null is returned.
			if(response.code()>=200 && response.code()<300)
			{
				prefetch.decode(response);
				prefetch.setId(id);
				prefetch.setType("result");
				return prefetch;
			}
			response.body().close();
			TTLog.v("GCMDBG", "Size of messages fetched: " + prefetch.getMsgList().size());
		}
		catch (Exception ex)
		{
			TTLog.v("GCM", ex.getMessage());
		}
		return  null;
	}

}
