/*
 * Snow amount under the JSON key "1h"; absent reads as null.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnowDataDto(
    @SerialName("1h") val oneHour: Double? = null
)
