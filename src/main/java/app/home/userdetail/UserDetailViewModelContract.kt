/*
 * Screen contract: set the user id first, then observe that user's details.
 */
package app.home.userdetail

import androidx.lifecycle.LiveData
import app.core.result.Resource

interface UserDetailViewModelContract {
    fun setUserId(id: Int)
    fun getUserDetail(): LiveData<Resource<UserView>>
}
