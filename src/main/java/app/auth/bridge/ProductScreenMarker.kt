/*
 * Marker interface with no members, implemented by ProductScreenAction.
 */
package app.auth.bridge

interface ProductScreenMarker
