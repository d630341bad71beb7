/*
 * Runs SignInActivity against StandInServer, which is started once for the class. open() builds
 * the activity and waits until the version result is neither null nor Loading, so each test starts
 * from a settled screen. The tests change the server's app version, type credentials or press the
 * guest button. They then check dialogs, toasts, the next started activity, the stored preferences
 * and the cached mtcUser row.
 */
package com.zalteto.srat.presentation.ui

import android.content.Intent
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.core.result.Resource
import app.di.AppComponent
import com.zalteto.srat.R
import com.zalteto.srat.Screen
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.auth.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** J1 version check, J2 sign in, J3 guest entry, as a user runs them on the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class SignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
        }
    }

    /**
     * A getter, so each use reads the component of the current application.
     */
    private val component get() = ApplicationProvider.getApplicationContext<SratApp>().generatedComponent() as AppComponent

    private fun open(): SignInActivity {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // Until this holds, the sign-in screen may still be clearing the session or checking the
        // version, and a dialog could still appear.
        Screen.waitUntil { activity.viewModel.versionResult.value.let { it != null && it !is Resource.Loading } }
        return activity
    }

    @Test
    fun versionCheckBlocksAnOtherVersion() {
        open()
        // Here the server's version equals the app's, so no dialog may have been created.
        assertNull("same version: no dialog", ShadowDialog.getLatestDialog())

        // The finally block restores "1.0" because the server is shared by every test in the
        // class, and a different version would block the others.
        StandInServer.store().setAppVersion("2.0")
        try {
            val activity = open()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            // The dialog cannot be cancelled, so the user cannot get past it without taking the
            // download action.
            assertFalse(shadowOf(dialog).isCancelable)
            dialog.findViewById<Button>(R.id.btnDownloadNow).performClick()
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // The download button starts an ACTION_VIEW intent whose data is the store details URI
            // for the app's package.
            assertEquals("market://details?id=com.zalteto.srat", store.dataString)
        } finally {
            StandInServer.store().setAppVersion("1.0")
        }
    }

    @Test
    fun signInRefusesAWrongPasswordAndOpensMain() {
        val activity = open()
        activity.binding.edtUsername.setText("agente.lima")
        activity.binding.edtPassword.setText("wrong")
        activity.binding.loginButton.performClick()
        // A wrong password keeps the screen open and reports the failure as a toast. The wait is
        // for any toast, and the next line checks its text.
        Screen.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("El usuario y/o contraseña no coinciden", ShadowToast.getTextOfLatestToast())

        // The same screen is reused with the correct password. This time success is seen as a
        // started activity and not as a toast.
        activity.binding.edtPassword.setText("Srat2024!")
        activity.binding.loginButton.performClick()
        Screen.waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val prefs = component.getPreferences()
        // A successful sign in stores the user id, a token prefixed "Bearer " and the user code,
        // and caches the user's name in mtcUser.
        assertEquals(7, prefs.currentUserId)
        assertTrue(prefs.cachedMtcToken.startsWith("Bearer "))
        assertEquals("7", prefs.currentUserCode)
        component.getDatabase().openHelper.readableDatabase.query("SELECT name FROM mtcUser").use {
            assertTrue(it.moveToFirst())
            assertEquals("Juan Carlos", it.getString(0))
        }
    }

    @Test
    fun guestEntersWithNoUser() {
        val activity = open()
        activity.binding.registerButton.performClick()
        // No wait is needed here: the guest button starts MainGuestActivity synchronously, without
        // a server call.
        assertEquals(MainGuestActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // Guest entry leaves the session empty, with user id -1 and an empty token.
        assertEquals(-1, component.getPreferences().currentUserId)
        assertEquals("", component.getPreferences().cachedMtcToken)
    }
}
