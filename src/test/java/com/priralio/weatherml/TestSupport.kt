package com.priralio.weatherml

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.priralio.weatherml.stubs.StubWeatherServer
import com.priralio.weatherml.ui.MainActivity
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
    return ActivityScenario.launch(MainActivity::class.java)
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) =
    waitUntil(timeoutMillis) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
