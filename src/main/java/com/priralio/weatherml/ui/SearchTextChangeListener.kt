/*
 * Mirrors each keystroke into queryState, then either requests autocomplete or clears the results.
 */
package com.priralio.weatherml.ui

import androidx.compose.runtime.MutableState
import com.priralio.weatherml.ui.mainscreen.MainViewModel
import com.priralio.weatherml.util.Resource

class SearchTextChangeListener(
    private val model: MainViewModel,
    private val queryState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(newText: String) {
        queryState.value = newText
        when {
            // Length is checked first, so "   " still searches, while one or two non-blank
            // characters leave earlier results untouched.
            newText.length >= 3 -> model.searchCityAutocomplete(newText)
            newText.isBlank() -> model._autocompleteResults.value = Resource.Success(emptyList(), null)
        }
    }
}
