/*
 * Builds the per-index item lambda for a lazy hourly forecast list, rendering each forecast with
 * the given temperature unit.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.domain.model.HourlyForecast
import com.priralio.weatherml.ui.SimpleHourlyForecastItemView

// Hourly forecast item content
@Composable
fun HourlyForecastItemContent(items: List<HourlyForecast>, temperatureUnit: TemperatureUnit): @Composable LazyItemScope.(Int) -> Unit {
    // The index must lie within items, or the lookup throws.
    return { index ->
        val forecast = items[index]
        SimpleHourlyForecastItemView(forecast, temperatureUnit)
    }
}
