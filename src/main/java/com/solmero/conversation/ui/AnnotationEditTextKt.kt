/*
 * Lets callers register AnnotationEditText's selection callback as a lambda that receives the
 * unadjusted selection range on each change.
 */
@file:JvmName("AnnotationEditTextKt")

package com.solmero.conversation.ui

/**
 * Sets a callback to be invoked when the selection changes in the EditText.
 *
 * @param action The callback to execute when the selection changes.
 */
fun AnnotationEditText.doOnSelectionChanged(action: (selStart: Int, selEnd: Int) -> Unit) {
  // Replaces any listener set earlier.
  setOnSelectionChangedListener(object : AnnotationEditText.OnSelectionChangedListener {
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
      action(selStart, selEnd)
    }
  })
}
