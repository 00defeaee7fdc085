/*
 * Firebase's ComponentFactory under its obfuscated name: c(container) = create, handed the container under its
 * obfuscated name (r_2). The served firebase-components 18 calls create, which hands on to c.
 */
package ai;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public interface g_2 extends ComponentFactory<Object> {
    Object c(r_2 container);

    @Override
    default Object create(ComponentContainer container) {
        return c(new r_2(container));
    }
}
