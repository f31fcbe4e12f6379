package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Both parts are nullable, so each feature needs checking before use.
 */
@Serializable
data class GeoapifyFeatureDto(
    val properties: GeoapifyPropertiesDto?, // свойства найденного места
    val geometry: GeoapifyGeometryDto?  // геометрия, где в geometry.coordinates лежат долгота и широта
)
