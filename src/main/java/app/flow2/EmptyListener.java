package app.flow2;

/**
 * Implementation of {@link Flow.Listener} without any behaviour.
 */
public final class EmptyListener implements Flow.Listener {
}
