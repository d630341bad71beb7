package m0.a.a.k.markers

/**
 * Empty class with no members, state or behaviour of its own.
 */
class MarkerA
