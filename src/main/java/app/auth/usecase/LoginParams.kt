/*
 * Holds the credentials that LoginUseCase passes to UserRepository.authenticate.
 */
package app.auth.usecase

data class LoginParams(val username: String, val password: String)
