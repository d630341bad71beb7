/*
 * Keeps a station code and name as plain fields and as LiveData. label publishes the name and
 * count the code; applyValue sets both.
 */
package app.accident.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ConfigStatusSourceImpl : ConfigStatusSource {

    override val label: LiveData<String> get() = stationNameData
    override val count: LiveData<Int> get() = stationCodeData
    override fun applyValue(code: Int, policeStation: String) {
        this.stationCode = code
        this.stationName = policeStation
        // setValue must run on the main thread, so applyValue called elsewhere throws.
        stationCodeData.value = stationCode
        stationNameData.value = stationName
    }

    val stationCodeData = MutableLiveData<Int>()
    var stationCode: Int = 0

    val stationNameData = MutableLiveData<String>()
    var stationName: String = ""

}
