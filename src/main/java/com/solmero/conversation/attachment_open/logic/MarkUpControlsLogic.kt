/*
 * Runs an image markup mode inside MediaViewActivity. A menu item switches it on, which puts a
 * CanvasView on top of the swipe layout, slides in the color, undo and clear controls, and
 * restores saved strokes. On Done, the canvas is drawn into a JPEG temp file. The result goes back
 * through setResult when the activity was started for a result; otherwise it is published as a
 * "sending_image_edited" event. Strokes and the temp file are carried through recreation in the
 * Bundle. Undo, clear and done do nothing until setupCanvasView has set the canvas.
 */
package com.solmero.conversation.attachment_open.logic

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solmero.R
import com.solmero.camera.internal.CanvasView
import com.solmero.conversation.attachment_open.activity.MediaViewActivity
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTTempFileUtil
import com.solmero.views.SwipeDismissLayout

import java.io.File
import java.io.FileOutputStream

import timber.log.Timber

/**
 * Also acts as the click listener for the undo and clear buttons.
 */
class MarkUpControlsLogic : View.OnClickListener {
    private var canvasView: CanvasView? = null
    /**
     * Both ids are set in handleMenuItemsCreation, and only when the activity has no caller; they
     * are read only on the event-publishing path of saveEditedImage.
     */
    private lateinit var rosterId: String
    private lateinit var orgId: String
    /**
     * The image being marked up; its path is also sent as the "old" file when saving.
     */
    var tempFile: File? = null
    private var mediaViewActivity: MediaViewActivity? = null
    private var swipeDismissLayout: SwipeDismissLayout? = null
    private var markUpControlsView: View? = null

    /**
     * False for a null bundle, or when "saved_file" is missing or is not a File.
     */
    fun hasSavedFile(savedInstanceState: Bundle?): Boolean {
        return savedInstanceState?.run {
            getSerializable("saved_file") is File
        } == true
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved unless a canvas is active, so tempFile alone is not kept when markup
        // mode is off.
        canvasView?.let {
            outState.putParcelableArrayList("stroke_list", it.strokesList)
            tempFile?.apply {
                outState.putSerializable("saved_file", this)
            }
        }
    }

