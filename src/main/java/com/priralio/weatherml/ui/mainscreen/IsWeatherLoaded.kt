package com.priralio.weatherml.ui.mainscreen

import android.util.Log

import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.util.Resource

/**
 * Helper function to check if weather data loading is complete (not in Loading state).
 */
internal fun isWeatherLoaded(stateMap: Map<String, Resource<WeatherDataBundle>>, itemId: String): Boolean {
    val state = stateMap[itemId]
    val isLoading = state is Resource.Loading
    Log.v("MainViewModel_RefreshWait", "Checking state for $itemId: ${state?.javaClass?.simpleName}. IsLoading: $isLoading. Message: ${if (state is Resource.Loading) state.message else (if(state is Resource.Error) state.message else null)}")
    // A missing entry counts as not loaded, so a wait on this keeps suspending. Both Error and any
    // other non-Loading state count as finished.
    return state != null && !isLoading // Return true if state is not null AND not in Loading state
}
