package com.solmero.utils.ui.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object MediatorLiveDataExtensions {
    fun MediatorLiveData<Boolean>.or(liveDatas: Collection<LiveData<Boolean>>): MediatorLiveData<Boolean> {
        // A LiveData listed twice makes addSource throw, because each pass registers a new
        // observer. Null counts as false.
        for (liveData in liveDatas) {
            addSource(liveData) { value ->
                // true if the changed source or any other source currently holds true
                this.value = value == true || liveDatas.any { it.value == true }
            }
        }
        return this
    }
}
