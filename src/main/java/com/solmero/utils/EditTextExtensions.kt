package com.solmero.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Set a listener to get the character count of an EditText whenever the text changes.
 */
fun EditText.setOnCharacterCounter(listener : EditTextCharacterCounter?) =
    this.addTextChangedListener(object : TextWatcher {
        // Reports the length after every change. Right after the watcher is added it reports 0,
        // even if text is already present.
        override fun afterTextChanged(editable: Editable?) {
            listener?.onCountChanged(editable?.length ?: 0)
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // NO-OP
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // NO-OP
        }
    }).also { listener?.onCountChanged(0) }
