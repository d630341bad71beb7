package app.core.usecase

import app.core.result.ErrorDetail
import app.core.result.Resource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A use case run once on [dispatcher]; [invoke] wraps its result, or what it threw, in a [Resource].
 */
abstract class SuspendUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(parameters: P): Resource<R> =
        try {
            withContext(dispatcher) { Resource.Success(execute(parameters)) }
        } catch (e: Exception) {
            Resource.Failure(ErrorDetail.ExceptionError(e.message))
        }

    suspend fun resolve(parameters: P): Resource<R> = invoke(parameters)

    abstract suspend fun execute(parameters: P): R
}
