/*
 * Keeps the chosen user id in LiveData and turns each id into an observed stream of user detail
 * resources.
 */
package app.home.userdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.auth.usecase.ObserveUserDetailUseCase
import app.core.result.Resource

class UserDetailViewModelContractImpl(observeUserDetailUseCase: ObserveUserDetailUseCase) : UserDetailViewModelContract {
    private val userId = MutableLiveData<Int>()
    /**
     * switchMap drops the old id's source on each new id, and nothing is emitted before the first
     * setUserId.
     */
    private val userDetail = userId.switchMap { id -> UserDetailFlow(observeUserDetailUseCase(id)).asLiveData() }

    override fun setUserId(id: Int) {
        userId.value = id
    }

    override fun getUserDetail(): LiveData<Resource<UserView>> {
        return userDetail
    }

}
