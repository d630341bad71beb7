package app.accident.datasource

import app.core.result.Resource
import app.mtc.driver.MtcUser
import app.mtc.driver.VersionInfo
import kotlinx.coroutines.flow.Flow

/**
 * Interfaz repositorio para los datos de usuario.
 *
 * Resumen de operaciones:
 * - Gestión de usuario: autenticación, consulta de usuarios
 * - Operaciones locales: caché de usuario, cierre de sesión
 */
interface AuthDataSource {
    /**
     * Obtiene las versiones de la aplicación.
     *
     * @return Flujo que contiene un Resource con la lista de versiones.
     */
    fun getVersions(): Flow<Resource<List<VersionInfo>>>

    /**
     * Realiza el inicio de sesión.
     *
     * @param username Nombre de usuario.
     * @param password Contraseña.
     * @return Flujo que contiene un Resource con el objeto MtcUser.
     */
    fun login(
        username: String,
        password: String
    ): Flow<Resource<MtcUser>>


    /**
     * Obtiene un usuario por su identificador.
     *
     * @param id el identificador del usuario.
     * @return Flujo que contiene un Resource con el usuario.
     */
    fun getUserById(id: Int): Flow<Resource<MtcUser>>

    /**
     * Limpia los datos de sesión y elimina las entradas de usuario almacenadas en caché local.
     */
    suspend fun logout(): Boolean

    /**
     * Guarda un usuario en la caché local.
     */
    suspend fun saveUser(user: MtcUser)
}
