/*
 * Copies saved-location fields one to one between Room rows and domain objects, keeping id, order
 * and active flag.
 */
package com.priralio.weatherml.data.mapper

import com.priralio.weatherml.data.local.SavedLocationEntity
import com.priralio.weatherml.domain.model.SavedLocation

fun SavedLocationEntity.toDomain(): SavedLocation =
    SavedLocation(id, cityName, latitude, longitude, sortOrder, isActive)

fun SavedLocation.toEntity(): SavedLocationEntity =
    SavedLocationEntity(id, cityName, latitude, longitude, sortOrder, isActive)
