package app.fragment.callbacks;

import android.content.res.Configuration;

import androidx.fragment.app.c0_2;

import util.ValueListener;

public interface FragmentConfigListener {
    void addConfigurationListener(ValueListener<Configuration> listener);

    void addFragmentAttachListener(c0_2 listener);
}
