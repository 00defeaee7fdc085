/*
 * Startup contract: runs on app creation and maps one Configuration to another.
 */
package startup2

import android.app.Application
import android.content.res.Configuration

interface AppInitializer {

    fun onAppCreate(app: Application)

    fun applyConfiguration(configuration: Configuration): Configuration
}
