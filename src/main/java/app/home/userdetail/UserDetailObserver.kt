/*
 * Binds user detail resources to the fragment's view binding. A success fills every text field and
 * the photo, then hides loading; loading shows the indicator; failure only hides it. Each observed
 * value is cast to Resource, and success data to UserView.
 */
package app.home.userdetail

import android.view.View
import androidx.lifecycle.Observer
import app.core.result.Resource
import app.core.util.loadImage
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailFragment

class UserDetailObserver<T>(private val fragment: UserDetailFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Precondition: observed values must be Resource instances carrying UserView data on
        // success, or these casts fail.
        when (val res = t as Resource<*>) {
            is Resource.Success<*> -> {
                val user = res.data as UserView
                with(fragment.binding) {
                    fullName.text = user.fullName
                    profileDescription.text = user.profile
                    name.text = user.name
                    lastname1.text = user.lastname1
                    lastname2.text = user.lastname2
                    cellphone.text = user.cellphone
                    policeStation.text = user.policeStation
                    upiat.text = user.upiat
                    profilePic.loadImage(
                            user.photo,
                            R.drawable.ic_user_account
                    )

                    // A blank field, such as one holding only spaces, hides its input layout with
                    // GONE so it takes no space; the other fields always stay shown.
                    textInputLayoutPoliceStation.visibility = if (user.policeStation.trim().isNotEmpty()) View.VISIBLE else View.GONE
                    textInputLayoutUpiat.visibility = if (user.upiat.trim().isNotEmpty()) View.VISIBLE else View.GONE

                    fragment.apply {
                        dismissLoading()
                    }
                }
            }
            is Resource.Loading -> fragment.showLoading()
            is Resource.Failure -> fragment.dismissLoading()
        }
    }

}
