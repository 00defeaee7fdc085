/*
 * Sets the map library's API key when the app is created, and leaves configuration changes
 * untouched by returning the given Configuration.
 */
package mapkit

import android.app.Application
import android.content.res.Configuration
import com.yandex.mapkit.MapKitFactory
import startup2.AppInitializer

class MapKitInitializer : AppInitializer {

    override fun onAppCreate(application: Application) {
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
    }

    override fun applyConfiguration(newConfig: Configuration): Configuration {
        return newConfig
    }

}
