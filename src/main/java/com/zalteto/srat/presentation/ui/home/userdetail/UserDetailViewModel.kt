package com.zalteto.srat.presentation.ui.home.userdetail

import androidx.lifecycle.ViewModel
import app.home.userdetail.UserDetailViewModelContract

/**
 * Profile screen state: the activity-wide user detail that Home has already asked for.
 */
class UserDetailViewModel(
    userDetailDelegate: UserDetailViewModelContract
) : ViewModel(), UserDetailViewModelContract by userDetailDelegate
