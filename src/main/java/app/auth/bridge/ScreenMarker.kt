/*
 * Empty marker interface, implemented by ScreenScopedMarker.
 */
package app.auth.bridge

interface ScreenMarker
