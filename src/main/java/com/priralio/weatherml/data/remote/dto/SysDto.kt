/*
 * Country, sunrise and sunset; every key is optional and defaults to null.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SysDto(
    val country: String? = null,
    val sunrise: Long? = null,
    val sunset: Long? = null
)
