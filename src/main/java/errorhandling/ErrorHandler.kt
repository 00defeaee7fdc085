package errorhandling

import app.notifications.data.PreferencesHolder

/**
 * Error handling bound to the app settings that the preferences module builds.
 */
class ErrorHandler(val settings: PreferencesHolder)
