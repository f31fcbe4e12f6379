package com.priralio.weatherml

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.priralio.weatherml.stubs.StubWeatherServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric, its host here, against the stand-in server of stubs/, with the
 * device at -Dlat / -Dlon (London by default); prints the texts on the screen and saves a PNG of it
 * to target/weatherml-start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class AppHost {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        StubWeatherServer().start().use { server ->
            val latitude = System.getProperty("lat", "51.5074").toDouble()
            val longitude = System.getProperty("lon", "-0.1278").toDouble()
            val scenario = launchAt(server, latitude, longitude)
            // A degree sign only appears once a temperature is rendered, so it marks that weather
            // has loaded. Substring matching is needed because the sign is part of a longer text.
            compose.waitForText("°", substring = true)
            compose.waitForIdle()
            println("---- WeatherML screen ----")
            // The unmerged tree keeps the texts of children that would otherwise be merged into a
            // parent's node.
            printTexts(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // At xhdpi the configured 400 by 800 dp screen is 800 by 1600 pixels. Native
                // graphics mode is what lets draw put real pixels into the bitmap.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/weatherml-start.png")
                // The relative path resolves against the working directory, and outputStream fails
                // if its target folder does not exist. PNG is lossless, so the quality argument of
                // 100 has no effect.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- screenshot: ${file.absolutePath}")
            }
        }
    }

    private fun printTexts(node: SemanticsNode) {
        // The walk is depth-first and prints a node's own texts before its children's. Nodes
        // without a Text property print nothing.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println(it.text) }
        node.children.forEach { printTexts(it) }
    }
}
