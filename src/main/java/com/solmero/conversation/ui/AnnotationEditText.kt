/*
 * An EditText that treats each Annotation span as one unit: a cursor or selection landing inside a
 * span is pushed to its edges, and erasing a span's last character erases the rest of it. Every
 * text change is first checked against textSnapshot, the text as it stood after the previous
 * change, and only then is the snapshot refreshed. Every selection change reaches the listener
 * before the range is adjusted.
 */
package com.solmero.conversation.ui

import android.content.Context
import android.text.Annotation
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.abs

class AnnotationEditText : AppCompatEditText {

  /**
   * Selection end at the last adjustment; compared with the current end to detect a one-step move.
   * It is updated only when a branch below changes the selection.
   */
  private var previousSelectionEnd = 0
  /**
   * Text after the previous change, so deletion handling sees spans as they were before the
   * current edit; null before the first change.
   */
  private var textSnapshot: Editable? = null
  private var selectionChangedListener: OnSelectionChangedListener? = null

  private fun adjustSelectionToAnnotations() {
    val spannable = text
    if (spannable != null) {
      val spanCount = spannable.length
      for (annotation in spannable.getSpans(0, spanCount, Annotation::class.java)) {
        val spanStart = spannable.getSpanStart(annotation)
        val spanEnd = spannable.getSpanEnd(annotation)
        // A span's own start is a legal cursor spot; only positions after its first character
        // count as inside.
        val allowedStartPos = spanStart + 1
        if (allowedStartPos <= selectionEnd && selectionEnd < spanEnd &&
          abs(selectionEnd - previousSelectionEnd) == 1
        ) {
          // A one-step move into a span: moving left sets the end to spanStart, moving right to
          // spanEnd. E.g. span 5..10, end going 5→6 gives (start, 10).
          if (selectionEnd < previousSelectionEnd) {
            setSelection(selectionStart, spanStart)
          } else if (selectionEnd > previousSelectionEnd) {
            setSelection(selectionStart, spanEnd)
          }
          previousSelectionEnd = selectionEnd
        } else if (selectionStart > selectionEnd &&
          allowedStartPos <= selectionEnd && selectionEnd < spanEnd
        ) {
          // Backward selection ending inside a span: collapse to spanStart if the anchor is before
          // the span, else pull the end back to spanStart.
          if (selectionStart < spanStart) {
            setSelection(spanStart)
          } else {
            setSelection(selectionStart, spanStart)
          }
          previousSelectionEnd = selectionEnd
        } else if (allowedStartPos <= selectionStart && selectionStart < spanEnd) {
          // A start inside the span moves back to the span's start.
          setSelection(spanStart, selectionEnd)
          previousSelectionEnd = selectionEnd
        } else if (selectionStart < selectionEnd &&
          allowedStartPos <= selectionEnd && selectionEnd <= spanEnd
        ) {
          // A forward selection ending inside a span, or at its end, is stretched to spanEnd.
          setSelection(selectionStart, spanEnd)
          previousSelectionEnd = selectionEnd
        }
      }
    }
  }

  private fun deleteAnnotationBeforeCursor(before: Int, count: Int) {
    // Only a net deletion with the cursor past the start is handled.
    if (before > count && selectionStart > 0) {
      val snapshot = textSnapshot
      if (snapshot != null) {
        val cursorPosition = selectionStart
        val spannableString = SpannedString.valueOf(snapshot)
        var annotationBeforeCursor: Annotation? = null
        val spans =
          spannableString.getSpans(0, spannableString.length, Annotation::class.java)
        for (options in spans) {
          // Picks the span whose last character sat at the cursor in the snapshot, that is, the
          // one just erased.
          if (cursorPosition == spannableString.getSpanEnd(options) - 1) {
            annotationBeforeCursor = options
            break
          }
        }
        if (annotationBeforeCursor != null) {
          val deleteStartIndex = spannableString.getSpanStart(annotationBeforeCursor)
          // Removes the remaining part of the span from the live text. E.g. span 3..7, backspace
          // at 7: cursor is 6, so 3..6 is removed.
          val deleteEndIndex = spannableString.getSpanEnd(annotationBeforeCursor) - 1
          text?.replace(deleteStartIndex, deleteEndIndex, "")
        }
      }
    }
  }

  constructor(context: Context) : super(context) {
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // The deletion check needs the old snapshot, so the snapshot is refreshed after it; every
        // constructor adds this same watcher.
        deleteAnnotationBeforeCursor(before, count)
        textSnapshot = SpannableStringBuilder(getText())
      }

      override fun afterTextChanged(s: Editable?) {}
    })
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        deleteAnnotationBeforeCursor(before, count)
        textSnapshot = SpannableStringBuilder(getText())
      }

      override fun afterTextChanged(s: Editable?) {}
    })
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        deleteAnnotationBeforeCursor(before, count)
        textSnapshot = SpannableStringBuilder(getText())
      }

      override fun afterTextChanged(s: Editable?) {}
    })
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    // The listener sees the range as the user set it, before adjustSelectionToAnnotations may move
    // it.
    selectionChangedListener?.onSelectionChanged(selStart, selEnd)
    adjustSelectionToAnnotations()
  }

  fun setOnSelectionChangedListener(listener: OnSelectionChangedListener) {
    selectionChangedListener = listener
  }

  interface OnSelectionChangedListener {
    fun onSelectionChanged(selStart: Int, selEnd: Int)
  }
}
