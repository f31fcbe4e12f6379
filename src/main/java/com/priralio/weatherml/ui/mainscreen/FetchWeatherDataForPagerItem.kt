/*
 * Loads weather for one pager item and publishes Loading, then the repository result, into
 * _weatherDataStateMap under itemId. Each running job is tracked in fetchWeatherJobs by the same
 * id, so concurrent requests for one page collapse to the latest.
 */
package com.priralio.weatherml.ui.mainscreen

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun MainViewModel.fetchWeatherDataForPagerItem(
    pagerItem: PagerItem,
    itemId: String = pagerItem.id
) {
    // The job is stored under itemId. A second call with the same id cancels the earlier job and
    // replaces it.
    fetchWeatherJobs[itemId]?.cancel()
    // The stored job is removed from the map at the end of its own run.
    fetchWeatherJobs[itemId] = viewModelScope.launch {
        Log.d("MainViewModel", "fetchWeatherDataForPagerItem: COROUTINE STARTED for ${pagerItem.displayName}")
        _weatherDataStateMap.update { currentMap ->
            Log.d("MainViewModel", "fetchWeatherDataForPagerItem: Updating _weatherDataStateMap to Loading for ${pagerItem.displayName}")
            currentMap.toMutableMap().apply {
                put(itemId, Resource.Loading(message = "Fetching weather for ${pagerItem.displayName}..."))
            }.toMap()
        }

        // The unit system is read once at start. Any unit other than FAHRENHEIT, such as Celsius,
        // requests "metric".
        val units = if (userPreferencesFlow.value.temperatureUnit == TemperatureUnit.FAHRENHEIT) "imperial" else "metric"
        val result = weatherRepository.getAllWeatherData(pagerItem.latitude, pagerItem.longitude, units)
        Log.d("MainViewModel", "fetchWeatherDataForPagerItem: Got result for ${pagerItem.displayName}: $result")

        // The result replaces the Loading entry whether it is Success or Error, so the UI sees the
        // outcome either way.
        _weatherDataStateMap.update { currentMap ->
            currentMap.toMutableMap().apply { put(itemId, result) }.toMap()
        }

        if (result is Resource.Success) {
            Log.i("MainViewModel", "Weather data fetched for ${pagerItem.displayName}: ${result.data?.currentWeather?.cityName}")
        } else if (result is Resource.Error) {
            Log.e("MainViewModel", "Error fetching weather for ${pagerItem.displayName}: ${result.message}")
        }

        // The job drops its own entry only on reaching this point.
        fetchWeatherJobs.remove(itemId)
        Log.d("MainViewModel", "fetchWeatherDataForPagerItem: COROUTINE FINISHED for ${pagerItem.displayName}")
    }
}
