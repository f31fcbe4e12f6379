/*
 * Turns a failed autocomplete search into an Error resource carrying the throwable's message.
 */
package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.util.Resource

internal fun MainViewModel.reportAutocompleteFailure(throwable: Throwable) {
    _autocompleteResults.value = Resource.Error("Autocomplete search failed: ${throwable.message}")
}
