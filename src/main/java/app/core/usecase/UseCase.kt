package app.core.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * A use case whose result comes as a flow, run on [dispatcher].
 */
abstract class UseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {
    operator fun invoke(parameters: P): Flow<R> = execute(parameters).flowOn(dispatcher)

    abstract fun execute(parameters: P): Flow<R>
}
