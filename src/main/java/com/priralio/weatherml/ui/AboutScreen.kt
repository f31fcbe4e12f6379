/*
 * Shows a static About page: a scaffold with a back top bar and one bordered card holding the app
 * name and a line naming the weather and city-search services. onBack goes straight to the top
 * bar, so the caller decides where back leads, and the screen keeps no state of its own.
 */
package com.priralio.weatherml.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.priralio.weatherml.ui.common.BackTopAppBar
import com.priralio.weatherml.ui.common.PixelArtCard

@Composable
fun AboutScreen(onBack: () -> Unit) {
    Scaffold(topBar = { BackTopAppBar("About", onBack) }) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp)) {
            PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 16.dp) {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("WeatherML", style = MaterialTheme.typography.headlineSmall)
                    Text(
                        "Weather for your location and saved cities, from OpenWeatherMap; city search by Geoapify.",
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
