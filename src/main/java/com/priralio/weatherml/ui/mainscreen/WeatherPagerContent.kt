/*
 * Renders one page of the weather pager. It finds the PagerItem at the given index, reads that
 * item's weather resource from the shared map, and passes it to WeatherPageContent together with
 * the temperature unit from preferences. On the geolocation page it also clears the shared
 * isLoadingAfterGpsEnabled flag once loading has finished.
 */
package com.priralio.weatherml.ui.mainscreen

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.priralio.weatherml.data.preferences.UserPreferences
import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.util.Resource

internal class WeatherPagerContent(
    private val geoPageId: String,
    private val isLoadingAfterGpsEnabled: MutableState<Boolean>,
    private val context: Context,
    private val pagerItemsList: MutableState<List<PagerItem>>,
    private val weatherDataMap: MutableState<Map<String, Resource<WeatherDataBundle?>>>,
    private val userPreferences: MutableState<UserPreferences>,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        pageIndex: Int,
    ) {
        // getOrNull returns null for an index past the end of the list, such as index 3 of a
        // three-item list, and that leads to the placeholder branch.
        val currentPageItem = pagerItemsList.value.getOrNull(pageIndex)

        if (currentPageItem != null) {
            val itemId = currentPageItem.id
            val weatherDataMapValue = weatherDataMap.value
            // Keying remember on both the id and the map value rebuilds the derived lookup when
            // the page changes or a different map is stored.
            val currentItemWeatherResource by remember(itemId, weatherDataMapValue) {
                derivedStateOf {
                    weatherDataMap.value[currentPageItem.id]
                }
            }

            // The flag is cleared for Success, for null, and for an Error whose message lacks "GPS
            // is disabled" in any case; a null message counts as lacking it because the safe call
            // yields null, not true. Loading or the GPS error leave the flag set.
            if (currentPageItem.id == geoPageId) {
                if (isLoadingAfterGpsEnabled.value &&
                    currentItemWeatherResource !is Resource.Loading &&
                    (currentItemWeatherResource !is Resource.Error ||
                            (currentItemWeatherResource as Resource.Error).message?.contains(
                                "GPS is disabled",
                                ignoreCase = true
                            ) != true)
                ) {
                    // LaunchedEffect performs the state write after composition rather than during
                    // it, once while this branch stays composed.
                    LaunchedEffect(Unit) { isLoadingAfterGpsEnabled.value = false }
                }
            }

            // The location-settings callback passes openedFrom 1, which only picks its failure log
            // message, and remember(context) keeps one instance per context.
            WeatherPageContent(
                weatherResourceForPage = currentItemWeatherResource,
                temperatureUnit = userPreferences.value.temperatureUnit,
                isLoadingDetailsForGeoPage = (currentPageItem is PagerItem.GeolocationPage && currentPageItem.isLoadingDetails),
                pageId = currentPageItem.id,
                onOpenLocationSettings = remember(context) { LocationSettingsLambda(context, 1) }
            )
        } else {
            // Fallback if there is no pager item for this index
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Loading page data...")
            }
        }
    }
}
