/*
 * An immutable, non-null pair of library name and version. Equality compares against any
 * LibraryVersion through its getters, so other subclasses with the same two strings count as
 * equal.
 */
package firebase.version;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * The name is checked and stored before the version is checked. A null argument fails here, so
     * later methods can dereference both fields without checks.
     */
    public LibraryVersionValue(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override // firebase.version.LibraryVersion
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // firebase.version.LibraryVersion
    public final String getVersion() {
        return this.version;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces the form LibraryVersion{libraryName=x, version=y}.
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        builder.append(this.version);
        builder.append("}");
        return builder.toString();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            return this.libraryName.equals(libraryVersion.getLibraryName()) && this.version.equals(libraryVersion.getVersion());
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes both strings with the odd constant 1000003. Equal name and version give equal
        // hashes, which keeps the result consistent with equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
