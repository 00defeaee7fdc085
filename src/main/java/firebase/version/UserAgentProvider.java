/*
 * Publishes a user-agent string of name/version tokens. The container's library versions are
 * joined once at construction. The shared VersionRegistry's libraries are appended on every
 * getUserAgent call, so they can change after construction.
 */
package firebase.version;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentPublisher {
    public final VersionRegistry registry;
    public final String versionString;

    public UserAgentProvider(Set<LibraryVersion> set, VersionRegistry versionRegistry) {
        this.versionString = combineVersions(set);
        this.registry = versionRegistry;
    }

    /**
     * Example: entries (a, 1) and (b, 2) give "a/1 b/2". Token order follows the set's iteration
     * order. An empty set gives "".
     */
    public static String combineVersions(Set<LibraryVersion> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            // The space goes only between tokens, so the string never ends with one.
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // com.google.firebase.platforminfo.UserAgentPublisher
    public final String getUserAgent() {
        VersionRegistry versionRegistry = this.registry;
        // The separating space is added only when the registry has entries, which avoids a
        // trailing space.
        if (versionRegistry.getLibraries().isEmpty()) {
            return this.versionString;
        }
        return this.versionString + " " + combineVersions(versionRegistry.getLibraries());
    }
}
