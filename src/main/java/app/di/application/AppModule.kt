package app.di.application

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Applied to a Koin module to register the Application as a single instance.
 */
class AppModule(private val application: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Application доступен и как Context, и как Application
        module.single { application } binds arrayOf(Context::class, Application::class)
    }
}
