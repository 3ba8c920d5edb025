/*
 * Makes an activity finish itself as soon as its fragment manager holds no fragments after a
 * fragment detaches.
 */
package com.solmero.utils.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentManagerUtils {
    fun AppCompatActivity.addFinishOnFragmentDetachListener() {
        // Passing false limits the callback to fragments this manager holds directly, not nested
        // child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (supportFragmentManager.fragments.isEmpty()) {
                    finish()
                }
            }
        }, false)
    }
}
