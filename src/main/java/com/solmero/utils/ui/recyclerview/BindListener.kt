/*
 * Single-method callback taking an Int position; being a fun interface, it can be written as a
 * lambda.
 */
package com.solmero.utils.ui.recyclerview

fun interface BindListener {
    fun onBind(position: Int)
}
