package com.zh.quiz.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // First, try to get to see if we've got a match to the exact type required
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            // We didn't have the one specifically requested,
            // so look for a creator whose class is a subtype of the requested one
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")

        // The cast is unchecked, so it holds only if each key matches what its provider builds.
        // When several subtypes match, the map's iteration order decides.
        return creator.get() as T
    }
}
