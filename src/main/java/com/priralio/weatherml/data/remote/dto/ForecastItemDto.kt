/*
 * Holds one entry of a JSON payload decoded with kotlinx.serialization, renaming the dt, pop and
 * dt_txt keys to readable property names.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under default Json settings, dateTime, main, weather and dateTimeText must appear as keys, even
 * with null values, because they have no defaults; the other fields become null when absent.
 */
@Serializable
data class ForecastItemDto(
    @SerialName("dt")
    val dateTime: Long?,
    val main: MainWeatherInfoDto?,
    val weather: List<WeatherConditionDto>?,
    val clouds: CloudsDto? = null,
    val wind: WindDto? = null,
    val visibility: Int? = null,
    @SerialName("pop")
    val probabilityOfPrecipitation: Double? = null,
    val sys: ForecastSysDto? = null,
    @SerialName("dt_txt")
    val dateTimeText: String?,
    val rain: RainSnowVolumeDto? = null,
    val snow: RainSnowVolumeDto? = null
)
