package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.JvmOverloads
import timber.log.Timber

/**
 * ViewPager that logs and swallows exceptions thrown while intercepting touch events.
 */
open class SafeTouchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    /**
     * Any exception while intercepting is logged to Timber and Crashlytics. The method then
     * returns false, so the event is not intercepted and passes on to the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            Timber.e(e, "Error in processing motionEvent")
            FirebaseCrashlytics.getInstance().recordException(e)
            // never allow an exception to propagate up to caller
            false
        }
    }
}
