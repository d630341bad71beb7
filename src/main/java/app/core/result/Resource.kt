package app.core.result

/**
 * The state of a call the app waits for: loading, done with its data, or failed with an [ErrorDetail].
 */
sealed class Resource<out T> {
    data class Success<out T>(@JvmField val data: T) : Resource<T>()
    data class Failure(@JvmField val error: ErrorDetail) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}

/** The data of a [Resource.Success], else null. */
fun <T> Resource<T>?.getDataOrNull(): T? = (this as? Resource.Success)?.data

/** The data of a [Resource.Success], else [fallback]. */
fun <T> Resource<T>.successOr(fallback: T): T = (this as? Resource.Success)?.data ?: fallback
