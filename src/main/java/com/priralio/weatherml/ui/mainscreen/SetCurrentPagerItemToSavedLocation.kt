package com.priralio.weatherml.ui.mainscreen

import android.util.Log
import com.priralio.weatherml.domain.model.SavedLocation
import kotlinx.coroutines.flow.first

/**
 * Sets the [MainViewModel._currentPagerIndex] to display the weather for the given saved location
 * when the user makes a selection of a saved location from the saved cities list.
 * The location is first marked as active in the database. If it is not already the current
 * pager item, the index is updated to its position; otherwise its weather data is loaded.
 *
 * The function waits for the pager items to contain the selected location before
 * attempting to set the correct page.
 *
 * @param location The saved location to be set as the current pager item.
 */
suspend fun setCurrentPagerItemToSavedLocation(
    location: SavedLocation,
    mainViewModel: MainViewModel
) {
    Log.d(
        "MainViewModel",
        "User selected saved location: ${location.cityName} from list. Setting active in DB."
    )
    // This must come before the wait below, which suspends until pagerItems contains this
    // location.
    mainViewModel.weatherRepository.setActiveLocation(location.id) // Mark as active in the DB

    // first has no timeout and suspends until a matching list arrives; NoSuchElementException
    // comes only if the flow completes without one.
    try {
        // Wait for pagerItems flow to reflect this change
        val targetItems = mainViewModel.pagerItems.first { items ->
            items.any { it is PagerItem.SavedPage && it.location.id == location.id }
        }

        // This uses the same predicate as the wait, so the index points into targetItems.
        val newIndex = targetItems.indexOfFirst {
            it is PagerItem.SavedPage && it.location.id == location.id
        }

        if (newIndex != -1) {
            Log.d(
                "MainViewModel",
                "Setting pager index to $newIndex for ${location.cityName} after selection from list."
            )
            // If this page is already current, the index does not change, so the weather for that
            // item is requested directly.
            if (mainViewModel._currentPagerIndex.value != newIndex) {
                mainViewModel._currentPagerIndex.value = newIndex
            } else {
                mainViewModel.fetchWeatherDataForPagerItem(targetItems[newIndex])
            }
        } else {
            Log.w(
                "MainViewModel",
                "Could not find PagerItem index for newly selected saved location: ${location.cityName} even after waiting for pagerItems update."
            )
        }
    } catch (e: NoSuchElementException) {
        Log.e(
            "MainViewModel",
            "Timeout or error waiting for pagerItems to update for ${location.cityName}",
            e
        )
    }
}
