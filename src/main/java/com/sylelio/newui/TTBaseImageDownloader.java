/*
 * Supplies image streams to the Universal Image Loader. URIs starting with ooba= name app-private
 * files, which are decrypted as they are read. All other URIs go to the library's
 * BaseImageDownloader, after the photo suffix is trimmed from contact photo URIs.
 */
package com.sylelio.newui;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.service.hooks.Crypto2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class TTBaseImageDownloader implements ImageDownloader {

	/**
	 * Handles every URI that is not an encrypted local file; it is built with this downloader's
	 * timeouts or with the library defaults.
	 */
	private BaseImageDownloader baseImageDownloader = null;
	private Context context;

	public TTBaseImageDownloader(Context context) {
		this.context = context;
		baseImageDownloader = new BaseImageDownloader(context);
	}

	public TTBaseImageDownloader(Context context, int connectTimeout,
			int readTimeout) {
		this.context = context;
		baseImageDownloader = new BaseImageDownloader(context, connectTimeout,
				readTimeout);
	}

	@Override
	public InputStream getStream(String imageUri, Object extra)
			throws IOException {
		InputStream resultStream = null;
		if (imageUri.startsWith("ooba=")) {
			String filenameIn = imageUri;
			try {
				// The whole URI, prefix included, is used as the file name in the app's private
				// files directory.
				FileInputStream fis = context.openFileInput(filenameIn);
				Crypto2 crypto2 = new Crypto2(context);
				Cipher decryptCipher = crypto2.getDecryptCipher();
				// The cipher from Crypto2 is applied to the file bytes as the image loader reads
				// the stream.
				resultStream = new CipherInputStream(fis, decryptCipher);
			} catch (Exception e) {
				TTLog.v("DEBUG", "OM.getAttachmentThumbnailBytes:excp=" + e);
			}
		} else {
			if (imageUri
					.startsWith("content://com.android.contacts/contacts/")
					&& imageUri.endsWith("/photo")) {
				imageUri = imageUri.substring(0, imageUri.length() - 6);
			}
			resultStream = baseImageDownloader.getStream(imageUri, extra);
		}
		return resultStream;
	}
}
