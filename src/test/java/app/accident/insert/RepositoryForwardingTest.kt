/*
 * Replaces the repository with a java.lang.reflect.Proxy that records every method name and
 * argument list and answers each call with a flow of Success(1). Each test builds a params object
 * and runs a use case on Dispatchers.Unconfined. It then checks that exactly one repository call
 * was made, to the expected method, with the arguments in the same order as the params
 * constructor.
 */
package app.accident.insert

import app.core.result.Resource
import app.data.accident.repository.AccidentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The form use cases hand their values to the repository by position, in the order the server
 * request is built from (JOBS 0.1): a value in the wrong slot would be saved under another field.
 */
class RepositoryForwardingTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private val repository = Proxy.newProxyInstance(
        AccidentRepository::class.java.classLoader, arrayOf(AccidentRepository::class.java)
    ) { _, method, args ->
        calls += method.name to args.orEmpty().toList()
        // The same answer is returned for every method, so the use case's result only shows that
        // it passes the repository's flow through.
        flowOf(Resource.Success(1))
    } as AccidentRepository

    @Test
    fun updateDriverSendsStatusBeforeVehicle() = runBlocking {
        val params = UpdateDriverParams(
            11, "P-1", 1, 2, "40404040", "1990-01-01", 1, "Juan", "Pérez", "Díaz", 3, false, null, null,
            4, 99, true, 1, null
        )

        val result = UpdateDriverUseCase(repository, Dispatchers.Unconfined)(params).toList()

        assertEquals(listOf(Resource.Success(1)), result)
        // single() fails if the use case called the repository more than once, or not at all.
        val (name, args) = calls.single()
        assertEquals("saveAccidentDetails", name)
        // Null slots are compared too, so a null that moved to a neighbouring position is caught.
        assertEquals(
            listOf<Any?>(11, "P-1", 1, 2, "40404040", "1990-01-01", 1, "Juan", "Pérez", "Díaz", 3, false, null, null, 4, 99, true, 1, null),
            args
        )
    }

    @Test
    fun updateInvolvedVehicleSendsEveryFieldInOrder() = runBlocking {
        val params = UpdateInvolvedVehicleParams(
            5, "V-1", 1, 8, 2, "ABC-123", 1, 3, 1, 4, 1, 2, true, "", "T-1", "T-2", "", true, "Toyota", "Yaris", ""
        )

        GetAccidentsUseCase(repository, Dispatchers.Unconfined)(params).toList()

        val (name, args) = calls.single()
        assertEquals("updateAccidentRecord", name)
        assertEquals(
            listOf<Any?>(5, "V-1", 1, 8, 2, "ABC-123", 1, 3, 1, 4, 1, 2, true, "", "T-1", "T-2", "", true, "Toyota", "Yaris", ""),
            args
        )
    }
}
