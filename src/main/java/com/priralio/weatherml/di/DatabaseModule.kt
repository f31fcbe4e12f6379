/*
 * Builds the Room database stored in weather_locations.db, then obtains the saved-location DAO
 * from that instance, so the database must be provided first.
 */
package com.priralio.weatherml.di

import android.content.Context
import androidx.room.Room
import com.priralio.weatherml.data.local.AppDatabase
import com.priralio.weatherml.data.local.SavedLocationDao

object DatabaseModule {

    fun provideAppDatabase(appContext: Context): AppDatabase {
        // Each call builds a new database instance rather than reusing one.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "weather_locations.db"
        ).build()
    }

    fun provideSavedLocationDao(database: AppDatabase): SavedLocationDao {
        return database.savedLocationDao()
    }
}
