/*
 * Shows the temperature-unit and theme choices as radio rows read from the view model's
 * preferences flow, plus a card that opens About. Each row only calls an update on the view model.
 * The marked row changes when the stored preferences come back through userPreferencesFlow, not at
 * the moment of the tap.
 */
package com.priralio.weatherml.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.priralio.weatherml.data.preferences.AppTheme
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.ui.common.BackTopAppBar
import com.priralio.weatherml.ui.common.PixelArtCard
import com.priralio.weatherml.ui.mainscreen.MainViewModel

@Composable
fun SettingsScreen(model: MainViewModel, onBack: () -> Unit, onOpenAbout: () -> Unit) {
    // Until the stored preferences load, the flow holds a default UserPreferences, so the defaults
    // are what is marked at first.
    val preferences by model.userPreferencesFlow.collectAsState()

    Scaffold(topBar = { BackTopAppBar("Settings", onBack) }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 12.dp) {
                Column {
                    Text("Temperature unit", style = MaterialTheme.typography.bodyLarge)
                    // A row is marked when the stored unit equals its own. Tapping calls
                    // updateTemperatureUnit even when that unit is already selected.
                    SettingsOption("Celsius", preferences.temperatureUnit == TemperatureUnit.CELSIUS) {
                        model.updateTemperatureUnit(TemperatureUnit.CELSIUS)
                    }
                    SettingsOption("Fahrenheit", preferences.temperatureUnit == TemperatureUnit.FAHRENHEIT) {
                        model.updateTemperatureUnit(TemperatureUnit.FAHRENHEIT)
                    }
                }
            }

            PixelArtCard(modifier = Modifier.fillMaxWidth(), borderWidth = 2.dp, padding = 12.dp) {
                Column {
                    Text("Theme", style = MaterialTheme.typography.bodyLarge)
                    // SYSTEM is stored as a choice of its own, next to LIGHT and DARK; how it
                    // looks is left to WeatherMLTheme.
                    SettingsOption("Light", preferences.appTheme == AppTheme.LIGHT) {
                        model.updateTheme(AppTheme.LIGHT)
                    }
                    SettingsOption("Dark", preferences.appTheme == AppTheme.DARK) {
                        model.updateTheme(AppTheme.DARK)
                    }
                    SettingsOption("System", preferences.appTheme == AppTheme.SYSTEM) {
                        model.updateTheme(AppTheme.SYSTEM)
                    }
                }
            }

            // clickable sits on the card's own modifier, so the whole card area opens About.
            PixelArtCard(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onOpenAbout),
                borderWidth = 2.dp,
                padding = 12.dp
            ) {
                Text("About", style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}

@Composable
private fun SettingsOption(text: String, selected: Boolean, onSelect: () -> Unit) {
    // selectable with Role.RadioButton on the whole row makes the row a single tap target and
    // tells accessibility services that it is a radio choice.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, onClick = onSelect, role = Role.RadioButton)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the button takes no clicks itself; the row handles the tap and
        // onSelect runs once.
        RadioButton(selected = selected, onClick = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}
