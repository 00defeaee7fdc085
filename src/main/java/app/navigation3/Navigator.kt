package app.navigation3

public interface Navigator {
    /**
     * Receives one or more commands together as one batch.
     */
    public fun navigate(vararg commands: NavCommand)
}
