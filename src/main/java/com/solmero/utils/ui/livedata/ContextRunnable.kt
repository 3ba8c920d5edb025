package com.solmero.utils.ui.livedata

import android.content.Context

/**
 * This functional interface allow to emit a runnable which uses contexts
 */

fun interface ContextRunnable {
    /**
     * The Context comes from whoever runs it, not from the code that emits it.
     */
    fun run(context: Context)
}
