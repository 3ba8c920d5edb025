/*
 * Downloads a message's attachment in the background and stores it encrypted in the service's
 * private files, returning the stored name or null. If the message already marks its encrypted
 * copy ready, only simulated progress is published. Otherwise an authenticated GET to the ooba
 * endpoint is piped through a progress stream and a cipher stream into the file. Then the message
 * is updated, saved through MessagesDao, and the service is asked to refresh visible messages.
 */
package com.sylelio.library.activityutils;

import android.content.Context;
import android.os.AsyncTask;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.refactor.ProgressOutputStream;

import java.io.FileOutputStream;
import java.io.InputStream;

import javax.crypto.CipherOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class AttachmentDownloadTask extends AsyncTask<Void, Integer, String> {
	private MessageExt message = null;
	protected Context context = null;
	SolmeRoService tts = null;
	/**
	 * Set only after the whole body is copied and the streams closed; the code after the try uses
	 * it to choose between cleanup and returning the name.
	 */
	boolean downloadSuccess = false;
	
	public AttachmentDownloadTask(SolmeRoService tts, MessageExt m){
		
		message = m;
		this.tts = tts;
				
	}
	
	@Override
	protected String doInBackground(Void... Nothing) {
		if (message != null){
			
			String encrAttachmentFilename = null;
			InputStream in = null;
			FileOutputStream fos = null;
			CipherOutputStream cos = null;
			ProgressOutputStream pos = null;

			try {
			
				//Has this file already been downloaded and encrypted?
				if (message.isEncryptedAttachmentReady()){
					
					//Made progress simulation
					for (int i = 0; i < 100; i++){
						// Sleeps 2 ms per step, so the cached path takes about 200 ms while
						// publishing 0 through 99.
						Thread.sleep(2);
						this.publishProgress(i);
					}
					return message.getEncryptedAttachmentLocalFilename();
					
				} else { 
					
					//download (and encrypt) the file
					String mime = message.getAttachmentMimeType();
					
					String group = "1";
					
					if (!message.isGroup()) {
						group = "0";
					}
					
					// Only sort_number 1 is requested; is_group is "1" for group messages and "0"
					// otherwise, and the path is resolved through getAPIHref.
					String urlToUse = "/v1/ooba?message_id=" + message.getClientIdOrServerId() + "&sort_number=1&is_group=" + group;
					urlToUse = NetworkFactory.getInstance().getAPIHref(urlToUse);

					DefaultHttpClient client = tts.getOobaManager().getHttpClient();
					HttpGet get = new HttpGet(urlToUse);
					get.setHeader("User-Agent", "solmero.com");
					get.setHeader("X-Session", tts.getOobaManager().getXSessionHeader());
					get.setHeader("X-Session-Auth", tts.getOobaManager().getXSessionAuthHeader());
					
					// Zipped PDF or document attachments ask for the image/tt-zip type.
					if (Constants.isTTPDFZip(mime) || Constants.isTTDocZip(mime)){
						get.setHeader("Accept", "image/tt-zip");
					}
					
					HttpResponse response= client.execute(get);
					StatusLine status = response.getStatusLine();
					int statusCode = status.getStatusCode();
					// A 413, 202 or other non-2xx response writes nothing, so downloadSuccess stays
					// false and the task returns null.
					if (statusCode == 413 /* too big */
							|| statusCode == 202 || statusCode / 100 != 2) {
						// nothing to store; release the connection
						HttpEntity unusedEntity = response.getEntity();
						if (unusedEntity != null) {
							unusedEntity.consumeContent();
						}
					} else {
						HttpEntity entity = response.getEntity();
						in = entity.getContent();
						long fileSize = entity.getContentLength();
						
						tts.getOobaManager();
						encrAttachmentFilename = OobaManager.getEncrAttachmentFilename(message);
						fos = tts.openFileOutput(encrAttachmentFilename, Context.MODE_PRIVATE);
						Crypto2 crypto = new Crypto2(tts);
						cos = new CipherOutputStream(fos, crypto.getEncryptCipher());
						
						pos = new ProgressOutputStream(cos);
						// Content length, cast to int, is the total the progress stream measures
						// against.
						pos.setTotal((int) fileSize);
						pos.setStreamProgress(new ProgressOutputStream.StreamProgress() {
							int lastUpdateProgress = 0;
							@Override
							public void onProgress(int total, int progress) {
								// For example 512 of 2048 bytes gives 25; a value is published
								// only when it exceeds lastUpdateProgress, which rises by one per
								// publish.
								int percent = (int) ((((double) progress) / ((double) total)) * 100);
								if (percent > lastUpdateProgress) {
									lastUpdateProgress++;
									AttachmentDownloadTask.this.publishProgress(percent);
								}
							}
							
						}); 
		
						// Bytes flow through pos, then the cipher stream, then the file, so
						// closing in this order lets the cipher write its final block before the
						// file closes.
						IOUtils.copy(in, pos);
						pos.flush();
						IOUtils.closeQuietly(pos);
						cos.flush();
						IOUtils.closeQuietly(cos);
						fos.flush();
						IOUtils.closeQuietly(fos);
						IOUtils.closeQuietly(in);
		
						downloadSuccess= true;

						// The message is marked ready and saved only after the file is complete.
						message.setEncryptedAttachmentLocalFilename(encrAttachmentFilename);
						message.setEncrAttachmentReady(true);
						new MessagesDao(tts).save(message);
						tts.fireUpdateVisibleMessagesProgress();
					}
				}
			} catch (Exception e){
				
				TTLog.v(e);
				e.printStackTrace();
												
			}
			
			// encrAttachmentFilename is set only once a 2xx response reached the file step, so a
			// mid-copy failure deletes the partial file while an error status leaves nothing to
			// delete.
			if (!downloadSuccess){
				
				IOUtils.closeQuietly(pos);
				IOUtils.closeQuietly(cos);
				IOUtils.closeQuietly(fos);
				IOUtils.closeQuietly(in);
				
				if (! TTUtil.isEmpty(encrAttachmentFilename)){
					
					tts.deleteFile(encrAttachmentFilename);
					
				}
				
				return null;
				
			} else {
				
				// An empty stored name falls through to the final null.
				if (message.getEncryptedAttachmentLocalFilename() != null && !message.getEncryptedAttachmentLocalFilename().isEmpty()) {
					this.publishProgress(100);
					return message.getEncryptedAttachmentLocalFilename();
				}
			}
		}
		return null;
	    
    }
}
