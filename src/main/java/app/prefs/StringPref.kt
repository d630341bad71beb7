/*
 * Property delegate that maps one string key of a lazily opened SharedPreferences to a Kotlin
 * property.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty

class StringPref(
    val preferences: Lazy<SharedPreferences>,
    val key: String,
    val defaultValue: String
) {
    /**
     * A stored null falls back to the default, so reads never return null.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>) =
        preferences.value.getString(key, defaultValue) ?: defaultValue

    /**
     * Writes through the edit extension, which uses apply by default, so the disk write is
     * asynchronous.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
        preferences.value.edit { putString(key, value) }
}
