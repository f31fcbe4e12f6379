/*
 * City block of the forecast response; timezone is its offset from UTC in seconds.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityDto(
    val id: Int? = null,
    val name: String?,
    @SerialName("coord") val coordinates: CoordinatesDto? = null,
    val country: String? = null,
    val timezone: Int? = null
)
