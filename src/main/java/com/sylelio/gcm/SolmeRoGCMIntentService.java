/*
 * Handles Google Cloud Messaging callbacks: onRegistered forwards the new registration ID to the
 * server, onError and onUnregistered only log, and onMessage reads the push extras and branches on
 * msg_type. Badge pushes start SolmeRoService and clear all notifications when msg_pending is 0,
 * and repeat pushes post a notification straight away. Regular, group and distribution-list pushes
 * notify and start a PrefetchTask only when do-not-disturb is off, msg_pending is above zero and
 * receiver_id equals the stored account token. PrefetchTask saves fetched messages and missing
 * conversations, then runs PostMessagePrefetchTasks; a null result is retried one second later, up
 * to five times.
 */
package com.sylelio.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gcm.GCMBaseIntentService;
import com.sylelio.daos.ConversationsSummaryDao;
import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.ConversationSuperKey;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.newui.MessagePrefetchTask;
import com.sylelio.refactor.UserNotificationManager;
import com.sylelio.util.CoreUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * IntentService responsible for handling Google Push Notifications.
 */
public class SolmeRoGCMIntentService extends GCMBaseIntentService implements ServiceConnection {
	
	public final static String SOLMERO_CONSUMER_GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
	/**
	 * Values of the msg_type extra tested in onMessage; a non-empty type other than these five
	 * does nothing.
	 */
	public final static String PUSH_TYPE_REGULAR_MESSAGE = "regular";
	public final static String PUSH_TYPE_BADGE = "badge";
	public final static String PUSH_TYPE_GROUP_MESSAGE = "group";
	public static final String PUSH_TYPE_DIST_MESSAGE = "distribution_list";
	public static final String PUSH_TYPE_REPEAT_ALERT = "repeat";

	/**
	 * Re-read from shared preferences on every push and compared with receiver_id to decide
	 * whether the push is meant for this device.
	 */
	private String deviceAccountToken = null;
	
	/**
	 * This constructor is required and does NOT need to explicitly called 
	 */
	public SolmeRoGCMIntentService() {
		super(SOLMERO_CONSUMER_GCM_SENDER_ID);
	}
	
