package com.priralio.weatherml.ui.mainscreen

// Refresh weather action
fun RefreshWeatherAction(model: MainViewModel) {
    // Refreshes only the current page, not every pager item.
    model.refreshCurrentPageWeather()
}
