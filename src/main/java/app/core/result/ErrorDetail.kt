package app.core.result

/**
 * Why a call failed: the server refused it (with its description), the token was refused, the answer was not
 * understood, or the call threw.
 */
sealed class ErrorDetail {
    data class ServerError(val description: String) : ErrorDetail()
    data class ExceptionError(val message: String?) : ErrorDetail()
    object UnauthorizedError : ErrorDetail()
    object UnknownError : ErrorDetail()
}
