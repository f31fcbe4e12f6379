/*
 * Room data-access interface for saved locations: a flow of all rows in sort order, plus suspend
 * reads and writes used by WeatherRepositoryImpl.
 */
package com.priralio.weatherml.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedLocationDao {

    @Query("SELECT * FROM saved_locations ORDER BY sortOrder ASC")
    fun getSavedLocations(): Flow<List<SavedLocationEntity>>

    /**
     * Null when no row is active, as after setActiveLocation(0); LIMIT 1 returns just one row if
     * several are marked.
     */
    @Query("SELECT * FROM saved_locations WHERE isActive = 1 LIMIT 1")
    suspend fun getActiveLocation(): SavedLocationEntity?

    @Query("SELECT COALESCE(MAX(sortOrder), -1) FROM saved_locations")
    suspend fun getMaxSortOrder(): Int

    @Insert
    suspend fun insertLocation(location: SavedLocationEntity): Long

    @Delete
    suspend fun deleteLocation(location: SavedLocationEntity)

    /**
     * Rows are matched by primary key; a row whose id is not in the table is skipped.
     */
    @Update
    suspend fun updateLocationOrder(locations: List<SavedLocationEntity>)

    /** Marks the row with [id] active and every other row inactive; 0 (the geolocation page) clears all. */
    @Query("UPDATE saved_locations SET isActive = CASE WHEN id = :id THEN 1 ELSE 0 END")
    suspend fun setActiveLocation(id: Int)
}
