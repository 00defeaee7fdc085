/*
 * Pairs a navigation screen with a scope id, tagged with ScreenMarker.
 */
package app.auth.bridge

import app.navigation3.Screen

class ScreenScopedMarker(val screen: Screen, scopeId: String) : ScopedBase(scopeId), ScreenMarker
