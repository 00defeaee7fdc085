/*
 * Builds components that publish a LibraryVersion. contextVersionComponent defers the version
 * until a Context can be resolved, through ContextVersionComponentFactory. libraryVersionComponent
 * fixes the name and version when it is built.
 */
package firebase.version;

import ai.b_2;
import ai.d_2;
import ai.m_2;

import android.content.Context;

public final class LibraryVersionComponent {

    /**
     * Implementations derive a version name from the Context, and it must be non-null.
     */
    public interface ContextVersionProvider<T> {
        String getVersionName(Context context);
    }

    public static d_2<?> contextVersionComponent(String libraryName, ContextVersionProvider<Context> contextVersionProvider) {
        d_2.a_2 builder = d_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.a(new m_2(1, 0, Context.class));
        builder.f = new ContextVersionComponentFactory(libraryName, contextVersionProvider);
        return builder.b();
    }

    public static d_2<?> libraryVersionComponent(String libraryName, String version) {
        // The value is created here, so a null name or version throws while the component is
        // built, not when it is resolved.
        LibraryVersionValue libraryVersionValue = new LibraryVersionValue(libraryName, version);
        d_2.a_2 builder = d_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.f = new b_2(0, libraryVersionValue);
        return builder.b();
    }
}
