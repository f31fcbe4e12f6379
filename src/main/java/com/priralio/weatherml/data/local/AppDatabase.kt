/*
 * Room database over the single saved-locations table, reached through savedLocationDao().
 */
package com.priralio.weatherml.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [SavedLocationEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun savedLocationDao(): SavedLocationDao
}
