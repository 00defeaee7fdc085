/*
 * Firebase's Component under its obfuscated name: a(interface) = builder; the builder (a_2) takes its type in e
 * (1 = a member of a set, as intoSetBuilder), its factory in f, a(dependency) = add and b() = build, and builds the
 * served firebase-components 18 Component.
 */
package ai;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;

import java.util.ArrayList;
import java.util.List;

public final class d_2<T> {
    public final Component<T> component;

    public d_2(Component<T> component) {
        this.component = component;
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    public static final class a_2<T> {
        private final Class<T> anInterface;
        private final List<m_2> dependencies = new ArrayList<>();
        public int e;
        public g_2 f;

        public a_2(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        public void a(m_2 dependency) {
            dependencies.add(dependency);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public d_2<T> b() {
            Component.Builder<T> builder = e == 1 ? Component.intoSetBuilder(anInterface) : Component.builder(anInterface);
            for (m_2 dependency : dependencies) {
                builder.add(dependency.dependency);
            }
            builder.factory((ComponentFactory) f);
            return new d_2<>(builder.build());
        }
    }
}
