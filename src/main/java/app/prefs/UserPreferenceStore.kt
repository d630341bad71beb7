/*
 * Backs PreferenceStore with one private SharedPreferences file that opens on the first read or
 * write. String settings are StringPref delegates. The integer user id is read and written through
 * its IntPref fields directly. The read-only coordinate properties are written by calling their
 * delegate's setValue by hand.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class UserPreferenceStore(context: Context) : PreferenceStore {
    /**
     * One Lazy is shared by every holder, so the file is opened at most once per store.
     */
    private val preferences: Lazy<SharedPreferences> = lazy(SharedPreferencesInitializer(context))

    private val cachedMtcTokenPref = StringPref(preferences, KEY_CACHED_MTC_TOKEN, VALUE_EMPTY)
    private val currentUserCodePref = StringPref(preferences, KEY_CURRENT_USER_CODE, VALUE_USER_CODE)
    private val currentUserIdPref = IntPref(preferences, KEY_CURRENT_USER_ID, VALUE_USER_ID)
    private val cachedUserLastLatitudePref = StringPref(preferences, KEY_LAST_LATITUDE, VALUE_EMPTY_LATITUDE)
    private val cachedUserLastLongitudePref = StringPref(preferences, KEY_LAST_LONGITUDE, VALUE_EMPTY_LONGITUDE)

    /**
     * IntPref has no delegate operators, so the id is read and written here through its key and
     * handle directly.
     */
    override fun setCurrentUserId(value: Int) = currentUserIdPref.preferences.value.edit {
        putInt(currentUserIdPref.key, value)
    }

    override val currentUserId: Int
        get() = currentUserIdPref.preferences.value.getInt(
            currentUserIdPref.key, currentUserIdPref.defaultValue
        )

    override var cachedMtcToken: String by cachedMtcTokenPref

    override var currentUserCode: String by currentUserCodePref

    override val cachedUserLastLatitude by cachedUserLastLatitudePref

    override val cachedUserLastLongitude by cachedUserLastLongitudePref

    override fun setCachedUserLastLatitude(latitude: String) {
        // The receiver and property reference only fill setValue's parameters; StringPref ignores
        // both.
        cachedUserLastLatitudePref.setValue(this, ::cachedUserLastLatitude, latitude)
    }

    override fun setCachedUserLastLongitude(longitude: String) {
        cachedUserLastLongitudePref.setValue(this, ::cachedUserLastLongitude, longitude)
    }

    private class SharedPreferencesInitializer(
        private val context: Context
    ) : () -> SharedPreferences {
        /**
         * Preferences are looked up by name, so separate store instances see the same stored data.
         */
        override fun invoke() = context.applicationContext.getSharedPreferences(
            NAME_PREFS, Context.MODE_PRIVATE
        )
    }

    companion object {
        private const val NAME_PREFS = "srat-prefs"
        const val KEY_CACHED_MTC_TOKEN = "pref_cached_mtc_token"
        const val VALUE_EMPTY = ""
        const val KEY_CURRENT_USER_CODE = "pref_current_user_code"
        const val VALUE_USER_CODE = "-1"
        const val KEY_CURRENT_USER_ID = "pref_current_user_id"
        const val VALUE_USER_ID = -1
        const val KEY_LAST_LATITUDE = "pref_user_last_latitude"
        /**
         * An unset coordinate reads as these fixed strings, not as an empty one.
         */
        const val VALUE_EMPTY_LATITUDE = "-12.0089293"
        const val KEY_LAST_LONGITUDE = "pref_user_last_longitude"
        const val VALUE_EMPTY_LONGITUDE = "-77.0679584"
    }
}
