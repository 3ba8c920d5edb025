/*
 * Maps native disconnect codes to Android telecom DisconnectCause objects, with each constant
 * holding the int handed to the framework constructor.
 */
package cz.dorvezo.libsoftphone.telecom.data;

import android.os.Build;
import android.telecom.DisconnectCause;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cz.dorvezo.ali.JNI;

@JNI
@Keep
@RequiresApi(api = Build.VERSION_CODES.M)
public enum DisconnectCauseNative {
	Unknown(0),
	Error(1),
	Local(2),
	Remote(3),
	Canceled(4),
	Missed(5),
	Rejected(6),
	Busy(7),
	Restricted(8),
	Other(9),
	ConnectionManagerNotSupported(10),
	/**
	 * This constant and CallPulled are marked as needing API P, while the enum as a whole needs
	 * only M.
	 */
	@RequiresApi(Build.VERSION_CODES.P)
	AnsweredElseWhere(11),
	@RequiresApi(Build.VERSION_CODES.P)
	CallPulled(12);

	public final int code;

	DisconnectCauseNative(int code) {
		this.code = code;
	}

	/**
	 * Passes code straight to the constructor, so Busy yields a cause built with 7.
	 */
	@NonNull
	public DisconnectCause toCause() {
		return new DisconnectCause(code);
	}
}
