/*
 * Extension helpers that write a MutableLiveData value synchronously with setValue and read it
 * back, treating a null Boolean as false and a null Int as zero.
 */
package com.solmero.utils.livedata

import androidx.lifecycle.MutableLiveData

object LiveDataExtensions {
    fun MutableLiveData<Boolean>.toggle() : Boolean {
        this.value = this.value != true
        return this.value!!
    }

    fun MutableLiveData<Int>.increment(incrementBy:Int = 1) : Int {
        this.value = (this.value ?: 0) + incrementBy
        return this.value!!
    }

    fun MutableLiveData<Int>.decrement(decrementBy:Int = 1) : Int{
        this.increment(-decrementBy)
        return this.value!!
    }

    /**
     * Uses equals, so an equal value is not reassigned.
     */
    fun <T> MutableLiveData<T>.setValueIfChanged(update: T) : Boolean {
        return if (this.value != update) {
            this.value = update
            true
        } else {
            false
        }
    }
}
