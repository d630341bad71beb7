/*
 * Bundles a lazy preferences handle, key and default for one integer setting.
 */
package app.prefs

import android.content.SharedPreferences

class IntPref(
    val preferences: Lazy<SharedPreferences>,
    val key: String,
    val defaultValue: Int
)
