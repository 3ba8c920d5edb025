/*
 * Loads message templates for an organization page by page and feeds them into an adapter that
 * reports taps as one-shot events. Each search runs on the IO dispatcher and resumes on the view
 * model scope, storing the continuation token for the next page. A generation counter, bumped on
 * each repository switch, lets stale responses be discarded. The progress value both drives the UI
 * and blocks overlapping page loads.
 */
package com.solmero.schedule.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.schedule.adapters.TemplatesAdapter
import com.solmero.schedule.view.TemplateBottomSheetFragment
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.utils.ui.livedata.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TemplateViewModel(
    app: Application,
    savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    companion object {
        const val GENERAL = "general"
        const val PERSONAL = "personal"
    }

    private var continuation: String? = null

    /**
     * Bumped only on a repository switch; a response whose captured generation differs from this
     * value is ignored.
     */
    private var generation = 0

    val app = app

    val orgId = savedStateHandle.get<String>("organization_id")

    private val templateId = savedStateHandle.get<String>("template_id")

    val selectedRepository = savedStateHandle.get<String>("repository")

    private val isSms = savedStateHandle.get<Boolean>("is_sms") ?: false

    val templateSelected = MutableLiveData<SingleEvent<String>>()

    val progress = MutableLiveData<Boolean>()

    private fun applySelectedTemplate() {
        if (templateId != null && selectedRepository != null) {
            templateAdapter.selectedTemplateId = templateId
        }
    }

    private fun reset() {
        templateAdapter.clear()
        continuation = null
    }

    /**
     * Always returns true; with pillSwitch set it clears the adapter and continuation first, so
     * the search starts from the first page of the new repository.
     */
    fun fetchTemplates(repository: String, pillSwitch: Boolean = false): Boolean {

        if (pillSwitch) {
            generation++
            reset()
        }
        val requestGeneration = generation

        progress.value = true
        val query = SearchQuery.Builder()
            .continuation(continuation)
            .type(SearchQuery.Type.MESSAGE_TEMPLATE)
            .resultsFormat(SearchQuery.ResultsFormat.ENTITIES)
            .directory(listOf(orgId))
            .filteringFieldsOROperation("", ReturnField2.TEMPLATE_LABEL)
            .includeRepositoryTemplates(repository, isSms)
            .build()
        viewModelScope.launch {
            try {
                val set = withContext(Dispatchers.IO) {
                    TT.getInstance().searchManager.patientSearch(query)
                }
                // For example, a request started at generation 0 that returns after a switch to
                // generation 1 is dropped here, so old templates never mix into the new list.
                if (requestGeneration != generation) return@launch
                continuation = set.continuation
                templateAdapter.addTemplates(set.results)
                applySelectedTemplate()
            } catch (ex: Exception) {
                Timber.e(ex, "Error searching templates")
            } finally {
                // A stale request leaves progress alone, because the newer request still owns the
                // spinner.
                if (requestGeneration == generation) progress.value = false
            }
        }
        return true
    }

    fun loadMoreTemplates(repository: String): Boolean {
        // A null or empty token means no page has returned a continuation yet or the last page is
        // reached, so nothing is fetched.
        if (continuation.isNullOrEmpty()) {
            return false
        }
        // Refuses to start a second load while one is in flight, which keeps continuation tokens
        // from being reused.
        if (progress.value == true) {
            return false
        }
        return fetchTemplates(repository)
    }

    /**
     * Declared before the init block so it is already initialized when the first fetch clears or
     * fills it.
     */
    val templateAdapter = TemplatesAdapter(object :
        TemplateBottomSheetFragment.TemplateClickListener {
        override fun onTemplateClick(templateId: String) {
            templateSelected.value = SingleEvent(templateId)
        }
    })

    /**
     * Falls back to the personal repository when no repository was passed in.
     */
    init {
        fetchTemplates(selectedRepository ?: PERSONAL)
    }
}
