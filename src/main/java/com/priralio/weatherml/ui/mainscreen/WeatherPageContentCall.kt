/*
 * Composable that forwards a page's resource, temperature unit, loading flag, id and retry
 * callback to WeatherPageContent unchanged.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.runtime.Composable

import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.util.Resource

// Weather page content
@Composable
fun WeatherPageContentCall(resource: Resource<Any>, temperatureUnit: TemperatureUnit, isLoading: Boolean, pageId: String, onRetry: () -> Unit) {
    WeatherPageContent(resource, temperatureUnit, isLoading, pageId, onRetry)
}
