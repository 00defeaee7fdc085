package app.fragment.callbacks;

import androidx.fragment.app.s_2;

public interface FragmentLifecycleListener {
    void onFragmentAttachStart(s_2 fragment);

    void onFragmentAttachEnd(s_2 fragment);
}
