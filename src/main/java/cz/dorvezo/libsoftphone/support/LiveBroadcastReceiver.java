/*
 * Turns system broadcasts that match a filter into LiveData values. The receiver is registered on
 * the application context only while the LiveData has active observers, and each received Intent
 * is posted as the new value. withLoader maps every intent through a loader and emits loader(null)
 * first, so observers get a value before any broadcast arrives.
 */
package cz.dorvezo.libsoftphone.support;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import cz.dorvezo.commons.livedata.FluentLiveData;

import java.util.Objects;
import java.util.function.Function;

/**
 * A flavor of {@link LiveData} that automatically follows the 
 * {@link  #onActive() active}/{@link #onInactive() inactive} state.
 */
public class LiveBroadcastReceiver extends LiveData<Intent> {

	@NonNull
	private final Context mContext;
	@NonNull
	private final BroadcastReceiver mReceiver;
	@NonNull
	private final IntentFilter mIntentFilter;

	/**
	 * Construct the LiveData. Please note that
	 * the data won't be loaded until it becomes active.
	 * */
	public LiveBroadcastReceiver(@NonNull Context context, @NonNull IntentFilter intentFilter) {

		// Registration and unregistration must use the same context; the application context keeps
		// the receiver from holding a shorter-lived context.
		mContext = context.getApplicationContext();
		mIntentFilter = intentFilter;
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// postValue may be called from any thread and delivers the value on the main
				// thread.
				postValue(intent);
			}
		};
	}

	/**
	 * This will build a "startWith" of the given `loader`
	 * followed by the `loader` called whenever a broadcast occurs.
	 * */
	public static <T> LiveData<T> withLoader(
			@NonNull Context context,
			@NonNull IntentFilter intentFilter,
			@NonNull Function<Intent, T> loader) {

		Objects.requireNonNull(context, "context is null");
		Objects.requireNonNull(intentFilter, "intentFilter is null");
		Objects.requireNonNull(loader, "loader is null");

		return
				FluentLiveData.of(new LiveBroadcastReceiver(context, intentFilter))
						.map(intent -> loader.apply(intent))
						.startWith(loader.apply(null))
						.get();
	}

	@SuppressLint("UnspecifiedRegisterReceiverFlag")
	@Override
	protected void onActive() {
		// onReceive runs on the looper of the thread that activates the LiveData.
		Handler handler = new Handler(Looper.myLooper());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 a runtime registration must say whether it is exported; exported lets
			// broadcasts from other apps reach the receiver.
			mContext.registerReceiver(mReceiver, mIntentFilter, null, handler, Context.RECEIVER_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, mIntentFilter, null, handler);
		}
	}

	@Override
	protected void onInactive() {
		// LiveData alternates onActive and onInactive, so every registration made above is removed
		// here.
		mContext.unregisterReceiver(mReceiver);
	}
}
