package app.cache.user

/**
 * Declares no members, so an implementing class has nothing to provide.
 */
interface AccidentContract
