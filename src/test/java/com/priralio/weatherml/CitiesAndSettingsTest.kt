/*
 * Drives the Manage Locations and Settings screens in Robolectric. It covers search, saving up to
 * the limit, and moving, deleting and selecting saved cities, as well as unit and theme changes
 * and the About screen. Each test instance starts its own StubWeatherServer in a field
 * initializer, and tearDown passes that server to closeApp after every test. The start helper
 * inserts any saved cities before launch and returns once the geolocated London title is shown, so
 * each test begins on the loaded main page.
 */
package com.priralio.weatherml

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.priralio.weatherml.data.preferences.AppTheme
import com.priralio.weatherml.data.preferences.TemperatureUnit
import com.priralio.weatherml.stubs.StubWeatherServer
import com.priralio.weatherml.ui.MainActivity
import com.priralio.weatherml.ui.mainscreen.PagerItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CitiesAndSettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The server is created per instance, so every test method gets a fresh server with an empty
     * request log and no beforeAnswer hook left over from another test.
     */
    private val server = StubWeatherServer().start()

    @After
    fun tearDown() = closeApp(server)

    /**
     * The cities are inserted inside runBlocking so they are in the database before the activity
     * launches. All of them use the same coordinates, so only their names tell them apart. The
     * launch uses London's coordinates, which is why the London title marks that the app is ready.
     */
    private fun start(vararg savedCities: String): ActivityScenario<MainActivity> {
        useServer(server)
        runBlocking { savedCities.forEach { repository.addSavedLocation(it, 41.9028, 12.4964) } }
        val scenario = launchAt(server, 51.5074, -0.1278)
        compose.waitForText("London, England, GB")
        return scenario
    }

    private fun openManageCities() {
        compose.onNodeWithContentDescription("Manage Locations").performClick()
        compose.waitForText("Saved locations")
    }

    private fun openSettings() {
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForText("Temperature unit")
    }

    /**
     * Clearing the field first makes each search replace the previous query rather than add to it.
     * onNode throws unless exactly one editable field is on screen.
     */
    private fun search(text: String) {
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.onNode(hasSetTextAction()).performTextInput(text)
    }

    @Test
    fun searchListsMatchesClearsAndReportsNoMatch() {
        start()
        openManageCities()
        // "ber" matches both Berlin and Bern, so one query has to show several suggestions.
        search("ber")
        compose.waitForText("Berlin, Berlin, DE")
        compose.onNodeWithText("Bern", substring = true).assertExists()
        compose.onNode(hasSetTextAction()).performTextClearance()
        // Emptying the field has to remove every suggestion, not leave the last result list on
        // screen.
        compose.waitForApp { compose.onAllNodesWithText("Berlin", substring = true).fetchSemanticsNodes().isEmpty() }
        search("Xyz")
        compose.waitForText("No cities found for \"Xyz\"")
    }

    @Test
    fun choosingAMatchSavesItAsAPage() {
        val model = start().model()
        openManageCities()
        search("Berl")
        compose.waitForText("Berlin, Berlin, DE")
        // Tapping a suggestion saves it and returns to the saved list, where the new name shows as
        // a row.
        compose.onNodeWithText("Berlin, Berlin, DE").performClick()
        compose.waitForText("Berlin")
        compose.onNodeWithText("Saved locations").assertExists()
        assertEquals(listOf("Berlin"), savedCityNames())
        // The new city is appended, so it has to become the last pager item.
        compose.waitForApp { model.pagerItems.value.map { it.displayName }.last() == "Berlin" }
    }

    @Test
    fun addingIsRefusedAtTheLimit() {
        // Nine cities are seeded before launch. Adding Berlin is then refused with the 10-location
        // message, and the saved count stays at nine.
        start(*Array(9) { "City $it" })
        openManageCities()
        search("Berl")
        compose.waitForText("Berlin, Berlin, DE")
        compose.onNodeWithText("Berlin, Berlin, DE").performClick()
        compose.waitForText("You can save up to 10 locations")
        assertEquals(9, savedCityNames().size)
    }

    @Test
    fun savedCitiesAreMovedDeletedAndSelected() {
        val model = start("Paris", "Rome", "Oslo").model()
        openManageCities()
        // Rows follow sortOrder, so index 0 is Paris's button. Moving Paris down swaps it with
        // Rome.
        compose.onAllNodesWithContentDescription("Move down")[0].performClick()
        compose.waitForApp { savedCityNames() == listOf("Rome", "Paris", "Oslo") }
        // After the swap the order is Rome, Paris, Oslo, so index 2 is Oslo's Delete button.
        compose.onAllNodesWithContentDescription("Delete")[2].performClick()
        compose.waitForApp { savedCityNames() == listOf("Rome", "Paris") }
        // Selecting a row has to update both the stored active location and the view model's
        // current page.
        compose.onNodeWithText("Paris").performClick()
        compose.waitForApp { activeCityName() == "Paris" && (model.currentActivePagerItem.value as? PagerItem.SavedPage)?.displayName == "Paris" }
        compose.waitForText("Paris")
        compose.onNodeWithTag("saved_1").assertIsDisplayed()
        // Moving the active city keeps it the active page.
        openManageCities()
        // Move up at index 1 lifts Paris back to the top and the pager order follows it. The
        // active page must stay Paris rather than whichever city now sits at Paris's old position.
        compose.onAllNodesWithContentDescription("Move up")[1].performClick()
        compose.waitForApp { model.pagerItems.value.filterIsInstance<PagerItem.SavedPage>().map { it.displayName } == listOf("Paris", "Rome") }
        // waitForIdle lets any pending recomposition run, so a late switch of the active page
        // would show up in the assertion.
        compose.waitForIdle()
        assertEquals("Paris", model.currentActivePagerItem.value?.displayName)
    }

    @Test
    fun changingTheUnitChangesTheTemperaturesShown() {
        start()
        // Celsius is the default unit, so the first temperatures carry °C.
        compose.waitForText("°C", substring = true)
        openSettings()
        compose.onNodeWithText("Fahrenheit").performClick()
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("°F", substring = true)
        // The test waits until no °C text is left, so every temperature shown has changed, not
        // only the first one.
        compose.waitForApp { compose.onAllNodesWithText("°C", substring = true).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aFetchStillRunningFromBeforeAUnitChangeDoesNotOverwriteIt() {
        // The latch holds every metric request inside the server for up to 10 seconds, so the
        // first fetch is still running when the unit changes.
        val release = CountDownLatch(1)
        server.beforeAnswer = { if ("units=metric" in it) release.await(10, TimeUnit.SECONDS) }
        // The app is launched directly rather than through start, so nothing waits on screen text
        // while the metric answer is held back.
        val model = launchAt(server, 51.5074, -0.1278).model()
        compose.waitForApp {
            model.pagerItems.value.firstOrNull()?.displayName == "London, England, GB" &&
                server.requests.any { it.startsWith("/data/2.5/weather") && "units=metric" in it }
        }
        // The geolocation page's fetch job is captured before the unit change, so the test can
        // later wait for that same metric fetch to finish.
        val metricFetch = model.fetchWeatherJobs.getValue("geolocation_page_id")
        model.updateTemperatureUnit(TemperatureUnit.FAHRENHEIT)
        compose.waitForText("°F", substring = true)
        val fahrenheitWeather = model.weatherDataStateMap.value.getValue("geolocation_page_id")
        // Releasing the latch lets the held metric answer complete after the Fahrenheit data is
        // already shown.
        release.countDown()
        compose.waitForApp { metricFetch.isCompleted }
        compose.waitForIdle()
        // The late metric result must not replace the Fahrenheit one. Equality with the snapshot
        // taken before the release shows it was dropped.
        assertEquals(fahrenheitWeather, model.weatherDataStateMap.value["geolocation_page_id"])
    }

    /**
     * The window is drawn and the red, green and blue values of one pixel are summed, giving a
     * range of 0 to 765. onActivity runs synchronously on the main thread, so brightness is set
     * before it is returned.
     */
    private fun ActivityScenario<MainActivity>.backgroundBrightness(): Int {
        var brightness = 0
        onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The sampled point, at mid-width and five pixels above the bottom edge, is expected
            // to show the screen background.
            val pixel = bitmap.getPixel(view.width / 2, view.height - 5)
            brightness = Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)
        }
        return brightness
    }

    @Test
    fun changingTheThemeChangesTheColourScheme() {
        val scenario = start()
        val model = scenario.model()
        openSettings()
        compose.onNodeWithText("Light").performClick()
        // The test waits for the stored preference and then for idle, so the new colour scheme has
        // been drawn before the pixel is sampled.
        compose.waitForApp { model.userPreferencesFlow.value.appTheme == AppTheme.LIGHT }
        compose.waitForIdle()
        val light = scenario.backgroundBrightness()
        compose.onNodeWithText("Dark").performClick()
        compose.waitForApp { model.userPreferencesFlow.value.appTheme == AppTheme.DARK }
        compose.waitForIdle()
        // The dark theme must give a strictly darker background than the light one.
        assertTrue(scenario.backgroundBrightness() < light)
    }

    @Test
    fun aboutOpensFromSettingsAndBackReturns() {
        start()
        openSettings()
        compose.onNodeWithText("About").performClick()
        compose.waitForText("OpenWeatherMap", substring = true)
        compose.onNodeWithContentDescription("Back").performClick()
        compose.waitForText("Temperature unit")
    }
}
