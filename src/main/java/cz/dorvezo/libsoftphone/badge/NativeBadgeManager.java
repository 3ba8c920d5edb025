/*
 * Keeps badge counts in native code and exposes them through static calls. Each public call first
 * turns any BadgeAddress into a NativeBadgeAddress, a channel plus an optional subchannel held as
 * plain fields the native side reads, and then hands it to a native method. When counts change,
 * native code calls onChanged, which tells the registered BadgeService to refresh. setCount needs
 * a subchannel, while clearCount and getCount also accept a channel alone.
 */
package cz.dorvezo.libsoftphone.badge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.libsoftphone.support.SDKServices;

import java.util.Optional;

public class NativeBadgeManager {

	public static class NativeBadgeAddress implements BadgeAddress {
		@JNI
		private String channel;
		@JNI
		private String subChannel;

		@JNI
		private NativeBadgeAddress() {
		}

		/**
		 * An address that is already native is returned as the same instance, with no copy, and
		 * null gives null. Any other address is copied field by field into a new instance.
		 */
		public static NativeBadgeAddress fromBadgeAddress(BadgeAddress badge) {
			if (badge instanceof NativeBadgeAddress)
				return (NativeBadgeAddress)badge;
			if (badge == null)
				return null;
			NativeBadgeAddress result = new NativeBadgeAddress();
			result.channel = badge.getChannel();
			// An empty subchannel is stored as null, so the native side sees a missing subchannel
			// as a null field. getSubChannel wraps it back into an Optional.
			result.subChannel = badge.getSubChannel().orElse(null);
			return result;
		}

		@Override
		public String getChannel() {
			return channel;
		}

		@Override
		public Optional<String> getSubChannel() {
			return Optional.ofNullable(subChannel);
		}
	}

	/**
	 * Clears badge count for selected badge address
	 * @param tag badge address, notice that main channel is always required, subchannel is optional.
	 */
	public static void clearCount(@NonNull BadgeAddress tag) {
		clearCountNative(NativeBadgeAddress.fromBadgeAddress(tag));
	}

	@Nullable
	public static Integer getCount(@NonNull BadgeAddress tag) {
		// The native result is a boxed Integer and may be null, which this method passes straight
		// through.
		return getCountNative(NativeBadgeAddress.fromBadgeAddress(tag));
	}

	/**
	 * sets badge count for selected badge address
	 * @param tag badge address, notice that main channel is always required and subchannel is mandatory as well.
	 * @param count new count
	 * @throws IllegalArgumentException when main channel alone is passed, we need full badge address.
	 */
	public static void setCount(@NonNull BadgeAddress tag, int count) throws IllegalArgumentException {
		// The check runs before the conversion, so an address with a channel and no subchannel
		// throws here and never reaches native code.
		if (tag.getSubChannel().isEmpty()) {
			throw new IllegalArgumentException("Error : incomplete badge address " + tag);
		}
		setCountNative(NativeBadgeAddress.fromBadgeAddress(tag), count);
	}

	@JNI
	private static native void clearCountNative(NativeBadgeAddress tag);

	@JNI
	private static native Integer getCountNative(NativeBadgeAddress tag);

	@JNI
	private static native void setCountNative(NativeBadgeAddress tag, int count);

	@JNI
	protected static native String[] getChannelsNative();

	@JNI
	protected static native String[] getSubChannelsNative(String channel);
	
	@JNI
	private static void onChanged() {
		// Any Throwable is caught and dropped, including a ClassCastException if the registered
		// BadgeService is not a MutableBadgeService. Nothing propagates back to the native caller.
		try {
			((MutableBadgeService) SDKServices.get(BadgeService.class)).notifyDatasetChanged();
		}
		catch (Throwable t) {

		}
	}


}
