/*
 * Serializable wind data; every field is nullable, and only gust defaults to null.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class WindDto(
    val speed: Double?,
    val deg: Int?,
    val gust: Double? = null
)
