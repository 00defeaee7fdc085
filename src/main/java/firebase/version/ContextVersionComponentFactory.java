/*
 * Creates a LibraryVersionValue lazily from the container's Context, using the stored library name
 * and the version the provider derives from that Context. If the provider returns null, the
 * LibraryVersionValue constructor throws NullPointerException.
 */
package firebase.version;

import ai.g_2;
import ai.r_2;

import android.content.Context;

public final class ContextVersionComponentFactory implements g_2 {
    public final String libraryName;
    public final LibraryVersionComponent.ContextVersionProvider nameProvider;

    public ContextVersionComponentFactory(String libraryName, LibraryVersionComponent.ContextVersionProvider contextVersionProvider) {
        this.libraryName = libraryName;
        this.nameProvider = contextVersionProvider;
    }

    @Override
    public final Object c(r_2 componentContainer) {
        Context context = componentContainer.c(Context.class);
        return new LibraryVersionValue(this.libraryName, this.nameProvider.getVersionName(context));
    }
}
