/*
 * Holds result listeners by string key, keeping their insertion order.
 */
package app.navigation3

public class ResultRegistry {
    public val listeners: LinkedHashMap<String, ResultListener> = LinkedHashMap()
}
