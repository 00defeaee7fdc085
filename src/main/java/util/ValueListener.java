package util;

import androidx.core.util.Consumer;

/**
 * Takes each value handed to it; app.fragment.callbacks.FragmentConfigListener registers one for configuration changes.
 */
public interface ValueListener<T> extends Consumer<T> {
}
