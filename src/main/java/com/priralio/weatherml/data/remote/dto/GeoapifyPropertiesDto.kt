/*
 * Place fields of one autocomplete result; every field defaults to null, so any of them may be
 * absent.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GeoapifyPropertiesDto(
    @SerialName("place_id") val placeId: String? = null,
    val city: String? = null,
    val name: String? = null,
    val state: String? = null,
    val country: String? = null,
    val formatted: String? = null
)
