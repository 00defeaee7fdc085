/*
 * Builds one of two components depending on type. Type 0 creates a UserAgentProvider from the
 * container's LibraryVersion set and one shared VersionRegistry. Any other type delegates to
 * RemoteConfigRegistrar.a.
 */
package firebase.version;

import ai.g_2;
import ai.r_2;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.Set;

public final class ComponentFactoryDispatch implements g_2 {
    public final int type;

    public ComponentFactoryDispatch(int type) {
        this.type = type;
    }

    @Override
    public final Object c(r_2 componentContainer) {
        switch (this.type) {
            case 0:
                Set versions = componentContainer.p(LibraryVersion.class);
                VersionRegistry versionRegistry = VersionRegistry.instance;
                // Double-checked locking: the volatile field is read without a lock, then re-read
                // under the class lock. Concurrent first calls therefore create only one registry,
                // and later calls skip the lock.
                if (versionRegistry == null) {
                    synchronized (VersionRegistry.class) {
                        versionRegistry = VersionRegistry.instance;
                        if (versionRegistry == null) {
                            versionRegistry = new VersionRegistry();
                            VersionRegistry.instance = versionRegistry;
                        }
                    }
                }
                return new UserAgentProvider(versions, versionRegistry);
            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
