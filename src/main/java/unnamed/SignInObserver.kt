/*
 * Reacts to observed Resource values on the sign-in screen, with kind 0 handling the login result
 * and kind 1 the app version check. Both kinds show the loading state on Loading and hide it on
 * Success or Failure. A successful login opens MainActivity and finishes the sign-in activity. A
 * successful version check may show a non-cancelable update dialog whose button uses
 * StoreRedirectListener. owner must be a SignInActivity, and other kinds throw on the first
 * change.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.Toast
import androidx.lifecycle.Observer
import app.auth.StoreRedirectListener
import app.core.result.Resource
import app.core.result.ErrorDetail.ServerError
import com.zalteto.srat.R
import com.zalteto.srat.presentation.ui.MainActivity
import com.zalteto.srat.presentation.ui.auth.SignInActivity
import timber.log.Timber

// Observer shared by the sign-in and version-check results; kind picks which.
class SignInObserver<T>(val kind: Int, val owner: Any) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // A value that is not Success, Loading or Failure, null included, matches no
                // branch and is ignored.
                when (val resource = t) {
                    is Resource.Success<*> -> {
                        // The message interpolates the whole Resource object, not a separate id
                        // field.
                        Timber.d("user with id:$resource logged in")
                        SignInActivity.showLoading(owner as SignInActivity, false)
                        val activity: Activity = owner as SignInActivity
                        // Calling finish after startActivity removes the sign-in screen, so
                        // pressing back does not return to it.
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                    is Resource.Loading -> SignInActivity.showLoading(owner as SignInActivity, true)
                    is Resource.Failure -> {
                        Timber.d("error: ${resource.error}")
                        val error = resource.error
                        // A ServerError shows a fixed message saying the user and/or password do
                        // not match, while any other error shows its toString text.
                        if (error is ServerError) {
                            Timber.d(error.description)
                            Toast.makeText(
                                owner as SignInActivity,
                                "El usuario y/o contrase\u00f1a no coinciden",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                owner as SignInActivity,
                                error.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Loading is hidden after the toast on both error paths.
                        SignInActivity.showLoading(owner as SignInActivity, false)
                    }
                }
            }
            1 -> {
                when (val resource = t) {
                    is Resource.Success<*> -> {
                        SignInActivity.showLoading(owner as SignInActivity, false)
                        val activity = owner as SignInActivity
                        // Any version other than "1.0" asks the user to update
                        if (resource.data != "1.0") {
                            // The != check uses equality, so a null data value also differs from
                            // "1.0" and shows this dialog.
                            val dialog = Dialog(activity)
                            // When the window is null, the dialog is still shown, only without the
                            // background change.
                            val window = dialog.window
                            if (window != null) {
                                window.setBackgroundDrawable(ColorDrawable(0))
                            }
                            dialog.requestWindowFeature(1)
                            // Back presses cannot dismiss the update prompt, and the download
                            // button is the only control given a listener here.
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.dialog_update_version)
                            val btn = dialog.findViewById(R.id.btnDownloadNow) as Button
                            btn.setOnClickListener(StoreRedirectListener(activity))
                            dialog.show()
                        }
                    }
                    is Resource.Loading -> SignInActivity.showLoading(owner as SignInActivity, true)
                    is Resource.Failure -> {
                        // A failed version check only logs and hides loading, with no toast or
                        // dialog.
                        Timber.d("error: ${resource.error}")
                        SignInActivity.showLoading(owner as SignInActivity, false)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
