/*
 * Wraps a lambda in a Proxy of UserRepository that allows only signOut, then calls LogoutUseCase
 * on Dispatchers.Unconfined and compares its single result. The three tests cover a Success, a
 * Failure and a thrown exception from the repository.
 */
package app.auth.usecase

import app.core.result.ErrorDetail
import app.core.result.Resource
import app.data.user.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Signing out (J8) answers with what the repository reports; a sign-out that throws comes back as
 * Failure(ExceptionError) rather than as a crash.
 */
class LogoutUseCaseTest {

    private fun repository(signOut: () -> Any) = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ ->
        check(method.name == "signOut") { method.name }
        signOut()
    } as UserRepository

    @Test
    fun answersTheRepositorysResult() = runBlocking {
        val useCase = LogoutUseCase(repository { Resource.Success(true) }, Dispatchers.Unconfined)

        assertEquals(Resource.Success(true), useCase(Unit))
    }

    @Test
    fun aFailedSignOutIsFalse() = runBlocking {
        // A Failure from the repository is mapped to Success(false) instead of being passed on as
        // a failure.
        val useCase = LogoutUseCase(repository { Resource.Failure(ErrorDetail.UnknownError) }, Dispatchers.Unconfined)

        assertEquals(Resource.Success(false), useCase(Unit))
    }

    @Test
    fun aThrowingSignOutIsAnExceptionError() = runBlocking {
        val useCase = LogoutUseCase(repository { throw IllegalStateException("sin base de datos") }, Dispatchers.Unconfined)

        // Only the exception's message is carried into ExceptionError, so equality depends on that
        // text alone.
        assertEquals(Resource.Failure(ErrorDetail.ExceptionError("sin base de datos")), useCase(Unit))
    }
}
