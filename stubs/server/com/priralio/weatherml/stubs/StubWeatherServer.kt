// A stand-in for the OpenWeatherMap-style weather / forecast / reverse-geocoding API and the
// Geoapify-style autocomplete API, for tests and the local start. One HTTP server on loopback
// answers all four endpoints; every answer is computed from the request and the current time.
package com.priralio.weatherml.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.*

class StubWeatherServer : AutoCloseable {
    private var server: HttpServer? = null
    private val paths = CopyOnWriteArrayList<String>()
    private var executor: ExecutorService? = null

    /** Called with each request's path and query before it is answered, on its own thread. */
    @Volatile
    var beforeAnswer: (String) -> Unit = {}

    /** Path and query of every request answered so far, oldest first. */
    val requests: List<String> get() = paths.toList()
    val baseUrl: String
        get() = "http://127.0.0.1:${checkNotNull(server) { "server not started" }.address.port}/"

    fun start(): StubWeatherServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        executor = Executors.newCachedThreadPool().also { s.executor = it }
        s.start()
        server = s
        return this
    }

    override fun close() {
        server?.stop(0)
        server = null
        executor?.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        try {
            paths.add(ex.requestURI.toString())
            beforeAnswer(ex.requestURI.toString())
            val (status, body) = try {
                answer(ex.requestURI.path, parseQuery(ex.requestURI.rawQuery))
            } catch (e: Exception) {
                500 to error("500", e.toString())
            }
            val bytes = body.toString().toByteArray(Charsets.UTF_8)
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    // Values are computed from position and clock by sample rather than observed, and no API key
    // parameter is read, while OpenWeatherMap and Geoapify reject requests that lack a valid key.
    private fun answer(path: String, q: Map<String, String>): Pair<Int, JsonElement> {
        val now = System.currentTimeMillis() / 1000
        // Any units value other than imperial, including no units at all, gives Celsius and metres
        // per second, while OpenWeatherMap gives Kelvin when units is absent.
        val imperial = q["units"] == "imperial"
        return when (path) {
            "/data/2.5/weather" -> withCoordinates(q) { lat, lon -> current(lat, lon, imperial, now) }
            "/data/2.5/forecast" -> withCoordinates(q) { lat, lon -> forecast(lat, lon, imperial, now) }
            "/geo/1.0/reverse" -> withCoordinates(q) { lat, lon -> reverse(lat, lon) }
            "/v1/geocode/autocomplete" -> {
                val text = q["text"]?.trim().orEmpty()
                if (text.isEmpty()) 400 to error("400", "text is required")
                else 200 to autocomplete(text, q["limit"]?.toIntOrNull() ?: 10)
            }
            else -> 404 to error("404", "Not found")
        }
    }

    private fun withCoordinates(
        q: Map<String, String>,
        body: (Double, Double) -> JsonElement
    ): Pair<Int, JsonElement> {
        val lat = q["lat"]?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
            ?: return 400 to error("400", "wrong latitude")
        val lon = q["lon"]?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
            ?: return 400 to error("400", "wrong longitude")
        return 200 to body(lat, lon)
    }

    // ---- weather model (metric); the same function serves the current weather and each forecast step ----

    private class Sample(
        val tempC: Double, val humidity: Int, val clouds: Int,
        val windMs: Double, val windDeg: Int, val pressure: Int, val day: Boolean
    )

    private class Condition(val id: Int, val main: String, val description: String, val code: String)

    private fun sample(lat: Double, lon: Double, t: Long): Sample {
        val hours = t / 3600.0
        val localHour = ((hours + lon / 15) % 24 + 24) % 24
        return Sample(
            tempC = 28 - 0.45 * abs(lat) + 5 * sin((localHour - 9) / 24 * 2 * PI),
            humidity = (65 + 30 * sin(lat * 0.5 - lon * 0.2 + hours / 11)).roundToInt(),
            clouds = (50 + 50 * sin(lat * 0.7 + lon * 0.3 + hours / 7)).roundToInt(),
            windMs = 1 + 5 * abs(sin(lat + lon + hours / 5)),
            windDeg = (((lat * 10 + lon * 5 + hours * 3) % 360 + 360) % 360).toInt(),
            pressure = 1013 + (8 * sin(lat * 0.2 + hours / 13)).roundToInt(),
            day = floor(localHour).toInt() in 6..17
        )
    }

    private fun condition(s: Sample): Condition = when {
        s.clouds >= 75 && s.humidity >= 75 -> when {
            s.tempC < 0 -> Condition(601, "Snow", "snow", "13")
            s.tempC >= 22 && s.humidity >= 85 -> Condition(211, "Thunderstorm", "thunderstorm", "11")
            s.humidity >= 85 -> Condition(521, "Rain", "shower rain", "09")
            else -> Condition(500, "Rain", "light rain", "10")
        }
        s.humidity >= 90 && s.clouds < 40 -> Condition(701, "Mist", "mist", "50")
        s.clouds < 11 -> Condition(800, "Clear", "clear sky", "01")
        s.clouds < 25 -> Condition(801, "Clouds", "few clouds", "02")
        s.clouds < 51 -> Condition(802, "Clouds", "scattered clouds", "03")
        else -> Condition(803, "Clouds", "broken clouds", "04")
    }

    /** "rain" or "snow" with millimetres per hour, or null when nothing falls. */
    private fun precipitation(s: Sample, c: Condition): Pair<String, Double>? {
        if (c.code !in setOf("09", "10", "11", "13")) return null
        val mm = round2((s.humidity - 70) / 10.0 + s.clouds / 100.0)
        return (if (c.code == "13") "snow" else "rain") to mm
    }

    private fun current(lat: Double, lon: Double, imperial: Boolean, now: Long): JsonObject {
        val s = sample(lat, lon, now)
        val c = condition(s)
        val city = nearest(lat, lon, 50.0)
        // The offset comes from longitude alone in whole hours (lon 2.35 gives 0, lon 139.65 gives
        // 32400), while the real API returns the place's actual offset, daylight saving included.
        val tz = timezone(lon)
        val dayStart = Math.floorDiv(now + tz, 86400L) * 86400 - tz
        return buildJsonObject {
            putJsonObject("coord") { put("lon", lon); put("lat", lat) }
            putJsonArray("weather") { add(conditionJson(c, s)) }
            put("base", "stations")
            put("main", mainJson(s, imperial))
            put("visibility", if (c.code == "50") 2000 else 10000)
            put("wind", windJson(s, imperial))
            putJsonObject("clouds") { put("all", s.clouds) }
            precipitation(s, c)?.let { (key, mm) -> putJsonObject(key) { put("1h", mm) } }
            put("dt", now)
            putJsonObject("sys") {
                put("country", city?.country)
                // Sunrise and sunset are fixed at 06:00 and 18:00 of the local day, whereas the
                // real API computes them for the date and place.
                put("sunrise", dayStart + 6 * 3600)
                put("sunset", dayStart + 18 * 3600)
            }
            put("timezone", tz)
            // The id is a hash of name and country, not OpenWeatherMap's city id.
            put("id", city?.let(::cityId) ?: 0)
            put("name", city?.name ?: "")
            put("cod", 200)
        }
    }

    private fun forecast(lat: Double, lon: Double, imperial: Boolean, now: Long): JsonObject {
        val city = nearest(lat, lon, 50.0)
        val first = (now / 10800 + 1) * 10800
        return buildJsonObject {
            put("cod", "200")
            put("message", 0)
            // There are always 40 three-hour steps, and a cnt query parameter is ignored, whereas
            // the real forecast API returns only that many.
            put("cnt", 40)
            putJsonArray("list") {
                for (i in 0 until 40) {
                    val t = first + i * 10800L
                    val s = sample(lat, lon, t)
                    val c = condition(s)
                    val fall = precipitation(s, c)
                    addJsonObject {
                        put("dt", t)
                        put("main", mainJson(s, imperial))
                        putJsonArray("weather") { add(conditionJson(c, s)) }
                        putJsonObject("clouds") { put("all", s.clouds) }
                        put("wind", windJson(s, imperial))
                        put("visibility", if (c.code == "50") 2000 else 10000)
                        put("pop", round2(if (fall == null) s.clouds / 300.0 else min(1.0, 0.4 + (s.humidity - 75) / 40.0)))
                        putJsonObject("sys") { put("pod", if (s.day) "d" else "n") }
                        put("dt_txt", DT_TXT.format(Instant.ofEpochSecond(t)))
                        fall?.let { (key, mm) -> putJsonObject(key) { put("3h", round2(mm * 3)) } }
                    }
                }
            }
            putJsonObject("city") {
                put("id", city?.let(::cityId) ?: 0)
                put("name", city?.name ?: "")
                putJsonObject("coord") { put("lat", lat); put("lon", lon) }
                put("country", city?.country)
                put("timezone", timezone(lon))
            }
        }
    }

    private fun conditionJson(c: Condition, s: Sample) = buildJsonObject {
        put("id", c.id)
        put("main", c.main)
        put("description", c.description)
        put("icon", c.code + if (s.day) "d" else "n")
    }

    private fun mainJson(s: Sample, imperial: Boolean) = buildJsonObject {
        val feels = s.tempC - 0.4 * s.windMs + (s.humidity - 50) / 25.0
        put("temp", temperature(s.tempC, imperial))
        put("feels_like", temperature(feels, imperial))
        put("temp_min", temperature(s.tempC - 1.5, imperial))
        put("temp_max", temperature(s.tempC + 1.5, imperial))
        put("pressure", s.pressure)
        put("humidity", s.humidity)
    }

    private fun windJson(s: Sample, imperial: Boolean) = buildJsonObject {
        val factor = if (imperial) 2.23694 else 1.0
        put("speed", round2(s.windMs * factor))
        put("deg", s.windDeg)
        put("gust", round2(s.windMs * 1.4 * factor))
    }

    private fun temperature(c: Double, imperial: Boolean) = round2(if (imperial) c * 9 / 5 + 32 else c)

    // ---- places ----

    private fun reverse(lat: Double, lon: Double): JsonArray = buildJsonArray {
        // Gives at most one place, the nearest table city within 100 km, and ignores any limit
        // parameter, while the real reverse geocoding can return several places up to its limit.
        val city = nearest(lat, lon, 100.0) ?: return@buildJsonArray
        addJsonObject {
            put("name", city.name)
            putJsonObject("local_names") { put("en", city.name) }
            put("lat", city.lat)
            put("lon", city.lon)
            put("country", city.country)
            put("state", city.state)
        }
    }

    private fun autocomplete(text: String, limit: Int): JsonObject {
        val key = fold(text)
        // Only table city names are searched, by prefix and then by substring, while the real
        // autocomplete matches streets, addresses and places worldwide.
        val matches = STUB_CITIES.filter { fold(it.name).startsWith(key) }
            .ifEmpty { STUB_CITIES.filter { fold(it.name).contains(key) } }
            .take(limit.coerceAtLeast(0))
        return buildJsonObject {
            put("type", "FeatureCollection")
            putJsonArray("features") {
                for (city in matches) addJsonObject {
                    put("type", "Feature")
                    putJsonObject("properties") {
                        put("place_id", "stub-" + fold(city.name).replace(' ', '-') + "-" + city.country.lowercase(Locale.ROOT))
                        put("name", city.name)
                        put("city", city.name)
                        put("state", city.state)
                        put("country", city.country)
                        put("formatted", "${city.name}, ${city.state}, ${city.country}")
                    }
                    putJsonObject("geometry") {
                        put("type", "Point")
                        putJsonArray("coordinates") { add(city.lon); add(city.lat) }
                    }
                }
            }
        }
    }

    private fun nearest(lat: Double, lon: Double, maxKm: Double): StubCity? =
        STUB_CITIES.minByOrNull { distanceKm(lat, lon, it.lat, it.lon) }
            ?.takeIf { distanceKm(lat, lon, it.lat, it.lon) <= maxKm }

    private companion object {
        val DT_TXT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)

        fun error(cod: String, message: String) = buildJsonObject { put("cod", cod); put("message", message) }

        fun timezone(lon: Double): Int = Math.round(lon / 15).toInt() * 3600

        fun cityId(city: StubCity): Int = (city.name + city.country).hashCode() and Int.MAX_VALUE

        fun round2(x: Double): Double = Math.round(x * 100) / 100.0

        /** Lower case without accents, so "sao" finds "São Paulo". */
        fun fold(s: String): String =
            Normalizer.normalize(s, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase(Locale.ROOT)

        fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2) * sin(dLon / 2)
            return 2 * 6371.0 * asin(sqrt(min(1.0, a)))
        }

        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to
                    URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
            }
    }
}
