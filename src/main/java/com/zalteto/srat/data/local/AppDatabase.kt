/*
 * Room database with one table of cached users, reached through an abstract DAO whose
 * implementation Room generates.
 */
package com.zalteto.srat.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.user.UserCacheDao
import com.zalteto.srat.data.local.entity.CachedMtcUser

@Database(
    entities = [
        CachedMtcUser::class,
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val localDao: UserCacheDao
}
