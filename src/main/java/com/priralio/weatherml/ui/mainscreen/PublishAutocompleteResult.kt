/*
 * Replaces the autocomplete results state with the given resource, overwriting any earlier result.
 */
package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.util.Resource

internal fun MainViewModel.publishAutocompleteResult(resource: Resource<List<GeoapifyFeatureDto>>) {
    _autocompleteResults.value = resource
}
