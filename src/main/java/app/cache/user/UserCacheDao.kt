package app.cache.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalteto.srat.data.local.entity.CachedMtcUser

/**
 * The mtcUser table's DAO: keeps the signed-in user and clears it on logout.
 */
@Dao
interface UserCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveUser(user: CachedMtcUser)

    @Query("DELETE FROM mtcUser")
    fun clear()
}
