/*
 * Reacts to the pager landing on a page. It checks the index against the current pager items and
 * stores it as the current index. It then sets the repository's active location: 0 for the
 * geolocation page, or the location's id for a saved page.
 */
package com.priralio.weatherml.ui.mainscreen

import android.util.Log

internal suspend fun MainViewModel.handlePageChanged(pageIndex: Int) {
    val items = pagerItems.value
    // Any index outside 0 until size, such as 2 with two items, returns without changing state.
    if (pageIndex < 0 || pageIndex >= items.size) {
        Log.w("MainViewModel", "onPageChanged: Invalid pageIndex: $pageIndex, items size: ${items.size}")
        return
    }

    val selectedItem = items[pageIndex]
    Log.d("MainViewModel", "onPageChanged: User scrolled/navigated to page $pageIndex, item: ${selectedItem.displayName}")

    if (_currentPagerIndex.value != pageIndex) {
        _currentPagerIndex.value = pageIndex
    }

    when (selectedItem) {
        is PagerItem.SavedPage -> {
            weatherRepository.setActiveLocation(selectedItem.location.id)
            Log.d("MainViewModel", "onPageChanged: Set ${selectedItem.location.cityName} (ID: ${selectedItem.location.id}) as active in DB.")
        }
        is PagerItem.GeolocationPage -> {
            weatherRepository.setActiveLocation(0)
            Log.d("MainViewModel", "onPageChanged: Geolocation page selected. Set active ID to 0 in DB.")
        }
    }
}
