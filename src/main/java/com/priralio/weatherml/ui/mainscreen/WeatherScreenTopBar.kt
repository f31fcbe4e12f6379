/*
 * Draws the main screen's top app bar from view model state. It collects the active pager item and
 * the weather map, and shows the bar only when no permission rationale, GPS-disabled screen or
 * post-GPS loading is active and the active item's weather is a Success. Otherwise nothing is
 * drawn. The title receives the city name, that weather and the pager state, and the actions
 * receive the two navigation callbacks.
 */
package com.priralio.weatherml.ui.mainscreen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.priralio.weatherml.util.Resource

internal class WeatherScreenTopBar(
    private val viewModel: MainViewModel,
    private val showPermissionRationale: MutableState<Boolean>,
    private val showGpsDisabledErrorScreen: MutableState<Boolean>,
    private val isLoadingAfterGpsEnabled: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val pagerItemsList: MutableState<List<PagerItem>>,
    private val onNavigateToManageCities: () -> Unit,
    private val onNavigateToSettings: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // TopAppBar
        val activePagerItemForBar by viewModel.currentActivePagerItem.collectAsState()
        // Each emission of either flow recomposes the bar, so the title follows page swipes and
        // weather updates.
        val allWeatherData by viewModel.weatherDataStateMap.collectAsState()

        val cityToDisplay = activePagerItemForBar

        // The literal name is used when there is no active item.
        val titleText = cityToDisplay?.displayName ?: "WeatherML"

        // A missing item or id gives null, which fails the Success check below and hides the bar.
        val currentWeatherForTitleBar = if (cityToDisplay?.id != null) {
            allWeatherData[cityToDisplay.id]
        } else {
            null
        }

        // All five conditions must hold, so a Loading or Error state for the active city hides the
        // bar rather than showing a partial title.
        if (!showPermissionRationale.value &&
            !showGpsDisabledErrorScreen.value &&
            !isLoadingAfterGpsEnabled.value && activePagerItemForBar != null && currentWeatherForTitleBar is Resource.Success
        ) {
            // The Surface supplies the translucent background and shadow; the TopAppBar container
            // is transparent so this colour shows through.
            Surface(
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                shadowElevation = 3.dp,
            ) {
                TopAppBar(
                    title = {
                        weatherScreenTitle(
                            cityDisplayName = titleText,
                            currentWeatherForTitleBar = currentWeatherForTitleBar,
                            pagerState = pagerState,
                            pagerItemsList = pagerItemsList,
                        )
                    },
                    actions = {
                        weatherScreenActions(
                            onNavigateToManageCities = onNavigateToManageCities,
                            onNavigateToSettings = onNavigateToSettings,
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        }
    }
}
