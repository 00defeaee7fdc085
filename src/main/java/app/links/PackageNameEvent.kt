/*
 * A TerminalState that carries a single package name string.
 */
package app.links

internal class PackageNameEvent(val packageName: String): TerminalState()
