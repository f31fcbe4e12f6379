package com.priralio.weatherml.domain.ml

import android.content.Context

/**
 * Held by the repository; it loads no model, as the app has none to run yet.
 */
class WeatherModelInterpreter(private val context: Context)
