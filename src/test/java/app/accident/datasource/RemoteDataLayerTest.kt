/*
 * Runs the real repository, remote data source and user repository classes against a local HTTP
 * server through Retrofit, under Robolectric with an in-memory Room database. Each API interface
 * gets its own Retrofit client rooted at a server path. One prefs object is shared by
 * MtcRepositoryImpl, RemoteAuthDataSourceImpl and UserRepositoryImpl, so a token written by a
 * test, or by sign-in, is the one the next call sends. Flows are drained to lists under a timeout
 * and judged by their first and last emissions.
 */
package app.accident.datasource

import accident.repository.AuthRepositoryImp
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.result.ErrorDetail
import app.core.result.Resource
import app.prefs.UserPreferenceStore
import app.remote.api.AccidentFileApi
import app.remote.api.AuthApi
import app.remote.api.CarAccidentApi
import app.remote.api.MapAccidentApi
import app.remote.api.MtcApi
import app.remote.api.ReniecApi
import app.remote.api.UserDetailApi
import app.remote.api.VersionApi
import com.zalteto.srat.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer

/**
 * The data layer against the stand-in server: the stored "Bearer" token opens the authorised calls, a refused token
 * gives UnauthorizedError, a 400 gives ServerError with the server's description, and sign-in / logout keep the
 * preferences and the Room user row in step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class RemoteDataLayerTest {
    /**
     * root is used as a plain prefix, and AuthApi's client uses it with an empty path. It must
     * therefore end with a slash, or Retrofit rejects the base URL.
     */
    private val root = StandInServer.start()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val prefs = UserPreferenceStore(context)
    /**
     * allowMainThreadQueries lets userRows query from the test thread. The database is closed
     * after each test by closeDb.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    /**
     * reified T lets one helper build every client. Each client gets its own Retrofit instance and
     * Gson converter.
     */
    private inline fun <reified T> api(path: String): T = Retrofit.Builder()
        .baseUrl(root + path)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(T::class.java)

    private val remote = MtcRepositoryImpl(
        api<MapAccidentApi>("api/Mapa/"), api<CarAccidentApi>("api/Principal/"), api<MtcApi>("api/AccidenteTransito/"),
        api<AccidentFileApi>("api/File/"), api<ReniecApi>("api/DataExterna/"), prefs
    )
    private val authRemote =
        RemoteAuthDataSourceImpl(api<AuthApi>(""), api<UserDetailApi>("api/Login/"), api<VersionApi>("api/track/"), prefs)
    /**
     * The sign-in test expects this pairing to update both the preferences and the Room user
     * table, which is why it checks both.
     */
    private val auth = AuthRepositoryImp(UserRepositoryImpl(prefs, db), authRemote)

    /** Every value the flow emits, collected off the main thread as the use cases do. */
    private fun <T> Flow<T>.all(): List<T> = runBlocking { withTimeout(10_000) { flowOn(Dispatchers.IO).toList() } }

    @After
    fun closeDb() = db.close()

    @Test
    fun storedTokenCallComesBackSuccess() {
        prefs.cachedMtcToken = "Bearer " + StandInServer.store().issueToken(7)

        // Only the first emission (Loading) and the last one (the data) are checked; anything in
        // between is ignored.
        val emitted = remote.fetchNearby(-12.12, -77.03).all()

        assertEquals(Resource.Loading, emitted.first())
        val last = emitted.last()
        assertTrue("got $last", last is Resource.Success && last.data.isNotEmpty())
    }

    @Test
    fun refusedTokenGivesUnauthorizedError() {
        prefs.cachedMtcToken = "Bearer not-a-token"

        // Only the last emission is compared, so the preceding Loading does not matter. The
        // comparison relies on Failure and UnauthorizedError having value equality.
        assertEquals(Resource.Failure(ErrorDetail.UnauthorizedError), remote.fetchNearby(-12.12, -77.03).all().last())
    }

    @Test
    fun badRequestGivesServerErrorWithTheServersDescription() {
        prefs.cachedMtcToken = "Bearer " + StandInServer.store().issueToken(7)

        assertEquals(
            Resource.Failure(ErrorDetail.ServerError("No se encontró información en RENIEC para el DNI 99999999")),
            remote.fetchProfile("99999999").all().last()
        )
    }

    @Test
    fun signInStoresTokenUserAndRowAndLogoutResetsThem() {
        // A wrong password is tried first and must surface as ServerError, not UnauthorizedError,
        // before the correct login is attempted.
        assertTrue(auth.authenticate("agente.lima", "wrong").all().last().let {
            it is Resource.Failure && it.error is ErrorDetail.ServerError
        })

        // The user code comes back as the String "7", while currentUserId holds the same user as
        // the Int 7.
        assertEquals(Resource.Success("7"), auth.authenticate("agente.lima", "Srat2024!").all().last())
        assertTrue(prefs.cachedMtcToken.startsWith("Bearer "))
        assertEquals("7", prefs.currentUserCode)
        assertEquals(7, prefs.currentUserId)
        assertEquals(1, userRows())
        // the stored token opens the authorised user-detail call
        val detail = auth.getCurrentUserInfo(7).all().last()
        assertTrue("got $detail", detail is Resource.Success && detail.data.name == "Juan Carlos")

        // signOut is a suspend function returning a Resource directly rather than a flow, hence
        // runBlocking. Afterwards the token is empty, both ids are back to -1, and no user row
        // remains.
        assertEquals(Resource.Success(true), runBlocking { auth.signOut() })
        assertEquals("", prefs.cachedMtcToken)
        assertEquals("-1", prefs.currentUserCode)
        assertEquals(-1, prefs.currentUserId)
        assertEquals(0, userRows())
    }

    /**
     * A collector that takes only the first value (Loading), or that throws on it, ends the call with its own stop
     * or exception: the call's error handling emits nothing after it.
     */
    @Test
    fun aCollectorThatStopsOrThrowsGetsItsOwnStopBack() {
        prefs.cachedMtcToken = "Bearer " + StandInServer.store().issueToken(7)
        // Three call shapes are covered: a repository read, a repository write with many
        // positional arguments, and a raw login. The loop holds each of them to the same rule.
        val calls = listOf(
            remote.fetchPhotos(1),
            remote.updateBooking(1, "", 1, 1, null, "ABC123", null, null, null, null, null, null, false, "", "", "", "", "", "", ""),
            authRemote.login("agente.lima", "Srat2024!")
        )
        for (call in calls) {
            // first() stops collection after Loading. The call must let that stop pass through
            // instead of catching it and emitting something else.
            assertEquals(Resource.Loading, runBlocking { call.first() })
            val thrown = assertThrows(IllegalArgumentException::class.java) {
                // The exception thrown inside collect must reach assertThrows unchanged, with its
                // message intact, rather than being caught into a Failure emission.
                runBlocking { call.collect { throw IllegalArgumentException("pantalla cerrada") } }
            }
            assertEquals("pantalla cerrada", thrown.message)
        }
    }

    /**
     * Counts rows in mtcUser with raw SQL, so the check does not depend on any DAO method.
     */
    private fun userRows(): Int = db.query("SELECT COUNT(*) FROM mtcUser", null).use { it.moveToFirst(); it.getInt(0) }
}
