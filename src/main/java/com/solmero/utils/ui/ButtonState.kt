/*
 * Three visibility and interaction states a button can be put in.
 */
package com.solmero.utils.ui

enum class ButtonState {
    GONE, DISABLED, CLICKABLE
}
