/*
 * Contract for attaching a Navigator and later detaching it again.
 */
package app.navigation3

public interface Attachable {
    public fun attach(navigator: Navigator)
    public fun detach()
}
