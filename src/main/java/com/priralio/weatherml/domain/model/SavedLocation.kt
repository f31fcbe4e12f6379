/*
 * Domain saved city; SavedLocationMapper converts it to and from the Room row.
 */
package com.priralio.weatherml.domain.model

data class SavedLocation(
    val id: Int = 0,
    val cityName: String,
    val latitude: Double,
    val longitude: Double,
    val sortOrder: Int = 0,
    val isActive: Boolean = false
)
