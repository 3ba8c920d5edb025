/*
 * Handles message attachments kept as encrypted files in the app's private storage. It uploads
 * attachment bytes to the "/v1/ooba" API, decrypts downloaded attachments into files that can be
 * played or viewed, and deletes decrypted and encrypted copies when data is cleared. File names
 * come from the message's client or server id with the "ooba=" prefix, and Crypto2 ciphers do all
 * encryption and decryption. The upload's session headers are built from the XMPP manager's token,
 * resource and password and cached on first use. Changes to a message's attachment state are saved
 * through MessagesDao and, on some paths, announced to the service.
 */
package com.sylelio.newservice.mgrservicelets;

import android.content.Context;

import com.sylelio.api.hooks.NetworkFactory;
import com.sylelio.daos.MessagesDao;
import com.sylelio.dtos.ConversationSummaryExt;
import com.sylelio.dtos.Message;
import com.sylelio.dtos.MessageExt;
import com.sylelio.library.activityutils.AttachmentPrepareTask;
import com.sylelio.library.activityutils.Constants;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.service.hooks.Crypto2;
import com.sylelio.newservice.SolmeRoService;
import com.sylelio.newservice.servicelets.SolmeRoServiceLet;
import com.sylelio.refactor.ProgressOutputStream;
import com.sylelio.xmpp.XmppManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.SortedSet;
import java.util.TimeZone;

