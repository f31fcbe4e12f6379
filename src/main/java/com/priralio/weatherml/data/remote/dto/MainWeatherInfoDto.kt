/*
 * Main readings; all six keys must be present, each possibly null, and the mapper substitutes temp
 * for null extremes.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainWeatherInfoDto(
    val temp: Double?,
    @SerialName("feels_like") val feelsLike: Double?,
    @SerialName("temp_min") val tempMin: Double?,
    @SerialName("temp_max") val tempMax: Double?,
    val pressure: Int?,
    val humidity: Int?
)
