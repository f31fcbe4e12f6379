/*
 * Deserializes the JSON key "pod" into a nullable part-of-day string.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForecastSysDto(
    @SerialName("pod")
    val partOfDay: String?
)
