/*
 * Maps the profile Resource onto the home header. Success fills the name, profile text and photo,
 * passing ic_user_account to loadImage along with the photo, then hides the loading indicator.
 * Loading shows the indicator. Failure only hides it and leaves earlier texts in place.
 */
package app.home

import androidx.lifecycle.Observer
import app.core.result.Resource
import app.core.util.loadImage
import app.home.userdetail.UserView
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.home.HomeFragment

class ProfileStateObserver<T>(private val fragment: HomeFragment) : Observer<T> {
    override fun onChanged(it: T) {
        when (it) {
            is Resource.Success<*> -> {
                fragment.binding.username.text =
                    (it.data as UserView).fullName
                fragment.binding.profileDescription.text = (it.data as UserView).profile
                fragment.binding.profilePic.loadImage((it.data as UserView).photo, R.drawable.ic_user_account)
                fragment.dismissLoading()
            }
            is Resource.Loading -> {
                fragment.showLoading()
            }
            is Resource.Failure -> {
                fragment.dismissLoading()
            }
        }
    }

}
