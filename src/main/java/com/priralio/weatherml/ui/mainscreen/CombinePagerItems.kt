/*
 * Builds the pager's page list: the geolocation page comes first, and only when permission was
 * granted at start. One page per saved location follows, in the given order. Entries that share an
 * id are then dropped.
 */
package com.priralio.weatherml.ui.mainscreen

import android.util.Log

import com.priralio.weatherml.domain.model.SavedLocation

/**
 * Combines saved locations and the geolocation page state into a distinct list of PagerItems.
 */
internal fun combinePagerItems(
    savedLocations: List<SavedLocation>,
    geoPageState: PagerItem.GeolocationPage,
    permissionWasGrantedAtStart: Boolean
): List<PagerItem> {
    val items = mutableListOf<PagerItem>()
    val currentGeoName = geoPageState.displayName
    val isGeoLoading = geoPageState.isLoadingDetails

    Log.d("MainViewModel", "pagerItems combining... PermissionGranted: $permissionWasGrantedAtStart, " +
            "GeoPageCity: $currentGeoName, GeoPageLoading: $isGeoLoading, " +
            "GeoPageLat: ${geoPageState.latitude}, GeoPageLon: ${geoPageState.longitude}, " +
            "SavedDBList size: ${savedLocations.size}")

    // With permission false and an empty saved list, the result is an empty list.
    if (permissionWasGrantedAtStart) {
        items.add(geoPageState)
        Log.d("MainViewModel", "pagerItems: Added GeolocationPage to list. Current geoPageState: $geoPageState")
    } else {
        Log.d("MainViewModel", "pagerItems: Permission NOT granted. GeolocationPage NOT added.")
    }
    items.addAll(savedLocations.map { PagerItem.SavedPage(it) })

    Log.d("MainViewModel", "pagerItems combined. Final list size before distinct: ${items.size}. List content: $items")
    
    // distinctBy keeps the first item for each id. If a saved page shares the geolocation page's
    // id, the geolocation page stays, so three items with one shared id become two.
    val distinctItems = items.distinctBy { it.id }
    if (distinctItems.size != items.size) {
        Log.w("MainViewModel", "pagerItems: distinctBy removed duplicates. Original size: ${items.size}, Distinct size: ${distinctItems.size}")
    }
    return distinctItems
}
