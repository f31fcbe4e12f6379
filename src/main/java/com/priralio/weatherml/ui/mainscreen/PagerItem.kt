/*
 * Models the pages of the weather pager. Ids are what the weather map, the fetch jobs and the
 * pager keys use: the geolocation page always has "geolocation_page_id", and a saved page has
 * "saved_" followed by its location id.
 */
package com.priralio.weatherml.ui.mainscreen

import com.priralio.weatherml.domain.model.SavedLocation

/**
 * One page of the weather pager: the device's own location, or a saved city.
 */
sealed class PagerItem {
    abstract val id: String
    abstract val displayName: String
    abstract val latitude: Double
    abstract val longitude: Double

    data class GeolocationPage(
        override val latitude: Double = 0.0,
        override val longitude: Double = 0.0,
        override val displayName: String = "Current Location",
        val isLoadingDetails: Boolean = false
    ) : PagerItem() {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode
         * and copy; every GeolocationPage has this id.
         */
        override val id: String = "geolocation_page_id"
    }

    data class SavedPage(val location: SavedLocation) : PagerItem() {
        override val id: String = "saved_${location.id}"
        override val displayName: String get() = location.cityName
        override val latitude: Double get() = location.latitude
        override val longitude: Double get() = location.longitude
    }
}
