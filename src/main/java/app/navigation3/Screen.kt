/*
 * Contract for a screen identified by its string screen key.
 */
package app.navigation3

public interface Screen {
    public val screenKey: String
}
