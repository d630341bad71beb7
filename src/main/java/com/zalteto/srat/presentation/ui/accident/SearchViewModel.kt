/*
 * Turns a ConfigStatusSource into a ViewModel, forwarding every interface call to the delegate.
 */
package com.zalteto.srat.presentation.ui.accident

import androidx.lifecycle.ViewModel
import app.accident.state.ConfigStatusSource

class SearchViewModel(
    searchViewModelDelegate: ConfigStatusSource
): ConfigStatusSource by searchViewModelDelegate, ViewModel()
