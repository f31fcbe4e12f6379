/*
 * Starts refreshCurrentPageWeather in the view model's coroutine scope without waiting for it.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Refresh weather action
fun RefreshWeatherAction(model: MainViewModel) {
    model.viewModelScope.launch { model.refreshCurrentPageWeather() }
}
