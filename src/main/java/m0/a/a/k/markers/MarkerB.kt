package m0.a.a.k.markers

/**
 * Declares nothing, so it carries no data and no behaviour.
 */
class MarkerB
