package analyticsstartup

import android.content.SharedPreferences
import app.logging2.TimberInitializer
import events.EventTarget

/**
 * Registered by type only in the repository module (no AppInitializer binding); nothing asks for a
 * member of it.
 */
class StartupEventCallback(
    private val eventTarget: EventTarget,
    private val profileRepository: SharedPreferences,
    private val timberInitializer: TimberInitializer,
)
