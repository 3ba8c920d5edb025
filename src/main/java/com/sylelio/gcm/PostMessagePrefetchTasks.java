/*
 * Reports fetched messages back to the server from a background thread. First comes a blocking
 * HTTPS GET that flags the first message as delivered. Only if that GET returns a 2xx status does
 * an asynchronous events-acknowledgement request follow, listing the stream event ID of every
 * message. doInBackground drives both steps in that order, while the ack's reply arrives later in
 * an OkHttp callback and is only logged. The OkHttp client is created on first use and kept in a
 * field.
 */
package com.sylelio.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.newservice.mgrservicelets.SharedPrefsManager;
import com.sylelio.xmpp.XmppManager;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_EventsAck;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public class PostMessagePrefetchTasks extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "MESSAGE_PREFETCH_TASK";
    /**
     * Built once when the class loads; the first message's client ID is appended straight after
     * "client_id=", so a base endpoint E gives E/v1/message?client_id=<id>.
     */
    private static final String HTTP_API_MESSAGES_URL = NetworkFactory.getInstance().get_CONDUCTOR_API_ENDPOINT_XMPP()+"/v1/message?client_id=";

    protected String userToken = null;
    protected String messageID = null;
    protected Context context = null;
    protected boolean validated = false;
    protected ArrayList<MessageExt> messageExtList = null;
    private static final int HTTP_SOCKET_TIMEOUT = 15;
    private static final int HTTP_CONNECT_TIMEOUT = 15;
    protected OkHttpClient client = null;
    /**
     * Stores the arguments as fields; doInBackground reads the token, the context and the message
     * list from them.
     */
    protected PostMessagePrefetchTasks
            (String userToken, String messageID, Context context,
            		boolean validated, ArrayList<MessageExt> messageExtList) {
        this.userToken = userToken;
        this.messageID = messageID;
        this.context = context;
        this.validated = validated;
        this.messageExtList = messageExtList;
    }
    /**
     * The ack is sent only after a successful status update, so an empty list, a non-2xx reply or
     * a caught exception skips it; the null result is unused because no onPostExecute is defined
     * here.
     */
    @Override
    protected Void doInBackground(Void... params) {


        if (this.messageStatusUpdate(userToken, messageExtList))
            this.eventsAck(context, messageExtList);

        return null;
    }
    
    /**
     * Returns true only when the GET for the first message ends with a 2xx status; every other
     * path ends in false.
     */
    private boolean messageStatusUpdate(String my_token,
			ArrayList<MessageExt> messageExtList) {
		boolean messageStatusUpdateSuccess = true;

		try {

			TTLog.v("GCMDBG", "size of messages status update: "
					+ messageExtList.size());
			// Only the first message of the list is updated.
			Iterator<MessageExt> it = messageExtList.iterator();
			// An empty list skips this block and falls through to the final return false.
			if (it.hasNext()) {
				MessageExt msgext = it.next();
				URL myUrl = new URL(HTTP_API_MESSAGES_URL
						+ msgext.getClientId());
				// Both limits are 75 000 ms, so a silent server can hold this worker thread up to
				// 75 s to connect plus 75 s per read.
				int CONNECTION_TIMEOUT_MS = 75000; // Timeout in millis.
				int SO_TIMEOUT_MS = 75000; // Timeout in millis.
				HttpsURLConnection con = (HttpsURLConnection) myUrl
						.openConnection();
				con.setInstanceFollowRedirects(true);
				con.setConnectTimeout(CONNECTION_TIMEOUT_MS);
				con.setReadTimeout(SO_TIMEOUT_MS);
				con.setRequestMethod("GET");

				// set userToken and mark delivered to true
				con.setRequestProperty("X-User-Token", my_token);
				con.setRequestProperty("X-Mark-Delivered", "1");
				// Delivery is marked but read state is not, so the message still counts as unread
				// after this call.
				con.setRequestProperty("X-Mark-Read", "0");
				con.setRequestProperty("X-Json-Wrapper", "0");
				con.setRequestProperty("ooba", "1");

				// Holds the final status after redirects are followed; 204 leads to true below,
				// while 404 or 500 leads to false.
				int statusCode;
				// getResponseCode sends the request and waits for the reply; the finally
				// disconnects even when it throws, and that IOException still reaches the outer
				// catch.
				try {
					statusCode = con.getResponseCode();
				} finally {
					con.disconnect();
				}
				// Checks to see if the error status is a 2XX code or not.
				if (statusCode >= 200 && statusCode < 300) {
					Log.v("GCMDBG", "Server status update success");
					return messageStatusUpdateSuccess;
				}
				return false;
			}

		} catch (NullPointerException e) {
			// A null list lands here from the size() call above; each of the three caught failures
			// is logged with the endpoint and ends in false.
			Log.w(TAG, "Something was null " + HTTP_API_MESSAGES_URL, e);
		} catch (IOException e) {
			Log.w(TAG, "Could not connect to URL " + HTTP_API_MESSAGES_URL, e);
		} catch (OutOfMemoryError e) {
			Log.w(TAG, "Out of memory error " + HTTP_API_MESSAGES_URL, e);
		}

		return false;
	}
    
    /**
     * Builds one acknowledgement request covering every message in the list and hands it to OkHttp
     * without waiting; the outcome is only logged and is not retried here.
     */
    private void eventsAck(Context context,ArrayList<MessageExt> messageExtList) {
    	// Created on first use and reused by later calls on this task object.
    	if(client == null){
    		client = new OkHttpClient();
    	}
    	
    	ArrayList<String> streamEventID = new ArrayList<String>();

    	Iterator<MessageExt> it = messageExtList.iterator();
    	MessageExt messageExt;
    	// Keeps list order and adds one ID per message, duplicates included: two messages with the
    	// same stream event ID give a two-entry list.
    	while (it.hasNext()) {
    		messageExt = it.next();
    		streamEventID.add(messageExt.getDto().getStreamEventID());
    	}

    	//Rest Key and Secret
    	String restKey = SharedPrefsManager.i().getRestKey(context);
    	// The REST key and secret from shared preferences are handed to OutgoingRest_EventsAck,
    	// which builds the HTTP request from them and the event list.
    	String restSecret = SharedPrefsManager.i().getRestSecret(context);
    		  	
    	OutgoingRest_EventsAck outgoingRest_EventsAck = new OutgoingRest_EventsAck(
    			restKey, restSecret);
    	outgoingRest_EventsAck.setEvents(streamEventID);

    	// setEvents and setId both run before getRequest, so the request is built from the
    	// completed object.
    	String id = XmppManager.getInstance().nextID();
    	outgoingRest_EventsAck.setId(id);
    	Request request = outgoingRest_EventsAck.getRequest();

    	try {

    		TTLog.v("GCMDBG", "Size of eventsAck: "+ streamEventID.size());

			// enqueue returns at once and the callbacks run later on OkHttp's own thread, possibly
			// after doInBackground has returned; only exceptions thrown while enqueueing reach the
			// catch below.
			client.newCall(request).enqueue(new Callback() {

				@Override
				public void onFailure(Request request, IOException ex) 
				{
				
				}
				@Override
				public void onResponse(Response response) throws IOException 
				{
			        // A 2xx reply logs the status message and closes the body; any other code
			        // reads the whole body as text for the log, which also consumes it.
			        if (response.code() >= 200 && response.code() < 300) {
			           
			            TTLog.v("GCMDBG", "JSON: " + response.message().toString());
			            
			            TTLog.v("GCMDBG", "Server Ack Success");	
			            response.body().close();
			        }
			        else{
			            TTLog.v("GCMDBG", "Server Ack Fail: " + response.body().string());
			        }
					
				}     
			});

    	} catch (Exception ex) {
    		TTLog.v("GCMDBG", "Server Ack Exception");

    	}
    }
}
