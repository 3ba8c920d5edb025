/*
 * Builds the training-card dialog: callers set text, image and button actions through chained
 * setters before show(), and onCreate then inflates the layout and copies those values into its
 * views. Message and image are required, while the header and button labels keep whatever the
 * layout provides when left empty. Either button dismisses the dialog before running its action.
 */
package com.solmero.didyouknow

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.solmero.R

class DidYouKnowDialog (context: Context): Dialog(context) {

    private var message: String = ""
    private var header: String = ""
    private var leftButtonLabel: String = ""
    private var rightButtonLabel: String = ""
    private var leftButtonAction: View.OnClickListener? = null
    private var rightButtonAction: View.OnClickListener? = null
    @DrawableRes
    private var tutorialImageRes: Int = -1

    /**
     * The dialog is dismissed first and the caller's action runs afterwards; with no action set, a
     * tap only dismisses.
     */
    private fun onLeftButtonClicked(view: View) {
        dismiss()
        leftButtonAction?.onClick(view)
    }

    private fun onRightButtonClicked(view: View) {
        dismiss()
        rightButtonAction?.onClick(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.did_you_know_dialog)
        // Not cancelable, so back presses and outside taps do not close it; the two buttons are
        // the dialog's own way out.
        this.setCancelable(false)

        // These checks run inside onCreate, which Dialog calls during the first show(), so a
        // missing message or image throws from show() rather than from the setters.
        if (TextUtils.isEmpty(message))
            throw IllegalArgumentException("Did you forgot to put a message on the card?")

        if (tutorialImageRes == -1)
            throw IllegalArgumentException("Did you forgot to put an image on the card?")

        findViewById<TextView>(R.id.didYouKnowMessage).text = message
        if (!TextUtils.isEmpty(header))
            findViewById<TextView>(R.id.didYouKnowHeader).text = header
        findViewById<ImageView>(R.id.tutorialImageHolder).setImageResource(tutorialImageRes)
        val dontShowAgain: TextView = findViewById(R.id.dontShowAgain)
        if (!TextUtils.isEmpty(leftButtonLabel))
            dontShowAgain.text = leftButtonLabel
        dontShowAgain.setOnClickListener { view -> onLeftButtonClicked(view) }

        val gotIt: TextView = findViewById(R.id.gotIt)
        if (!TextUtils.isEmpty(rightButtonLabel))
            gotIt.text = rightButtonLabel
        gotIt.setOnClickListener { view -> onRightButtonClicked(view) }

    }

    fun setHeader(header: String): DidYouKnowDialog {
        this.header = header
        return this
    }

    fun setLeftButtonAction(action: View.OnClickListener): DidYouKnowDialog {
        leftButtonAction = action
        return this
    }

    fun setLeftButtonLabel(label: String): DidYouKnowDialog {
        leftButtonLabel = label
        return this
    }

    fun setMessage(message: String): DidYouKnowDialog {
        this.message = message
        return this
    }

    fun setRightButtonAction(action: View.OnClickListener): DidYouKnowDialog {
        rightButtonAction = action
        return this
    }

    fun setRightButtonLabel(label: String): DidYouKnowDialog {
        rightButtonLabel = label
        return this
    }

    fun setTutorialImage(@DrawableRes resourceId: Int): DidYouKnowDialog {
        tutorialImageRes = resourceId
        return this
    }
}
