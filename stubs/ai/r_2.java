/*
 * Firebase's ComponentContainer under its obfuscated name: c(class) = get, p(class) = setOf, each handed on to the
 * served firebase-components 18 container it wraps.
 */
package ai;

import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public final class r_2 {
    public final ComponentContainer container;

    public r_2(ComponentContainer container) {
        this.container = container;
    }

    public <T> T c(Class<T> anInterface) {
        return container.get(anInterface);
    }

    public <T> Set<T> p(Class<T> anInterface) {
        return container.setOf(anInterface);
    }
}
