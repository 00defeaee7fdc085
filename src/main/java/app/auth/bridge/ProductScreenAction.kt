/*
 * Pairs a navigation screen with a scope id and tags the pair with ProductScreenMarker.
 */
package app.auth.bridge

import app.navigation3.Screen

class ProductScreenAction(val screen: Screen, scopeId: String) : ScopedBase(scopeId), ProductScreenMarker
