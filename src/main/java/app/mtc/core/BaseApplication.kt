package app.mtc.core

import android.app.Application
import app.context.ContextHolder
import app.di.AppComponent
import app.di.AppComponentBuilder
import com.zalteto.srat.SratApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Application base that does what a generated Hilt application does: it builds the one [AppComponent] on first
 * request, injects the application with it, and serves it to the Hilt runtime's component managers, which reach
 * it through [generatedComponent].
 */
open class BaseApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager {
        AppComponentBuilder()
            .applicationContextModule(ContextHolder(this))
            .build()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as AppComponent).injectSratApp(this as SratApp)
        super.onCreate()
    }
}
