/*
 * Checks that the ImageView.loadImage extension shows a photo when given a base64 data URI built
 * from a JPEG file on disk, and shows the given placeholder resource when given an empty string.
 * Both tests use one ImageView made on the application context.
 */
package app.core.util

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zalteto.srat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Base64

/**
 * The profile photo comes from the server as a base64 data URI; without one the placeholder shows.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoadImageTest {

    private val view = ImageView(ApplicationProvider.getApplicationContext<Application>())

    @Test
    fun showsPhotoFromDataUri() {
        val photo = Base64.getEncoder().encodeToString(File("stubs/server/data/photos/12.jpg").readBytes())
        view.loadImage("data:image/jpg;base64,$photo", R.drawable.ic_user_account)
        assertTrue(view.drawable is BitmapDrawable)
        // coerceAtLeast(0) turns a negative id into 0, so this passes when createdFromResId is
        // zero or negative. That is, the drawable was decoded from bytes and not loaded from the
        // placeholder resource.
        assertEquals(0, shadowOf(view.drawable).createdFromResId.coerceAtLeast(0))
    }

    @Test
    fun showsPlaceholderWithoutPhoto() {
        view.loadImage("", R.drawable.ic_user_account)
        assertEquals(R.drawable.ic_user_account, shadowOf(view.drawable).createdFromResId)
    }
}
