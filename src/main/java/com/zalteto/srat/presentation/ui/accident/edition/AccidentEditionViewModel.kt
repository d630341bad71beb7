/*
 * Keeps the accident code and id of the edition screen in LiveData, and hands every MapDataSource
 * member on to the injected delegate, so spinnerItems comes from it. The setters assign value, so
 * they must run on the main thread.
 */
package com.zalteto.srat.presentation.ui.accident.edition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.accident.state.MapDataSource
import com.zalteto.srat.presentation.widget.SpinnerView
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AccidentEditionViewModel @Inject constructor(
    configViewModelDelegate: MapDataSource
) : ViewModel(), MapDataSource by configViewModelDelegate {
    
    private val accidentCodeMutable = MutableLiveData<String?>()
    val accidentCodeData: LiveData<String?> = accidentCodeMutable
    
    /**
     * Unlike the code, the id is exposed only through the read-only getter below.
     */
    private val accidentIdMutable = MutableLiveData<Int?>()
    
    fun setAccidentCode(externalAccidentCode: String) {
        accidentCodeMutable.value = externalAccidentCode
    }
    
    fun setAccidentId(id: Int) {
        accidentIdMutable.value = id
    }

    /** The accident's id, read by the detail-lists tab. */
    val accidentIdData: LiveData<Int?> get() = accidentIdMutable

    /** The accident types for the type picker of the information tab. */
    fun accidentTypeItems(): List<SpinnerView.Item> = spinnerItems
}
