package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * GeoJSON order puts longitude at index 0; swapping indices misplaces the point.
 */
@Serializable
data class GeoapifyGeometryDto(
    val type: String?, // тип геометрии
    val coordinates: List<Double>? // пара чисел: долгота и широта
)
