/*
 * Callbacks around a fragment attach: one at its start, one at its end.
 */
package app.fragment.callbacks;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleListener {
    void onFragmentAttachStart(Fragment fragment);

    void onFragmentAttachEnd(Fragment fragment);
}
