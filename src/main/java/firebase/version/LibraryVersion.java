package firebase.version;

/**
 * A library's name and version, as the user-agent components publish them.
 */
public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
