/*
 * Registration points for two listener kinds: one receives Configuration values, the other
 * fragment attach events.
 */
package app.fragment.callbacks;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentOnAttachListener;

import util.ValueListener;

public interface FragmentConfigListener {
    void addConfigurationListener(ValueListener<Configuration> listener);

    void addFragmentAttachListener(FragmentOnAttachListener listener);
}
