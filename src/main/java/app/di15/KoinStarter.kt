/*
 * Sets up the Koin application: only errors are logged, the given Application is bound as the
 * Android context, and the combined AppModules.modules are loaded.
 */
package app.di15

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class KoinStarter(private val application: Application) : (KoinApplication) -> Unit {
  override fun invoke(config: KoinApplication) {
    with(config) {
      androidLogger(Level.ERROR)
      androidContext(application)
      modules(AppModules.modules)
    }
  }
}