    /**
     * Slides the controls down by their own height over 500 ms and hides them when the animation
     * ends; clearing canvasView turns undo, clear and done into no-ops.
     */
    fun removeMarkUpControls(mediaViewActivity: MediaViewActivity) {
        val height = mediaViewActivity.resources.getDimension(R.dimen.markup_controls_height)
        markUpControlsView = mediaViewActivity.findViewById<View>(R.id.markUpControls)?.apply {
            animate()
                    .translationY(height)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            markUpControlsView?.visibility = View.INVISIBLE
                        }
                    })
                    .duration = 500
        }
        removeProgressBar()
        canvasView = null
    }

    private fun showMarkUpControls() {
        markUpControlsView?.apply {
            // Clearing the listener matters: the hide-on-end listener from removeMarkUpControls
            // would otherwise make the controls invisible again when this animation ends.
            animate()
                    .translationY(0f)
                    .setListener(null)
                    .duration = 500
            visibility = View.VISIBLE
        }
    }

    fun setupCanvasView(mediaViewActivity: MediaViewActivity, savedInstanceState: Bundle?) {
        // Prefers the in-memory tempFile and falls back to the bundle copy; with neither, it
        // throws IllegalStateException.
        val file = tempFile ?: savedInstanceState?.getSerializable("saved_file") as? File
        file?.apply {
            setupCanvasView(mediaViewActivity, savedInstanceState, this)
        } ?: throw IllegalStateException("You are trying to setup canvas view without a tempFile, did you forget to add it?")
    }

    fun setupCanvasView(mediaViewActivity: MediaViewActivity, savedInstanceState: Bundle?, file: File) {
        tempFile = file
        this.mediaViewActivity = mediaViewActivity

        val cView = CanvasView(mediaViewActivity)
        markUpControlsView = mediaViewActivity.findViewById(R.id.markUpControls)

        val layout = mediaViewActivity.findViewById<SwipeDismissLayout>(R.id.attachment_fragment_container)
        swipeDismissLayout = layout
        layout.apply {
            setCallback(null)
            setTrackedView(null)
        }

        // The canvas has no layout params until addView below, so centering and loading the file
        // wait for the first layout; the listener removes itself so this runs once.
        cView.viewTreeObserver.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            @SuppressLint("NewApi")
            override fun onGlobalLayout() {
                cView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                (cView.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.CENTER
                }
                cView.setFile(file)
            }
        })

        // Added as the last child, so the canvas is drawn above the existing children.
        layout.addView(cView)

        showMarkUpControls()
        initControls(cView, savedInstanceState)
        mediaViewActivity.recreateOptionsMenu()
        removeProgressBar()
    }

    /**
     * Checks the child just below the last one and removes it unless it is a ProgressBar. With 3
     * children, index 1 is checked; with fewer than 2, the index is negative and nothing happens.
     */
    private fun removeProgressBar() = swipeDismissLayout?.apply {
        (childCount - 2).takeIf { it >= 0 }?.apply {
            if (getChildAt(this) !is ProgressBar) {
                removeViewAt(this)
            }
        }
    }


    private fun initControls(canvasView: CanvasView, savedInstanceState: Bundle?) {
        this.canvasView = canvasView
        mediaViewActivity?.apply {
            val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
            // Red is checked before the listener is attached, so setColor is not called for it
            // here.
            radioGroup.check(R.id.redRadioButton)
            val clearButton = findViewById<TextView>(R.id.clearButton)
            findViewById<TextView>(R.id.undoButton).setOnClickListener(this@MarkUpControlsLogic)
            clearButton.setOnClickListener(this@MarkUpControlsLogic)
            // Maps each radio button id to its resolved color; SparseIntArray.get returns 0 for an
            // unmapped id.
            val colorsMap = SparseIntArray()
            colorsMap.append(R.id.redRadioButton, ContextCompat.getColor(this, R.color.markup_red))
            colorsMap.append(R.id.orangeRadioButton, ContextCompat.getColor(this, R.color.markup_orange))
            colorsMap.append(R.id.yellowRadioButton, ContextCompat.getColor(this, R.color.markup_yellow))
            colorsMap.append(R.id.greenRadioButton, ContextCompat.getColor(this, R.color.markup_green))
            colorsMap.append(R.id.blueRadioButton, ContextCompat.getColor(this, R.color.markup_blue))
            colorsMap.append(R.id.purpleRadioButton, ContextCompat.getColor(this, R.color.markup_purple))
            colorsMap.append(R.id.blackRadioButton, ContextCompat.getColor(this, R.color.markup_black))
            colorsMap.append(R.id.whiteRadioButton, ContextCompat.getColor(this, R.color.markup_white))
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                canvasView.setColor(colorsMap.get(checkedId))
            }
            // Restores strokes written by onSaveInstanceState.
            savedInstanceState?.apply {
                if (containsKey("stroke_list")) {
                    canvasView.setStrokesList(getParcelableArrayList("stroke_list")!!)
                }
            }
        }
    }

    private fun undo() {
        canvasView?.undo()
    }

    fun clear() {
        canvasView?.clearCanvas()
    }

    /**
     * Uses the view's current size, so a zero width or height makes createBitmap throw. The
     * background, or white when there is none, goes under the view's own drawing.
     */
    private fun captureViewBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = view.background
        if (background != null) {
            background.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return bitmap
    }

    fun done() {
        // Without a tempFile, nothing happens. Its absolute path becomes the "old" value.
        tempFile?.absolutePath?.apply {
            saveEditedImage(this)
        }
    }

    private fun saveEditedImage(oldUri: String) {
        // Returns early when there is no canvas, so nothing is written or finished.
        val bitmap = canvasView?.let {
            captureViewBitmap(it)
        } ?: return

        // The name part comes from the current time in milliseconds.
        val destFileTmp = TTTempFileUtil.getTempDestinationFile(mediaViewActivity,
                System.currentTimeMillis().toString(),
                "_temp.jpeg")

        val newUri = Uri.fromFile(destFileTmp)

        try {
            // Quality is 90 on a 0–100 scale. A failed write is logged and the result or event
            // below is skipped.
            val written = FileOutputStream(destFileTmp).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            }
            if (!written) {
                Timber.e("JPEG was not able to be compressed into a file")
                return
            }
        } catch (e: Exception) {
            Timber.e(e, "JPEG was not able to be compressed into a file")
            return
        } finally {
            // Runs on every path, including the early returns, after use has closed the stream.
            bitmap.recycle()
        }

        //I expect the ones that sent the intent to be waiting for result
        if (mediaViewActivity?.callingActivity != null) {
            val data = Intent().apply {
                putExtra("old_file", oldUri)
                putExtra("new_file", newUri.toString())
            }
            mediaViewActivity?.setResult(Activity.RESULT_OK, data)
        } else {
            // Positional payload: new URI, old path, rosterId, orgId.
            val payload = listOf<String>(newUri.toString(), oldUri, rosterId, orgId)
            TT.getInstance().ttPubSub.publishEvent("sending_image_edited", payload)
        }

        // Reached only after a successful write; the activity closes whether it set a result or
        // published an event.
        mediaViewActivity?.finish()
    }

    /**
     * Only non-avatar media of a markable type gets an item, and imageEditMode chooses Done or
     * Edit.
     */
    fun handleMenuItemsCreation(mediaViewActivity: MediaViewActivity, menu: Menu, mediaInfo: MediaInfo) {

        if (!mediaInfo.displayAvatarMode && canBeMarkedUp(mediaInfo.mediaType)) {

            mediaViewActivity.takeIf { calledActivity ->
                calledActivity.callingActivity == null
            }?.apply {

                // These returns leave the whole function, so a missing id means no menu item when
                // there is no caller.
                this@MarkUpControlsLogic.rosterId = (mediaInfo.rosterId ?: return)
                this@MarkUpControlsLogic.orgId = (mediaInfo.orgId ?: return)
            }

            if (mediaInfo.imageEditMode) {
                addDoneMenuItem(menu)
            } else {
                addEditMenuItem(mediaViewActivity, menu, mediaInfo)
            }
        }
    }

    private fun addDoneMenuItem(menu: Menu) {

        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.done)
                .apply {
                    setIcon(R.drawable.ic_check)
                    setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        done()
                        // Returning false leaves the click unconsumed.
                        false
                    }
                }

    }

    private fun addEditMenuItem(mediaViewActivity: MediaViewActivity, menu: Menu, mediaInfo: MediaInfo) {
        menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.edit)
                .apply {
                    setIcon(R.drawable.ic_edit)
                    setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        // The flag is set before setup, and setup calls recreateOptionsMenu, so
                        // the rebuilt menu shows Done. Passing null relies on tempFile already
                        // being set.
                        mediaInfo.imageEditMode = true
                        setupCanvasView(mediaViewActivity, null)
                        false
                    }
                }
    }

    override fun onClick(v: View) {
        // Any other view id is ignored.
        when (v.id) {
            R.id.undoButton -> undo()
            R.id.clearButton -> clear()
        }
    }

    companion object {

        /**
         * Only an exact match of these three MIME types passes; null, "image/gif" or "IMAGE/PNG"
         * all give false.
         */
        fun canBeMarkedUp(type: String?): Boolean {

            type?.apply {
                when (type) {
                    "image/png",
                    "image/jpeg",
                    "image/bmp" -> return true
                }
            }
            return false
        }
    }
}
