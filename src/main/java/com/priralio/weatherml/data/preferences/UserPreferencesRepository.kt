/*
 * Stores the temperature unit and theme in a preferences DataStore as enum names and exposes them
 * as a flow of UserPreferences.
 */
package com.priralio.weatherml.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferencesRepository(context: Context) {

    /**
     * DataStore allows one active instance per file in a process, so this repository must exist
     * only once.
     */
    private val dataStore = PreferenceDataStoreFactory.create {
        context.applicationContext.preferencesDataStoreFile("user_preferences")
    }

    /**
     * Emits on every change; an absent or unknown stored name, such as one left after renaming a
     * constant, reads as the default.
     */
    val userPreferencesFlow: Flow<UserPreferences> = dataStore.data.map { preferences ->
        UserPreferences(
            temperatureUnit = preferences[TEMPERATURE_UNIT]
                ?.let { saved -> TemperatureUnit.entries.find { it.name == saved } }
                ?: TemperatureUnit.CELSIUS,
            appTheme = preferences[APP_THEME]
                ?.let { saved -> AppTheme.entries.find { it.name == saved } }
                ?: AppTheme.SYSTEM
        )
    }

    suspend fun updateTemperatureUnit(unit: TemperatureUnit) {
        // edit suspends until the change is written, after which userPreferencesFlow emits it.
        dataStore.edit { it[TEMPERATURE_UNIT] = unit.name }
    }

    suspend fun updateAppTheme(theme: AppTheme) {
        dataStore.edit { it[APP_THEME] = theme.name }
    }

    private companion object {
        val TEMPERATURE_UNIT = stringPreferencesKey("temperature_unit")
        val APP_THEME = stringPreferencesKey("app_theme")
    }
}
