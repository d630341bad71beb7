/*
 * Runs the app as a test: it starts StandInServer, asks the package manager for the app's launch
 * intent, builds that activity with Robolectric and prints what the screen shows. It prints the
 * activity title, then one line per visible text, field and button in the window, then the same
 * for the latest dialog if that dialog is still showing. When the launcher is SignInActivity, it
 * first waits for the version check, because that result decides whether a dialog appears.
 */
package com.zalteto.srat

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import app.core.result.Resource
import com.zalteto.srat.presentation.ui.auth.SignInActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/**
 * The start command (README): starts the stand-in server, points the app at it, opens the app's
 * launcher activity under Robolectric as a user would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class AppStart {

    @Test
    fun start() {
        val url = StandInServer.start()
        val app = ApplicationProvider.getApplicationContext<SratApp>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class is loaded by the name in the launch intent, so whichever activity the manifest
        // marks as launcher is the one opened.
        val activity = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(launcher.component!!.className).asSubclass(Activity::class.java), launcher).setup().get()
        if (activity is SignInActivity) {
            // A null or Loading value means the version check has not finished yet.
            Screen.waitUntil { activity.viewModel.versionResult.value.let { it != null && it !is Resource.Loading } }
        }
        println("SRAT started against the stand-in server at $url")
        println("== ${activity.javaClass.simpleName}: ${activity.title}")
        Screen.lines(activity.window.decorView).forEach { println("  $it") }
        // getLatestDialog can return a dialog that was already dismissed, so isShowing keeps only
        // one still on screen.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("== dialog")
            Screen.lines(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }
}
