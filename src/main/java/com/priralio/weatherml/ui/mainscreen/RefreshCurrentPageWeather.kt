/*
 * Runs a pull-to-refresh for the page active in the pager. It raises the refreshing flag, marks
 * that page's weather entry as Loading and starts the fetch for that kind of page. It then
 * suspends until the state map holds a non-Loading entry for that page. The finally block clears
 * the flag whether the wait finished, threw or was cancelled.
 */
package com.priralio.weatherml.ui.mainscreen

import android.util.Log

import com.priralio.weatherml.util.Resource

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun MainViewModel.refreshCurrentPageWeather() {
    val itemToRefresh = currentActivePagerItem.value
    // With no active page there is nothing to refresh, so only the flag is cleared.
    if (itemToRefresh == null) {
        if (_isRefreshing.value) _isRefreshing.value = false
        Log.w("MainViewModel", "Refresh: currentActivePagerItem is null, exiting.")
        return
    }

    Log.i("MainViewModel", "Pull-to-refresh triggered for: ${itemToRefresh.displayName} (ID: ${itemToRefresh.id})")
    _isRefreshing.value = true

    val itemId = itemToRefresh.id
    try {
        // 1. Set the state to Loading
        _weatherDataStateMap.update { map ->
            map.toMutableMap().apply {
                // Loading is written before the fetch starts, so the wait below cannot see an
                // older finished state and return at once.
                this[itemId] = Resource.Loading(message = "Refreshing weather for ${itemToRefresh.displayName}...")
            }.toMap()
        }
        Log.d("MainViewModel", "Refresh: Set _weatherDataStateMap to Loading for $itemId.")

        // 2. Start the load
        when (itemToRefresh) {
            is PagerItem.GeolocationPage -> {
                Log.d("MainViewModel", "Refresh: Handling GeolocationPage. Calling fetchDetailsForGeolocationPage for $itemId.")
                fetchDetailsForGeolocationPage()
            }
            else -> {
                Log.d("MainViewModel", "Refresh: Handling SavedPage. Calling fetchWeatherDataForPagerItem for $itemId.")
                fetchWeatherDataForPagerItem(itemToRefresh)
            }
        }

        // 3. Wait until the state is no longer Loading
        Log.d("MainViewModel", "Refresh: Waiting for weather data for $itemId to finish loading (i.e., not be in Loading state). Current state before wait: ${_weatherDataStateMap.value[itemId]?.javaClass?.simpleName}")
        // first suspends until an emitted map has a non-null, non-Loading entry for this id; if
        // the entry never leaves Loading, this keeps waiting.
        _weatherDataStateMap.first { map ->
            isWeatherLoaded(map, itemId)
        }
        Log.i("MainViewModel", "Refresh: Weather data loading finished for $itemId. Final state: ${_weatherDataStateMap.value[itemId]?.javaClass?.simpleName}")

    } catch (e: Exception) {
        Log.e("MainViewModel", "Exception during pull-to-refresh waiting logic for $itemId", e)
        if (_isRefreshing.value) {
            _isRefreshing.value = false
        }
    } finally {
        if (_isRefreshing.value) {
            _isRefreshing.value = false
        }
        Log.i("MainViewModel", "Pull-to-refresh finalized. _isRefreshing set to false for: ${itemToRefresh.displayName}")
    }
}
