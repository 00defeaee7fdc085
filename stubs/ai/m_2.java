/*
 * Firebase's Dependency under its obfuscated name: made from (type, injection, interface) as Firebase's own
 * constructor takes them (type 0 optional, 1 required, 2 set; injection 0 direct, 1 provider, 2 deferred), it holds
 * the served firebase-components 18 Dependency of that kind.
 */
package ai;

import com.google.firebase.components.Dependency;

public final class m_2 {
    public final Dependency dependency;

    public m_2(int type, int injection, Class<?> anInterface) {
        if (injection == 2) {
            dependency = Dependency.deferred(anInterface);
        } else if (type == 2) {
            dependency = injection == 1 ? Dependency.setOfProvider(anInterface) : Dependency.setOf(anInterface);
        } else if (type == 1) {
            dependency = injection == 1 ? Dependency.requiredProvider(anInterface) : Dependency.required(anInterface);
        } else {
            dependency = injection == 1 ? Dependency.optionalProvider(anInterface) : Dependency.optional(anInterface);
        }
    }
}
