package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Nullable features mean callers must treat null like an empty list: no matches.
 */
@Serializable
data class GeoapifyAutocompleteResponseDto(
    val features: List<GeoapifyFeatureDto>? // это список "находок" из поиска
)
