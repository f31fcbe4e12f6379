/*
 * Longitude and latitude; both keys are required in JSON, though null is allowed.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CoordinatesDto(
    val lon: Double?,
    val lat: Double?
)
