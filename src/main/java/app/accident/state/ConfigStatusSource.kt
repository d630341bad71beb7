/*
 * Exposes observable count and label, and accepts string values keyed by integer address.
 */
package app.accident.state

import androidx.lifecycle.LiveData

interface ConfigStatusSource {
    val count: LiveData<Int>
    val label: LiveData<String>
    fun applyValue(address: Int, value: String)
}
