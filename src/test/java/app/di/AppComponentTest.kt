package app.di

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.core.result.Resource
import app.home.userdetail.UserView
import com.zalteto.srat.SratApp
import com.zalteto.srat.presentation.ui.auth.SignInActivity
import com.zalteto.srat.presentation.ui.auth.SignInViewModel
import com.zalteto.srat.presentation.ui.home.userdetail.UserDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Issue 4: SratApp builds its component at start, an activity's ViewModels come from the component's
 * factories, and a use case reaches the stand-in server with the stored token and comes back as a Resource.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = SratApp::class)
class AppComponentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
        }
    }

    @Test
    fun startsAndReachesTheServerWithTheStoredToken() {
        val app = ApplicationProvider.getApplicationContext<SratApp>()
        val component = app.generatedComponent() as AppComponent

        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        assertSame(component.getPreferences(), activity.preferences)
        // Neither view model has an empty constructor: only the component's factories can build them.
        val signIn = ViewModelProvider(activity).get(SignInViewModel::class.java)
        assertSame(signIn, activity.viewModel)
        // The sign-in screen first clears the stored session, then checks the version: let both land.
        idleUntil { signIn.versionResult.value != null }
        component.getPreferences().cachedMtcToken = "Bearer " + StandInServer.store().issueToken(7)
        val userDetail = ViewModelProvider(activity).get(UserDetailViewModel::class.java)

        // ObserveUserDetailUseCase -> AuthRepositoryImp -> RemoteAuthDataSourceImpl -> api/Login, with the stored token.
        var result: Resource<UserView>? = null
        userDetail.getUserDetail().observeForever { if (it !is Resource.Loading) result = it }
        userDetail.setUserId(7)
        idleUntil { result != null }
        assertTrue("got $result", result is Resource.Success)
        assertEquals("Juan Carlos", (result as Resource.Success).data.name)
    }

    /** Idles the paused main looper until the condition holds or 10 s pass (background calls land meanwhile). */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
