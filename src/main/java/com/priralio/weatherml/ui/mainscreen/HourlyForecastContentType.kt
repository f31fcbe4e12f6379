package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.domain.model.HourlyForecast

// Content type lambda for hourly forecast items; the content type is always null
fun HourlyForecastContentType(items: List<HourlyForecast>): (Int) -> Any? {
    // An out-of-range idx throws here before the null is returned.
    return { idx ->
        items[idx]
        null
    }
}