import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OobaManager extends SolmeRoServiceLet
{
	/**
	 * Prefix shared by the encrypted, decrypted and thumbnail file names built below; the
	 * existence checks find files only by these names, so changing it hides files already on disk.
	 */
	public static String ATTACHMENT_FILENAME_PREFIX = "ooba=";

	/**
	 * Both headers start null and are filled by their getters on first use, then reused for the
	 * life of this object.
	 */
	String xSessionHeader = null;
	String xSessionAuthHeader = null;

	DefaultHttpClient client = null;

	public OobaManager(SolmeRoService solmeRoService)
	{
		super(solmeRoService);
		TTLog.v("OOBACMD", "CTOR**************************:");
	}

	@Override
	public void shutdown()
	{
	}

	/**
	 * Builds a client with a 3 second connect timeout and a 5 second read timeout and replaces the
	 * client field with it on each call; uploadAttachment builds its own client instead.
	 */
	public DefaultHttpClient getHttpClient()
	{
		HttpParams httpParameters = new BasicHttpParams();

		int timeoutConnection = 3000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);

		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		client = new DefaultHttpClient(httpParameters);

		return client;
	}

	/**
	 * Decrypts only when needToDownloadAttachment is false, that is when the message has no
	 * attachment or its encrypted ".dat" file already exists. Media types are stream-decrypted
	 * here, PDF, doc and ttzip archives are handed to AttachmentPrepareTask, and any other type is
	 * only logged.
	 */
	private void prepareDecrAttachment(MessageExt m)
	{
		if (!needToDownloadAttachment(m))
		{
			try
			{
				String mime = m.getAttachmentMimeType();
				// These are the same types that getDecrAttachmentFilename gives an extension, so
				// with id "42" and "audio/mpeg" the output file is "ooba=42.mp3".
				if ("audio/m4a".equals(mime) || "audio/mpeg".equals(mime) || "image/jpg".equals(mime) || "image/jpeg".equals(mime) || "video/mp4".equals(mime) || "image/png".equals(mime))
				{
					Crypto2 crypto2 = new Crypto2(tts);
					String attachmentFilename = getEncrAttachmentFilename(m);
					String decrAttachmentFilename = getDecrAttachmentFilename(m);
					FileInputStream fis = null;
					CipherInputStream cis = null;
					FileOutputStream fos = null;

					try
					{
						// Decrypts from the encrypted file straight into a new private file
						// through a CipherInputStream, so the whole attachment is never held in
						// memory.
						fis = tts.openFileInput(attachmentFilename);

						cis = new CipherInputStream(fis, crypto2.getDecryptCipher());

						fos = tts.openFileOutput(decrAttachmentFilename, Context.MODE_PRIVATE);

						IOUtils.copy(cis, fos);

						fos.flush();

						IOUtils.closeQuietly(fos);
						IOUtils.closeQuietly(cis);
						IOUtils.closeQuietly(fis);

						TTLog.v("OOBACMD", "AVI:DECR:DONE: " + m.getAttachmentMimeType() + ":" + decrAttachmentFilename);

						// The message is marked ready only after the copy has finished; an
						// exception leaves the flag unchanged and is only printed.
						m.setDecryptedAttachmentLocalFilename(decrAttachmentFilename);
						m.setDecrAttachmentReady(true);

						MessagesDao messagesDao = new MessagesDao(tts);
						messagesDao.save(m);

						// Tell the UI thread to update the view to reflect the decryption completion.

						tts.fireUpdateVisibleMessagesProgress();
					}
					catch (FileNotFoundException e)
					{
						e.printStackTrace();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					finally
					{
						// closeQuietly accepts null and swallows close errors, so repeating the
						// closes here covers the exception path without harm on the normal path.
						IOUtils.closeQuietly(fos);
						IOUtils.closeQuietly(cis);
						IOUtils.closeQuietly(fis);
					}

				}
				else if (Constants.isTTPDFZip(mime) || Constants.isTTDocZip(mime) || "image/ttzip".equals(mime))
				{
					TTLog.v("OOBACMD", "DOC:DECR:id=" + m.getClientIdOrServerId());
					String decrAttachmentFilename = null;

					// Archive types are prepared by AttachmentPrepareTask; its onPostExecute is
					// overridden empty, so nothing here reacts to the task's result.
					AttachmentPrepareTask attachmentPrepareTask = new AttachmentPrepareTask(tts, m)
					{
						@Override
						protected void onPostExecute(String result)
						{

						}
					};
					attachmentPrepareTask.execute((Void) null);

					TTLog.v("OOBACMD", "DOC:DECR:DONE " + m.getAttachmentMimeType() + ":" + decrAttachmentFilename);

					// This branch marks the message ready, saves it, and announces it through a
					// MessageDataStoreChange as an updated message, which also marks its
					// conversation updated.
					m.setDecryptedAttachmentLocalFilename(decrAttachmentFilename);
					m.setDecrAttachmentReady(true);

					MessagesDao messagesDao = new MessagesDao(tts);
					messagesDao.save(m);

					MessageDataStoreChange dataChange = new MessageDataStoreChange();

					dataChange.addMessageUpdated(m);

					tts.fireMessageDataStoreChanged(dataChange);
				}
				else
				{
					TTLog.v("OOBACMD", "DECR PROC SKIP:mime=" + mime);
				}
			}
			catch (Exception e)
			{
				// Any exception not caught above, for example from the archive branch, is logged
				// here and dropped.
				TTLog.v("OOBACMD", "DEL DECR:EXCEPTION:" + m + ":" + e);
			}
		}
	}

	/**
	 * Resolves the name from getDecrAttachmentFilename in the app's files directory; the message
	 * is cleared and saved only when that file existed.
	 */
	private void deleteDecryptedAttachment(MessageExt m)
	{
		String filename = getDecrAttachmentFilename(m);
		File file = tts.getFileStreamPath(filename);
		if (file.exists())
		{
			file.delete();
			m.setDecrAttachmentReady(false);
			MessagesDao messagesDao = new MessagesDao(tts);
			messagesDao.save(m);
		}
	}

	/**
	 * True when the message has an attachment but no encrypted file by the ".dat" name exists yet.
	 */
	private boolean needToDownloadAttachment(MessageExt m)
	{
		return m.hasAttachment() && !isAttachmentDownloaded(m);
	}

	/**
	 * Opens a private file, decrypts it through Crypto2's decrypt cipher and returns the plain
	 * bytes, or null on any failure. dataLength only sets the output buffer's starting capacity
	 * and does not limit how much is read.
	 */
	public static byte[] retrieveByteStream(String dataName, Context ctx, boolean isAttachmentDataEncrypted, int dataLength)
	{
		Crypto2 crypto2 = new Crypto2(ctx);
		String attachmentFilename = dataName;
		FileInputStream fis = null;

		try
		{

			fis = ctx.openFileInput(attachmentFilename);

			CipherInputStream cis = new CipherInputStream(fis, crypto2.getDecryptCipher());

			ByteArrayOutputStream fos = new ByteArrayOutputStream(dataLength);

			IOUtils.copy(cis, fos);

			fos.flush();

			IOUtils.closeQuietly(fos);
			IOUtils.closeQuietly(cis);
			IOUtils.closeQuietly(fis);

			// toByteArray still works after the close above, because closing a
			// ByteArrayOutputStream has no effect.
			return fos.toByteArray();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			IOUtils.closeQuietly(fis);
		}

		return null;

	}

	/**
	 * Same as above without decryption: returns the raw file bytes, or null if the file is missing
	 * or reading fails.
	 */
	public static byte[] retrieveByteStream(String fileName, Context ctx)
	{
		try
		{
			FileInputStream fis = ctx.openFileInput(fileName);

			ByteArrayOutputStream fos = new ByteArrayOutputStream(4096);

			IOUtils.copy(fis, fos);

			fos.flush();

			IOUtils.closeQuietly(fos);
			IOUtils.closeQuietly(fis);

			return fos.toByteArray();
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;

	}

	/**
	 * Encrypts the bytes with Crypto2's encrypt cipher into the private file dataName, replacing
	 * any existing file, and returns false at the first step that fails.
	 */
	public static boolean persistByteStream(byte[] attachment, String dataName, Context ctx)
	{
		String attachmentFilename = dataName;
		FileOutputStream fos;

		TTLog.v("LARGEFILE - attachmentFilename: " + attachmentFilename);

		try
		{
			fos = ctx.openFileOutput(attachmentFilename, Context.MODE_PRIVATE);
		}
		catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
			return false;
		}

		CipherOutputStream cos;
		Crypto2 crypto2 = new Crypto2(ctx);
		try
		{
			cos = new CipherOutputStream(fos, crypto2.getEncryptCipher());
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
			IOUtils.closeQuietly(fos);
			return false;
		}

		try
		{
			IOUtils.copy(new ByteArrayInputStream(attachment), cos);
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
			IOUtils.closeQuietly(fos);
			return false;
		}
		try
		{
			cos.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		// Closing the CipherOutputStream finishes the cipher and writes its last block, which
		// flush alone does not do; it also closes fos.
		IOUtils.closeQuietly(cos);

		try
		{
			fos.flush();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		IOUtils.closeQuietly(fos);

		return true;

	}

	/**
	 * Sends the bytes as a multipart part named "attachment" to the "/v1/ooba" API and returns the
	 * first id in the JSON reply. It returns null if the reply is not JSON or lacks
	 * result.ids[0].id; network errors are thrown to the caller.
	 */
	public String uploadAttachment(final byte[] attachment, MessageExt m, boolean isGroup, String mimeType) throws ClientProtocolException, IOException,
			NoSuchAlgorithmException, JSONException
	{
		String url;
		TTLog.v("OOBACMD", "UPLOAD:" + m.getAttachmentMimeType() + ":" + m.getClientIdOrServerId());

		final HttpParams params = new BasicHttpParams();
		params.setParameter(org.apache.http.params.CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		final DefaultHttpClient mHttpClient = new DefaultHttpClient(params);

		url = NetworkFactory.getInstance().getAPIHref("/v1/ooba");

		TTLog.v("OOBACASEY - url:" + url);

		HttpPost httppost = new HttpPost(url);
		httppost.setHeader("User-Agent", "app.example");
		// Both values come from the caching getters, so they reflect XmppManager's token, resource
		// and password as they were at the first call.
		httppost.setHeader("X-Session", getXSessionHeader());
		httppost.setHeader("X-Session-Auth", getXSessionAuthHeader());
		httppost.setHeader("x-tt-message-id", m.getClientIdOrServerId());
		httppost.setHeader("x-tt-message-is-group", isGroup ? "1" : "0");
		httppost.setHeader("x-tt-attachment-type", mimeType);

		// The time is sent in UTC at minute precision with a literal Z, so 13:05 UTC gives text
		// ending in "T13:05Z".
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
		String nowAsISO8601 = df.format(new Date());
		httppost.setHeader("x-tt-client-create-time", nowAsISO8601);

		httppost.setHeader("x-tt-message-ttl", "14000");

		MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE)
		{

			@Override
			public void writeTo(OutputStream outstream) throws IOException
			{
				// Wraps the outgoing stream so written bytes are counted against the attachment
				// length, which leaves out the multipart headers; the progress callback only logs.
				ProgressOutputStream ustream = new ProgressOutputStream(outstream);
				ustream.setTotal(attachment.length);
				ustream.setStreamProgress(new ProgressOutputStream.StreamProgress()
				{

					@Override
					public void onProgress(int total, int count)
					{
						TTLog.v("OOBACMD LARGEFILE - UPLOAD StreamProgress.onProgress():");
					}
				});
				super.writeTo(ustream);
			}
		};

		ByteArrayBody data = new ByteArrayBody(attachment, mimeType, "attachment.file");
		multipartEntity.addPart("attachment", data);
		httppost.setEntity(multipartEntity);

		HttpResponse response = mHttpClient.execute(httppost);
		response.getStatusLine().getStatusCode();
		String responseString = EntityUtils.toString(response.getEntity());

		String id = null;

		try
		{
			// The reply is expected as {"result":{"ids":[{"id":...}]}}, and only the first entry
			// is read.
			JSONObject o = new JSONObject(responseString);
			JSONObject result = o.getJSONObject("result");
			JSONArray ids = result.getJSONArray("ids");
			JSONObject idObj = ids.getJSONObject(0);

			id = idObj.getString("id");
		}
		catch (JSONException e)
		{
			TTLog.v("** ROBIN EXCEPTION IN OOBAMANAGER PARSING UPLOAD JSON " + e.getMessage());
		}

		return id;
	}

	/**
	 * Builds "token@resource" from XmppManager once and caches it; a null token or resource at
	 * that moment ends up as the text "null" in the cached value.
	 */
	public String getXSessionHeader()
	{
		if (xSessionHeader == null)
		{
			String xmppToken = XmppManager.getInstance().getToken();
			String xmppResource = XmppManager.getInstance().getResource();
			xSessionHeader = xmppToken + "@" + xmppResource;
		}

		return xSessionHeader;
	}

	/**
	 * Computes the lowercase hex SHA-256 of "token:password:resource" and caches it; if hashing
	 * throws, the field stays null and the next call tries again.
	 */
	public String getXSessionAuthHeader()
	{
		if (xSessionAuthHeader == null)
		{

			try
			{
				String xmppResource = XmppManager.getInstance().getResource();
				String xmppToken = XmppManager.getInstance().getToken();
				String xmppPassword = XmppManager.getInstance().getPassword();

				String xSessionAuthRaw = xmppToken + ":" + xmppPassword + ":" + xmppResource;
				MessageDigest md = MessageDigest.getInstance("SHA-256");
				md.update(xSessionAuthRaw.getBytes("UTF-8"));
				byte[] digest = md.digest();

				StringBuilder hexString = new StringBuilder();
				// Each byte becomes two hex digits: 0x0A gives "a", which is padded to "0a", so
				// the 32-byte digest yields 64 characters. Masking with 0xFF turns a byte of -1
				// into 255 ("ff") instead of a sign-extended int.
				for (int i = 0; i < digest.length; i++)
				{
					String hex = Integer.toHexString(0xFF & digest[i]);
					if (hex.length() == 1)
						hexString.append('0');
					hexString.append(hex);
				}
				xSessionAuthHeader = hexString.toString();
			}
			catch (Exception e)
			{
				TTLog.v(e);
			}
		}

		return xSessionAuthHeader;
	}

	private boolean isAttachmentDownloaded(MessageExt m)
	{
		String filename = getEncrAttachmentFilename(m);
		File file = tts.getFileStreamPath(filename);
		return file.exists();

	}

	/**
	 * Looks for a thumbnail file named like "ooba=42.dat.thumb" in the app's files directory.
	 */
	private boolean isAttachmentThumbnailAvailable(MessageExt m)
	{
		String filename = getAttachmentThumbnailFilename(m);
		File file = tts.getFileStreamPath(filename);
		return file.exists();
	}

	/**
	 * With id "42" this gives "ooba=42.dat"; isAttachmentDownloaded and prepareDecrAttachment both
	 * find the encrypted file by this name.
	 */
	public static String getEncrAttachmentFilename(MessageExt m)
	{
		return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId() + ".dat";
	}

	private static String getAttachmentThumbnailFilename(MessageExt m)
	{
		return getEncrAttachmentFilename(m) + ".thumb";
	}

	/**
	 * The extension follows the mime type so the decrypted file can be opened by type; with id
	 * "42", "image/jpg" and "image/jpeg" both give "ooba=42.jpg", and unknown types get no
	 * extension, "ooba=42".
	 */
	public String getDecrAttachmentFilename(MessageExt m)
	{
		String mime = m.getAttachmentMimeType();
		if ("audio/m4a".equals(mime))
			return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId() + ".m4a";
		else if ("audio/mpeg".equals(mime))
			return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId() + ".mp3";
		else if ("image/jpeg".equals(mime) || "image/jpg".equals(mime))
			return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId() + ".jpg";
		else if ("image/png".equals(mime))
			return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId() + ".png";
		else if ("video/mp4".equals(mime))
			return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId() + ".mp4";
		else
			return ATTACHMENT_FILENAME_PREFIX + m.getClientIdOrServerId();
	}

	/**
	 * Uses the path stored on the message rather than a derived name, then clears the path and
	 * ready flag and saves the message even when no file was found.
	 */
	private void _deleteEncryptedAttachment(MessageExt m)
	{
		String filePath = m.getEncryptedAttachmentLocalFilename();
		if (filePath != null && !filePath.isEmpty())
		{
			File fileToDel = new File(filePath);

			if (fileToDel.exists())
			{
				fileToDel.delete();
			}

		}

		m.setEncrAttachmentReady(false);
		m.setEncryptedAttachmentLocalFilename(null);

		MessagesDao messagesDao = new MessagesDao(tts);
		messagesDao.save(m);
	}

	/**
	 * Deletes children before their directory, since File.delete fails on a directory that is not
	 * empty.
	 */
	void deleteRecursive(File fileOrDirectory)
	{
		if (fileOrDirectory.isDirectory())
		{
			for (File child : fileOrDirectory.listFiles())
			{
				deleteRecursive(child);
				TTLog.v("OOBACMD", "***DELETED***ds:" + child.getName());
			}
		}

		fileOrDirectory.delete();
	}

	/**
	 * Uses the decrypted path stored on the message, then clears the path and ready flag and saves
	 * the message whether or not a file was deleted.
	 */
	private void _deleteDecryptedAttachment(MessageExt m)
	{
		SolmeRoService tts = this.tts;

		String filePath = m.getDecryptedAttachmentLocalFilename();
		String mime = m.getAttachmentMimeType();
		if (filePath != null && !filePath.isEmpty())
		{

			if (Constants.isTTPDFZip(mime) || Constants.isTTDocZip(mime))
			{
				// pdf / doc zips are unpacked into their own directory, so remove the whole directory
				String parentDirPath = filePath.substring(0, filePath.lastIndexOf(File.separator));
				// For example ".../42/page.pdf" gives the directory ".../42", which is removed
				// with everything in it.
				File dir = new File(parentDirPath);

				if (dir.exists() && dir.isDirectory())
					deleteRecursive(dir);
			}
			else
			{

				File fileToDel = new File(filePath);

				if (fileToDel.exists())
				{
					fileToDel.delete();
				}
			}
		}

		m.setDecryptedAttachmentLocalFilename(null);
		m.setDecrAttachmentReady(false);

		MessagesDao messagesDao = new MessagesDao(tts);
		messagesDao.save(m);
	}

	/**
	 * Leaves the encrypted downloads in place; removeAllData removes those too.
	 */
	public void removeAllDecryptedAttachmentData()
	{
		TTLog.v("OOBACMD", "SHUTDOWN:remove decr att data");
		removeAttachmentData(false);
	}

	public void removeAllData()
	{
		TTLog.v("OOBACMD", "SHUTDOWN:remove all data");
		removeAttachmentData(true);
	}

	/**
	 * Walks every conversation from the roster manager and every message in it. A decrypted copy
	 * is removed when the message's ready flag is set, and the encrypted copy too when the
	 * argument is true. Each removal saves the message through MessagesDao.
	 */
	public void removeAttachmentData(boolean alsoRemoveEncryptedData)
	{
		TTLog.v("OOBACMD", "SHUTDOWN-removeAttachmentData flag=" + alsoRemoveEncryptedData);
		Collection<ConversationSummaryExt> allconvs = this.tts.getRosterManager()._getConversationsCollection();

		for (ConversationSummaryExt csext : allconvs)
		{
			SortedSet<MessageExt> allMessages = csext.getMessages();
			if (allMessages.size() > 0)
			{
				TTLog.v("LOGOUTNORMAL", "Conv:" + csext.getCompositeKey() + ":" + csext.getDisplayName() + ":Remove all data:msg#=" + allMessages.size());

				for (Message msg : allMessages)
				{
					MessageExt msgext = (MessageExt) msg;
					if (msgext.isDecryptedAttachmentReady())
					{
						TTLog.v("LOGOUTNORMAL", "Remove All Data:delete decr att:" + msgext.getClientIdOrServerId());
						_deleteDecryptedAttachment(msgext);
					}

					//check remove all data flag next
					if (alsoRemoveEncryptedData)
					{
						if (msgext.isEncryptedAttachmentReady())
						{
							TTLog.v("LOGOUTNORMAL", "Remove All Data:delete encr att:" + msgext.getClientIdOrServerId());
							_deleteEncryptedAttachment(msgext);
						}
					}
				}
			}
		}
	}
}
