/*
 * Click listener that opens this app's store listing, using the package name from the activity. It
 * first tries a market: URI, which needs an installed app that can handle it. On
 * ActivityNotFoundException it retries with the https store page.
 */
package app.auth

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.zalteto.srat.presentation.ui.auth.SignInActivity

class StoreRedirectListener(private val activity: SignInActivity) : View.OnClickListener {
    /**
     * Open the application's page in the store app, falling back to the web store
     */
    override fun onClick(v: View?) {
        // Only ActivityNotFoundException is caught, so if the fallback also fails, that exception
        // reaches the caller.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
                )
            )
        }
    }
}
