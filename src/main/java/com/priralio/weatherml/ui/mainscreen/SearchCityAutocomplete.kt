package com.priralio.weatherml.ui.mainscreen

import android.util.Log
import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Searches for city autocomplete suggestions for the given user input and hands
 * the results (or errors) over to the [mainViewModel].
 *
 * @param query The text entered by the user.
 */
@OptIn(ExperimentalCoroutinesApi::class) // Required for transformLatest
suspend fun searchCityAutocomplete(query: String, mainViewModel: MainViewModel) {
    // flowOf emits this one query only, so transformLatest runs once per call; an older search is
    // cancelled only through the caller's coroutine.
    flowOf(query)
        .transformLatest { currentInputQuery -> // Use transformLatest to cancel previous if new query comes
            Log.d("MainViewModel", "Debounced search for: $currentInputQuery")

            // Exceptions from the repository call become a Resource.Error here instead of ending
            // the flow, so the collector still gets a result.
            val resultToEmit: Resource<List<GeoapifyFeatureDto>> = try {
                // Delegate to repository
                val searchOperationResult: Resource<List<GeoapifyFeatureDto>> =
                    mainViewModel.weatherRepository.getCityAutocompleteSuggestions(
                        currentInputQuery
                    )

                // Additional check for empty results if repository doesn't signal an error for it
                if (searchOperationResult is Resource.Success &&
                    searchOperationResult.data.isNullOrEmpty() &&
                    currentInputQuery.isNotBlank()
                ) {
                    // A Success with null or empty data counts as an error only for non-blank
                    // input; a blank query passes its empty result through unchanged.
                    Resource.Error("No cities found for \"$currentInputQuery\"")
                } else {
                    searchOperationResult
                }
            } catch (e: Exception) {
                // Catch any other unexpected exceptions
                Resource.Error("Autocomplete search failed: ${e.message}")
            }
            emit(resultToEmit)
        }
        .catch { e ->
            // This catches exceptions that occur during the flow emission itself,
            // after the repository call, or if repository call itself throws something
            // not caught above (though repository should ideally return Resource.Error)
            handleAutocompleteError(mainViewModel, this, e)
        }
        .collectLatest { autocompleteResultResource ->
            handleAutocompleteResult(mainViewModel, autocompleteResultResource)
        }
}
