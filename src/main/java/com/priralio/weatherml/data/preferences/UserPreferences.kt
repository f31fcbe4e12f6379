/*
 * User settings with their defaults: Celsius, and the theme follows the system.
 */
package com.priralio.weatherml.data.preferences

enum class TemperatureUnit { CELSIUS, FAHRENHEIT }

enum class AppTheme { LIGHT, DARK, SYSTEM }

data class UserPreferences(
    val temperatureUnit: TemperatureUnit = TemperatureUnit.CELSIUS,
    val appTheme: AppTheme = AppTheme.SYSTEM
)
