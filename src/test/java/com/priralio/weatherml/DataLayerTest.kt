/*
 * Tests the repository, the preferences store and the location tracker directly, with no UI
 * involved. It covers weather in both unit systems, error results for rejected and unreachable
 * calls, hosts and keys taken from system properties, Room operations on saved locations,
 * persisted preferences, and the platform location. Each test instance starts its own
 * StubWeatherServer, and stopServer closes it after every test.
 */
package com.priralio.weatherml

import android.location.Location
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.priralio.weatherml.data.mapper.toEntity
import com.priralio.weatherml.data.preferences.AppTheme
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.data.preferences.UserPreferences
import com.priralio.weatherml.data.preferences.UserPreferencesRepository
import com.priralio.weatherml.di.NetworkModule
import com.priralio.weatherml.domain.model.WeatherDataBundle
import com.priralio.weatherml.stubs.StubWeatherServer
import com.priralio.weatherml.util.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    private val server = StubWeatherServer().start()

    @After
    fun stopServer() = server.close()

    /**
     * London is fetched in the given units, and the test fails with the repository's own message
     * unless the result is Success. Callers can therefore use the data without null checks.
     */
    private fun weather(units: String): WeatherDataBundle {
        val result = runBlocking { repository.getAllWeatherData(51.5074, -0.1278, units) }
        assertTrue(result.message, result is Resource.Success)
        return result.data!!
    }

    @Test
    fun weatherComesBackInBothUnitSystems() {
        useServer(server)
        val metric = weather("metric")
        val imperial = weather("imperial")
        assertEquals("London", metric.currentWeather.cityName)
        // The imperial reading must equal the metric one converted by F = C × 9/5 + 32, within 0.5
        // degrees. For example, 15 °C gives 59 °F.
        assertEquals(metric.currentWeather.temperature * 9 / 5 + 32, imperial.currentWeather.temperature, 0.5)
        assertEquals(8, metric.hourlyForecasts.size)
        assertTrue(metric.dailyForecasts.size in 5..6)
        // This proves the units argument reaches the query string rather than being converted
        // locally.
        assertTrue(server.requests.any { "units=imperial" in it })
    }

    @Test
    fun failedCallsGiveErrors() {
        useServer(server)
        // A latitude of 200 is outside the range -90 to 90. The rejection has to come back as an
        // Error whose message carries the 400 status, not as a thrown exception.
        val rejected = runBlocking { repository.getAllWeatherData(200.0, 0.0, "metric") }
        assertTrue(rejected is Resource.Error && "400" in rejected.message!!)
        // After the server is closed there is nothing to connect to, and the repository has to
        // report an Error mentioning no connection instead of throwing.
        server.close()
        val unreachable = runBlocking { repository.getCityAutocompleteSuggestions("Lon") }
        assertTrue(unreachable is Resource.Error && "no connection" in unreachable.message!!)
    }

    @Test
    fun keysAndHostsFollowTheSettings() {
        // A second server acts as the autocomplete host, so each request can be checked against
        // the host it actually reached.
        StubWeatherServer().start().use { autocompleteServer ->
            System.setProperty("weatherml.weatherBaseUrl", server.baseUrl)
            System.setProperty("weatherml.autocompleteBaseUrl", autocompleteServer.baseUrl)
            System.setProperty("weatherml.weatherApiKey", "weather-key")
            System.setProperty("weatherml.autocompleteApiKey", "search-key")
            try {
                assertTrue(runBlocking { repository.getCityAutocompleteSuggestions("Lon") } is Resource.Success)
                assertTrue(runBlocking { repository.getGeocodingData(51.5074, -0.1278) }.data?.name == "London")
            } finally {
                listOf("weatherApiKey", "autocompleteApiKey").forEach { System.clearProperty("weatherml.$it") }
            }
            // Each server must see exactly one request. Autocomplete has to go only to its own
            // host with the search key, and reverse geocoding only to the weather host with the
            // weather key, so the keys and hosts are never crossed.
            assertTrue(autocompleteServer.requests.single().let { it.startsWith("/v1/geocode/autocomplete") && "apiKey=search-key" in it })
            assertTrue(server.requests.single().let { it.startsWith("/geo/1.0/reverse") && "appid=weather-key" in it })
        }
    }

    @Test
    fun savedLocationsAreAddedReorderedMadeActiveAndDeletedInRoom() = runBlocking {
        useServer(server)
        listOf("Paris", "Rome", "Oslo").forEach { repository.addSavedLocation(it, 1.0, 2.0) }
        val saved = repository.getSavedLocations().first()
        // Locations added one after another get sortOrder 0, 1 and 2 in the order they were
        // inserted.
        assertEquals(listOf(0, 1, 2), saved.map { it.sortOrder })

        // sortOrder is rewritten to each entry's new list position, giving Oslo 0, Paris 1 and
        // Rome 2. Listing the names afterwards has to follow that order.
        val reordered = listOf(saved[2], saved[0], saved[1]).mapIndexed { i, l -> l.copy(sortOrder = i).toEntity() }
        repository.savedLocationDao.updateLocationOrder(reordered)
        assertEquals(listOf("Oslo", "Paris", "Rome"), savedCityNames())

        repository.setActiveLocation(saved[1].id)
        assertEquals("Rome", activeCityName())
        // No inserted row has id 0, so passing it must leave no active city.
        repository.setActiveLocation(0)
        assertNull(activeCityName())

        // saved[0] is Paris, so Oslo and Rome remain in their reordered positions.
        repository.deleteSavedLocation(saved[0])
        assertEquals(listOf("Oslo", "Rome"), savedCityNames())
    }

    @Test
    fun preferencesPersist() = runBlocking {
        // A fresh repository over the test app's storage has to start from the defaults, Celsius
        // and the system theme.
        val preferences = UserPreferencesRepository(app)
        assertEquals(UserPreferences(TemperatureUnit.CELSIUS, AppTheme.SYSTEM), preferences.userPreferencesFlow.first())
        preferences.updateTemperatureUnit(TemperatureUnit.FAHRENHEIT)
        preferences.updateAppTheme(AppTheme.DARK)
        // Both updates have to show up in the next value read from the flow.
        assertEquals(UserPreferences(TemperatureUnit.FAHRENHEIT, AppTheme.DARK), preferences.userPreferencesFlow.first())
    }

    /**
     * The tracker's first value is awaited on the IO dispatcher while the test keeps idling
     * Robolectric's main looper. Work posted to the main thread only runs when that looper is
     * idled, so blocking on the result without idling could hang.
     */
    private fun currentLocation(): Location? {
        val tracker = NetworkModule.provideLocationTracker(app, NetworkModule.provideFusedLocationProviderClient(app))
        val location = GlobalScope.async(Dispatchers.IO) { tracker.getCurrentLocation().first() }
        while (!location.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        return location.getCompleted()
    }

    @Test
    fun locationTrackerGivesThePlatformLocationOrNull() {
        grantLocationPermission()
        // Granting permission alone is not enough: with no device location set, the result is
        // null.
        assertNull(currentLocation())
        setDeviceLocation(48.8566, 2.3522)
        // Once the device location is set to Paris, the returned latitude must match within 1e-6.
        assertEquals(48.8566, currentLocation()!!.latitude, 1e-6)
    }
}
