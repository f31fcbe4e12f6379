/*
 * Holds a decoded current-weather JSON response, with @SerialName mapping the keys coord, dt, id
 * and name onto clearer property names.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only rain and snow default to null, so under default Json settings they alone may be missing
 * from the input.
 */
@Serializable
data class CurrentWeatherResponseDto(
    @SerialName("coord") val coordinates: CoordinatesDto?,
    val weather: List<WeatherConditionDto>?,
    val base: String?,
    val main: MainWeatherInfoDto?,
    val visibility: Int?,
    val wind: WindDto?,
    val clouds: CloudsDto?,
    val rain: RainDataDto? = null,
    val snow: SnowDataDto? = null,
    @SerialName("dt") val dateTime: Long?,
    val sys: SysDto?,
    val timezone: Int?,
    @SerialName("id") val cityId: Int?,
    @SerialName("name") val cityName: String?,
    val cod: Int?
)
