// Reads the Koin Module members that Kotlin callers outside koin-core may not reach (they are
// published for inlined code only); Java sees them as the public methods they compile to.
package fv;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.module.Module;

public final class ModuleAccess {
    private ModuleAccess() {}

    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    public static void saveMapping(Module module, String mapping, InstanceFactory<?> factory) {
        module.saveMapping(mapping, factory);
    }
}
