/*
 * Checks that toWeatherDataBundle turns a current-weather response and ten 3-hourly forecast items
 * into current weather, eight hourly entries and one summary per local day. It uses the place's
 * UTC offset of 10800 seconds to split the days and format the times.
 */
package com.priralio.weatherml

import com.priralio.weatherml.data.mapper.toWeatherDataBundle
import com.priralio.weatherml.data.remote.dto.CityDto
import com.priralio.weatherml.data.remote.dto.CurrentWeatherResponseDto
import com.priralio.weatherml.data.remote.dto.ForecastItemDto
import com.priralio.weatherml.data.remote.dto.ForecastResponseDto
import com.priralio.weatherml.data.remote.dto.MainWeatherInfoDto
import com.priralio.weatherml.data.remote.dto.WeatherConditionDto
import org.junit.Assert.assertEquals
import org.junit.Test

class WeatherMapperTest {
    /**
     * Each reading has a minimum of temp - 1 and a maximum of temp + 1, so temperatures 0 to 7 on
     * the first local day give an expected range of -1.0 to 8.0.
     */
    private fun main(temp: Double) = MainWeatherInfoDto(temp, temp, temp - 1, temp + 1, 1000, 50)
    private fun condition(icon: String) = listOf(WeatherConditionDto(800, "Clear", "clear sky", icon))

    @Test
    fun forecastIsSplitIntoHoursAndLocalDays() {
        // 2026-12-16 21:00 UTC, every 3 hours; the place is 3 hours ahead of UTC.
        val start = 1797454800L
        // Icons cycle from 01d to 04d by i % 4 + 1, so item 4, at 12:00 local, gets 01d (4 % 4 + 1
        // = 1).
        val items = (0 until 10).map { i ->
            ForecastItemDto(start + i * 3 * 3600, main(i.toDouble()), condition("0${i % 4 + 1}d"), dateTimeText = null)
        }
        val current = CurrentWeatherResponseDto(
            null, condition("01n"), null, main(5.0), null, null, null,
            dateTime = start, sys = null, timezone = 10800, cityId = 1, cityName = "Here", cod = 200
        )
        val bundle = toWeatherDataBundle(current, ForecastResponseDto("200", 0, 10, items, CityDto(name = "Here", timezone = 10800)))

        assertEquals("Here", bundle.currentWeather.cityName)
        assertEquals("01n", bundle.currentWeather.iconCode)
        assertEquals(8, bundle.hourlyForecasts.size)
        // Item 0 is at 21:00 UTC, and adding the 3-hour offset shows it as 00:00, so hourly times
        // are in the place's local time.
        assertEquals("00:00", bundle.hourlyForecasts[0].time)
        // Local days: Thu 00:00..21:00 holds items 0..7, Fri 00:00, 03:00 holds items 8 and 9.
        assertEquals(listOf("Thu", "Fri"), bundle.dailyForecasts.map { it.day })
        assertEquals(-1.0, bundle.dailyForecasts[0].minTemperature, 0.0)
        assertEquals(8.0, bundle.dailyForecasts[0].maxTemperature, 0.0)
        // The day's icon is the one nearest midday (12:00 local, item 4).
        assertEquals("01d", bundle.dailyForecasts[0].iconCode)
    }
}
