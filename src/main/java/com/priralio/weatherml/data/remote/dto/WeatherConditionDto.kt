package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * icon is the condition code plus d or n, the key of iconMap.
 */
@Serializable
data class WeatherConditionDto(
    val id: Int?,
    val main: String?,
    val description: String?,
    val icon: String?
)
