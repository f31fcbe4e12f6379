/*
 * Room row of a saved city; id 0 on insert lets Room assign the key, and sortOrder sets its place
 * in the list.
 */
package com.priralio.weatherml.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "saved_locations")
data class SavedLocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val cityName: String,
    val latitude: Double,
    val longitude: Double,
    val sortOrder: Int,
    val isActive: Boolean = false
)
