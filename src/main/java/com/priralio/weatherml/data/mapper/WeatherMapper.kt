/*
 * Merges a current-weather response and a forecast response into one WeatherDataBundle: current
 * values with defaults, the first forecast entries as hourly rows, and all entries grouped by
 * local date into daily rows. Absent numbers become 0.0 or 0, absent text an empty string.
 */
package com.priralio.weatherml.data.mapper

import com.priralio.weatherml.data.remote.dto.CurrentWeatherResponseDto
import com.priralio.weatherml.data.remote.dto.ForecastItemDto
import com.priralio.weatherml.data.remote.dto.ForecastResponseDto
import com.priralio.weatherml.domain.model.CurrentWeather
import com.priralio.weatherml.domain.model.DailyForecast
import com.priralio.weatherml.domain.model.HourlyForecast
import com.priralio.weatherml.domain.model.WeatherDataBundle
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Eight entries; at the forecast's 3-hour steps they cover the next 24 hours.
 */
private const val HOURLY_ITEMS = 8

/**
 * Locale.US keeps hours and day names independent of the device language, so a day prints as
 * "Mon".
 */
private val hourFormat = DateTimeFormatter.ofPattern("HH:mm", Locale.US)
private val dayFormat = DateTimeFormatter.ofPattern("EEE", Locale.US)

/** Times are shown in the place's own time, from the forecast's (or current) timezone offset. */
fun toWeatherDataBundle(current: CurrentWeatherResponseDto, forecast: ForecastResponseDto): WeatherDataBundle {
    // Offset in seconds east of UTC, e.g. 7200 gives +02:00; with neither timezone present, times
    // are shown in UTC.
    val offset = ZoneOffset.ofTotalSeconds(forecast.city?.timezone ?: current.timezone ?: 0)
    // Entries without a timestamp are dropped, so none of them is placed at the epoch in the
    // hourly or daily rows.
    val items = forecast.list.orEmpty().filter { it.dateTime != null }
    val condition = current.weather?.firstOrNull()
    return WeatherDataBundle(
        currentWeather = CurrentWeather(
            cityName = current.cityName ?: forecast.city?.name ?: "",
            temperature = current.main?.temp ?: 0.0,
            feelsLike = current.main?.feelsLike ?: current.main?.temp ?: 0.0,
            humidity = current.main?.humidity ?: 0,
            windSpeed = current.wind?.speed ?: 0.0,
            description = condition?.description ?: "",
            iconCode = condition?.icon ?: ""
        ),
        hourlyForecasts = items.take(HOURLY_ITEMS).map { item ->
            HourlyForecast(
                time = localTime(item, offset).format(hourFormat),
                temperature = item.main?.temp ?: 0.0,
                iconCode = item.weather?.firstOrNull()?.icon ?: ""
            )
        },
        dailyForecasts = items.groupBy { localTime(it, offset).toLocalDate() }.map { (date, dayItems) ->
            // The icon of the day is the one nearest to midday.
            val midday = dayItems.minBy { kotlin.math.abs(localTime(it, offset).hour - 12) }
            // Extremes use tempMin or tempMax, falling back to temp and then 0.0 for each entry;
            // e.g. entries with minima 11.2 and 9.8 give 9.8.
            DailyForecast(
                day = date.format(dayFormat),
                minTemperature = dayItems.minOf { it.main?.tempMin ?: it.main?.temp ?: 0.0 },
                maxTemperature = dayItems.maxOf { it.main?.tempMax ?: it.main?.temp ?: 0.0 },
                iconCode = midday.weather?.firstOrNull()?.icon ?: ""
            )
        }
    )
}

private fun localTime(item: ForecastItemDto, offset: ZoneOffset): LocalDateTime =
    LocalDateTime.ofInstant(Instant.ofEpochSecond(item.dateTime ?: 0L), offset)
