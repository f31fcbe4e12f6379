package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.data.preferences.AppTheme

/**
 * Persists the selected [theme] to user preferences.
 *
 * @param theme The [AppTheme] to save.
 */
suspend fun updateAppTheme(
    mainViewModel: MainViewModel,
    theme: AppTheme
) {
    // This only forwards to the preferences repository and changes no state in mainViewModel.
    mainViewModel.userPreferencesRepository.updateAppTheme(theme)
}
