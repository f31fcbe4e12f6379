package com.priralio.weatherml

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.priralio.weatherml.stubs.StubWeatherServer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WeatherScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubWeatherServer().start()

    @After
    fun stopServer() = server.close()

    @Test
    fun geolocationPageShowsPlaceNameAndWeather() {
        launchAt(server, 51.5074, -0.1278)
        compose.waitForText("London", substring = true)
        compose.onNodeWithText("London, England, GB").assertIsDisplayed()
        compose.waitForText("°C", substring = true)
    }
}
