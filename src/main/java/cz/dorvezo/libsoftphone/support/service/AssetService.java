/*
 * Declares a service type of SDKServices that opens packaged files as input streams, file
 * descriptors or XML resource parsers, lists the entries under a path and reports locales. Every
 * opening call returns non-null and signals failure only by IOException, while list may return
 * null.
 */
package cz.dorvezo.libsoftphone.support.service;

import android.content.res.AssetFileDescriptor;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.support.SDKServices;

import java.io.IOException;
import java.io.InputStream;

public interface AssetService extends SDKServices.Service {
	@NonNull
	InputStream open(String filename, AccessMode accessMode) throws IOException;

	@NonNull
	InputStream open(String filename) throws IOException;

	@NonNull
	AssetFileDescriptor openFd(String fileName) throws IOException;

	/**
	 * The result is nullable even though the path must not be, so callers need a null check as
	 * well as the IOException handler.
	 */
	@Nullable
	String[] list(@NonNull String path) throws IOException;

	@NonNull
	AssetFileDescriptor openNonAssetFd(String fileName) throws IOException;

	/**
	 * The cookie overload names which loaded package to read from, whereas the other overload
	 * takes only the file name.
	 */
	@NonNull
	AssetFileDescriptor openNonAssetFd(int cookie, String fileName) throws IOException;

	@NonNull
	XmlResourceParser openXmlResourceParser(String fileName) throws IOException;

	@NonNull
	XmlResourceParser openXmlResourceParser(int cookie, String fileName) throws IOException;

	String[] getLocales();

	/**
	 * The declaration order differs from the numeric codes, so ordinal() must not be used in place
	 * of getAccessMode().
	 */
	enum AccessMode {
		Buffer(3),
		Random(1),
		Streaming(2),
		Unknown(0),
		;

		private final int mAccessMode;

		AccessMode(int accessMode) {
			mAccessMode = accessMode;
		}

		/**
		 * Returns the int code passed to the constructor, for example 3 for Buffer.
		 */
		public int getAccessMode() {
			return mAccessMode;
		}
	}
}
