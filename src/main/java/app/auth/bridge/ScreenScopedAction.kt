/*
 * Pairs a navigation screen with a scope id as a ScreenAction.
 */
package app.auth.bridge

import app.navigation3.Screen

class ScreenScopedAction(val screen: Screen, scopeId: String) : ScopedBase(scopeId), ScreenAction
