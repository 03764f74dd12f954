/*
 * Merges five mutable inputs, a text and four Long values, into one floating-window UI state and
 * starts background collectors that are each handed this ViewModel. combinedState emits a fresh
 * FloatUiModel whenever any input changes and starts from an all-empty model. The collector jobs
 * are kept so that clearing the ViewModel can stop them.
 */
package com.telnerix.call.ui.float_

import app.ui.compose.AccessibilityState
import app.call.floating.FloatFlowObserver
import app.call.floating.FloatUiModel
import app.call.floating.floatUiModelBuilder
import app.call.floating.PackageFlowCollector

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Both collectors and the combined state run in AccessibilityState.appScope, not viewModelScope;
 * clearing this ViewModel cancels the collectors but not the combined state.
 */
@HiltViewModel
class FloatViewModel : ViewModel() {

    internal val TAG = "FloatViewModel"

    /**
     * floatUiModelBuilder receives these in the order text, duration, end time, progress, start
     * time, which differs from the order they are declared in.
     */
    internal val textFlow = MutableStateFlow("")
    internal val durationFlow = MutableStateFlow(0L)
    internal val progressFlow = MutableStateFlow(0L)
    internal val startTimeFlow = MutableStateFlow(0L)
    internal val endTimeFlow = MutableStateFlow(0L)

    // 合并各状态流为悬浮窗 UI 状态
    val combinedState: StateFlow<FloatUiModel> = combine(
        textFlow, durationFlow, endTimeFlow, progressFlow, startTimeFlow,
        ::floatUiModelBuilder
    ).stateIn(
        AccessibilityState.appScope,
        SharingStarted.WhileSubscribed(5000),
        initialValue = FloatUiModel("", 0, 0, 0, 0)
    )

    private val collectorJobs = mutableListOf<Job>()

    /**
     * Launches one PackageFlowCollector and four FloatFlowObservers with indices 0 to 3, and
     * records each job in collectorJobs.
     */
    init {
        collectorJobs += AccessibilityState.appScope.launch { PackageFlowCollector(this@FloatViewModel) }
        collectorJobs += AccessibilityState.appScope.launch { FloatFlowObserver(this@FloatViewModel, 0).observe() }
        collectorJobs += AccessibilityState.appScope.launch { FloatFlowObserver(this@FloatViewModel, 1).observe() }
        collectorJobs += AccessibilityState.appScope.launch { FloatFlowObserver(this@FloatViewModel, 2).observe() }
        collectorJobs += AccessibilityState.appScope.launch { FloatFlowObserver(this@FloatViewModel, 3).observe() }
    }

    override fun onCleared() {
        collectorJobs.forEach { it.cancel() }
        super.onCleared()
    }
}
