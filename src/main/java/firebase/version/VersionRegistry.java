/*
 * Holds one process-wide set of LibraryVersion entries, reached through the volatile instance
 * field.
 */
package firebase.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;
    public final HashSet libraries = new HashSet();

    public final Set<LibraryVersion> getLibraries() {
        Set<LibraryVersion> unmodifiableSet;
        HashSet hashSet = this.libraries;
        synchronized (hashSet) {
            // unmodifiableSet returns a read-only view of the live set, not a copy, so later
            // additions show through it. The lock guards only the wrapping.
            unmodifiableSet = Collections.unmodifiableSet(hashSet);
        }
        return unmodifiableSet;
    }
}
