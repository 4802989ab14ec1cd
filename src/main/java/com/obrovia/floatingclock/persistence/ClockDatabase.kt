/*
 * Room database with a single clock table at schema version 1, handed out as one lazily built
 * instance for the whole process.
 */
package com.obrovia.floatingclock.persistence

import android.app.ActivityManager
import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.clock.data.ClockDao
import app.clock.data.ClockData

@Database(
        exportSchema = false,
        entities = [ClockData::class],
        version = 1
)
abstract class ClockDatabase : RoomDatabase() {

    abstract val clockDao: ClockDao

    companion object {

        /**
         * Volatile makes an instance written inside the lock visible to the unlocked fast path on
         * other threads.
         */
        @Volatile
        private var INSTANCE: ClockDatabase? = null

        fun getInstance(context: Context): ClockDatabase {
            // fast path without locking once the database has been built
            INSTANCE?.let { return it }
            synchronized(this) {
                var instance = INSTANCE
                // Checking again under the lock stops two threads that both missed the fast path
                // from building two databases.
                if (instance == null) {
                    instance = build(context)
                    INSTANCE = instance
                }
                return instance
            }
        }

        private fun build(context: Context): ClockDatabase {
            // Using the application context keeps the singleton from holding on to an activity.
            return Room.databaseBuilder(context.applicationContext, ClockDatabase::class.java, "clock.db")
                    .build()
        }

    }
}
