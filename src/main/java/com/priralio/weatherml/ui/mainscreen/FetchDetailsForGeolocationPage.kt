/*
 * Fills in the geolocation page: it marks the page as loading, then follows every location the
 * tracker emits. For each fix it stores the coordinates, starts a weather fetch under the fixed
 * key "geolocation_page_id", and sets a display name from reverse geocoding. Page details live in
 * _geolocationPagerItemState, and weather results live in _weatherDataStateMap under the same key
 * that fetchWeatherDataForPagerItem writes.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.lifecycle.viewModelScope
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun MainViewModel.fetchDetailsForGeolocationPage() {
    viewModelScope.launch {
        // The loading label is set only when the page is not already loading, so a repeat call
        // made mid-load leaves the state as it is.
        if (!_geolocationPagerItemState.value.isLoadingDetails) {
            _geolocationPagerItemState.update { currentState ->
                currentState.copy(displayName = "Loading location...", isLoadingDetails = true)
            }
        }
        // The map is copied and rebuilt, so a new map instance is published instead of the shared
        // one being mutated.
        _weatherDataStateMap.update { currentMap ->
            currentMap.toMutableMap().apply {
                put("geolocation_page_id", Resource.Loading(message = "Fetching geolocation details..."))
            }.toMap()
        }

        // With collectLatest, a newer location cancels the block still running for an older one,
        // so a stale geocoding result cannot overwrite a newer name.
        locationTracker.getCurrentLocation()
            .collectLatest { location ->
                if (location != null) {
                    val lat = location.latitude
                    val lon = location.longitude

                    _geolocationPagerItemState.update { currentState ->
                        currentState.copy(
                            latitude = lat,
                            longitude = lon,
                            displayName = "Loading location..."
                        )
                    }

                    // This call launches its own job and returns at once, so geocoding below runs
                    // alongside the weather fetch.
                    fetchWeatherDataForPagerItem(
                        _geolocationPagerItemState.value,
                        "geolocation_page_id"
                    )

                    val geoResource = weatherRepository.getGeocodingData(lat, lon)
                    // Example: name "Paris", no English local name, null state and country "FR"
                    // gives "Paris, FR". Any result other than Success or Error leaves
                    // isLoadingDetails true.
                    if (geoResource is Resource.Success) {
                        // Prefer the English local name, then join the non-null parts
                        val displayName = geoResource.data?.let { data ->
                            listOfNotNull(data.localNames?.get("en") ?: data.name, data.state, data.country)
                                .joinToString(", ")
                                .ifEmpty { "Details Not Found" }
                        } ?: "Details Not Found"
                        _geolocationPagerItemState.update { currentState ->
                            currentState.copy(displayName = displayName, isLoadingDetails = false)
                        }
                    } else if (geoResource is Resource.Error) {
                        _geolocationPagerItemState.update { currentState ->
                            currentState.copy(displayName = "Geolocation Error (Tap to Retry)", isLoadingDetails = false)
                        }
                    }
                } else {
                    // A null location marks both the page and its weather entry as failed.
                    _geolocationPagerItemState.update { currentState ->
                        currentState.copy(displayName = "Cannot get location", isLoadingDetails = false)
                    }
                    _weatherDataStateMap.update { currentMap ->
                        currentMap.toMutableMap().apply {
                            put("geolocation_page_id", Resource.Error("Location services might be off or inaccessible."))
                        }.toMap()
                    }
                }
            }
    }
}
