/*
 * Robolectric UI tests that launch MainActivity against a local StubWeatherServer and check screen
 * text and tags together with repository and view-model state. Each test first points the app at
 * the server, because the server's port is chosen when it starts. A test may then seed saved
 * cities, permission or location state, and it polls with waitForText or waitForApp until the
 * screen or state settles. tearDown closes every opened activity and the server, so the next test
 * finds none of this test's screens.
 */
package com.priralio.weatherml

import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.priralio.weatherml.stubs.StubWeatherServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WeatherScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server on a fresh
     * port.
     */
    private val server = StubWeatherServer().start()

    @After
    fun tearDown() = closeApp(server)

    /**
     * Counts only current-weather calls; forecast requests share the /data/2.5 prefix but not
     * /weather.
     */
    private fun weatherRequests() = server.requests.count { it.startsWith("/data/2.5/weather") }

    @Test
    fun geolocationPageShowsPlaceNameAndWeather() {
        launchAt(server, 51.5074, -0.1278)
        compose.waitForText("London, England, GB")
        compose.onNodeWithText("London, England, GB").assertExists()
        compose.waitForText("°C", substring = true)
        compose.onAllNodesWithText("°C", substring = true)[0].assertIsDisplayed()
        compose.onNodeWithText("Hourly forecast").assertExists()
    }

    @Test
    fun deniedPermissionShowsErrorAndSettingsButton() {
        useServer(server)
        val scenario = launchMain()
        // Lets the activity issue its permission request first, so lastRequestedPermission holds
        // that request.
        compose.waitForIdle()
        // Answers the request as the user would, with every permission denied; the screen then
        // shows the permanently-denied message and a settings button.
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(
                request.requestCode,
                request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
            )
        }
        compose.waitForText("Location permission permanently denied", substring = true)
        compose.onNodeWithText("Open Settings").assertIsDisplayed()
    }

    @Test
    fun locationOffShowsGpsError() {
        useServer(server)
        grantLocationPermission()
        // Permission is granted but both the GPS and network providers are off, so the
        // location-off error is the expected result.
        turnLocationOff()
        launchMain()
        compose.waitForText("GPS is disabled", substring = true)
        compose.onNodeWithText("Open Location Settings").assertIsDisplayed()
    }

    @Test
    fun savedCityIsTheNextPageAndSwipingThereMarksItActive() {
        useServer(server)
        runBlocking { repository.addSavedLocation("Paris", 48.8566, 2.3522) }
        launchAt(server, 51.5074, -0.1278)
        compose.waitForText("London, England, GB")
        compose.onNodeWithTag("geolocation_page_id").performTouchInput { swipeLeft() }
        // The active mark is stored through the repository, so the wait idles the main looper and
        // reads repository state rather than the screen.
        compose.waitForApp { activeCityName() == "Paris" }
        compose.waitForText("Paris")
        compose.onNodeWithTag("saved_1").assertIsDisplayed()
    }

    @Test
    fun startOpensOnTheActiveSavedLocation() {
        useServer(server)
        runBlocking {
            repository.addSavedLocation("Rome", 41.9028, 12.4964)
            repository.addSavedLocation("Paris", 48.8566, 2.3522)
            // Keeps whichever saved location is already active, or else uses id 2; the test then
            // expects Paris on the page tagged saved_2.
            repository.setActiveLocation(repository.getActiveLocation()?.id ?: 2)
        }
        val model = launchAt(server, 51.5074, -0.1278).model()
        compose.waitForApp { model.currentActivePagerItem.value?.displayName == "Paris" }
        compose.waitForText("Paris")
        compose.onNodeWithTag("saved_2").assertIsDisplayed()
    }

    @Test
    fun pullToRefreshFetchesAgainAndClearsTheIndicator() {
        val model = launchAt(server, 51.5074, -0.1278).model()
        compose.waitForText("London, England, GB")
        compose.waitForText("°C", substring = true)
        val before = weatherRequests()
        compose.onNodeWithTag("geolocation_page_id").performTouchInput { swipeDown() }
        // Waits for a new weather request and for the refresh flag to clear; the next assertion
        // then requires exactly one extra request.
        compose.waitForApp { weatherRequests() > before && !model.isRefreshing.value }
        compose.waitForText("°C", substring = true)
        assertEquals(before + 1, weatherRequests())
    }
}
