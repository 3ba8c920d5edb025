/*
 * Turns a message's encrypted attachment into a plain file under a per-message private directory
 * and returns its path, or null. If the message already marks its decrypted copy ready, it
 * publishes simulated progress and returns the stored path. Otherwise the encrypted file is read
 * through a decrypt cipher and a progress stream, then unpacked as a zip or written as temp.mp4,
 * temp.m4a or temp.jpg by MIME type. A chosen path is saved on the message as ready.
 */
package com.sylelio.library.activityutils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.newservice.mgrservicelets.OobaManager;
import com.sylelio.refactor.ProgressInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.crypto.CipherInputStream;

import org.apache.commons.io.IOUtils;

		/**
		 * Decrypts a downloaded attachment into a per-message directory so it can be opened
		 * 
		 */
		public class AttachmentPrepareTask extends AsyncTask <Void, Integer, String> {
			
			/**
			 * Set by prepAttachmentDir at the start of each run; every output path is built under
			 * it.
			 */
			private MessageExt message = null;
			private String tempDirPath = null;
			protected Context context = null;
			
			public AttachmentPrepareTask(Context ctx, MessageExt message)
			{
				this.message = message;
				this.context = ctx;
			}
			
			@Override
			protected String doInBackground(Void... arg0) {
				
				String tLocalFile = null;
				
				if (message != null && context != null) {

					String encrAttachmentFilename = null;

					// Computed before the ready check, so the directory exists even when the
					// cached path is returned.
					tempDirPath = prepAttachmentDir();

					// Stays null when the MIME type matches no branch or a zip holds no
					// index.html, and then nothing is saved on the message.
					String fileNameToUse = null;
					
					FileInputStream fis = null;
					CipherInputStream cis = null;
					ProgressInputStream pis = null;
					ZipInputStream zis = null;
					FileOutputStream fos = null;
					
					String mime = message.getAttachmentMimeType();
					
					try
					{

						if (message.isDecryptedAttachmentReady()){
							
							//Made progress simulation
							for (int i = 0; i < 100; i++){
								Thread.sleep(2);
								this.publishProgress(i);
							}
							fileNameToUse = message.getDecryptedAttachmentLocalFilename();
							return fileNameToUse;
							
						} else {
						
							//first decrypt the encrypted file

							encrAttachmentFilename = OobaManager.getEncrAttachmentFilename(message);

							fis = context.openFileInput(encrAttachmentFilename);
							Crypto2 crypto = new Crypto2(context);
							
							cis = new CipherInputStream(fis, crypto.getDecryptCipher());
							
							File f = context.getFileStreamPath(encrAttachmentFilename);
							
							pis = new ProgressInputStream(cis);
							// The total is the encrypted file's length on disk, so percentages are
							// measured against ciphertext size.
							pis.setTotal(f.length());
							pis.setStreamProgress(new ProgressInputStream.StreamProgress() {
								@Override
								public void onProgress(int percentage) {
									TTLog.v("Attatchment copy task (%) " + percentage);
									AttachmentPrepareTask.this.publishProgress(percentage);
								}
							});

							if (Constants.isTTPDFZip(mime) || Constants.isTTDocZip(mime))
							{
								zis = new ZipInputStream(pis);
								
								// Each entry name is appended to the temp dir and canonicalised;
								// an entry such as ../x resolves outside the directory and is
								// skipped.
								String tempDirCanonical = new File(tempDirPath).getCanonicalPath();
								ZipEntry entry = zis.getNextEntry();
								while (entry != null){ 
									String lFilename = tempDirPath + File.separator + entry.getName();
									// skip entries that would be written outside the temp dir
									if (!new File(lFilename).getCanonicalPath().startsWith(tempDirCanonical + File.separator)) {
										entry = zis.getNextEntry();
										continue;
									}
									File outFile = new File(lFilename);
									if (entry.isDirectory()) {
										outFile.mkdirs();
										entry = zis.getNextEntry();
										continue;
									}
									outFile.getParentFile().mkdirs();
									TTLog.v("OOBACMD","DOC:DECR:PROG " + message.getAttachmentMimeType() + ":ttzf=" + lFilename);
									// Any entry ending in index.html becomes the returned path; if
									// several do, the last one written wins.
									if (lFilename.endsWith("index.html"))
									{
										fileNameToUse = lFilename;
									}
									fos = new FileOutputStream(lFilename);
									IOUtils.copy(zis, fos);
									// Closed per entry because fos is reused for the next; the
									// finally block only closes the last one.
									IOUtils.closeQuietly(fos);
									entry = zis.getNextEntry();
								}
							} else if (Constants.isVideo(mime)){
								// SDK 9 is the first level with File.setReadable, used below;
								// older devices get null.
								if (Build.VERSION.SDK_INT>=9){
									//Does it...can it...be processed as a .mp4?
									
									String lFilename = tempDirPath + File.separator + "temp.mp4";
									TTLog.v("OOBACMD","DOC:DECR:PROG " + message.getAttachmentMimeType() + ":ttzf=" + lFilename);
									
									fos = new FileOutputStream(lFilename);
									IOUtils.copy(pis, fos);
									
									File file = new File(lFilename);
									if (file.exists()){
										// setReadable(true, false) grants read access to all
										// users, so another app's player can open the file.
										file.setReadable(true, false);
									}
									fileNameToUse = lFilename;
								}else{
									fileNameToUse = null;
									return fileNameToUse;
								}
							} else if (Constants.isAudio(mime)){
								if (Build.VERSION.SDK_INT>=9){
									//assume that it....any audio attachment...can be played back as a .m4a file
									
									String lFilename = tempDirPath + File.separator + "temp.m4a";
									TTLog.v("OOBACMD","DOC:DECR:PROG " + message.getAttachmentMimeType() + ":ttzf=" + lFilename);
									
									fos = new FileOutputStream(lFilename);
									IOUtils.copy(pis, fos);
									
									//make the file readable by other processes
						    		File file = new File(lFilename);
						    		if (file.exists()){
						    			file.setReadable(true, false);
						    		}
									
									fileNameToUse = lFilename;
									
								}else{

									fileNameToUse = null;
									return fileNameToUse;
								}
							} else if (Constants.isImage(mime)){

								//copy to the temp dir as a .jpg
								String lFilename = tempDirPath + File.separator + "temp.jpg";
								TTLog.v("OOBACMD","DOC:DECR:PROG " + message.getAttachmentMimeType() + ":ttzf=" + lFilename);

								fos = new FileOutputStream(lFilename);
								
				    			IOUtils.copy(pis, fos);
								
				    			fileNameToUse = lFilename;
				    				    			
							} 
			
						}
												
					} catch (FileNotFoundException fnfe){

						// Both stored names and both ready flags are cleared and saved, so a later
						// download starts over.
						message.setEncryptedAttachmentLocalFilename(null);
						message.setDecryptedAttachmentLocalFilename(null);
						message.setDecrAttachmentReady(false);
						message.setEncrAttachmentReady(false);
						new MessagesDao(context).save(message);
						onFileNotFoundException();					
						return null;
											
					} catch (Exception e) {

						e.printStackTrace();
						// Other errors return whatever path was chosen before the failure, without
						// saving it to the message.
						return fileNameToUse;

					} finally {

						// closeQuietly ignores nulls, so streams never opened in this run are
						// skipped.
						IOUtils.closeQuietly(fis);
						IOUtils.closeQuietly(cis);
						IOUtils.closeQuietly(pis);
						IOUtils.closeQuietly(zis);
						IOUtils.closeQuietly(fos);

					}
					
					if (fileNameToUse != null) {
						message.setDecryptedAttachmentLocalFilename(fileNameToUse);
						message.setDecrAttachmentReady(true);
						new MessagesDao(context).save(message);
					}
					tLocalFile = fileNameToUse;
					
				}
				return tLocalFile;
			}
			
			/**
			 * Empty hook run after the stale state is cleared; subclasses can override it to
			 * react.
			 */
			public void onFileNotFoundException()
			{
				
			}
			
			public String prepAttachmentDir()
			{
				final String msgID = message.getClientIdOrServerId();
				// getDir creates the directory if it does not exist, giving one directory per
				// message id.
				context.getDir(msgID, Context.MODE_PRIVATE);
				
				String tDirPath = context.getDir(msgID, Context.MODE_PRIVATE).toString();
				
				return tDirPath;
				
			}
			
			/**
			 * Deletes children depth-first before the directory itself, since a non-empty
			 * directory cannot be deleted.
			 */
			void deleteRecursive(File fileOrDirectory) {
				if (fileOrDirectory.isDirectory())
					for (File child : fileOrDirectory.listFiles())
				        deleteRecursive(child);

				fileOrDirectory.delete();
			}
			
		}
