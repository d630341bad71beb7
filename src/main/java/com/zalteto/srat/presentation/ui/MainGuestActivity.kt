package com.zalteto.srat.presentation.ui

import android.os.Bundle
import app.accident.state.HiltActivityBase
import com.zalteto.srat.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host of the guest mode: the accident map (GuestMapFragment) and its filter, with no user signed in.
 */
@AndroidEntryPoint
class MainGuestActivity : HiltActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_guest)
    }
}
