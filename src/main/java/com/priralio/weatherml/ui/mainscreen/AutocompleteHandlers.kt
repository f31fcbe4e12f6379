/*
 * Two thin hooks that pass an autocomplete result to publishAutocompleteResult, and a thrown error
 * to reportAutocompleteFailure, on the given view model, adding nothing of their own.
 */
package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal fun handleAutocompleteResult(mainViewModel: MainViewModel, resource: Resource<List<GeoapifyFeatureDto>>) {
    mainViewModel.publishAutocompleteResult(resource)
}

internal fun handleAutocompleteError(
    mainViewModel: MainViewModel,
    collector: FlowCollector<Resource<List<GeoapifyFeatureDto>>>,
    e: Throwable
) {
    mainViewModel.reportAutocompleteFailure(e)
}
