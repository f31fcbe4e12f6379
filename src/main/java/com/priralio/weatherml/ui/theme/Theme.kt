/*
 * Wraps content in MaterialTheme, resolving the user's AppTheme preference to dark or light and
 * applying the matching scheme with the same AppTypography in both modes.
 */
package com.priralio.weatherml.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.priralio.weatherml.data.preferences.AppTheme

@Composable
fun WeatherMLTheme(
    theme: AppTheme,
    content: @Composable () -> Unit
) {
    // If theme is "System", we check the system config. Otherwise, use specific setting.
    val isDark = when (theme) {
        AppTheme.LIGHT -> false
        AppTheme.DARK -> true
        AppTheme.SYSTEM -> {
            // uiMode packs several flags, so the mask keeps only the night bits;
            // UI_MODE_NIGHT_UNDEFINED or NO therefore counts as light.
            val nightMode = androidx.compose.ui.platform.LocalConfiguration.current.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK
            nightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES
        }
    }

    MaterialTheme(
        colorScheme = if (isDark) DarkColorScheme else LightColorScheme,
        typography = AppTypography,
        content = content
    )
}
