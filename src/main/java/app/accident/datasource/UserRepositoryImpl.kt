/*
 * Keeps the signed-in user locally. Logout clears the session values in PreferenceStore and then
 * empties the local DAO, while saveUser writes a CachedMtcUser built from an MtcUser into
 * AppDatabase.
 */
package app.accident.datasource

import app.core.result.Resource
import app.mtc.driver.MtcUser
import app.mtc.driver.VersionInfo
import app.prefs.PreferenceStore
import com.zalteto.srat.data.local.AppDatabase
import com.zalteto.srat.data.local.entity.CachedMtcUser
import kotlinx.coroutines.flow.Flow

/**
 * Implementación de UserRepository sobre las preferencias y la base de datos local.
 */
class UserRepositoryImpl(private val prefs: PreferenceStore, val appDatabase: AppDatabase) : AuthDataSource {

    override fun getVersions(): Flow<Resource<List<VersionInfo>>> {
        throw UnsupportedOperationException()
    }

    override fun login(username: String, password: String): Flow<Resource<MtcUser>> {
        throw UnsupportedOperationException()
    }

    override fun getUserById(id: Int): Flow<Resource<MtcUser>> {
        throw UnsupportedOperationException()
    }

    /**
     * The preferences are reset before the DAO is cleared, so if clear throws, the session is
     * already gone while cached rows may remain. The method returns true whenever no exception is
     * raised.
     */
    override suspend fun logout(): Boolean {
        prefs.cachedMtcToken = ""
        prefs.currentUserCode = "-1"
        prefs.setCurrentUserId(-1)
        appDatabase.localDao.clear()
        return true
    }

    /**
     * Only userId, user, name, lastName and profile are copied from MtcUser into the cached
     * entity.
     */
    override suspend fun saveUser(user: MtcUser) {
        // Un valor nulo en el segundo campo se guarda como cadena vacía
        appDatabase.localDao.saveUser(
            CachedMtcUser(user.userId, user.user ?: "", user.name, user.lastName, user.profile)
        )
    }

}
