package app.client.core.injection.application.module

import android.content.Context
import androidx.room.Room
import com.zalteto.srat.data.local.AppDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Application-wide providers that AppComponent calls: the Room database and the IO dispatcher.
 */
class AppModule {

    /**
     * Opens the app's one Room database (AppDatabase_Impl) with the application context.
     */
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()

    companion object {
        const val DATABASE_NAME = "srat-db"

        /**
         * The dispatcher every use case and data source runs its work on.
         */
        @JvmStatic
        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    }
}
