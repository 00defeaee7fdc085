/*
 * Stand-in for Firebase Remote Config's component registrar (Remote Config is not served here): its factory
 * (a, handed the component container under its obfuscated name) makes the remote config, here the in-memory
 * stand-in (remoteconfig.RemoteConfigSource), which asks the container for nothing.
 */
package com.google.firebase.remoteconfig;

import ai.r_2;
import remoteconfig.RemoteConfigSource;

public final class RemoteConfigRegistrar {
    private RemoteConfigRegistrar() {
    }

    public static Object a(r_2 container) {
        return new RemoteConfigSource();
    }
}
