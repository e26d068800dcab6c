/*
 * Wraps a SearchView listener so the callback receives query text only after typing pauses. Each
 * pending delay runs as a job in the given Lifecycle's coroutine scope, which cancels it when that
 * Lifecycle is destroyed.
 */
package com.zh.quiz.ui.search

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
    lifecycle: Lifecycle,
    private val onDebouncingQueryTextChange: (String?) -> Unit
) : SearchView.OnQueryTextListener {
    private val lifecycleScope = lifecycle.coroutineScope
    private var debounceJob: Job? = null
    private var debounceMillis = 300L

    // Each change cancels the pending one, so only text left unchanged for debounceMillis is passed on
    override fun onQueryTextChange(newText: String?): Boolean {
        debounceJob?.cancel()
        debounceJob = lifecycleScope.launch {
            newText?.let {
                delay(debounceMillis)
                onDebouncingQueryTextChange(it)
            }
        }
        // Null text still cancels the pending job but passes nothing on; returning false leaves
        // SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?) = false
}
