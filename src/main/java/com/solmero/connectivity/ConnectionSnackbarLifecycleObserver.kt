/*
 * Keeps one snackbar on anchorView that shows the connection state and message download progress
 * reported by ConnectionManager. It registers for connectivity events on lifecycle start and
 * unregisters on stop. The resumed flag and a started count shared by all instances decide which
 * observer retries after its snackbar is pushed aside. The snackbar is created on first use and
 * then reused. A color change is animated if the snackbar is on screen and applied at once if it
 * is not.
 */
package com.solmero.connectivity

import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.snackbar.Snackbar
import com.solmero.R
import com.solmero.utils.TTAnimationUtil
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTSnackbarUtil
import java.lang.ref.WeakReference

class ConnectionSnackbarLifecycleObserver :
    LifecycleObserver, ConnectionManager.ConnectionListener {
    private val anchorView: View

    private var snackbar: Snackbar? = null

    /**
     * The last color resource requested; showSnackbar compares against it so the color is not
     * redone when it is unchanged.
     */
    @ColorRes
    private var backgroundColorRes: Int

    /**
     * The resolved color currently painted, and the start value of the next animation; it is
     * updated on every animation frame.
     */
    @ColorInt
    private var backgroundColor = 0

    /**
     * Created once, so removeCallbacks in stop can cancel the same pending instance. The weak
     * reference means a queued retry does not keep the observer alive.
     */
    private val observerRunnable: Runnable = WeakObserverRunnable(this)

    private var resumed = false
    /**
     * When true, state 0 shows the no-internet message and every other state only dismisses.
     */
    var isLoggedOut = false
    @JvmOverloads
    constructor(anchorView: View, isLoggedOut: Boolean = false){
        this.anchorView = anchorView
        this.isLoggedOut = isLoggedOut
        backgroundColorRes = R.color.tt_connecting_red
        // These match the red that ensureSnackbar builds with, so the first red message needs no
        // recolor.
        backgroundColor = ContextCompat.getColor(anchorView.context, backgroundColorRes)
    }

    private fun animateBackgroundColor(@ColorInt newBackgroundColor: Int) {
        val animator = TTAnimationUtil.getColorAnimator(backgroundColor, newBackgroundColor, 200)
        val observer: ConnectionSnackbarLifecycleObserver = this
        animator.addUpdateListener { valueAnimator ->
            updateBackgroundColor(
                observer,
                valueAnimator
            )
        }
        animator.start()
    }

    private fun ensureSnackbar() {
        if (snackbar == null) {
            snackbar = TTSnackbarUtil.makeSnackbar(
                anchorView.context.getString(R.string.no_connection), backgroundColorRes,
                anchorView
            )
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        // When more than one observer is started, one that is not resumed ignores
                        // the dismissal, leaving the retry to the resumed observer.
                        if (startedCount > 1 && !resumed) {
                            return
                        }
                        // State 3 is connected; retry showing the state later otherwise
                        if (event == Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE && ConnectionManager.getConnectionState() != 3) {
                            // A consecutive dismissal means another snackbar replaced this one, so
                            // the current state is shown again 2500 ms later.
                            anchorView.postDelayed(observerRunnable, 2500L)
                        }
                    }
                })
        }
    }

    private fun showMessage(@StringRes message: Int, @ColorRes backgroundColorRes: Int, duration: Int) {
        showSnackbar(anchorView.context.getString(message), backgroundColorRes, duration)
    }

    private fun showSnackbar(text: String, @ColorRes colorValue: Int, duration: Int) {
        ensureSnackbar()
        snackbar?.setText(text)
        // Example: going from red to green while shown runs the animation; while hidden, the
        // background is painted directly and recorded.
        if (backgroundColorRes != colorValue) {
            backgroundColorRes = colorValue
            val newConnectionColor = ContextCompat.getColor(anchorView.context, colorValue)
            if (snackbar != null && snackbar!!.isShown) {
                animateBackgroundColor(newConnectionColor)
            } else {
                TTDrawableUtils.setColor(
                    if (snackbar == null || snackbar!!.view == null) null else snackbar!!.view!!.background,
                    newConnectionColor
                )
                backgroundColor = newConnectionColor
            }
        }
        // The duration is set on every call, because only the connected message is short and the
        // others stay until replaced.
        snackbar?.duration = duration
        snackbar?.show()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pause() {
        resumed = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resume() {
        resumed = true
        // Shows the current state again on resume; state 3 shows nothing new here.
        if (ConnectionManager.getConnectionState() != 3) {
            onStateChanged(ConnectionManager.getConnectionState())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun start() {
        ConnectionManager.registerToConnectivityEvents(anchorView.context, this)
        // startedCount lives in the companion, so it counts started observers across all
        // instances.
        startedCount++
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stop() {
        ConnectionManager.unregisterToConnectivityEvents(this)
        // Cancels any retry still pending from onDismissed.
        anchorView.removeCallbacks(observerRunnable)
        startedCount--
    }

    override fun onDownloadingChange(currentCount: Int, totalCount: Int) {
        // Example: currentCount 4 and totalCount 10 show the fetching text in green until
        // replaced. A total of 0 ends the download display and falls back to the connection state.
        if (totalCount > 0) {
            showSnackbar(
                anchorView.context.getString(R.string.fetching_count_total_messages, currentCount, totalCount),
                R.color.tt_connecting_green,
                Snackbar.LENGTH_INDEFINITE
            )
        } else {
            val connectionState = ConnectionManager.getConnectionState()
            if (connectionState == 3) {
                snackbar?.dismiss()
            } else {
                onStateChanged(connectionState)
            }
        }
    }

    override fun onStateChanged(newState: Int) {
        if (isLoggedOut) {
            when (newState) {
                0 -> showMessage(
                    R.string.no_internet_connection,
                    R.color.tt_connecting_red,
                    Snackbar.LENGTH_INDEFINITE
                )
                1,
                2,
                3 -> snackbar?.dismiss()
            }
            return
        }
        when (newState) {
            0 -> showMessage(
                R.string.no_internet_connection,
                R.color.tt_connecting_red,
                Snackbar.LENGTH_INDEFINITE
            )
            1 -> showMessage(
                R.string.no_connection,
                R.color.tt_connecting_red,
                Snackbar.LENGTH_INDEFINITE
            )
            // States 2 and 3 only update a snackbar that is already shown or queued, so they never
            // open one by themselves.
            2 -> if (snackbar?.isShownOrQueued == true)
                showMessage(
                    R.string.connecting_sse, R.color.tt_connecting_green,
                    Snackbar.LENGTH_INDEFINITE
                )
            3 -> if (snackbar?.isShownOrQueued == true) {
                showMessage(R.string.connected, R.color.tt_connecting_green, Snackbar.LENGTH_SHORT)
            }
        }
    }

    private class WeakObserverRunnable
    constructor(snackbarObserver: ConnectionSnackbarLifecycleObserver) : Runnable {
        private val observerRef: WeakReference<ConnectionSnackbarLifecycleObserver> = WeakReference(snackbarObserver)
        override fun run() {
            // Does nothing if the observer has already been garbage collected.
            val observer = observerRef.get() ?: return
            observer.onStateChanged(ConnectionManager.getConnectionState())
        }
    }

    companion object {
        @Deprecated("")
        private var startedCount = 0
        /**
         * Runs on each animation frame. It stores the frame's color so later animations start from
         * it, then paints the snackbar background if a view exists.
         */
        private fun updateBackgroundColor(
            observer: ConnectionSnackbarLifecycleObserver,
            valueAnimator: ValueAnimator
        ) {
            observer.backgroundColor = valueAnimator.animatedValue as Int
            TTDrawableUtils.setColor(
                if (observer.snackbar == null || observer.snackbar!!.view == null) null else observer.snackbar!!.view!!.background,
                observer.backgroundColor
            )
        }
    }
}
