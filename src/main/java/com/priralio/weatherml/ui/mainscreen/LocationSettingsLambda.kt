package com.priralio.weatherml.ui.mainscreen

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log

/**
 * openedFrom only picks the log message. Every value opens the same system location settings screen.
 */
class LocationSettingsLambda(
    private val context: Context,
    private val openedFrom: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (openedFrom) {
            0 -> {
                // Opened from GpsDisabledErrorUI: leads to the system location settings.
                try {
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // startActivity can throw if the intent can't be launched. The error is
                    // logged, not rethrown, so the tap can't crash the UI.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("WeatherScreen", "Could not open location settings from GpsDisabledErrorUI", e)
                }
            }

            else -> {
                try {
                    // Open system location settings
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    // Same launch as the GPS error path. Only the log text differs.
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("WeatherScreen", "Could not open location settings from WeatherPageContent", e)
                }
            }
        }
    }
}