	@Override
	protected void onError(Context context, String str) {
		TTLog.v("GCM ERROR ====================================================================================================");
		TTLog.v("GCM","GCM ERROR context:"+context);
		TTLog.v("GCM","GCM ERROR str:"+str);
		TTLog.v("GCM ERROR ====================================================================================================");
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		TTLog.v("GCM",  "  _____    _    _   _____  _    _  ");
		TTLog.v("GCM",  "|  __ \\ | |  | | / ____|| |  | | ");
		TTLog.v("GCM",  "| |__) | | |  | || (___  | |__| | ");
		TTLog.v("GCM",  "|  ___/  | |  | | \\___\\|  __  | ");
		TTLog.v("GCM",  "| |      | |__| | ____) || |  | | ");
		TTLog.v("GCM",  "|_|      \\____/ |_____/ |_|  |_| ");
		
		// Read before the try block; if no token is stored, the receiver check further down throws
		// a NullPointerException that the catch at the end logs.
		deviceAccountToken  = SharedPrefsManager.i().getMyAccountToken(SolmeRoGCMIntentService.this);
		
		String receiverId = intent.getExtras().getString("receiver_id");
		String senderId = intent.getExtras().getString("sender_id");
		
		Integer messages_waiting = null;
		
		// messages_waiting stays null when msg_pending is absent, and a value such as "3" becomes
		// 3. The parse runs before the try, so its NumberFormatException is not caught by this
		// method.
		if(intent.getExtras().getString("msg_pending") != null){
			messages_waiting = Integer.parseInt( intent.getExtras().getString("msg_pending") );
		}
		
		try {
			
			String client_id_key = intent.getExtras().getString("client_id");
			String server_id_key = intent.getExtras().getString("server_id");
			String alertText = intent.getExtras().getString("alert");
			String message_type = intent.getExtras().getString("msg_type");
			String senderOrg = intent.getExtras().getString("s_org");
			String receiverOrg = intent.getExtras().getString("r_org");
			String messageDefaultOrg = intent.getExtras().getString("org");
			
			
			TTLog.v("GCM","GCM type: ***[ "+message_type+" ]*** ================================");
			TTLog.v("GCM","GCM clientId: "+client_id_key);
			TTLog.v("GCM","GCM serverId: "+server_id_key);
			TTLog.v("GCM","sender organisation: " + senderOrg);
			TTLog.v("GCM","receiver organisation: " + receiverOrg);
			TTLog.v("GCM","default organisation: " + messageDefaultOrg);
			// Only whether each token exists is logged, never its value.
			TTLog.v("GCM", "MY-TOKEN "+(SharedPrefsManager.i().getMyAccountToken(this) != null ? "<hidden>" : "null"));
			TTLog.v("GCM", "RECIPIENT-TOKEN " +(receiverId != null ? "<hidden>" : "null"));
			TTLog.v("GCM", "ALERT-TEXT " +alertText);
			
			// The receiver's organisation wins over the default: r_org "A" with org "B" gives "A",
			// and r_org null gives "B".
			String orgToUse = messageDefaultOrg;
			if(receiverOrg != null) orgToUse = receiverOrg;
			
			if (message_type != null && !message_type.isEmpty()) {

			      // Badge pushes never reach the prefetch path below; the service is started
			      // whatever msg_pending holds.
			      if(message_type.equals(PUSH_TYPE_BADGE)){
			    	  //service will notify user of any messages found in db.
			    	  Intent service = new Intent(SolmeRoGCMIntentService.this, SolmeRoService.class );
			    	  startService(service);
			    	  
			    	  // The null check must come first, because comparing a null Integer with 0
			    	  // unboxes it and throws; a value of 0 clears everything, while 3 leaves
			    	  // notifications as they are.
			    	  if(messages_waiting != null && messages_waiting == 0){
			    		  /*
			    		   * if the messages_waiting is 0, we clear all the notifictions.
			    		   */
			    		  UserNotificationManager.clearAllNotifications(SolmeRoGCMIntentService.this,false);
			    	  }
			    	  
			      }else {
			    
			    	// Conversation kind passed to the notifier: group gives 1, distribution list
			    	// gives 2, and regular or repeat keep 0.
			    	int conv_type = 0;
				    if(message_type.equals(PUSH_TYPE_GROUP_MESSAGE)){
				    	conv_type = 1;
				    }else if(message_type.equals(PUSH_TYPE_DIST_MESSAGE)){
				    	conv_type = 2;
				    }
				    
				    // Repeat alerts skip the do-not-disturb, pending-count and receiver checks,
				    // pass the raw sender_id as the key with the repeat flag set, and start no
				    // prefetch.
				    if(message_type.equals(PUSH_TYPE_REPEAT_ALERT)){
				    	UserNotificationManager.notifyUserOfNewMessageFromGCM(context, alertText, orgToUse ,senderId, true, messages_waiting,conv_type);
				    }else if(message_type.equals(PUSH_TYPE_REGULAR_MESSAGE) || message_type.equals(PUSH_TYPE_GROUP_MESSAGE) || message_type.equals(PUSH_TYPE_DIST_MESSAGE)){
				    	/* when we are on do not disturb, we don't want to notify 
				    	 * and we don't want to prefetch either.
				    	 */
				        if(!SharedPrefsManager.i().isDoNotDisturb(context)
				        		&& messages_waiting != null && messages_waiting > 0
				        		&& deviceAccountToken.equals(receiverId)){
				        	
				        	//Message for this device received!
				        	
				        	/*
							 * Had to do this so the notification string would be sent
							 * to the convo summary activity so the actual message
							 * could be exact matched in the convo and the view
							 * scrolled to the actual message for the popup
							 */
				        	String clientid_superkey = null;
				        	
				        	// Reached only when do-not-disturb is off, msg_pending is above zero
				        	// and the stored token equals receiver_id. With both organisation and
				        	// sender present, the key is their composite from
				        	// ConversationSuperKey; if either is null, the push's client_id is
				        	// used instead.
				        	if(orgToUse != null && senderId != null){
				        		ConversationSuperKey key = new ConversationSuperKey(orgToUse,senderId);
				        		clientid_superkey = key.getCompositeKey();
				        	}else{
				        		//We can't do exact match because we have missing info to continue.
				        		clientid_superkey = client_id_key;
				        	}
				        	
				        	// Same notifier as the repeat branch, but with the repeat flag false
				        	// and the conversation key chosen above.
				        	UserNotificationManager.notifyUserOfNewMessageFromGCM(context, alertText, orgToUse, clientid_superkey, false, messages_waiting,conv_type);
				        	
				        	if(!message_type.equals(PUSH_TYPE_REPEAT_ALERT)){
				        		TTLog.v("GCMDBG", "Before calling messagesPrefetch");
				        		
				        		// Starts the first fetch attempt with tries at 0, the push's
				        		// client_id as messageID, validated false and no list; its result
				        		// is handled in PrefetchTask.onPostExecute.
				        		new PrefetchTask(deviceAccountToken, client_id_key, context, 
				        				false, null,0).execute();  
				        		
				        		TTLog.v("GCMDBG", "After calling messagesPrefetch");
				        	}
				        }
				    }
			    }
			}else {
		        TTLog.v("GCM","No message type found in Push attributes. Exiting.");
			}
		}catch (Exception e) {
			// Any exception from reading the extras onward, including the receiver check on a null
			// token, is logged and the push is dropped.
			TTLog.v(e);
		}

	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name) {
		unbindService(this);
	}

	
	@Override
	protected void onRegistered(Context context, String googleRegistrationId) {
		// The build number is only used in the log lines below.
		String currentBuild = SolmeRoService.getBuildNumber(context);
		TTLog.v("GCM","GCM GCM - Received PushId from google...  PushId:"+ CoreUtil.ellipsizeStringTo(googleRegistrationId, 10) );
		TTLog.v("GCM *******************************************************************");		
		TTLog.v("GCM","GCM GCMIntentService REGISTERED registrationId:"+       googleRegistrationId);
		TTLog.v("GCM","GCM GCMIntentService REGISTERED currentBuild:"+         currentBuild);
		TTLog.v("GCM *******************************************************************");
		
		// A null registration ID is not forwarded; a failure while sending it is printed and not
		// retried here.
		if (googleRegistrationId != null) {
			try {
				SolmeRoService.sendGCMRegistrationToSolmeRo(googleRegistrationId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onUnregistered(Context context, String str) {
		TTLog.v("GCM UNREGISTETRED ====================================================================================================");
		TTLog.v("GCM","GCM UNREGISTETRED context:"+context);
		TTLog.v("GCM","GCM UNREGISTETRED str:"+str);
		TTLog.v("GCM UNREGISTETRED ====================================================================================================");
		
	
	}
	
	/**
	 * True when the package name contains "pro" anywhere; any exception is logged and gives false.
	 */
	private boolean isProApk(Context context){
		boolean isProApk = false;
		try{
			String pname = context.getPackageName();
			if(pname != null && pname.contains("pro")) isProApk= true;
			
		}catch (Exception e) {
		
		TTLog.v(e);
		}
		return isProApk;
	}
	
	/**
	 * Fetch task that adds a save-and-report step and a timed retry on top of MessagePrefetchTask;
	 * as an inner class, each instance holds a reference to this service.
	 */
	private class PrefetchTask extends MessagePrefetchTask{
		
		/**
		 * Number of attempts before this one: 0 for the task started from onMessage, raised by one
		 * for each retry.
		 */
		protected Integer tries = 0;

		public PrefetchTask(String userToken, String messageID,Context context,boolean validated,
	            ArrayList<MessageExt> messageExtList,Integer tries) {
			super(userToken, messageID, context, validated, messageExtList);
			this.tries = tries;
		}
		
		/**
		 * Each check opens a new DAO on the given context.
		 */
		private boolean isMessageInDB(MessageExt msgext,Context ctx){
			MessagesDao dm = new MessagesDao(ctx);
			return dm.isMessageInDB(msgext);
		}
		
		private boolean isConvInDB(ConversationSummaryExt csext,Context ctx){
			ConversationsSummaryDao cdm = new ConversationsSummaryDao(ctx);
			return cdm.isConvInDB(csext);
		}

		@Override
		protected void onPostExecute(ArrayList<MessageExt> msgextList) {
			if(msgextList != null){
				MessagesDao msgdao = new MessagesDao(context);
				
				for (MessageExt msgext : msgextList) {
					TTLog.v("GCMDBG", "CALL PrefetchTask:msgid="+msgext.dto.getTTIdFromClient());
					TTLog.v("GCMDBG", "CALL PrefetchTask:msg="+msgext.dto.getBody());
					// Set before saving so the stored copy already records that the user was
					// notified by the push.
					msgext.setUserHasBeenNotified(true);					
					if(!this.isMessageInDB(msgext,context)){
						TTLog.v("GCMDBG", "CALL PrefetchTask:SAVE msgid="+msgext.dto.getTTIdFromClient());
						msgdao.save(msgext);
						ConversationSummaryExt csext = msgext.getConversation();
						// A conversation is looked up only for messages saved just now, and saved
						// only if the DAO does not already hold it.
						if(!this.isConvInDB(csext, context)){
							ConversationsSummaryDao cdm = new ConversationsSummaryDao(context);
							cdm.save(csext);
						}
					}else{
						TTLog.v("GCMDBG", "CALL PrefetchTask:SKIP SAVE msgid="+msgext.dto.getTTIdFromClient());
					}
				}
				
				// Receives the whole list, skipped duplicates included, so the status update and
				// the events ack cover messages that were already stored as well.
				new PostMessagePrefetchTasks(this.userToken, this.messageID, this.context, 
    					true, msgextList).execute();    						
				
			}else if(tries < 5){
				//Recursive call
				final String balisePF_userToken = this.userToken;
	        	// Copies the fields into final locals so the anonymous TimerTask can read them;
	        	// the same list and validated flag are passed on unchanged.
	        	final String balisePF_messageID = this.messageID;
	        	final boolean balisePF_validated = this.validated;
	        	final Context balisePF_context = this.context;
	        	final ArrayList<MessageExt> balisePF_messageExtList  = this.messageExtList;
	        							    
			    final Timer timerObj;
				try {
					// A new Timer, and with it a new background thread, is made for each retry.
					timerObj = new Timer();
					TimerTask timerTaskObj = new TimerTask() {
			            @Override
			            public void run() {
							try{
								// ++tries raises this task's counter and hands the new value on:
								// tasks run with tries 0, 1, 2, 3, 4 and 5, and the one with 5
								// stops, so there are at most six fetch attempts.
								new PrefetchTask(balisePF_userToken,balisePF_messageID,balisePF_context,
										balisePF_validated,balisePF_messageExtList,++tries).execute();                                            
							}catch (OutOfMemoryError e)
						   	{
						   		TTLog.v("OOM: "+e);
						   	}finally{
						   		// Cancelling in finally ends the Timer's thread after its single
						   		// run, even when the task could not be started.
						   		timerObj.cancel();
						   	}
			            }
			        };
			        // The retry fires once, 1000 ms after the failed attempt.
			        timerObj.schedule(timerTaskObj, 1000);
			    } catch (OutOfMemoryError e) {
		        	TTLog.v("OOM: "+e);
		        }
			    
			}
		}
	}

}
