/*
 * Implements WeatherRepository over the API service and the saved-locations DAO. Network methods
 * run their call inside safeCall, which turns a failure into Resource.Error with a message naming
 * what was being loaded. Saved-location methods go straight to Room and map rows to domain
 * objects.
 */
package com.priralio.weatherml.data.repository

import android.util.Log
import com.priralio.weatherml.data.local.SavedLocationDao
import com.priralio.weatherml.data.local.SavedLocationEntity
import com.priralio.weatherml.data.mapper.toDomain
import com.priralio.weatherml.data.mapper.toEntity
import com.priralio.weatherml.data.mapper.toWeatherDataBundle
import com.priralio.weatherml.data.remote.ApiService
import com.priralio.weatherml.data.remote.dto.GeoapifyFeatureDto
import com.priralio.weatherml.data.remote.dto.GeocodingResultDto
import com.priralio.weatherml.domain.ml.WeatherModelInterpreter
import com.priralio.weatherml.domain.model.SavedLocation
import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.domain.repository.WeatherRepository
import com.priralio.weatherml.util.NetworkConnectivityObserverImpl
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import java.io.IOException

class WeatherRepositoryImpl(
    private val apiService: ApiService,
    private val weatherModelInterpreter: WeatherModelInterpreter,
    val savedLocationDao: SavedLocationDao,
    private val networkConnectivityObserver: NetworkConnectivityObserverImpl
) : WeatherRepository {

    override suspend fun getAllWeatherData(lat: Double, lon: Double, units: String): Resource<WeatherDataBundle> =
        safeCall("weather") {
            // The two requests run concurrently; if either throws, coroutineScope cancels the
            // other and rethrows to safeCall, e.g. a forecast 404 gives "Could not load weather:
            // server answered 404".
            coroutineScope {
                val current = async { apiService.getCurrentWeather(lat, lon, units) }
                val forecast = async { apiService.getForecast(lat, lon, units) }
                toWeatherDataBundle(current.await(), forecast.await())
            }
        }

    /**
     * An empty match list yields Success with null data rather than Error.
     */
    override suspend fun getGeocodingData(lat: Double, lon: Double): Resource<GeocodingResultDto> =
        safeCall("location name") { apiService.getReverseGeocoding(lat, lon).firstOrNull() }

    override suspend fun getCityAutocompleteSuggestions(query: String): Resource<List<GeoapifyFeatureDto>> =
        safeCall("city search") { apiService.getCityAutocomplete(query).features.orEmpty() }

    override fun getSavedLocations(): Flow<List<SavedLocation>> =
        savedLocationDao.getSavedLocations().map { list -> list.map { it.toDomain() } }

    override suspend fun getActiveLocation(): SavedLocation? = savedLocationDao.getActiveLocation()?.toDomain()

    override suspend fun addSavedLocation(cityName: String, latitude: Double, longitude: Double) {
        // getMaxSortOrder returns -1 on an empty table, so the first city gets 0, and after a
        // maximum of 4 the next gets 5; id 0 lets Room assign the key, and the new row starts
        // inactive.
        val sortOrder = savedLocationDao.getMaxSortOrder() + 1
        savedLocationDao.insertLocation(SavedLocationEntity(cityName = cityName, latitude = latitude, longitude = longitude, sortOrder = sortOrder))
    }

    /**
     * Room deletes by primary key, so only the id of location has to match a stored row.
     */
    override suspend fun deleteSavedLocation(location: SavedLocation) {
        savedLocationDao.deleteLocation(location.toEntity())
    }

    override suspend fun setActiveLocation(id: Int) {
        savedLocationDao.setActiveLocation(id)
    }

    private suspend fun <T> safeCall(what: String, call: suspend () -> T?): Resource<T> = try {
        Resource.Success(call())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it still stops the coroutine instead of becoming an
        // Error; this catch must stay ahead of the Exception catch.
        throw e
    } catch (e: HttpException) {
        Log.e("WeatherRepository", "HTTP ${e.code()} loading $what", e)
        Resource.Error("Could not load $what: server answered ${e.code()}")
    } catch (e: IOException) {
        Log.e("WeatherRepository", "Network error loading $what", e)
        Resource.Error("Could not load $what: no connection to the server")
    } catch (e: Exception) {
        // Anything else, such as a JSON decoding failure, is reported with the exception's
        // message, which can be null.
        Log.e("WeatherRepository", "Error loading $what", e)
        Resource.Error("Could not load $what: ${e.message}")
    }
}
