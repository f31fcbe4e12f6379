package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// --- DTO ДЛЯ ПРОГНОЗА ---

@Serializable
data class ForecastResponseDto(
    val cod: String?,
    val message: Int?,

    @SerialName("cnt")
    val count: Int?,

    val list: List<ForecastItemDto>?,

    val city: CityDto?
)
