/*
 * Contract for stored user settings; id, latitude and longitude are read as properties but written
 * through separate setter methods.
 */
package app.prefs

interface PreferenceStore {
    val currentUserId: Int
    fun setCurrentUserId(value: Int)

    var cachedMtcToken: String
    var currentUserCode: String

    val cachedUserLastLatitude: String
    fun setCachedUserLastLatitude(latitude: String)

    val cachedUserLastLongitude: String
    fun setCachedUserLastLongitude(longitude: String)
}
