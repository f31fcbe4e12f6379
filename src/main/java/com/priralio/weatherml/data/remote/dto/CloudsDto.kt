/*
 * Cloud block; its "all" key must be present, though it may be null.
 */
package com.priralio.weatherml.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CloudsDto(
    val all: Int?
)
