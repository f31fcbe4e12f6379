/*
 * Volume under the JSON key "3h"; absent reads as null.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RainSnowVolumeDto(
    @SerialName("3h") val threeHours: Double? = null
)
