package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One reverse-geocoding match; localNames maps a language code to the place's name in it.
 */
@Serializable
data class GeocodingResultDto(
    val name: String?,
    @SerialName("local_names") val localNames: Map<String, String>? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val country: String? = null,
    val state: String? = null
)
