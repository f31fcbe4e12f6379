/*
 * Hosts the whole Compose UI. One MainViewModel, built through the default factory of
 * Hilt_MainActivity, is shared with the navigation host, and its preferences flow picks the theme.
 */
package com.priralio.weatherml.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.rememberNavController
import com.priralio.weatherml.ui.mainscreen.MainViewModel
import com.priralio.weatherml.ui.theme.WeatherMLTheme

class MainActivity : Hilt_MainActivity() {
    // viewModels() asks Hilt_MainActivity's default factory, so Hilt builds the view model.
    private val model: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Collecting here recomposes the theme whenever the stored app theme changes.
            val preferences by model.userPreferencesFlow.collectAsState()
            WeatherMLTheme(preferences.appTheme) {
                AppNavHost(rememberNavController(), model)
            }
        }
    }
}
