/*
 * Holds whether the back button shows, starting true. setShowBackButton writes the value and
 * getShowBackButton exposes it as a read-only StateFlow that observers collect.
 */
package com.solmero.utils.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * ViewModel for shared navigation chrome state (toolbar back button visibility, etc.).
 */
class NavigationChromeViewModel : ViewModel() {
	private val mutableShowBackButton = MutableStateFlow(true)
	private val showBackButtonFlow: StateFlow<Boolean> = mutableShowBackButton.asStateFlow()
	fun getShowBackButton(): StateFlow<Boolean> = showBackButtonFlow

	/**
	 * Setting the current value again emits nothing, since StateFlow skips equal updates.
	 */
	fun setShowBackButton(show: Boolean) {
		mutableShowBackButton.value = show
	}
}
