package com.priralio.weatherml.domain.repository

import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.data.remote.dto.GeocodingResultDto
import com.priralio.weatherml.domain.model.SavedLocation
import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Network calls answer Resource.Success or Resource.Error with a readable message; they do not throw.
 */
interface WeatherRepository {
    /** Current weather and the forecast, both in [units] ("metric" or "imperial"). */
    suspend fun getAllWeatherData(lat: Double, lon: Double, units: String): Resource<WeatherDataBundle>

    /** The first reverse-geocoding match, or Success with null data when there is none. */
    suspend fun getGeocodingData(lat: Double, lon: Double): Resource<GeocodingResultDto>

    suspend fun getCityAutocompleteSuggestions(query: String): Resource<List<GeoapifyFeatureDto>>

    fun getSavedLocations(): Flow<List<SavedLocation>>

    suspend fun getActiveLocation(): SavedLocation?

    /** Adds the city after the saved ones. */
    suspend fun addSavedLocation(cityName: String, latitude: Double, longitude: Double)

    suspend fun deleteSavedLocation(location: SavedLocation)

    /** Marks one saved location active; 0 stands for the geolocation page. */
    suspend fun setActiveLocation(id: Int)
}
