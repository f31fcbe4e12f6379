package com.priralio.weatherml

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.priralio.weatherml.data.repository.WeatherRepositoryImpl
import com.priralio.weatherml.stubs.StubWeatherServer
import com.priralio.weatherml.ui.MainActivity
import com.priralio.weatherml.ui.mainscreen.MainViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

val app: Application get() = ApplicationProvider.getApplicationContext()

/** Points both server settings at the stand-in server. */
fun useServer(server: StubWeatherServer) {
    System.setProperty("weatherml.weatherBaseUrl", server.baseUrl)
    System.setProperty("weatherml.autocompleteBaseUrl", server.baseUrl)
}

fun grantLocationPermission() =
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

/** Gives the device a location on (or turns location off), as the platform holds it. */
fun setDeviceLocation(latitude: Double, longitude: Double) {
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    })
}

fun turnLocationOff() {
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
}

/** Starts the app with permission granted and the device at the given place. */
fun launchAt(server: StubWeatherServer, latitude: Double, longitude: Double): ActivityScenario<MainActivity> {
    useServer(server)
    grantLocationPermission()
    setDeviceLocation(latitude, longitude)
    return launchMain()
}

private val openScenarios = mutableListOf<ActivityScenario<MainActivity>>()

fun launchMain(): ActivityScenario<MainActivity> =
    ActivityScenario.launch(MainActivity::class.java).also { openScenarios += it }

/** Closes the activities a test opened, so no screen of it is left for the next test to find. */
fun closeApp(server: StubWeatherServer) {
    openScenarios.forEach { it.close() }
    openScenarios.clear()
    server.close()
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

/** The app's own Hilt graph, as WeatherMLApplication built it. */
private val graph get() = (app as WeatherMLApplication).generatedComponent() as `DaggerWeatherMLApplication_HiltComponents_SingletonC$SingletonCImpl`

val repository get() = graph.provideWeatherRepositoryProvider.get() as WeatherRepositoryImpl

fun savedCityNames(): List<String> = runBlocking { repository.getSavedLocations().first().map { it.cityName } }

fun activeCityName(): String? = runBlocking { repository.getActiveLocation()?.cityName }

fun ActivityScenario<MainActivity>.model(): MainViewModel {
    var model: MainViewModel? = null
    onActivity { model = ViewModelProvider(it)[MainViewModel::class.java] }
    return model!!
}

/** Waits for a condition on app state, running the main looper's queued work in between. */
fun ComposeTestRule.waitForApp(timeoutMillis: Long = 15_000, condition: () -> Boolean) =
    waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }
