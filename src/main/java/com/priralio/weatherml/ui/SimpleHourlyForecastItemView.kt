/*
 * Draws one hourly forecast as a small bordered card: the time text as given, the condition icon,
 * and the temperature rounded and suffixed by formatTemperature. The unit only picks the suffix,
 * and the value is shown as it arrives.
 */
package com.priralio.weatherml.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.domain.model.HourlyForecast
import com.priralio.weatherml.ui.common.PixelArtCard
import com.priralio.weatherml.ui.mainscreen.formatTemperature
import com.priralio.weatherml.ui.mainscreen.weatherIcon

@Composable
fun SimpleHourlyForecastItemView(forecast: HourlyForecast, temperatureUnit: TemperatureUnit) {
    PixelArtCard(modifier = Modifier, borderWidth = 2.dp, padding = 8.dp) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = forecast.time, style = MaterialTheme.typography.bodySmall)
            // weatherIcon falls back to the default drawable for an unknown code. The icon is
            // decorative, so it has no content description.
            Image(
                painter = painterResource(weatherIcon(forecast.iconCode)),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
            // For example, 21.6 with CELSIUS is shown as "22°C".
            Text(text = formatTemperature(forecast.temperature, temperatureUnit), style = MaterialTheme.typography.bodyMedium)
        }
    }
}
