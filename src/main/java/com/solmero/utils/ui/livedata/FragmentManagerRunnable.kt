/*
 * Callback contract receiving a context and fragment manager to perform work.
 */
package com.solmero.utils.ui.livedata

import android.content.Context
import androidx.fragment.app.FragmentManager

interface FragmentManagerRunnable {

    fun run(context: Context, fragmentManager: FragmentManager)
}
